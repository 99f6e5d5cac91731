/*
 * Exercises the player's side of orders through the app's screens: taking orders and custom
 * requests from the hall, the checks a player must pass before taking one, and delivering an order
 * from its work screen. freshOrders creates a paid order and a custom request as a new customer
 * and remembers that customer in the customer field. openWorkScreen has a seeded player claim the
 * order and then opens its card on the workbench. Server calls run as whichever account logged in
 * last, so a test logs back in as the customer to check what the delivery left.
 */
package app.order

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.UiTest
import app.api.HttpHelper
import app.api.fetchPendingRequests
import app.api.loadPendingOrders
import kotlinx.coroutines.runBlocking
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.api.DailyReportItem
import app.api.OrderDetailFetch
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The player's order hall, workbench and delivery, through the real activity against the stand-in. */
class PlayerOrdersTest : UiTest() {
    /**
     * Set by freshOrders, so a test can later log in again as the customer who owns the orders.
     */
    private var customer = ""

    /** A new customer's paid order and custom request, made as the customer app would: (order id, order no, custom task). */
    private fun freshOrders(): Triple<Int, String, String> {
        customer = register()
        val order = post("/api/order/submit", "game" to "鸣潮", "task_type" to "地图探索 100%", "server_region" to "官服", "game_account" to "wuwa01", "login_method" to "密码", "game_password" to "pw")
        val pay = post("/api/app/pay/${order.getInt("order_id")}/app").getString("order_string")
        HttpHelper.postForm("https://app.example/alipay/notify", "out_trade_no=${pay.substringAfter("out_trade_no=").substringBefore('&')}&trade_status=TRADE_SUCCESS")
        // nanoTime makes the task unique, so the hall's row for this request can be told apart
        // from older rows.
        val task = "全角色突破 ${System.nanoTime()}"
        // This request is posted by the same new customer, with an offered price of 150.
        post("/api/app/custom/requests", "game" to "鸣潮", "task_type" to task, "description" to "五星角色突破到 80 级", "offered_price" to "150")
        return Triple(order.getInt("order_id"), order.getString("order_no"), task)
    }

    /** A fresh order that 盾盾 has taken, opened on his workbench (我的 → 工作台 → the card): its (id, no). */
    private fun openWorkScreen(): Pair<Int, String> {
        val (id, no) = freshOrders()
        login("dundun@mail.example", "player456")
        // The claim goes through the server, so the workbench already holds the order when the UI
        // opens it.
        post("/api/app/player/claim/$id", "agree_safe" to "1")
        openFromProfile("dundun@mail.example", "player456", "工作台")
        waitForText(no)
        rule.onNode(hasText(no) and hasClickAction()).performScrollTo().performClick()
        waitForText("工作中 · $no")
        return id to no
    }

