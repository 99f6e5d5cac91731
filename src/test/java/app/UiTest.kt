package app

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.api.HttpHelper
import app.main.MainActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** What the tests that drive the real activity against the backend stand-in share: the steps a user takes. */
@RunWith(RobolectricTestRunner::class)
abstract class UiTest {
    companion object {
        /** How long a step waits for what loads behind it: long enough for a first load on a busy machine. */
        const val WAIT = 60_000L

        @BeforeClass @JvmStatic
        fun backend() = Backend.ensureRunning()

        /**
         * Takes the last log line that starts with the e-mail and a space, so a resent code wins,
         * and returns what follows the first space: "x 123456" gives "123456". It throws when no
         * such line exists.
         */
        fun mailedCode(email: String): String =
            File("target/backend-mail.log").readLines().last { it.startsWith("$email ") }.substringAfter(' ')
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The hint matches only while the field still shows it; a field already typed into is reached
     * by input(index), its position among the editable nodes.
     */
    fun field(hint: String) = rule.onNode(hasSetTextAction() and hasText(hint))

    fun input(index: Int) = rule.onAllNodes(hasSetTextAction())[index]

    /** Waits until the button shows and takes clicks (what loads behind it may still be on its way), then scrolls to it. */
    fun button(label: String, index: Int = 0): SemanticsNodeInteraction =
        rule.onAllNodes(hasText(label) and hasClickAction() and isEnabled()).also { all -> rule.waitUntil(WAIT) { all.fetchSemanticsNodes().size > index } }[index].apply {
            // Scrolled into view where it sits in a scrolling list; a bar's or a dialog's buttons do not scroll.
            try { performScrollTo() } catch (_: AssertionError) {}
        }

    /**
     * Waits until at least one node's text matches, whole or as a substring, and fails after WAIT.
     */
    fun waitForText(text: String, substring: Boolean = false) = rule.waitUntil(WAIT) {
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

    /**
     * Runs on the UI thread and goes through the dispatcher, the same back path a user's back
     * press takes.
     */
    fun pressBack() = rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }

    /** A POST with the session's csrf token, as the app's own calls send it: the stand-in's JSON answer. */
    fun post(path: String, vararg params: Pair<String, String>): JSONObject = runBlocking {
        // Puts the session's csrf_token first and URL-encodes every value; the !! fails the test
        // when no session token is available.
        val body = (listOf("csrf_token" to HttpHelper.ensureSession()!!) + params).joinToString("&") { it.first + "=" + HttpHelper.urlEncode(it.second) }
        // The response body is parsed as JSON; the !! fails the test on an empty answer.
        JSONObject(HttpHelper.postForm("https://app.example$path", body).second!!)
    }

    /** Logs the session in by password (the app's own session: its next loads are that account's). */
    fun login(email: String, password: String) = HttpHelper.postForm(
        "https://app.example/account/login",
        "csrf_token=${runBlocking { HttpHelper.ensureSession() }}&login_mode=password&identifier=$email&password=$password",
    )

    /** A new account (password secret9), logged in: its e-mail. */
    fun register(): String {
        // nanoTime makes each address new, so registering never collides with an existing account.
        val email = "c${System.nanoTime()}@mail.example"
        post("/api/app/register/send_code", "email" to email)
        // The phone is "135" plus the last eight digits of nanoTime, zero-padded: 1234567 gives
        // "13501234567", always eleven digits. mailedCode runs only after send_code, so the log
        // already holds the line.
        post("/api/app/register", "email" to email, "phone" to "135" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0'), "password" to "secret9", "code" to mailedCode(email))
        login(email, "secret9")
        return email
    }

    /**
     * Compares only against the newest toast, so an older toast with the same text does not count.
     */
    fun toastSays(text: String) = rule.waitUntil(WAIT) { ShadowToast.getTextOfLatestToast() == text }
}
