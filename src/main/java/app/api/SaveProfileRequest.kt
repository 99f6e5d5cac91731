/*
 * Uploads the player profile as a hand-built multipart/form-data POST: text fields first, then up
 * to three optional JPEG parts, then the closing boundary. A session token is needed up front and
 * is sent as the csrf_token field. The reply is parsed as JSON and reduced to an ok flag and a
 * message. Any exception, including a body that is not JSON, becomes false with the exception text
 * appended.
 */
package app.api

import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

class SaveProfileRequest(
    val playerName: String,
    val phone: String,
    val wechat: String,
    val preferredGames: String,
    val introSentence: String,
    val liveRoomUrl: String,
    val equipmentDesc: String,
    val acceptsPeiwan: Boolean,
    val avatar: ByteArray?,
    val environmentPhotos: ByteArray?,
    val equipmentPhotos: ByteArray?,
) {
    suspend fun save(): Pair<Boolean, String> {
        try {
            val token = ensureSession() ?: return false to "登录状态过期"
            // The timestamp suffix makes the boundary differ on each call. It must not occur
            // inside any field value or image bytes, or the server will split the body in the
            // wrong place.
            val boundary = "----formboundary" + System.currentTimeMillis()
            val conn = (URL("https://service.example/api/app/player/profile").openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                doOutput = true
                setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
                setRequestProperty("Accept", "application/json")
                // Signing runs before the body is written and is given only the method and URL.
                signBodylessRequest(this, "POST", "https://service.example/api/app/player/profile")
                connectTimeout = 20000
                readTimeout = 60000
            }
            val os: OutputStream = conn.outputStream
            fun field(name: String, value: String) {
                // Values are written raw with the platform default charset, and each part ends
                // with CRLF before the next boundary.
                val s = "--$boundary\r\nContent-Disposition: form-data; name=\"$name\"\r\n\r\n$value\r\n"
                os.write(s.toByteArray())
            }
            field("csrf_token", token)
            field("player_name", playerName)
            field("phone", phone)
            field("wechat", wechat)
            field("preferred_games", preferredGames)
            field("intro_sentence", introSentence)
            field("live_room_url", liveRoomUrl)
            field("equipment_desc", equipmentDesc)
            // The flag is sent only when true, so false is expressed by leaving the field out.
            if (acceptsPeiwan) field("accepts_peiwan", "1")
            fun fileField(name: String, bytes: ByteArray?, fileName: String) {
                // A null image is skipped entirely, so its part never appears in the form.
                if (bytes == null) return
                val header = "--$boundary\r\nContent-Disposition: form-data; name=\"$name\"; filename=\"$fileName\"\r\nContent-Type: image/jpeg\r\n\r\n"
                os.write(header.toByteArray())
                os.write(bytes)
                os.write("\r\n".toByteArray())
            }
            fileField("avatar", avatar, "avatar.jpg")
            fileField("environment_photos", environmentPhotos, "env.jpg")
            fileField("equipment_photos", equipmentPhotos, "equip.jpg")
            // The trailing "--" closes the multipart body. Without it the server sees the form as
            // incomplete.
            os.write("--$boundary--\r\n".toByteArray())
            os.flush()
            os.close()
            val code = conn.responseCode
            // The body of an error status comes from errorStream, which can be null. orEmpty then
            // gives "", JSONObject("") throws, and the catch reports the failure.
            val stream = if (code in 200..299) conn.inputStream else conn.errorStream
            val body = stream?.bufferedReader(Charsets.UTF_8)?.readText().orEmpty()
            conn.disconnect()
            val obj = JSONObject(body)
            val ok = obj.optBoolean("ok", false)
            val msg = if (ok) obj.optString("message", "已保存") else obj.optString("error", "保存失败")
            return ok to msg
        } catch (e: Exception) {
            return false to ("保存失败：" + (e.message ?: ""))
        }
    }
}
