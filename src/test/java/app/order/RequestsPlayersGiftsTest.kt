/*
 * Drives the customer's side of custom requests, the hot-player list, a player's page, companion
 * orders and gifts through the app's screens. Paying stops at the cashier screen, except in the
 * gift tests. In those, PayTask reports an unfinished payment unless setPaidForTests(true) is in
 * force. list and gone are small helpers: one reaches the scrollable list, the other waits for
 * text to disappear.
 */
package app.order

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import app.UiTest
import app.api.fetchPendingRequests
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.runBlocking
import org.junit.Test

/** The customer's custom requests, hot players and companion orders, and gifts, through the real activity. */
class RequestsPlayersGiftsTest : UiTest() {
    /**
     * onNode needs exactly one node with a scroll-to-node action, which is the screen's list.
     */
    private fun list() = rule.onNode(hasScrollToNodeAction())

    /**
     * Waits until no node carries exactly this text.
     */
    private fun gone(text: String) = rule.waitUntil(WAIT) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

    @Test
    fun aCustomRequestNeedsItsPriceThenIsListedBesideTheOthersAndCanBeDeleted() {
        openFromProfile("xiaoman@mail.example", "demo1234", "定制需求")
        // The test waits for the seeded request first, so the list has loaded before the new
        // request is made.
        waitForText("鸣潮 · 全角色突破材料")
        button("发需求").performClick()
        field("任务类型，如「深渊满星」").performTextInput("忘却之庭陪打")
        field("需求描述：区服、进度、目标").performTextInput("星穹列车服，差最后两层")
        // A submission without a price is refused with a single hint covering all three fields.
        button("提交").performClick()
        toastSays("任务、描述、价格都要填")
        field("你愿意付的价（元）").performTextInput("88")
        button("提交").performClick()
        // The game was never typed, yet the row reads 原神, so the form's game field starts at 原神.
        waitForText("原神 · 忘却之庭陪打")
        list().performScrollToNode(hasText("鸣潮 · 全角色突破材料"))
        // The newest request comes first, and its 删除 with it.
        list().performScrollToNode(hasText("原神 · 忘却之庭陪打"))
        button("删除", 0).performClick()
        gone("原神 · 忘却之庭陪打")
        toastSays("已删除")
        // After the delete, the seeded request is still listed.
        list().performScrollToNode(hasText("鸣潮 · 全角色突破材料"))
    }

    @Test
    fun fromThePriceListsLinkPayingARequestAPlayerTookOpensTheCashier() {
        val email = register()
        // nanoTime makes the task unique to this run, and 66 is the price the cashier must later
        // show.
        post("/api/app/custom/requests", "game" to "鸣潮", "task_type" to "声骸刷取 ${System.nanoTime()}", "description" to "五星声骸两套", "offered_price" to "66")
        login("qingyu@mail.example", "player123")
        // Matches by prefix and price, then takes the last match. !! fails the test if the pending
        // list comes back null.
        val id = runBlocking { fetchPendingRequests() }!!.last { it.task.startsWith("声骸刷取") && it.price == 66.0 }.id
        // The player's claim turns the request into one that the customer can pay for.
        post("/api/app/player/custom/claim/$id", "agree_safe" to "1")
        // Opened from the price list's link this time.
        openFromProfile(email, "secret9", "价格表 / 下单")
        waitForText("发定制需求，自己报价", substring = true)
        button("发定制需求，自己报价").performClick()
        // A taken request offers 去支付, which leads to the cashier at the offered price.
        waitForText("去支付")
        button("去支付").performClick()
        waitForText("收银台")
        waitForText("支付宝支付 ￥66.00")
    }

    @Test
    fun hotPlayersNarrowBySearchAndAPlayersPageLeadsToACompanionOrderAtTheCashier() {
        openFromProfile(register(), "secret9", "热门打手 / 陪玩")
        waitForText("青羽 · Lv.5")
        rule.onNodeWithText("盾盾 · Lv.3").assertExists()
        field("搜打手名 / 擅长游戏").performTextInput("鸣潮")
        button("搜索").performClick()
        // The search keeps only the players who match 鸣潮, so one of the two seeded players drops
        // out.
        gone("青羽 · Lv.5")
        rule.onNodeWithText("盾盾 · Lv.3").assertExists()
        // 全部 clears the search filter.
        button("全部").performClick()
        waitForText("青羽 · Lv.5")
        rule.onNode(hasText("青羽 · Lv.5") and hasClickAction()).performClick()
        waitForText("深渊满星专业户，不用外挂。")
        rule.onNodeWithText("原神 · 语音陪玩  ￥40.00").assertExists()
        // The first 下单 opens the companion order form. The second, on that form, places the order
        // and opens the cashier at the listed ￥40.00.
        button("下单").performClick()
        waitForText("约陪玩")
        button("下单").performClick()
        waitForText("收银台")
        waitForText("支付宝支付 ￥40.00")
    }

    @Test
    fun aPlayerWhoTakesNoCompanionOrdersRefusesOne() {
        openFromProfile(register(), "secret9", "热门打手 / 陪玩")
        // The whole list first: while it loads, 青羽 is not there either, and the only 下单 is the tab bar's.
        waitForText("青羽 · Lv.5")
        field("搜打手名 / 擅长游戏").performTextInput("盾盾")
        button("搜索").performClick()
        gone("青羽 · Lv.5")
        // With only this player left, this 下单 belongs to that player. The form opens, but placing
        // the order is refused.
        button("下单").performClick()
        waitForText("约陪玩")
        button("下单").performClick()
        toastSays("这位打手暂不接陪玩")
        // A refused order never reaches the cashier.
        rule.onNodeWithText("收银台").assertDoesNotExist()
    }

    @Test
    fun aGiftNeedsAPlayerAndAGiftThenGoesToAlipayWhichLeavesItUnpaid() {
        openFromProfile(register(), "secret9", "送礼物")
        waitForText("奶茶 ￥15.00")
        button("送出").performClick()
        // The gift form asks for a player before a gift, and for a gift before it starts the
        // payment.
        toastSays("先选打手")
        button("青羽").performClick()
        button("送出").performClick()
        toastSays("先选礼物")
        button("奶茶 ￥15.00").performClick()
        button("送出").performClick()
        // Without setPaidForTests the payment is reported as unfinished, with its result code, and
        // nothing is listed as sent.
        toastSays("支付未完成（6001）")
        rule.onNodeWithText("还没有送过礼物").assertExists()
    }

    @Test
    fun aPaidGiftIsListedAsSent() {
        openFromProfile(register(), "secret9", "送礼物")
        waitForText("鲜花 ￥30.00")
        button("盾盾").performClick()
        button("鲜花 ￥30.00").performClick()
        // PayTask reports success only around the click. finally sets it back even if the toast
        // never shows, so later tests get the unpaid default.
        PayTask.setPaidForTests(true)
        try {
            button("送出").performClick()
            toastSays("支付成功")
        } finally {
            PayTask.setPaidForTests(false)
        }
        waitForText("盾盾 · 鲜花 ￥30.00 · 已支付", substring = true)
    }
}
