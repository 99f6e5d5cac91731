/*
 * Posts the read mark for one chat and role, and silently ignores a missing session and any
 * exception.
 */
package app.api

/** 标记聊天已读 */
internal suspend fun markChatRead(chatId: Int, role: String) {
    try {
        val csrf = ensureSession() ?: return
        postForm(
            "https://app.example/api/app/chats/$chatId/read",
            "csrf_token=${urlEncode(csrf)}&role=$role"
        )
    } catch (e: Exception) { }
}
