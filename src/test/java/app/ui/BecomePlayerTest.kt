package app.ui

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.performTextInput
import app.UiTest
import app.api.HttpHelper
import com.alipay.sdk.app.PayTask
import java.io.File
import org.robolectric.Shadows.shadowOf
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

    /** A new account that has applied to be a player, logged in here as the app's client. */
    private fun newPlayer() {
        newCustomer()
        HttpHelper.postForm("https://app.example/account/login", "csrf_token=${runBlocking { HttpHelper.ensureSession() }}&login_mode=password&identifier=$email&password=secret9")
        runBlocking { HttpHelper.postForm("/api/app/customer/apply-player", emptyList()) }
    }

    /** Hands Android's picker (launched by the click) the test's small image, as the system would. */
    private fun pickImage(label: String) {
        button(label).performClick()
        val activity = shadowOf(rule.activity)
        val started = activity.nextStartedActivityForResult
        val image = Uri.fromFile(File(UiTest::class.java.getResource("order/shot.png")!!.toURI()))
        rule.runOnUiThread { activity.receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(image)) }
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

    @Test
    fun onboardingSetsTheEmploymentTypeAndSubmitsTheEducationAndALevel() {
        newPlayer()
        openFromProfile(email, "secret9", "入驻资质")
        waitForText("未选择")
        button("修改").performClick()
        button("兼职").performClick()
        waitForToast("已保存")
        waitForText("兼职")
        rule.onNodeWithText("每月只能修改一次").assertDoesNotExist()
        button("提交学历").performClick()
        waitForToast("填学校名称")
        field("学校名称").performTextInput("北京大学")
        button("提交学历").performClick()
        waitForToast("选学信网截图")
        button("本科").performClick()
        pickImage("选择学信网截图")
        button("提交学历").performClick()
        waitForToast("学历已提交，等待审核")
        waitForText("审核中 · 本科 · 北京大学")
        button("提交等级").performClick()
        waitForToast("选择游戏截图")
        pickImage("选择游戏截图")
        field("游戏").performTextInput("原神")
        field("区服").performTextInput("天空岛")
        field("等级").performTextInput("55 级")
        button("提交等级").performClick()
        waitForToast("等级截图已提交，等待审核")
        waitForText("原神 · 天空岛 55 级")
    }

    @Test
    fun theEditedIntroShowsAfterReopening() {
        newPlayer()
        openFromProfile(email, "secret9", "编辑资料")
        waitForText("资料还缺：头像、环境照片、设备照片、一句话介绍")
        field("一句话介绍").performTextInput("深渊满星，晚上在线")
        pickImage("选择头像")
        button("保存资料").performClick()
        waitForToast("已保存")
        waitForText("资料还缺：环境照片、设备照片")
        pressBack()
        button("编辑资料").performClick()
        waitForText("深渊满星，晚上在线")
    }

    @Test
    fun theDepositGoesToAlipayAndIsPaidOnceAlipaySaysSo() {
        newPlayer()
        openFromProfile(email, "secret9", "押金")
        waitForText("已缴 ￥0.00 / 需缴 ￥200.00")
        button("支付宝缴纳 ￥200.00").performClick()
        waitForToast("支付未完成（6001）")
        PayTask.setPaidForTests(true)
        try {
            button("支付宝缴纳 ￥200.00").performClick()
            waitForToast("押金支付成功")
        } finally {
            PayTask.setPaidForTests(false)
        }
        waitForText("已缴 ￥200.00 / 需缴 ￥200.00")
        waitForText("押金已缴足")
    }

    @Test
    fun theContractIsSignedWithTheTermsTicked() {
        newPlayer()
        runBlocking {
            HttpHelper.uploadEvidence("/api/app/player/verify", listOf("real_name" to "李四", "id_number" to "11010519491231002X"), "front", "front.jpg", byteArrayOf(1))
        }
        openFromProfile(email, "secret9", "签约合同")
        waitForText("1. 接单后 24 小时内开始代练，按约定时间交付。")
        field("输入你的姓名作为签名").performTextInput("李四")
        button("签署协议").performClick()
        waitForToast("请填签名并勾选条款")
        button("我已阅读并同意以上条款").performClick()
        button("签署协议").performClick()
        waitForToast("协议已签署")
        waitForText("已签署 · 李四", substring = true)
    }
}
