package app.order

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.UiTest
import app.api.HttpHelper
import app.util.ListUtils
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast

/** The start: the login gate, the tab frame by role, and what runs on launch, through the real activity. */
class AppStartTest : UiTest() {
    @Before
    fun updateCheckRunsAgain() {
        // Cleared before every test so a flag set by an earlier test's launch does not carry over.
        ListUtils.started = false
    }

    @After
    fun seedVersion() {
        // Runs after every test, so the newer version posted by
        // aNewerVersionShowsTheUpdateDialogAndDownloads does not reach later tests.
        HttpHelper.postForm("https://app.example/stand-in/latest", "version_name=")
    }

    @Test
    fun passwordLoginOpensTheCustomerHome() {
        passwordLogin("xiaoman@mail.example", "demo1234")
        waitForText("热门服务")
        // The stand-in's price catalog: 原神's first service.
        waitForText("每日委托（一天）")
    }

    @Test
    fun emailCodeLogin() {
        button("验证码登录").performClick()
        field("你的登录邮箱").performTextInput("xiaoman@mail.example")
        button("发送验证码").performClick()
        // The countdown text containing 秒 shows the code was sent, so the mail log is read only
        // after it appears.
        waitForText("秒", substring = true)
        field("邮件里的数字验证码").performTextInput(mailedCode("xiaoman@mail.example"))
        button("登录").performClick()
        waitForText("首页")
    }

    @Test
    fun registerThenLogIn() {
        val email = "r${System.nanoTime()}@mail.example"
        button("注册").performClick()
        field("用于登录和收验证码").performTextInput(email)
        field("11 位手机号").performTextInput("136" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0'))
        field("至少 6 位").performTextInput("secret9")
        button("发送验证码").performClick()
        waitForText("秒", substring = true)
        field("邮箱验证码").performTextInput(mailedCode(email))
        // Index 1 is the register form's own submit button, the second clickable 注册 after the one
        // that opened the form.
        button("注册", 1).performClick()
        rule.waitUntil(WAIT) { ShadowToast.getTextOfLatestToast() == "注册成功，请登录" }
        passwordLogin(email, "secret9")
        waitForText("首页")
    }

    @Test
    fun aPlayerAccountGetsThePlayersTabs() {
        passwordLogin("qingyu@mail.example", "player123")
        waitForText("接单")
        // A player's frame has 接单 and lacks the customer's 首页 tab.
        rule.onNodeWithText("首页").assertDoesNotExist()
    }

    @Test
    fun loginFormChecksShowTheCodesMessages() {
        button("登录").performClick()
        rule.onNodeWithText("请输入邮箱或手机号").assertExists()
        field("邮箱或手机号").performTextInput("1380013")
        button("登录").performClick()
        rule.onNodeWithText("请输入邮箱或 11 位手机号").assertExists()
        field("请输入密码").performTextInput("12345")
        // Appended to "1380013" this gives "13800138000", eleven digits, so the next error is
        // about the password.
        input(0).performTextInput("8000")
        button("登录").performClick()
        rule.onNodeWithText("密码至少 6 位").assertExists()
        input(1).performTextInput("6")
        button("登录").performClick()
        waitForText("邮箱、手机号或密码不对，或者网络不通")
    }

    @Test
    fun codeLoginAndRegisterChecksShowTheCodesMessages() {
        button("验证码登录").performClick()
        field("你的登录邮箱").performTextInput("not-an-email")
        button("登录").performClick()
        rule.onNodeWithText("请输入正确的邮箱").assertExists()
        // Appending the domain makes the e-mail valid, so the next error is about the three-digit
        // code.
        input(0).performTextInput("@mail.example")
        field("邮件里的数字验证码").performTextInput("123")
        button("登录").performClick()
        rule.onNodeWithText("请输入邮件里的验证码").assertExists()
        button("注册").performClick()
        field("用于登录和收验证码").performTextInput("new@mail.example")
        field("11 位手机号").performTextInput("1361234")
        button("注册", 1).performClick()
        rule.onNodeWithText("请输入 11 位手机号").assertExists()
        // "1361234" plus "5678" is eleven digits, so the missing code becomes the next error.
        input(1).performTextInput("5678")
        field("至少 6 位").performTextInput("secret9")
        button("注册", 1).performClick()
        rule.onNodeWithText("请输入邮箱验证码").assertExists()
    }

    @Test
    fun aNewerVersionShowsTheUpdateDialogAndDownloads() {
        HttpHelper.postForm("https://app.example/stand-in/latest", "version_name=1.0.15")
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Lets the shadow package manager allow installs, so tapping update goes on to the
        // download.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // Recreating the activity runs the launch work again against the version just posted.
        rule.activityRule.scenario.recreate()
        waitForText("发现新版本 1.0.15")
        rule.onNode(hasText("立即更新") and hasClickAction()).performClick()
        rule.waitForIdle()
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Exactly one download request must reach the DownloadManager shadow.
        assertEquals(1, downloads.requestCount)
        assertEquals("开始下载新版本 1.0.15…", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEmulatorIsReportedOnLaunch() {
        val log = File("target/backend.log")
        // Existing reports are counted first so only those written after the recreate are checked.
        val before = log.readLines().count { it.contains("security report") }
        // This fingerprint starts with "generic", which isEmulator treats as an emulator.
        ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64/emu64x:15/AE3A.240806.005/1:userdebug/dev-keys")
        rule.activityRule.scenario.recreate()
        rule.waitUntil(WAIT) {
            // Only a new report line carrying "emulator":"1" satisfies the wait.
            log.readLines().filter { it.contains("security report") }.drop(before).any { it.contains("\"emulator\":\"1\"") }
        }
    }
}
