/*
 * Drives order chat, the message centre, filing a dispute and voting on public disputes through
 * the app's screens, while server calls set up each case. takenOrder builds a fresh customer order
 * that is paid and then claimed by a seeded player, and returns the values the tests need.
 * openTab, scrollTo and openChat then log in through the UI and reach that order's row. Server
 * calls run as whichever account logged in last, so each test logs in again before it acts as the
 * other side.
 */
package app.order

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import app.UiTest
import app.api.FetchDisputes
import app.api.HttpHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test

/** Order chat, notifications, filing a dispute, my disputes and the public ones, through the real activity. */
class MessagesDisputesTest : UiTest() {
    /** A new customer's paid order that 青羽 has taken, 青羽 logged in: (customer's e-mail, order id, order no). */
    private fun takenOrder(): Triple<String, Int, String> {
        // The order submission and payment below run under this new customer's session.
        val email = register()
        val order = post("/api/order/submit", "game" to "鸣潮", "task_type" to "地图探索 100%", "server_region" to "官服", "game_account" to "wuwa01", "login_method" to "密码", "game_password" to "pw")
        val pay = post("/api/app/pay/${order.getInt("order_id")}/app").getString("order_string")
        // The payment callback is posted by hand: out_trade_no is cut from the order string
        // between "out_trade_no=" and the next '&', and a TRADE_SUCCESS notice marks the order
        // paid, which the claim needs.
        HttpHelper.postForm("https://app.example/alipay/notify", "out_trade_no=${pay.substringAfter("out_trade_no=").substringBefore('&')}&trade_status=TRADE_SUCCESS")
        login("qingyu@mail.example", "player123")
        // The claim runs as the player who has just logged in, and agree_safe is sent with it.
        post("/api/app/player/claim/${order.getInt("order_id")}", "agree_safe" to "1")
        return Triple(email, order.getInt("order_id"), order.getString("order_no"))
    }

    /** Logs in and opens the tab. */
    private fun openTab(account: String, password: String, tab: String) {
        passwordLogin(account, password)
        // The first login of a run also waits for Robolectric to warm up.
        rule.waitUntil(60_000) { rule.onAllNodes(hasText("我的")).fetchSemanticsNodes().isNotEmpty() }
        // hasClickAction leaves out plain text that carries the same label.
        rule.onNode(hasText(tab) and hasClickAction()).performClick()
    }

    /** Scrolls the lists until a row that names text shows (they load, and newer rows may push it below the screen). */
    private fun scrollTo(text: String) = rule.waitUntil(WAIT) {
        // The wait ends as soon as any node names the text. Otherwise each scrollable list is
        // asked to scroll to it, and runCatching turns a list that lacks the row into false, so
        // polling goes on until one list finds it or WAIT runs out.
        rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() ||
            rule.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().indices.any { i ->
                runCatching { rule.onAllNodes(hasScrollToNodeAction())[i].performScrollToNode(hasText(text, substring = true)) }.isSuccess
            }
    }

    /** Opens the row (an order, or its chat) that names the order numbered no. */
    private fun openChat(no: String) {
        scrollTo(no)
        // Several nodes can name the number, so the first clickable one is taken and scrolled onto
        // the screen before the click.
        rule.onAllNodes(hasText(no, substring = true) and hasClickAction())[0].performScrollTo().performClick()
    }

    @Test
    fun thePlayerAnswersAnOrderChatFromMessages() {
        val (customer, id, no) = takenOrder()
        // The test logs back in as the customer, so the chat message is sent from the customer's
        // side.
        login(customer, "secret9")
        post("/api/order/$id/chat/send", "content" to "今晚八点前能打完吗")
        openTab("qingyu@mail.example", "player123", "消息")
        openChat(no)
        waitForText("今晚八点前能打完吗")
        // An empty message is not sent: 发送 waits for text.
        rule.onNode(hasText("发送") and hasClickAction()).assertIsNotEnabled()
        // The chat input is the first text field on the screen.
        input(0).performTextInput("能，七点前")
        button("发送").performClick()
        waitForText("能，七点前")
    }

