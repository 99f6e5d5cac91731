package app.order

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import app.UiTest
import app.api.ApiClient
import app.api.RegisterCodeSender
import app.api.RegisterRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The customer's orders (J15 to J19) through the real activity against the stand-in. */
class CustomerOrdersTest : UiTest() {
    private fun openOrders(account: String = "xiaoman@mail.example", password: String = "demo1234") {
        passwordLogin(account, password)
        // The first login of a run also waits for Robolectric to warm up.
        rule.waitUntil(60_000) { rule.onAllNodes(hasText("我的")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("订单") and hasClickAction()).performClick()
        waitForText("我的订单")
    }

    /** The chip whose label starts with the status, e.g. "待验收 1". */
    private fun chip(status: String) = rule.onAllNodes(hasText("$status ", substring = true) and hasClickAction())[0]

    @Test
    fun myOrdersFilteredByStatus() {
        openOrders()
        waitForText("ORD2026000103", substring = true)
        chip("待验收").performClick()
        waitForText("ORD2026000104", substring = true)
        rule.onAllNodes(hasText("ORD2026000103", substring = true)).assertCountEquals(0)
    }

    @Test
    fun eachChipCountsTheOrdersOfItsStatus() {
        openOrders()
        waitForText("ORD2026000103", substring = true)
        val orders = runBlocking { ApiClient.fetchStatus() }
        waitForText("全部 ${orders.size}")
        for (status in listOf("待支付", "待接单", "进行中", "待验收", "已完成")) {
            waitForText("$status ${orders.count { it.status == status }}")
        }
    }

    @Test
    fun withNoOrdersTheListShowsItsHint() {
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
}
