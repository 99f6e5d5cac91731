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
import org.json.JSONObject
import org.junit.Test

/** The player's order hall, workbench and delivery, through the real activity against the stand-in. */
class PlayerOrdersTest : UiTest() {
    private fun post(path: String, vararg params: Pair<String, String>): JSONObject = runBlocking {
        val body = (listOf("csrf_token" to HttpHelper.ensureSession()!!) + params).joinToString("&") { it.first + "=" + HttpHelper.urlEncode(it.second) }
        JSONObject(HttpHelper.postForm("https://app.example$path", body).second!!)
    }

    private fun login(email: String, password: String) = HttpHelper.postForm(
        "https://app.example/account/login",
        "csrf_token=${runBlocking { HttpHelper.ensureSession() }}&login_mode=password&identifier=$email&password=$password",
    )

    /** A new customer's paid order and custom request, made as the customer app would: (order id, order no, custom task). */
    private fun freshOrders(): Triple<Int, String, String> {
        val email = "c${System.nanoTime()}@mail.example"
        post("/api/app/register/send_code", "email" to email)
        post("/api/app/register", "email" to email, "phone" to "135" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0'), "password" to "secret9", "code" to mailedCode(email))
        login(email, "secret9")
        val order = post("/api/order/submit", "game" to "鸣潮", "task_type" to "地图探索 100%", "server_region" to "官服", "game_account" to "wuwa01", "login_method" to "密码", "game_password" to "pw")
        val pay = post("/api/app/pay/${order.getInt("order_id")}/app").getString("order_string")
        HttpHelper.postForm("https://app.example/alipay/notify", "out_trade_no=${pay.substringAfter("out_trade_no=").substringBefore('&')}&trade_status=TRADE_SUCCESS")
        val task = "全角色突破 ${System.nanoTime()}"
        post("/api/app/custom/requests", "game" to "鸣潮", "task_type" to task, "description" to "五星角色突破到 80 级", "offered_price" to "150")
        return Triple(order.getInt("order_id"), order.getString("order_no"), task)
    }

    /** A fresh order that 盾盾 has taken, opened on his workbench (我的 → 工作台 → the card): its order no. */
    private fun openWorkScreen(): String {
        val (id, no) = freshOrders()
        login("dundun@mail.example", "player456")
        post("/api/app/player/claim/$id", "agree_safe" to "1")
        openFromProfile("dundun@mail.example", "player456", "工作台")
        waitForText(no)
        rule.onNode(hasText(no) and hasClickAction()).performScrollTo().performClick()
        waitForText("工作中 · $no")
        return no
    }

    private fun take(index: Int) = rule.onAllNodes(hasText("接单") and hasClickAction() and !isSelectable())[index].performScrollTo().performClick()

    @Test
    fun theHallTakesAnOrderAndACustomRequestThatThenShowOnTheWorkbench() {
        val (_, no, task) = freshOrders()
        passwordLogin("dundun@mail.example", "player456")
        waitForText(task)
        waitForText(no, substring = true)
        val customs = runBlocking { fetchPendingRequests() }!!
        take(customs.indexOfFirst { it.task == task })
        rule.waitUntil(15_000) { rule.onAllNodes(hasText(task)).fetchSemanticsNodes().isEmpty() }
        val pool = runBlocking { loadPendingOrders() }!!
        take(customs.size - 1 + pool.indexOfFirst { it.no == no })
        rule.waitUntil(15_000) { rule.onAllNodes(hasText(no, substring = true)).fetchSemanticsNodes().isEmpty() }
        button("接单后请 10 分钟内进入工作台").performClick()
        waitForText(task)
        waitForText(no)
    }

    @Test
    fun theWorkbenchOpensAnOrdersWorkScreen() {
        openWorkScreen()
        waitForText("登录顾客账号（验证码 / 密码）", substring = true)
        pressBack()
        waitForText("接单后 2 小时内要开工，超时系统会回收订单")
    }
}
