/*
 * Drives the account rows under 我的 through the app's screens: changing the password, binding
 * another e-mail, cancelling the account and checking for updates. Tests that change an account
 * first register their own customer through newCustomer, which reads the registration code with
 * mailedCode. They prove each change by logging out and back in. Tests that only check refusals
 * use a seeded customer instead. Toasts are read through ShadowToast, which sees only the latest
 * one. The reported version is set inside a test and cleared after each test.
 */
package app.ui

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import app.UiTest
import app.api.HttpHelper
import app.api.RegisterCodeSender
import app.api.RegisterRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** 我的's account rows (修改密码, 绑定邮箱, 注销账号, 检查更新) through the real activity. */
class AccountSettingsTest : UiTest() {
    /**
     * JUnit makes a new instance for each test, so every test gets its own phone number and
     * e-mail. The phone is 137 followed by the last eight digits of nanoTime, zero-padded: a
     * nanoTime ending in 00001234 gives 13700001234.
     */
    private val phone = "137" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
    private val email = "a${System.nanoTime()}@mail.example"

    /** A customer of its own for a test that changes the account. */
    private fun newCustomer(password: String = "secret9") = runBlocking {
        // The code must be sent to this address before mailedCode can read it.
        RegisterCodeSender(email).send()
        // check throws at once if the registration's first value is false, so no test runs without
        // its account.
        check(RegisterRequest(email, phone, password, mailedCode(email)).first)
    }

    /**
     * Only the latest toast counts, so a later toast shown before the poll hides an earlier one.
     */
    private fun waitForToast(text: String) = rule.waitUntil(WAIT) { ShadowToast.getTextOfLatestToast() == text }

    private fun logOut() {
        // 返回 leaves the settings screen so that 退出登录 on the profile can be reached.
        button("返回").performClick()
        button("退出登录").performClick()
    }

    @Test
    fun changePasswordWithTheMailedCode() {
        newCustomer()
        openFromProfile(email, "secret9", "修改密码")
        field("当前密码").performTextInput("secret9")
        button("发验证码").performClick()
        // The test waits until the code has been sent before it fills the form, since mailedCode
        // must then read it.
        waitForToast("验证码已发送")
        field("新密码（至少 6 位）").performTextInput("newpass7")
        field("确认新密码").performTextInput("newpass7")
        field("邮箱验证码").performTextInput(mailedCode(email))
        button("确认修改").performClick()
        waitForToast("密码已修改")
        logOut()
        // The old password must now be refused.
        passwordLogin(email, "secret9")
        waitForText("邮箱、手机号或密码不对，或者网络不通")
        // The second text field is the password, which is cleared before the new one is typed.
        input(1).performTextClearance()
        input(1).performTextInput("newpass7")
        button("登录").performClick()
        waitForText("首页")
    }

    @Test
    fun passwordFormChecksAndAWrongCode() {
        openFromProfile("xiaoman@mail.example", "demo1234", "修改密码")
        button("发验证码").performClick()
        // The current password is checked before any code is sent.
        waitForToast("先填当前密码")
        field("当前密码").performTextInput("demo1234")
        field("新密码（至少 6 位）").performTextInput("newpass7")
        field("确认新密码").performTextInput("newpass8")
        field("邮箱验证码").performTextInput("000000")
        button("确认修改").performClick()
        // New passwords that differ are refused before the code is checked. Once they match, the
        // made-up code is refused.
        waitForToast("两次输入的新密码不一致")
        field("确认新密码").performTextClearance()
        field("确认新密码").performTextInput("newpass7")
        button("确认修改").performClick()
        waitForToast("验证码不对或已过期")
    }

    @Test
    fun bindAnotherEmailAndLogInWithIt() {
        newCustomer()
        openFromProfile(email, "secret9", "绑定邮箱")
        // nanoTime keeps the new address unused.
        val other = "b${System.nanoTime()}@mail.example"
        field("邮箱地址").performTextInput(other)
        button("发验证码").performClick()
        waitForToast("验证码已发送")
        field("验证码").performTextInput(mailedCode(other))
        button("绑定邮箱").performClick()
        waitForToast("邮箱已绑定")
        logOut()
        // Logging in with the new address and the unchanged password proves that the bind took
        // effect.
        passwordLogin(other, "secret9")
        waitForText("首页")
    }

    @Test
    fun anEmailAlreadyTakenIsRefused() {
        openFromProfile("xiaoman@mail.example", "demo1234", "绑定邮箱")
        // A bare name is refused for its format.
        field("邮箱地址").performTextInput("qingyu")
        button("发验证码").performClick()
        waitForToast("邮箱格式不对")
        // performTextInput adds to the existing text, so the field now holds a full address that a
        // seeded account already uses.
        field("邮箱地址").performTextInput("@mail.example")
        button("发验证码").performClick()
        waitForToast("该邮箱已绑定其他账号")
    }

    @Test
    fun cancelTheAccountLogsOutForGood() {
        newCustomer()
        openFromProfile(email, "secret9", "注销账号")
        // Cancelling asks for the phone and password the account was registered with.
        field("确认手机号").performTextInput(phone)
        field("确认密码").performTextInput("secret9")
        button("确认注销").performClick()
        waitForToast("账号已注销")
        // After cancelling, the app returns to the login screen, and the account can no longer log
        // in.
        waitForText("邮箱或手机号")
        passwordLogin(email, "secret9")
        waitForText("邮箱、手机号或密码不对，或者网络不通")
    }

    @Test
    fun anAccountWithUnfinishedOrdersIsNotCancelled() {
        openFromProfile("xiaoman@mail.example", "demo1234", "注销账号")
        // The seeded customer has unfinished orders, so the form's warning shows and the request
        // is refused once both fields are filled.
        rule.onNodeWithText("有未完成订单、未结清余额或处理中纠纷时无法注销。").assertExists()
        field("确认手机号").performTextInput("13800000001")
        field("确认密码").performTextInput("demo1234")
        button("确认注销").performClick()
        waitForToast("还有未完成的订单，暂不能注销")
        // The form stays open after the refusal.
        rule.onNodeWithText("确认手机号").assertExists()
    }

    @After
    fun seedVersion() {
        // Runs after every test, so a version posted by checkForUpdatesByHand does not carry into
        // later tests.
        HttpHelper.postForm("https://app.example/stand-in/latest", "version_name=&force=")
    }

    @Test
    fun checkForUpdatesByHand() {
        openFromProfile("xiaoman@mail.example", "demo1234", "检查更新")
        // Opening the row runs a check at once. With no newer version set, it reports the current
        // one.
        waitForToast("已是最新版本 1.0.14")
        // The server is told a newer version exists, so the next check offers it with 稍后 to
        // dismiss.
        HttpHelper.postForm("https://app.example/stand-in/latest", "version_name=1.0.15")
        button("检查更新").performClick()
        waitForText("发现新版本 1.0.15")
        rule.onNode(hasText("稍后") and hasClickAction()).performClick()
        // With force set, the offer has no 稍后, so the update cannot be put off.
        HttpHelper.postForm("https://app.example/stand-in/latest", "version_name=1.0.16&force=1")
        button("检查更新").performClick()
        waitForText("发现新版本 1.0.16")
        rule.onNodeWithText("稍后").assertDoesNotExist()
    }
}
