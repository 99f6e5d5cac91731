/*
 * Wraps two feed pieces behind plain functions. publishPost builds SubmitOrderAction in kind 1 and
 * invokes it at once. PostPlaceholder draws PromptInputAction's PROMPT_6 with the current
 * composer.
 */
package app.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.CoroutineScope

/**
 * The feed's 发布动态: SubmitOrderAction's publish path (PublishTask → FeedPoster) with the post text,
 * the publishing flag, the message line and posts, the count of posts published, which the feed
 * reloads on.
 */
fun publishPost(scope: CoroutineScope, text: MutableState<String>, publishing: MutableState<Boolean>, message: MutableState<String>, posts: MutableState<Any?>) {
    SubmitOrderAction(scope, text, publishing, message, posts, 1).invoke()
}

/** The post field's placeholder, PromptInputAction's 说点什么…. */
@Composable
fun PostPlaceholder() {
    PromptInputAction.PROMPT_6.invoke(currentComposer, 0)
}
