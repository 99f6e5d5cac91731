/*
 * Drives 我的's news, platform feed, support centre and report rows in the real activity, always as
 * the seeded customer through open. Texts the tests send end in System.nanoTime, so each wait or
 * log lookup matches only this run's text, not one kept from an earlier run. The last test finds
 * the report's line in target/backend.log to check what the request carried.
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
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
    fun aBlankPostIsNotPublishedAndANewPostShowsAtTheTopOfTheFeed() {
        open("平台动态")
        // Whitespace-only text keeps 发布动态 disabled.
        field("说点什么…").performTextInput("   ")
        rule.onNodeWithText("发布动态").assertIsNotEnabled()
        // The field is cleared because performTextInput appends; otherwise the post would start
        // with the three spaces.
        input(0).performTextClearance()
        // The feed's cards, top first: the clickable nodes that show a time.
        val cards = {
            rule.onAllNodes(hasClickAction() and hasText(":", substring = true)).fetchSemanticsNodes()
                .sortedBy { it.boundsInRoot.top }.map { node -> node.config[SemanticsProperties.Text].map { it.text } }
        }
        // first() below throws on an empty list, so the feed must have cards before posting.
        rule.waitUntil(WAIT) { cards().isNotEmpty() }
        val post = "上分顺利 " + System.nanoTime()
        field("说点什么…").performTextInput(post)
        button("发布动态").performClick()
        // The post must be among the texts of the topmost card, which shows it went to the top.
        rule.waitUntil(WAIT) { post in cards().first() }
    }

    @Test
    fun supportShowsTheAnsweredMessageAndANewQuestionWaitsForItsAnswer() {
        open("客服与帮助")
        button("客服留言").performClick()
        waitForText("在「我的-客服」留言邮箱，我们会发送电子发票。")
        rule.onNodeWithText("发送").assertIsNotEnabled()
        val question = "能开专票吗 " + System.nanoTime()
        field("写下你的问题…").performTextInput(question)
        button("发送").performClick()
        // !hasSetTextAction leaves out the input field, so only the sent message can match.
        rule.waitUntil(WAIT) { rule.onAllNodes(hasText(question) and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("等待客服回复…").assertExists()
    }

    @Test
    fun supportListsTheFaqShowsTheSiteInfoAndOpensTheNews() {
        open("客服与帮助")
        button("常见问题").performClick()
        waitForText("下单后多久有人接？")
        waitForText("账号安全吗？")
        waitForText("怎么验收？")
        pressBack()
        button("关于我们").performClick()
        waitForText("客服电话 400-000-0000", substring = true)
        pressBack()
        button("游戏资讯").performClick()
        waitForText("鸣潮深塔轮换")
    }

    @Test
    fun theSupportCentresRowsOpenTheRulesAndTheReportFormAndBackReturnsToItsMenu() {
        open("客服与帮助")
        button("用户协议").performClick()
        waitForText("下单即同意如实填写订单信息", substring = true)
        // The agreement is closed with 关闭 before the next row is clicked.
        button("关闭").performClick()
        button("举报违规").performClick()
        waitForText("提交举报")
        // Back from the report form must return to the support menu, recognised by its text.
        pressBack()
        waitForText("留言、常见问题与平台规则")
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
        // single fails unless exactly one line starts with violation report and holds this run's
        // note.
        val kept = File("target/backend.log").readLines().single { it.startsWith("violation report") && note in it }
        // The line itself is the failure message if either JSON field is missing.
        assertTrue(kept, "\"reported_id\":\"2\"" in kept && "\"reported_name\":\"青羽\"" in kept)
    }
}
