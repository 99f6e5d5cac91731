/*
 * Turns the post form's states into one text block and posts it. The category and tag become
 * #marks on the first line, followed by the title and then the content. FeedPoster's answer is
 * then toasted.
 */
package app.order

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.FeedPoster
import app.ui.showToast
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A post, as SubmitPostAction sends it (the leading null is the continuation slot of its form): on the
 * feed through FeedPoster, the one post the backend takes, its category and tag as #marks over the
 * title and the content; the feed carries no image, so image stays here. The answer is toasted; a
 * published post's title and content are cleared.
 */
class SubmitFeedbackCoroutine(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val title: MutableState<Any?>,
    private val content: MutableState<Any?>,
    private val tag: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") image: MutableState<Any?>,
    private val category: MutableState<Any?>,
    private val context: Context,
) : SuspendLambda(2) {
    override suspend fun run() {
        // Null or blank parts are dropped. For example, category A and tag B give "#A #B", and
        // with both missing the line is empty.
        val marks = listOf(category.value, tag.value).map { it?.toString().orEmpty() }.filter { it.isNotBlank() }.joinToString(" ") { "#$it" }
        // Parts are joined by newlines after blanks are dropped, so a post with only content sends
        // just the content.
        val text = listOf(marks, title.value?.toString().orEmpty(), content.value?.toString().orEmpty()).filter { it.isNotBlank() }.joinToString("\n")
        val (ok, message) = withContext(Dispatchers.IO) { FeedPoster.post(text) }
        showToast(context, message.ifBlank { if (ok) "已发布" else "发布失败" })
        // A failed post leaves both fields as typed.
        if (ok) { title.value = ""; content.value = "" }
    }
}
