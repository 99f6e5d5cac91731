/*
 * Tests the orders tab, the order detail, rating, query by number and links through MainActivity.
 * freshOrder builds orders through HttpHelper, switching the shared session between the seed
 * customer and the seed player. It must therefore run before the UI login in open or openOrders,
 * which sets the customer's session again. open logs in and picks a tab or a row of 我的, and
 * openOrder opens a listed order's detail. openLink swaps the activity's intent for a view intent
 * before logging in, and restoreIntent puts the saved intent back after the test.
 */
package app.order

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.UiTest
import app.api.ApiClient
import app.api.HttpHelper
import app.api.RegisterCodeSender
import app.api.RegisterRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.After
import org.junit.Test

/** The orders tab, the order detail and the query by number through the real activity against the stand-in. */
class CustomerOrdersTest : UiTest() {
    /** Logs in and opens the tab (or the tab 我的, then its row). */
    private fun open(tab: String, row: String? = null, account: String = "xiaoman@mail.example", password: String = "demo1234") {
        passwordLogin(account, password)
        // The first login of a run also waits for Robolectric to warm up.
        rule.waitUntil(60_000) { rule.onAllNodes(hasText("我的")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText(tab) and hasClickAction()).performClick()
        // A row of 我的 is clicked only once it shows.
        row?.let { waitForText(it); button(it).performClick() }
    }

    private fun openOrders(account: String = "xiaoman@mail.example", password: String = "demo1234") {
        open("订单", account = account, password = password)
        waitForText("我的订单")
    }

    /** The chip whose label starts with the status, e.g. "待验收 1". */
    private fun chip(status: String) = rule.onAllNodes(hasText("$status ", substring = true) and hasClickAction())[0]

    @Test
    fun myOrdersFilteredByStatus() {
        // freshOrder leaves its order at 待验收, and it runs before the login so the session ends up
        // as the customer's again.
        val checking = freshOrder()
        openOrders()
        waitForText("ORD2026000103", substring = true)
        chip("待验收").performClick()
        waitForText(checking, substring = true)
        // Under 待验收 the seed order, which is 进行中, is no longer listed.
        rule.onAllNodes(hasText("ORD2026000103", substring = true)).assertCountEquals(0)
    }

    @Test
    fun eachChipCountsTheOrdersOfItsStatus() {
        openOrders()
        waitForText("ORD2026000103", substring = true)
        // Fetched with the session the UI login set, so the counts belong to the same account: 全部
        // must equal the list's size and each chip its status's count.
        val orders = runBlocking { ApiClient.fetchCustomerOrders() }
        waitForText("全部 ${orders.size}")
        for (status in listOf("待支付", "待接单", "进行中", "待验收", "已完成")) {
            waitForText("$status ${orders.count { it.status == status }}")
        }
    }

    @Test
    fun aPlayersOrdersTabListsTheOrdersTakenAndLeadsToTheWorkbench() {
        open("订单", account = "qingyu@mail.example", password = "player123")
        waitForText("ORD2026000103", substring = true)
        // The taken order's card carries this button, and it leads to the workbench text asserted
        // next.
        button("接单后请 10 分钟内进入工作台").performClick()
        waitForText("接单后 2 小时内要开工，超时系统会回收订单")
    }

    @Test
    fun anUnpaidOrderOpensItsCashier() {
        // The order is left unpaid, so opening it leads to the cashier instead of the detail.
        val no = freshOrder(paid = false)
        openOrders()
        waitForText(no, substring = true)
        // Scrolled to first, since the order may sit below the visible part of the list.
        rule.onAllNodes(hasText(no, substring = true) and hasClickAction())[0].performScrollTo().performClick()
        waitForText("收银台")
    }

    @Test
    fun withNoOrdersTheListShowsItsHint() {
        // A new address and phone each run, so the account is new and has no orders.
        val email = "o${System.nanoTime()}@mail.example"
        runBlocking {
            assertTrue(RegisterCodeSender(email).send().first)
            val phone = "135" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
            assertEquals(true, RegisterRequest(email, phone, "secret12", mailedCode(email)).first)
        }
        openOrders(email, "secret12")
        waitForText("这个分类还没有订单")
        waitForText("全部 0")
    }

    /** A click on a control outside the scrolling body (the top row, the bottom bar). */
    private fun tap(label: String, index: Int = 0, substring: Boolean = false) =
        rule.onAllNodes(hasText(label, substring) and hasClickAction())[index].performClick()

    /** Opens the order numbered no from the orders tab (all filters). */
    private fun openOrder(no: String) {
        waitForText(no, substring = true)
        rule.onAllNodes(hasText(no, substring = true) and hasClickAction())[0].performScrollTo().performClick()
        // 价格明细 marks the detail as loaded.
        waitForText("价格明细")
    }

    /**
     * A fresh order of the seed customer (每日委托): unpaid, or paid from the balance, taken by 青羽 and
     * submitted for acceptance; with accepted, the customer has also confirmed it. Its number is returned.
     */
    private fun freshOrder(accepted: Boolean = false, paid: Boolean = true): String = runBlocking {
        // A local post taking a ready-made body; it reads the csrf token on every call because
        // each login below changes the session.
        fun post(path: String, body: String) = runBlocking {
            JSONObject(HttpHelper.postForm("https://app.example$path", "csrf_token=${HttpHelper.ensureSession()}&$body").second!!)
        }
        HttpHelper.login("xiaoman@mail.example", "demo1234")
        val placed = post("/api/order/submit", "game=原神&task_type=" + HttpHelper.urlEncode("每日委托（一天）") + "&game_account=fresh")
        val id = placed.getInt("order_id")
        // Returns before payment, leaving the order unpaid.
        if (!paid) return@runBlocking placed.getString("order_no")
        post("/api/app/pay/$id/balance", "")
        HttpHelper.login("qingyu@mail.example", "player123")
        // The player claims the order with agree_safe set and then accepts it; both must answer
        // ok.
        assertTrue(post("/api/app/player/claim/$id", "agree_safe=1").getBoolean("ok"))
        assertTrue(post("/api/app/player/order/$id/accept", "").getBoolean("ok"))
        if (accepted) {
            // The customer confirms acceptance, so the session switches back to that account
            // first.
            HttpHelper.login("xiaoman@mail.example", "demo1234")
            assertTrue(post("/api/app/orders/$id/confirm_accept", "").getBoolean("ok"))
        }
        placed.getString("order_no")
    }

    @Test
    fun detailShowsSectionsAndRefreshesTheStatus() {
        openOrders()
        openOrder("ORD2026000103")
        waitForText("进度记录")
        waitForText("推完第三章。", substring = true)
        waitForText("￥120.00")
        tap("刷新")
        // A refresh with no change answers that the status is already current.
        waitForText("已是最新状态")
    }

    @Test
    fun tappingThePhoneInMyHeaderCopiesIt() {
        open("我的")
        waitForText("13800000001", substring = true)
        rule.onNode(hasText("13800000001", substring = true) and hasClickAction()).performClick()
        toastSays("手机号已复制")
        val clipboard = rule.activity.getSystemService(ClipboardManager::class.java)!!
        // The clipboard's first item must hold only the number.
        assertEquals("13800000001", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun confirmingAcceptanceFinishesTheOrderAndPaysThePlayer() {
        val no = freshOrder()
        openOrders()
        openOrder(no)
        tap("确认验收")
        waitForText("已确认验收，打手收益自动结算")
        waitForText("订单已完成，打手收益已结算")
        runBlocking { HttpHelper.login("qingyu@mail.example", "player123") }
        val wallet = JSONObject(HttpHelper.httpGet("https://app.example/api/app/player/wallet")!!).getJSONObject("wallet")
        val settled = (0 until wallet.getJSONArray("transactions").length()).map { wallet.getJSONArray("transactions").getJSONObject(it) }
            .single { it.getString("note") == "订单 $no 验收结算" }
        // The settled amount must be 15 × 0.75 = 11.25, within 0.001.
        assertEquals(15 * 0.75, settled.getDouble("amount"), 0.001)
    }

    @Test
    fun ratingShowsOnTheDetail() {
        val no = freshOrder(accepted = true)
        openOrders()
        openOrder(no)
        tap("评价这单")
        // Index 3 is the fourth empty star, so the detail shows ★★★★☆ before the comment.
        tap("☆", 3)
        field("说说这单的体验（选填）").performTextInput("很快，下次还找")
        tap("提交评价")
        waitForText("感谢评价")
        waitForText("★★★★☆ 很快，下次还找")
    }

    @Test
    fun aRatingWithoutStarsIsRefused() {
        val no = freshOrder(accepted = true)
        openOrders()
        openOrder(no)
        tap("评价这单")
        tap("提交评价")
        // Submitting with no star chosen is refused with the 1–5 range message.
        waitForText("请选择 1-5 星")
    }

    @Test
    fun queryAnOrderByNumberThenOpenIt() {
        open("我的", "查询订单")
        field("如 ORD2026000133").performTextInput("ORD2026000103")
        tap("查询")
        waitForText("主线代肝")
        waitForText("进行中")
        tap("主线代肝", substring = true)
        waitForText("推完第三章。", substring = true)
    }

    @Test
    fun aBlankOrUnknownNumberIsAnswered() {
        open("我的", "查询订单")
        tap("查询")
        waitForText("请输入订单号")
        field("如 ORD2026000133").performTextInput("ORD1999000001")
        tap("查询")
        waitForText("没有找到这个订单")
    }

    /**
     * The activity's original intent, saved by openLink and restored after the test.
     */
    private var launchIntent: Intent? = null

    /** The activity's own intent again, by which its scenario finds it to close it. */
    @After
    fun restoreIntent() {
        // Acts only when openLink ran; otherwise launchIntent stays null and nothing changes.
        launchIntent?.let { intent -> rule.runOnUiThread { rule.activity.intent = intent } }
    }

    /** Logs in with the activity opened by a link to path. */
    private fun openLink(path: String) {
        // The swap happens on the UI thread before the login, so the link intent is in place when
        // the login runs.
        rule.runOnUiThread {
            launchIntent = rule.activity.intent
            rule.activity.intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example$path"))
        }
        passwordLogin("xiaoman@mail.example", "demo1234")
        // Waits for 价格明细, the detail, instead of the tabs, because the link leads past the home.
        rule.waitUntil(60_000) { rule.onAllNodes(hasText("价格明细")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aLinkToAnOrderOpensItsDetail() {
        openLink("/order/103")
        waitForText("ORD2026000103", substring = true)
        waitForText("推完第三章。", substring = true)
    }

    @Test
    fun aLinkToADemoOrderOpensItFromTheCatalog() {
        openLink("/order/127")
        waitForText("ORD2026000127", substring = true)
        waitForText("1.6 全包")
    }
}
