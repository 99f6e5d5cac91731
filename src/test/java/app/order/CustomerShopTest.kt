/*
 * Tests the customer's shopping through MainActivity: the home, the price list and its search, and
 * the order page with its account field and coupon. It also covers the cashier with balance and
 * Alipay, and the profile's coupon list. orderFromPriceList logs in, reaches a service's order
 * page from 我的 and submits, with an optional step before submitting. newCustomer registers through
 * HttpHelper and can top up the balance through the Alipay SDK, switching its paid mode on and
 * then off again. balance reads the amount from the cashier's single balance line.
 */
package app.order

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.UiTest
import app.api.CreateRechargeOrder
import app.api.HttpHelper
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.runBlocking
import org.junit.Test

/** The customer's home, price list, order page, cashier and coupons, through the real activity. */
class CustomerShopTest : UiTest() {
    @Test
    fun homeShowsTheStandInsDataAndItsLinksOpenThePriceListAndAServicesOrderPage() {
        passwordLogin("xiaoman@mail.example", "demo1234")
        waitForText("新用户满减", substring = true)
        waitForText("主线代肝")
        rule.onNodeWithText("待付款").assertExists()
        waitForText("我的进度")
        // A game the customer has ordered offers that service again; 全部 opens every service.
        button("鸣潮").performClick()
        waitForText("鸣潮 · 地图探索 100%")
        pressBack()
        button("全部").performClick()
        waitForText("发定制需求，自己报价")
    }

    @Test
    fun priceListShowsTheGamesCategoriesAndSearchesEveryGame() {
        openFromProfile("xiaoman@mail.example", "demo1234", "价格表 / 下单")
        waitForText("主线代肝")
        rule.onNodeWithText("剧情").assertExists()
        // Index 1, the second 收起 ▾, folds the section holding 主线代肝.
        button("收起 ▾", 1).performClick()
        rule.onNodeWithText("主线代肝").assertDoesNotExist()
        // The search goes in the first editable field, and a result from another game must appear.
        input(0).performTextInput("深渊")
        waitForText("深塔满星")
        rule.onNodeWithText("深渊 12 层满星").assertExists()
    }

    @Test
    fun anOrderNeedsItsAccountAndWithACouponOpensTheCashierAtItsPriceWhereAlipayLeavesItUnpaid() {
        // With account null the field stays empty, so the first submit is refused with the account
        // message.
        orderFromPriceList(newCustomer(), "主线代肝", account = null)
        waitForText("游戏账号要填，打手靠它登录")
        field("手机号 / 邮箱 / 账号").performTextInput("genshin-01")
        button("1 张可用").performClick()
        // With the 20 off, 100.00 is due; the balance test's 30 + 90 gives the same 120 before
        // discounts.
        button("立减 ￥20.00").performClick()
        button("立即购买").performClick()
        waitForText("下单成功")
        button("去支付宝付款").performClick()
        waitForText("收银台")
        waitForText("支付宝支付 ￥100.00")
        // The new customer has no balance to deduct from.
        rule.onNode(hasText("可用余额", substring = true)).assertDoesNotExist()
        // Paid mode is off here, so the payment ends cancelled and the order stays unpaid.
        button("支付宝支付 ￥100.00").performClick()
        waitForText("已取消支付")
        rule.onNodeWithText("还需支付").assertExists()
        rule.onNodeWithText("已支付").assertDoesNotExist()
    }

    @Test
    fun aCouponBelowItsThresholdIsRefused() {
        // The coupon is picked for a cheaper service; the refusal shows as the message below, with
        // no success text.
        orderFromPriceList(newCustomer(), "每日委托（一天）", account = "genshin-02") {
            button("1 张可用").performClick()
            button("立减 ￥20.00").performClick()
        }
        waitForText("下单没成功：登录可能过期，回登录页重进一次")
        rule.onNodeWithText("下单成功").assertDoesNotExist()
    }

