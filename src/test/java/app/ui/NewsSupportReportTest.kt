package app.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.UiTest
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test

/** News and the platform feed, the support centre and reporting a violation, from 我的 as the seed customer. */
class NewsSupportReportTest : UiTest() {
    private fun open(row: String) = openFromProfile("xiaoman@mail.example", "demo1234", row)

    @Test
    fun newsListsTheSeedItemsAndOpensOne() {
        open("游戏资讯")
        waitForText("鸣潮深塔轮换")
        button("原神新版本前瞻").performClick()
        waitForText("新版本将开放新区域，深渊轮换。")
    }

    @Test
    fun aNewPostShowsAtTheTopOfTheFeed() {
        open("平台动态")
        // The feed's cards, top first: the clickable nodes that show a time.
        val cards = {
            rule.onAllNodes(hasClickAction() and hasText(":", substring = true)).fetchSemanticsNodes()
                .sortedBy { it.boundsInRoot.top }.map { node -> node.config[SemanticsProperties.Text].map { it.text } }
        }
        rule.waitUntil(15_000) { cards().isNotEmpty() }
        val post = "上分顺利 " + System.nanoTime()
        field("说点什么…").performTextInput(post)
        button("发布动态").performClick()
        rule.waitUntil(15_000) { post in cards().first() }
    }

    @Test
    fun aBlankPostCannotBePublished() {
        open("平台动态")
        field("说点什么…").performTextInput("   ")
        rule.onNodeWithText("发布动态").assertIsNotEnabled()
    }

    @Test
    fun aReportWithoutAnIdAnswersWithTheCodesMessage() {
        open("举报")
        button("提交举报").performClick()
        waitForText("请填写被举报对象的 ID")
    }

    @Test
    fun aReportOfQingyuIsAcceptedAndTheStandInHasIt() {
        open("举报")
        val note = "要求私下转账 " + System.nanoTime()
        field("被举报对象的 ID（打手/顾客/订单 ID）").performTextInput("2")
        field("对方昵称（选填）").performTextInput("青羽")
        field("补充说明（时间、订单号、发生了什么）").performTextInput(note)
        button("提交举报").performClick()
        waitForText("举报已提交")
        val kept = File("target/backend.log").readLines().single { it.startsWith("violation report") && note in it }
        assertTrue(kept, "\"reported_id\":\"2\"" in kept && "\"reported_name\":\"青羽\"" in kept)
    }
}
