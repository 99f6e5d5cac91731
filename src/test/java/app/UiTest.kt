package app

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.main.MainActivity
import java.io.File
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the tests that drive the real activity against the backend stand-in share: the steps a user takes. */
@RunWith(RobolectricTestRunner::class)
abstract class UiTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() = Backend.ensureRunning()

        fun mailedCode(email: String): String =
            File("target/backend-mail.log").readLines().last { it.startsWith("$email ") }.substringAfter(' ')
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    fun field(hint: String) = rule.onNode(hasSetTextAction() and hasText(hint))

    fun input(index: Int) = rule.onAllNodes(hasSetTextAction())[index]

    fun button(label: String, index: Int = 0): SemanticsNodeInteraction =
        rule.onAllNodes(hasText(label) and hasClickAction())[index].apply {
            // Scrolled into view where it sits in a scrolling list; a bar's or a dialog's buttons do not scroll.
            try { performScrollTo() } catch (_: AssertionError) {}
        }

    fun waitForText(text: String, substring: Boolean = false) = rule.waitUntil(15_000) {
        rule.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()
    }

    fun passwordLogin(account: String, password: String) {
        field("邮箱或手机号").performTextInput(account)
        field("请输入密码").performTextInput(password)
        button("登录").performClick()
    }

    /** Logs in by password and waits for the tab bar's 我的, then opens that tab's row. */
    fun openFromProfile(account: String, password: String, row: String) {
        passwordLogin(account, password)
        waitForText("我的")
        rule.onNode(hasText("我的") and hasClickAction()).performClick()
        waitForText(row)
        button(row).performClick()
    }

    fun pressBack() = rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
}