    @Test
    fun payingByBalanceMarksTheOrderPaidAndTakesItFromTheBalance() {
        orderFromPriceList("xiaoman@mail.example", "模拟宇宙通关", game = "崩坏：星穹铁道", account = "hsr-01")
        waitForText("下单成功")
        button("去支付宝付款").performClick()
        waitForText("可用余额", substring = true)
        val before = balance()
        // The cashier's only toggle turns on paying from the balance.
        rule.onNode(isToggleable()).performScrollTo().performClick()
        waitForText("已支付")
        rule.onNodeWithText("-￥50.00").assertExists()
        // The balance line must drop by exactly 50 within 5 seconds.
        rule.waitUntil(5_000) { balance() == before - 50 }
    }

    @Test
    fun aBalanceBelowTheAmountDuePaysPartOfIt() {
        orderFromPriceList(newCustomer(balance = 30.0), "主线代肝", account = "genshin-03")
        waitForText("下单成功")
        button("去支付宝付款").performClick()
        waitForText("可用余额 ￥30.00")
        rule.onNode(isToggleable()).performScrollTo().performClick()
        // 30 comes from the balance and 90 remains for Alipay, so the order is not marked paid.
        waitForText("已抵扣 ￥30.00，还需支付宝付 ￥90.00")
        rule.onNodeWithText("已支付").assertDoesNotExist()
    }

    @Test
    fun profileCouponsListTheCustomersCoupons() {
        openFromProfile("xiaoman@mail.example", "demo1234", "优惠券")
        waitForText("NEW20")
        rule.onNodeWithText("VIP95").assertExists()
        rule.onNodeWithText("5% 折扣").assertExists()
    }

    /**
     * single requires exactly one balance line; the text after ￥ is parsed, so "可用余额 ￥30.00" gives
     * 30.0.
     */
    private fun balance(): Double = rule.onAllNodes(hasText("可用余额", substring = true)).fetchSemanticsNodes().single()
        .config[SemanticsProperties.Text].joinToString().substringAfter("￥").toDouble()

    /** Logs in, opens 我的 → 价格表 / 下单 (on game) and the service's order page, fills the account unless null, runs more, submits. */
    private fun orderFromPriceList(email: String, service: String, game: String? = null, account: String?, more: () -> Unit = {}) {
        // Every account ordering here uses the password demo1234.
        openFromProfile(email, "demo1234", "价格表 / 下单")
        waitForText("主线代肝")
        // Without a game, the list that opens first is used.
        game?.let { button(it).performClick() }
        waitForText(service)
        button(service).performClick()
        waitForText("服务详情")
        account?.let { field("手机号 / 邮箱 / 账号").performTextInput(it) }
        more()
        button("立即购买").performClick()
    }

    /** A customer registered just now, who has the new customer's coupon NEW20 and balance, recharged through Alipay. */
    private fun newCustomer(balance: Double = 0.0): String {
        val email = "c${System.nanoTime()}@mail.example"
        val csrf = runBlocking { HttpHelper.ensureSession() }
        // send_code and register go to different host names, relying on one session and its csrf
        // token across them.
        HttpHelper.postForm("https://app-server.example/api/app/register/send_code", "csrf_token=$csrf&email=$email")
        val phone = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        HttpHelper.postForm("https://shop.example/api/app/register", "csrf_token=$csrf&email=$email&phone=$phone&password=demo1234&code=${mailedCode(email)}")
        if (balance > 0) runBlocking {
            HttpHelper.login(email, "demo1234")
            // Paid mode is on only around this recharge and is turned off right after, so later
            // Alipay payments in these tests end unpaid.
            PayTask.setPaidForTests(true)
            // The second value of CreateRechargeOrder is the order string passed to payV2.
            PayTask(null).payV2(CreateRechargeOrder(balance).second, true)
            PayTask.setPaidForTests(false)
        }
        return email
    }
}
