/*
 * Two list screens, each with a detail view in the same place. Each screen keeps its loaded items
 * and a selected item in remembered state. When selected holds an item, the screen returns early
 * with the detail view and registers a BackHandler that clears selected, which brings the list
 * back. Rows come from RecordItemsContent, with a StateSetterLambda built on selected as the tap
 * callback. FeedScreen also reloads its feed whenever the posts state changes.
 */
package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.FeedItem
import app.api.NewsItem
import app.api.NewsListFetch
import app.boosterprofile.CheckoutScreens
import app.order.PostInputItem
import app.order.RecordItemsContent
import app.order.RefreshDetailState
import app.order.StateSetterLambda
import app.theme.AppColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 游戏资讯: the news list (RecordItemsContent kind 2); a tapped item opens in full. */
@Composable
fun NewsScreen(onBack: () -> Unit) {
    val news = remember { mutableStateOf<List<NewsItem>?>(null) }
    val selected = remember { mutableStateOf<Any?>(null) }
    // Runs once. A null fetch result is stored as an empty list, so the screen shows 暂时没有资讯 rather
    // than staying on 加载中….
    LaunchedEffect(Unit) { news.value = withContext(Dispatchers.IO) { NewsListFetch.fetch() } ?: emptyList() }
    (selected.value as NewsItem?)?.let { item ->
        BackHandler { selected.value = null }
        // Returning skips the list entirely; the BackHandler exists only while an item is
        // selected.
        return showDetailScreen(item) { selected.value = null }
    }
    val items = news.value.orEmpty()
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item { CheckoutScreens.HeaderWithBack("游戏资讯", "最新资讯", onBack) }
        // null means still loading; an empty list after loading gets the empty message instead.
        if (news.value == null) item { Text("加载中…", color = AppColors.TextMuted, fontSize = 12.sp) }
        else if (items.isEmpty()) item { Text("暂时没有资讯", color = AppColors.TextMuted, fontSize = 12.sp) }
        // Each row passes the whole list and its index to RecordItemsContent, whose result is
        // invoked against the item scope.
        items(items.size) { RecordItemsContent(items, StateSetterLambda(26, selected)::invoke, 2)(this, it) }
    }
}

/**
 * 平台动态: the post field (PostInputItem), then the feed (RecordItemsContent kind 1), loaded again after
 * each post published; a tapped post opens under its author.
 */
@Composable
fun FeedScreen(onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val feed = remember { mutableStateOf<List<FeedItem?>>(emptyList()) }
    val loading = remember { mutableStateOf(true) }
    val text = remember { mutableStateOf("") }
    val message = remember { mutableStateOf("") }
    val publishing = remember { mutableStateOf(false) }
    val posts = remember { mutableStateOf<Any?>(0) }
    val selected = remember { mutableStateOf<Any?>(null) }
    // Keyed on posts.value. PostInputItem is handed posts, so a change to it restarts this effect
    // and reloads the feed.
    LaunchedEffect(posts.value) { RefreshDetailState(feed, loading) }
    (selected.value as FeedItem?)?.let { item ->
        BackHandler { selected.value = null }
        // The detail shows the post's top bar and its full content; both the back handler and the
        // bar's callback clear selected.
        return Column(Modifier.padding(16.dp)) {
            showTopBar(item) { selected.value = null }
            Text(item.content, Modifier.padding(8.dp), color = AppColors.TextBody, fontSize = 14.sp, lineHeight = 21.sp)
        }
    }
    // Null entries are dropped first, and the rows index into this filtered list.
    val items = feed.value.filterNotNull()
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item { CheckoutScreens.HeaderWithBack("平台动态", "平台与打手动态", onBack) }
        item { PostInputItem(text, scope, message, publishing, posts)(this) }
        // The loading text appears above any posts already shown instead of replacing them.
        if (loading.value) item { Text("加载中…", color = AppColors.TextMuted, fontSize = 12.sp) }
        items(items.size) { RecordItemsContent(items, StateSetterLambda(27, selected)::invoke, 1)(this, it) }
    }
}