    @Test
    fun theMessageCentreListsTheNoticesAndTheOrderChats() {
        val (customer, id, no) = takenOrder()
        // takenOrder left the player logged in, so this message comes from the player.
        post("/api/order/$id/chat/send", "content" to "号已登上，先过主线")
        passwordLogin(customer, "secret9")
        // The badge on 我的 counts the unread notices: paid and taken.
        val badge = hasText("2") and hasAnyAncestor(isSelectable() and hasAnyDescendant(hasText("我的")))
        // In the unmerged tree the badge is its own node under the tab item, which the
        // hasAnyAncestor condition needs in order to match.
        rule.waitUntil(60_000) { rule.onAllNodes(badge, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("我的") and hasClickAction()).performClick()
        waitForText("消息通知")
        button("消息通知").performClick()
        waitForText("订单 $no 已由打手「青羽」接单")
        // A notice about an order opens it.
        button("订单 $no 已由打手「青羽」接单").performClick()
        waitForText("价格明细")
        // Back leads from the order detail to the message centre, where 订单对话 lists the chats.
        pressBack()
        button("订单对话").performClick()
        openChat(no)
        waitForText("号已登上，先过主线")
    }

    @Test
    fun theDetailsChatShowsTheOtherSidesAnswer() {
        val (customer, id, no) = takenOrder()
        openTab(customer, "secret9", "订单")
        openChat(no)
        // The test waits until the chat is on screen before the other side writes, so the message
        // arrives while the screen is open.
        waitForText("订单沟通")
        // The player answers through the server. The open screen must show the answer without any
        // further input from the test.
        login("qingyu@mail.example", "player123")
        post("/api/order/$id/chat/send", "content" to "收到，马上开始")
        waitForText("收到，马上开始")
    }

    /** The customer's order numbered no, from the orders tab: its detail, then its 发起申诉. */
    private fun openAppeal(customer: String, no: String) {
        openTab(customer, "secret9", "订单")
        openChat(no)
        // 价格明细 shows that the order detail is open.
        waitForText("价格明细")
        button("发起申诉").performClick()
        waitForText("提交申诉")
    }

    @Test
    fun aDisputeFiledFromTheDetailShowsUnderBothParties() {
        val (customer, _, no) = takenOrder()
        openAppeal(customer, no)
        // A reason is picked first, and the next step fills in the description that the form also
        // requires.
        button("交付超时").performClick()
        field("补充说明经过，方便客服判断").performTextInput("说好昨天交付，现在还没开始")
        button("提交申诉").performClick()
        waitForText("申诉已提交，客服会尽快处理")
        // Both messages must appear before the test leaves the detail.
        waitForText("申诉已提交，可在「纠纷」查看进度")
        pressBack()
        // The 纠纷 tab must list the new dispute for the customer, and the server check below covers
        // the player's side.
        rule.onNode(hasText("纠纷") and hasClickAction()).performClick()
        scrollTo("$no · 交付超时")
        login("qingyu@mail.example", "player123")
        // FetchDisputes runs as the player who has just logged in, and !! fails the test if it
        // returns null.
        assertTrue(runBlocking { FetchDisputes("player") }!!.any { it.orderNo == no && it.reason == "交付超时" })
    }

    @Test
    fun aDisputeNeedsAReasonAndItsDetail() {
        val (customer, _, no) = takenOrder()
        openAppeal(customer, no)
        // With nothing chosen, the missing reason is refused first. Once a reason is picked, the
        // missing description is refused next.
        button("提交申诉").performClick()
        waitForText("请选择申诉原因")
        button("交付超时").performClick()
        button("提交申诉").performClick()
        waitForText("请写明申诉经过")
    }

    @Test
    fun myDisputesListBothPartiesAndOpenTheirSummary() {
        openTab("qingyu@mail.example", "player123", "纠纷")
        // This order number and reason come from the seeded data, not from this test, and the
        // player is a party to that dispute.
        scrollTo("ORD2026000104 · 交付超时")
        button("ORD2026000104 · 交付超时").performClick()
        waitForText("描述：约定 1 月 3 日晚交付，实际晚了一天。", substring = true)
    }

    @Test
    fun aVoteOnAPublicDisputeChangesItsCounts() {
        val (customer, id, _) = takenOrder()
        // nanoTime makes the reason unique, so this run's dispute can be told apart from those
        // that earlier runs left on the public list.
        val reason = "交付超时 ${System.nanoTime()}"
        login(customer, "secret9")
        post("/api/app/orders/$id/dispute", "reason" to reason, "description" to "说好今天交付")
        // A third account votes, one that is neither the customer nor the player on the order.
        openTab("dundun@mail.example", "player456", "纠纷")
        waitForText("纠纷公示")
        button("纠纷公示").performClick()
        waitForText(reason)
        // A new dispute starts with no votes on either side.
        waitForText("支持顾客 0 票 / 支持打手 0 票", substring = true)
        // The newest dispute comes first.
        button("支持顾客").performClick()
        // One vote for the customer raises only the customer's count, and the voter is then marked
        // as having voted.
        waitForText("支持顾客 1 票 / 支持打手 0 票", substring = true)
        waitForText("你已投票")
    }
}
