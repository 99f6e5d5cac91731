/*
 * Covers a player's wallet through the app's screens: the balance, the ledger, withdrawal records,
 * the checks on a withdrawal, the workbench link to the wallet, received gifts and posting a task
 * request. The expected balance text is built from the server's balance through
 * AmountUtils.formatAmount, not from a fixed figure. Received gifts are set up on the server by a
 * second new customer who pays for one, with the payment callback posted by hand.
 */
package app.order

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.UiTest
import app.api.HttpHelper
import app.api.WalletFetcher
import app.boosterprofile.AmountUtils
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Test

/** The player's wallet and withdrawals, task requests and received gifts, through the real activity against the stand-in. */
class PlayerWalletTest : UiTest() {
    /** Clicks what does not scroll (the wallet's card and form sit above its list). */
    private fun tap(label: String) = rule.onNode(hasText(label) and hasClickAction()).performClick()

    /**
     * hasScrollAction must match exactly one node, the wallet's list, which is scrolled to the row
     * before the test waits for it.
     */
    private fun seeInList(text: String) {
        rule.onNode(hasScrollAction()).performScrollToNode(hasText(text, substring = true))
        waitForText(text, substring = true)
    }

    private fun openWithdrawal() {
        openFromProfile("qingyu@mail.example", "player123", "钱包与提现")
        waitForText("可提现余额")
        tap("申请提现")
        waitForText("提现到支付宝")
    }

    private fun withdraw(amount: String, password: String) {
        // The amount is the first text field and the password the fourth, so the helper depends on
        // the form's field order. Replacing the text clears whatever an earlier attempt typed.
        input(0).performTextReplacement(amount)
        input(3).performTextReplacement(password)
        button("确认提现").performClick()
    }

    @Test
    fun theWalletShowsBalanceLedgerAndRecordsAndAWithdrawalLeavesLess() {
        openFromProfile("qingyu@mail.example", "player123", "钱包与提现")
        // The balance is read from the server before the withdrawal. With 120 before, the screen
        // must later show ￥ followed by formatAmount(70).
        val before = runBlocking { WalletFetcher().fetch() }!!.balance
        waitForText("￥" + AmountUtils.formatAmount(before))
        seeInList("已到账")
        seeInList("历史订单结算")
        seeInList("提现到支付宝")
        tap("申请提现")
        // The form shows the withdrawal account and the holder's name before anything is typed.
        waitForText("qingyu@mail.example")
        waitForText("张青羽")
        field("提现金额").performTextInput("50")
        field("登录密码（确认本人操作）").performTextInput("player123")
        button("确认提现").performClick()
        toastSays("提现申请已提交，1-3 个工作日到账")
        // A submitted withdrawal is taken off the balance at once and is then listed as 处理中.
        waitForText("￥" + AmountUtils.formatAmount(before - 50))
        seeInList("提现 ￥50.00")
        seeInList("处理中")
    }

    @Test
    fun aWithdrawalWithoutPasswordBelowTheMinimumAboveTheBalanceOrWithAWrongPasswordIsRefused() {
        openWithdrawal()
        field("提现金额").performTextInput("5000")
        // Each step isolates one refusal: no password at all, an amount above the balance, an
        // amount below 10, then an amount that passes both checks but comes with a wrong password.
        button("确认提现").performClick()
        toastSays("请输入登录密码确认提现")
        withdraw("5000", "player123")
        toastSays("可提现余额不足")
        withdraw("5", "player123")
        toastSays("提现金额至少 10 元")
        withdraw("20", "wrong-one")
        toastSays("登录密码不对")
        // After all the refusals the form is still open.
        waitForText("提现到支付宝")
    }

    @Test
    fun theWorkbenchSummaryOpensTheWallet() {
        openFromProfile("qingyu@mail.example", "player123", "工作台")
        waitForText("累计已提现")
        // 累计已提现 on the workbench opens the wallet, and back returns to the workbench.
        tap("累计已提现")
        waitForText("可提现余额")
        pressBack()
        waitForText("累计已提现")
    }

    @Test
    fun receivedGiftsShowTheTotalAndAGiftOnceACustomerPaidIt() {
        val player = register()
        post("/api/app/customer/apply-player")
        // The new player's id is read from the customer object of the me endpoint, because the
        // gift is addressed by that id.
        val playerId = JSONObject(HttpHelper.httpGet("https://app.example/api/app/me")!!).getJSONObject("customer").getInt("id")
        openFromProfile(player, "secret9", "收到的礼物")
        waitForText("还没有收到礼物")
        waitForText("礼物总额 ￥0.00")
        pressBack()
        // A second new customer becomes the sender, so the gift does not come from the player it
        // goes to.
        register()
        // Product 2 is the gift the screen later shows as 鲜花 with a total of ￥30.00. The payment
        // callback below marks it paid.
        val pay = post("/api/app/gifts/send", "player_id" to "$playerId", "product_id" to "2", "message" to "谢谢带飞").getString("order_string")
        HttpHelper.postForm("https://app.example/alipay/notify", "out_trade_no=${pay.substringAfter("out_trade_no=").substringBefore('&')}&trade_status=TRADE_SUCCESS")
        // The test switches back to the player's session before it reopens the gifts screen from
        // the profile.
        login(player, "secret9")
        button("收到的礼物").performClick()
        waitForText("礼物总额 ￥30.00")
        // Opening the gift shows the sender's message.
        button("鲜花").performClick()
        waitForText("谢谢带飞")
    }

    @Test
    fun aTaskIsPostedWithThePlayersPriceAndListed() {
        openFromProfile("qingyu@mail.example", "player123", "任务需求")
        field("游戏").performTextInput("原神")
        field("任务类型，如「深渊满星」").performTextInput("深渊满星")
        field("你愿意付的价（元）").performTextInput("60")
        button("发布任务").performClick()
        // A new task is still waiting for review, yet it is listed at once with the player's
        // price.
        toastSays("已提交，等待审核")
        waitForText("原神 · 深渊满星")
        waitForText("￥60.00")
    }

    @Test
    fun aTaskWithoutGameAndTypeOrWithoutAPriceIsRefused() {
        openFromProfile("qingyu@mail.example", "player123", "任务需求")
        field("任务类型，如「深渊满星」").performTextInput("深渊满星")
        button("发布任务").performClick()
        // The game and task type are checked before the price.
        toastSays("游戏和任务类型都要填")
        field("游戏").performTextInput("原神")
        button("发布任务").performClick()
        toastSays("请填写有效报价")
    }
}
