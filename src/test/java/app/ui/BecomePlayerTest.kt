package app.ui

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.UiTest
import app.api.RegisterCodeSender
import app.api.RegisterRequest
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Becoming a player and the player's setup rows of 我的 (J8, J35 to J40) through the real activity. */
class BecomePlayerTest : UiTest() {
    private val email = "p${System.nanoTime()}@mail.example"

    /** A customer of its own (password secret9). */
    private fun newCustomer() = runBlocking {
        RegisterCodeSender(email).send()
        check(RegisterRequest(email, "136" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0'), "secret9", mailedCode(email)).first)
    }

    private fun waitForToast(text: String) = rule.waitUntil(15_000) { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun aCustomerWhoAppliesGetsThePlayersTabs() {
        newCustomer()
        openFromProfile(email, "secret9", "申请成为打手")
        button("提交申请").performClick()
        waitForToast("已开通打手身份，完成实名、保证金和协议后即可接单")
        waitForText("入驻资质")
        rule.onNode(hasText("接单") and hasClickAction()).assertExists()
        rule.onNodeWithText("申请成为打手").assertDoesNotExist()
    }
}
