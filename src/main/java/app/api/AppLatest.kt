package app.api

/** app 最新版本信息 */
data class AppLatest(val versionCode: Int, val versionName: String, val url: String,
                     val changelog: String, val force: Boolean)
