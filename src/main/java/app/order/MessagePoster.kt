package app.order

class MessagePoster(val host: I.E0_2, val message: String) {
    suspend fun run() {
        // Passes the message unchanged to host.b.
        host.b(message)
    }
}
