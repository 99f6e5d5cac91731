package app.order

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.UiTest
import org.junit.Test

/** The customer's home, price list, order page, cashier and coupons, through the real activity. */
class CustomerShopTest : UiTest() {
    @Test
    fun homeShowsTheStandInsDataAndAGameOpensItsPriceList() {
        passwordLogin("xiaoman@mail.example", "demo1234")
        waitForText("新用户满减", substring = true)
        waitForText("主线代肝")
        rule.onNodeWithText("待付款").assertExists()
        waitForText("我的进度")
        button("鸣潮").performClick()
        waitForText("深塔满星")
        pressBack()
        waitForText("热门服务")
    }

    @Test
    fun priceListShowsTheGamesCategoriesAndSearchesEveryGame() {
        openFromProfile("xiaoman@mail.example", "demo1234", "价格表 / 下单")
        waitForText("主线代肝")
        rule.onNodeWithText("剧情").assertExists()
        button("收起 ▾", 1).performClick()
        rule.onNodeWithText("主线代肝").assertDoesNotExist()
        input(0).performTextInput("深渊")
        waitForText("深塔满星")
        rule.onNodeWithText("深渊 12 层满星").assertExists()
    }
}
