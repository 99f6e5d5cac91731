package app.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.UiTest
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
}