    /** Hands Android's picker (launched by the click) the test's small image, as the system would. */
    private fun pickImage(upload: String) {
        button(upload).performClick()
        // Robolectric records the picker that the click launched instead of starting it. Its
        // intent is handed back with RESULT_OK and the image's Uri, as a system picker would
        // return them.
        val activity = shadowOf(rule.activity)
        val started = activity.nextStartedActivityForResult
        // shot.png is read from the test resources beside this class, and !! fails at once if the
        // file is missing.
        val image = Uri.fromFile(File(javaClass.getResource("shot.png")!!.toURI()))
        // The result is delivered on the UI thread, where the activity receives its results.
        rule.runOnUiThread { activity.receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(image)) }
    }

    /**
     * Counts every clickable 接单 that is not selectable, which leaves out a selectable tab item
     * with that label. The index therefore picks among the hall's buttons in screen order.
     */
    private fun take(index: Int) = rule.onAllNodes(hasText("接单") and hasClickAction() and !isSelectable())[index].performScrollTo().performClick()

    @Test
    fun theHallTakesAnOrderAndACustomRequestThatThenShowOnTheWorkbench() {
        val (_, no, task) = freshOrders()
        passwordLogin("dundun@mail.example", "player456")
        waitForText(task)
        waitForText(no, substring = true)
        // The index arithmetic below assumes the hall lists the custom requests first and the
        // orders after them, each in the server's pending order.
        val customs = runBlocking { fetchPendingRequests() }!!
        take(customs.indexOfFirst { it.task == task })
        // The test waits for the taken request to leave the hall before it counts again.
        rule.waitUntil(WAIT) { rule.onAllNodes(hasText(task)).fetchSemanticsNodes().isEmpty() }
        val pool = runBlocking { loadPendingOrders() }!!
        // One custom request is gone, so the orders' buttons start at customs.size - 1. With 3
        // requests before and this order at pool index 3, the button is 2 + 3 = 5.
        take(customs.size - 1 + pool.indexOfFirst { it.no == no })
        rule.waitUntil(WAIT) { rule.onAllNodes(hasText(no, substring = true)).fetchSemanticsNodes().isEmpty() }
        // This hint row opens the workbench, which must now list both items.
        button("接单后请 10 分钟内进入工作台").performClick()
        waitForText(task)
        waitForText(no)
    }

    @Test
    fun aPlayerMissingAGateItemCannotTakeAnOrder() {
        val (_, no) = freshOrders()
        // A second new customer becomes a player through apply-player but has none of the required
        // items.
        val player = register()
        post("/api/app/customer/apply-player")
        passwordLogin(player, "secret9")
        waitForText("实名认证 · 缴纳保证金 · 签署接单协议")
        waitForText(no, substring = true)
        val customs = runBlocking { fetchPendingRequests() }!!
        val pool = runBlocking { loadPendingOrders() }!!
        // No request was taken in this test, so the orders start right after all customs.size
        // custom rows.
        take(customs.size + pool.indexOfFirst { it.no == no })
        // The refusal names every missing item, and the order stays in the hall.
        toastSays("接单前还需完成：实名认证、缴纳保证金、签署接单协议")
        waitForText(no, substring = true)
        // 去补齐 opens where the first missing item is done.
        button("去补齐 ›").performClick()
        waitForText("证件照认证")
    }

    @Test
    fun theWorkbenchOpensAnOrdersWorkScreen() {
        openWorkScreen()
        // The work screen shows how to log in to the customer's game account for the taken order.
        waitForText("登录顾客账号（验证码 / 密码）", substring = true)
        pressBack()
        // Back leads to the workbench, whose notice shows again.
        waitForText("接单后 2 小时内要开工，超时系统会回收订单")
    }

    @Test
    fun anOrderIsDeliveredAndTheCustomerSeesItToAccept() {
        val (id, no) = openWorkScreen()
        pickImage("上传 开始截图")
        toastSays("截图已上传")
        pickImage("上传 完成截图")
        // The second upload has no toast check. The wait ends once neither shot is still marked
        // 未上传.
        rule.waitUntil(WAIT) { rule.onAllNodes(hasText("未上传")).fetchSemanticsNodes().isEmpty() }
        field("录屏链接").performTextInput("https://video.example/$no")
        button("提交录屏").performClick()
        toastSays("录屏已提交")
        field("今天做了什么").performTextInput("今州三个区域都探索完了")
        button("提交日报").performClick()
        toastSays("汇报已提交")
        waitForText("今州三个区域都探索完了", substring = true)
        // The work is handed in only after both shots, a recording link and a daily report.
        button("提交验收").performClick()
        toastSays("已提交，等待顾客验收")
        waitForText("待验收", substring = true)
        login(customer, "secret9")
        // This now runs as the customer. single fails if the list holds no order with this id, or
        // more than one.
        assertEquals("待验收", runBlocking { HttpHelper.fetchCustomerOrders() }.single { it.id == id }.status)
        val detail = runBlocking { OrderDetailFetch(id).fetch() }!!
        assertEquals(2, detail.shots.size)
        // The report list must hold exactly one entry, and the cast fails if that entry is not a
        // DailyReportItem.
        assertEquals("今州三个区域都探索完了", (detail.reports.single() as DailyReportItem).content)
    }

    @Test
    fun eachDeliveryFormChecksItsFieldAndASecondSubmissionIsAnswered() {
        val (_, no) = openWorkScreen()
        // Each empty form is refused with its own hint.
        button("提交录屏").performClick()
        toastSays("先填录屏链接")
        button("提交日报").performClick()
        toastSays("先写今天做了什么")
        button("+ 加一条链接").performClick()
        field("链接").performTextInput("video.example/x")
        button("添加链接").performClick()
        // A link that does not start with http is refused. The replacement below swaps in a valid
        // link rather than adding to the old text.
        toastSays("链接要以 http 开头")
        field("链接").performTextReplacement("https://video.example/$no")
        button("添加链接").performClick()
        toastSays("链接已添加")
        waitForText("证据链接（1）")
        button("提交验收").performClick()
        toastSays("已提交，等待顾客验收")
        waitForText("收入 ￥33.75 · 待验收")
        // A second submission is answered with a notice instead of being submitted again.
        button("提交验收").performClick()
        waitForText("已经提交了，等顾客点确认")
    }
}
