/*
 * Drives the player setup screens in the real activity with Compose test finders. A freshly
 * registered account becomes a player either through the UI or, via newPlayer, through a direct
 * API post. Each test then opens one 我的 row with openFromProfile, given the account's e-mail and
 * password. pickImage answers pickers through Robolectric's shadow. Alipay outcomes follow
 * PayTask's class-wide paid switch: when it is off, a payment ends in the not-completed toast;
 * tests turn it on for success and reset it in finally, so later tests start unpaid.
 */
package app.ui

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import app.UiTest
import app.api.HttpHelper
import com.alipay.sdk.app.PayTask
import java.io.File
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Becoming a player and the player's setup rows of 我的 through the real activity. */
class BecomePlayerTest : UiTest() {
    /** A new account that has applied to be a player (password secret9), logged in here: its e-mail. */
    private fun newPlayer() = register().also { post("/api/app/customer/apply-player") }

    /** Hands Android's picker (launched by the click) the test's small image, as the system would. */
    private fun pickImage(label: String, file: File = File(UiTest::class.java.getResource("order/shot.png")!!.toURI())) {
        button(label).performClick()
        val activity = shadowOf(rule.activity)
        // Removes the next pending result request from the shadow; if the click started none, it
        // is null and the next line fails.
        val started = activity.nextStartedActivityForResult
        // Answers RESULT_OK with a file Uri on the main thread, where the activity's result
        // callbacks run; callers may pass any file instead of the order/shot.png resource.
        rule.runOnUiThread { activity.receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file))) }
    }

    @Test
    fun aCustomerWhoAppliesGetsThePlayersTabs() {
        // This uses plain register, not newPlayer, because this test makes the account a player
        // through the 申请成为打手 row itself.
        val email = register()
        openFromProfile(email, "secret9", "申请成为打手")
        button("提交申请").performClick()
        toastSays("已开通打手身份，完成实名、保证金和协议后即可接单")
        waitForText("入驻资质")
        rule.onNode(hasText("接单") and hasClickAction()).assertExists()
        rule.onNodeWithText("申请成为打手").assertDoesNotExist()
    }

    @Test
    fun onboardingSetsTheEmploymentTypeAndSubmitsTheEducationAndALevel() {
        val email = newPlayer()
        openFromProfile(email, "secret9", "入驻资质")
        waitForText("未选择")
        button("修改").performClick()
        button("兼职").performClick()
        toastSays("已保存")
        waitForText("兼职")
        rule.onNodeWithText("每月只能修改一次").assertDoesNotExist()
        // The form checks its fields in order: with nothing filled it asks for the school name,
        // then, once the name is in, for the screenshot.
        button("提交学历").performClick()
        toastSays("填学校名称")
        field("学校名称").performTextInput("北京大学")
        button("提交学历").performClick()
        toastSays("选学信网截图")
        button("本科").performClick()
        pickImage("选择学信网截图")
        button("提交学历").performClick()
        toastSays("学历已提交，等待审核")
        waitForText("审核中 · 本科 · 北京大学")
        button("提交等级").performClick()
        toastSays("选择游戏截图")
        pickImage("选择游戏截图")
        field("游戏").performTextInput("原神")
        field("区服").performTextInput("天空岛")
        field("等级").performTextInput("55 级")
        button("提交等级").performClick()
        toastSays("等级截图已提交，等待审核")
        // Game, server and level join as game · server level: 原神, 天空岛 and 55 级 give 原神 · 天空岛 55 级.
        waitForText("原神 · 天空岛 55 级")
    }

    @Test
    fun theEditedIntroShowsAfterReopening() {
        val email = newPlayer()
        openFromProfile(email, "secret9", "编辑资料")
        waitForText("资料还缺：头像、环境照片、设备照片、一句话介绍")
        field("一句话介绍").performTextInput("深渊满星，晚上在线")
        pickImage("选择头像")
        button("保存资料").performClick()
        toastSays("已保存")
        // Filling the intro and an avatar drops exactly those two of the four missing items.
        waitForText("资料还缺：环境照片、设备照片")
        // Leaving and reopening the row shows the intro again, so it survived the screen closing
        // and did not just sit in the field.
        pressBack()
        button("编辑资料").performClick()
        waitForText("深渊满星，晚上在线")
    }

    @Test
    fun theDepositGoesToAlipayAndIsPaidOnceAlipaySaysSo() {
        val email = newPlayer()
        openFromProfile(email, "secret9", "押金")
        waitForText("已缴 ￥0.00 / 需缴 ￥200.00")
        button("支付宝缴纳 ￥200.00").performClick()
        toastSays("支付未完成（6001）")
        PayTask.setPaidForTests(true)
        try {
            button("支付宝缴纳 ￥200.00").performClick()
            toastSays("押金支付成功")
        } finally {
            PayTask.setPaidForTests(false)
        }
        waitForText("已缴 ￥200.00 / 需缴 ￥200.00")
        waitForText("押金已缴足")
        pressBack()
        button("钱包与提现").performClick()
        waitForText("押金 ￥200.00")
    }

    @Test
    fun theContractIsSignedWithTheTermsTicked() {
        val email = newPlayer()
        // Real-name evidence goes straight to the API with a one-byte file before the contract
        // opens; runBlocking waits until the upload returns.
        runBlocking {
            HttpHelper.uploadEvidence("/api/app/player/verify", listOf("real_name" to "李四", "id_number" to "11010519491231002X"), "front", "front.jpg", byteArrayOf(1))
        }
        openFromProfile(email, "secret9", "签约合同")
        waitForText("1. 接单后 24 小时内开始代练，按约定时间交付。")
        field("输入你的姓名作为签名").performTextInput("李四")
        button("签署协议").performClick()
        toastSays("请填签名并勾选条款")
        button("我已阅读并同意以上条款").performClick()
        button("签署协议").performClick()
        toastSays("协议已签署")
        waitForText("已签署 · 李四", substring = true)
    }

    @Test
    fun theFaceCertificationChecksTheIdNumberAndGoesToAlipay() {
        val email = newPlayer()
        openFromProfile(email, "secret9", "实名认证")
        waitForText("认证状态：未提交")
        field("真实姓名").performTextInput("李四")
        // This is 17 characters, so the check refuses it with the same prompt as for empty fields.
        field("18 位身份证号").performTextInput("11010519491231002")
        button("去支付宝刷脸认证").performClick()
        toastSays("先在下方填真实姓名和身份证号")
        // The field is found by its current text; appending X makes the 18 characters the check
        // accepts.
        field("11010519491231002").performTextInput("X")
        button("去支付宝刷脸认证").performClick()
        toastSays("支付未完成（6001）")
        PayTask.setPaidForTests(true)
        try {
            button("去支付宝刷脸认证").performClick()
            toastSays("请在支付宝完成实人认证")
        } finally {
            PayTask.setPaidForTests(false)
        }
        waitForText("认证状态：认证中")
        // The face route must have launched an intent whose data uses the alipays scheme.
        assertEquals("alipays", shadowOf(rule.activity).nextStartedActivity.data!!.scheme)
    }

    @Test
    fun theIdPhotoVerificationChecksItsFormAndPasses() {
        val email = newPlayer()
        openFromProfile(email, "secret9", "实名认证")
        // Each submit reports the first missing item in a fixed order: name, an 18-character ID,
        // the photo, then consent.
        button("提交证件照认证").performClick()
        toastSays("请填姓名")
        field("真实姓名").performTextInput("李四")
        button("提交证件照认证").performClick()
        toastSays("身份证号应为 18 位")
        field("18 位身份证号").performTextInput("11010519491231002X")
        button("提交证件照认证").performClick()
        toastSays("请选择证件照")
        pickImage("选择证件照")
        toastSays("已选择证件照")
        button("提交证件照认证").performClick()
        toastSays("请先勾选同意")
        button("同意平台核验以上身份信息").performClick()
        button("提交证件照认证").performClick()
        toastSays("实名认证已通过")
        waitForText("认证状态：已通过")
    }

    @Test
    fun aPriceIsSavedWithTheLoginPasswordAndASheetIsImported() {
        val email = newPlayer()
        openFromProfile(email, "secret9", "我的价目")
        waitForText("还没有自己的价格")
        field("游戏").performTextInput("原神")
        button("保存价格").performClick()
        toastSays("游戏、任务、价格都要填")
        field("任务类型（和平台价目同名可覆盖）").performTextInput("深渊 12 层满星")
        field("价格（元）").performTextInput("70")
        button("保存价格").performClick()
        toastSays("请输入登录密码确认改价")
        // input(3) counts text inputs from 0, so it is the fourth: game, task, price, then
        // password.
        input(3).performTextInput("wrong1")
        button("保存价格").performClick()
        toastSays("登录密码不对")
        // performTextInput appends, so without clearing, the field would hold wrong1secret9.
        input(3).performTextClearance()
        input(3).performTextInput("secret9")
        button("保存价格").performClick()
        toastSays("已保存")
        waitForText("原神 · 深渊 12 层满星")
        waitForText("￥70.00")
        val sheet = File.createTempFile("prices", ".txt").apply { writeText("鸣潮 深塔满星 55\n") }
        // The import picker gets the text sheet in place of an image; its one line, 鸣潮 深塔满星 55,
        // gives one imported price.
        pickImage("从截图导入", sheet)
        toastSays("已导入 1 条价格")
        waitForText("鸣潮 · 深塔满星")
    }
}
