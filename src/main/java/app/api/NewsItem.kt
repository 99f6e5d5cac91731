package app.api

// 新闻条目。
data class NewsItem(val title: String, val summary: String, val game: String, val time: String, val content: String)
