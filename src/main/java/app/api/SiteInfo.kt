/*
 * Holds site contact and registration details plus working hours.
 */
package app.api

data class SiteInfo(
    val icp: String,
    val siteName: String,
    val company: String,
    val wechat: String,
    val qq: String,
    val phone: String,
    val workTime: String,
    val appRecord: String
)
