/*
 * Drives the membership, invite, game-subscription and wallet rows of 我的 in the real activity.
 * Tests that need fixed data log in as seeded accounts. Tests that complete a payment use a
 * freshly registered account, which starts with no membership and a ￥0.00 balance. Payment
 * outcomes follow PayTask's class-wide paid switch: left off, Alipay answers not completed; paying
 * tests turn it on, and @After turns it off.
 */
package app.ui

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.UiTest
import app.api.CustomerWalletFetcher
import app.boosterprofile.AmountUtils
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** 我的's 会员中心, 邀请有礼, 游戏订阅 and 钱包与充值 through the real activity. */
class MemberWalletTest : UiTest() {
    /**
     * JUnit runs this after every test, failed ones too, so no test leaves the next one paid.
     */
    @After
    fun unpaid() = PayTask.setPaidForTests(false)

    @Test
    fun buyingAPlanGoesToAlipayWhichAnswersUnpaid() {
        openFromProfile("xiaoman@mail.example", "demo1234", "会员中心")
        waitForText("月卡会员")
        waitForText("季卡会员", substring = true)
        // Index 1 clicks the second 购买 button, not the first plan's.
        button("购买", 1).performClick()
        toastSays("支付未完成（6001）")
        button("购买", 1)
    }

    @Test
    fun aPaidPlanMakesTheCustomerAMember() {
        openFromProfile(register(), "secret9", "会员中心")
        waitForText("还不是会员")
        PayTask.setPaidForTests(true)
        button("购买").performClick()
        toastSays("支付成功")
        // substring is needed because the line holds more than the plan name.
        waitForText("当前：月卡会员", substring = true)
    }

    /**
     * Reads the first item of the primary clip; the !! fails the test when nothing was copied.
     */
    private fun copiedText() = (rule.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun theCustomersInviteCodeAndItsLinkCopied() {
        openFromProfile("xiaoman@mail.example", "demo1234", "邀请有礼")
        waitForText("XM2026")
        button("复制邀请链接").performClick()
        toastSays("邀请链接已复制")
        // The copied link must end in the same code the page shows.
        assertEquals("https://app.example/invite/XM2026", copiedText())
    }

    @Test
    fun thePlayersReferralCountsThePlayersInvited() {
        openFromProfile("qingyu@mail.example", "player123", "邀请有礼")
        waitForText("已邀请 1 位打手入驻", substring = true)
        rule.onNodeWithText("QY2026").assertExists()
        button("复制邀请链接").performClick()
        toastSays("邀请链接已复制")
        assertEquals("https://app.example/invite/QY2026", copiedText())
    }

    @Test
    fun subscribingToAnotherGameKeepsBothAfterReopening() {
        openFromProfile("xiaoman@mail.example", "demo1234", "游戏订阅")
        waitForText("鸣潮")
        rule.onNode(hasText("原神") and isOn()).assertExists()
        rule.onNode(hasText("鸣潮") and isOff()).performClick()
        // The field is found by its current text and replaced with a value lacking @, which saving
        // refuses.
        field("xiaoman@mail.example").performTextReplacement("xiaoman")
        button("保存").performClick()
        toastSays("邮箱格式不对")
        field("xiaoman").performTextReplacement("xiaoman@mail.example")
        button("保存").performClick()
        toastSays("已保存")
        pressBack()
        button("游戏订阅").performClick()
        // Polls until 鸣潮 reads as on after reopening; waitForText cannot check that, since it
        // matches text only.
        rule.waitUntil(WAIT) { rule.onAllNodes(hasText("鸣潮") and isOn()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("原神") and isOn()).assertExists()
    }

    @Test
    fun aRechargeBelowOneYuanIsRefusedAndOneThroughAlipayStaysUnpaid() {
        openFromProfile("xiaoman@mail.example", "demo1234", "钱包与充值")
        waitForText("充值 ￥500.00")
        // The expected balance comes from the API, formatted with AmountUtils, so the check fits
        // whatever the seed balance is; the !! fails on a null fetch.
        val balance = "￥" + AmountUtils.formatAmount(runBlocking { CustomerWalletFetcher.fetch()!!.balance })
        rule.onNodeWithText(balance).assertExists()
        button("充值").performClick()
        field("其他金额（元）").performTextInput("0.5")
        button("去支付").performClick()
        toastSays("充值金额不能少于 1 元")
        field("0.5").performTextReplacement("50")
        button("去支付").performClick()
        toastSays("支付未完成（6001）")
        // The unpaid ￥50.00 recharge stays listed as 待支付, and the balance does not change.
        waitForText("充值 ￥50.00")
        rule.onNodeWithText("待支付").assertExists()
        rule.onNodeWithText(balance).assertExists()
    }

    @Test
    fun aPaidRechargeRaisesTheBalance() {
        openFromProfile(register(), "secret9", "钱包与充值")
        waitForText("￥0.00")
        PayTask.setPaidForTests(true)
        button("充值").performClick()
        button("￥30").performClick()
        button("去支付").performClick()
        toastSays("支付成功，正在到账")
        waitForText("￥30.00")
        rule.onNodeWithText("已到账").assertExists()
    }
}
