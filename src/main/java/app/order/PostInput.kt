package app.order

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The post field's placeholder (PostInputItem). */
@Composable
fun PostPlaceholder() = Text("说点什么…")

/** Publishes the post through PublishTask: the field is cleared and posts, the count, goes up on success. */
@Suppress("UNCHECKED_CAST")
fun publishPost(scope: CoroutineScope, text: MutableState<String>, publishing: MutableState<Boolean>, error: MutableState<String>, posts: MutableState<Any?>) {
    scope.launch { PublishTask(text.value.trim(), publishing, error as MutableState<String?>, text, posts as MutableState<Int>) }
}
