package app.order

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.UiTest
import app.api.HttpHelper
import org.junit.Test

/** Order chat, notifications, filing a dispute, my disputes and the public ones (J28 to J31), through the real activity. */
class MessagesDisputesTest : UiTest() {
    /** A new customer's paid order that 青羽 has taken, 青羽 logged in: (customer's e-mail, order id, order no). */
    private fun takenOrder(): Triple<String, Int, String> {
        val email = register()
        val order = post("/api/order/submit", "game" to "鸣潮", "task_type" to "地图探索 100%", "server_region" to "官服", "game_account" to "wuwa01", "login_method" to "密码", "game_password" to "pw")
        val pay = post("/api/app/pay/${order.getInt("order_id")}/app").getString("order_string")
        HttpHelper.postForm("https://app.example/alipay/notify", "out_trade_no=${pay.substringAfter("out_trade_no=").substringBefore('&')}&trade_status=TRADE_SUCCESS")
        login("qingyu@mail.example", "player123")
        post("/api/app/player/claim/${order.getInt("order_id")}", "agree_safe" to "1")
        return Triple(email, order.getInt("order_id"), order.getString("order_no"))
    }

    /** Logs in and opens the tab. */
    private fun openTab(account: String, password: String, tab: String) {
        passwordLogin(account, password)
        // The first login of a run also waits for Robolectric to warm up.
        rule.waitUntil(60_000) { rule.onAllNodes(hasText("我的")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText(tab) and hasClickAction()).performClick()
    }

    /** Opens the row (an order chat) that names the order numbered no. */
    private fun openChat(no: String) {
        waitForText(no, substring = true)
        rule.onNode(hasText(no, substring = true) and hasClickAction()).performScrollTo().performClick()
    }

    @Test
    fun thePlayerAnswersAnOrderChatFromMessages() {
        val (customer, id, no) = takenOrder()
        login(customer, "secret9")
        post("/api/order/$id/chat/send", "content" to "今晚八点前能打完吗")
        openTab("qingyu@mail.example", "player123", "消息")
        openChat(no)
        waitForText("今晚八点前能打完吗")
        // An empty message is not sent: 发送 waits for text.
        rule.onNode(hasText("发送") and hasClickAction()).assertIsNotEnabled()
        input(0).performTextInput("能，七点前")
        button("发送").performClick()
        waitForText("能，七点前")
    }

    @Test
    fun theMessageCentreListsTheNoticesAndTheOrderChats() {
        val (customer, id, no) = takenOrder()
        post("/api/order/$id/chat/send", "content" to "号已登上，先过主线")
        passwordLogin(customer, "secret9")
        // The badge on 我的 counts the unread notices: paid and taken.
        val badge = hasText("2") and hasAnyAncestor(isSelectable() and hasAnyDescendant(hasText("我的")))
        rule.waitUntil(60_000) { rule.onAllNodes(badge, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("我的") and hasClickAction()).performClick()
        waitForText("消息通知")
        button("消息通知").performClick()
        waitForText("订单 $no 已由打手「青羽」接单")
        button("订单对话").performClick()
        openChat(no)
        waitForText("号已登上，先过主线")
    }

    @Test
    fun myDisputesListBothPartiesAndOpenTheirSummary() {
        openTab("qingyu@mail.example", "player123", "纠纷")
        waitForText("ORD2026000104 · 交付超时")
        button("ORD2026000104 · 交付超时").performClick()
        waitForText("描述：约定 1 月 3 日晚交付，实际晚了一天。", substring = true)
    }

    @Test
    fun aVoteOnAPublicDisputeChangesItsCounts() {
        val (customer, id, _) = takenOrder()
        val reason = "交付超时 ${System.nanoTime()}"
        login(customer, "secret9")
        post("/api/app/orders/$id/dispute", "reason" to reason, "description" to "说好今天交付")
        openTab("dundun@mail.example", "player456", "纠纷")
        waitForText("纠纷公示")
        button("纠纷公示").performClick()
        waitForText(reason)
        waitForText("支持顾客 0 票 / 支持打手 0 票", substring = true)
        // The newest dispute comes first.
        button("支持顾客").performClick()
        waitForText("支持顾客 1 票 / 支持打手 0 票", substring = true)
        waitForText("你已投票")
    }
}
