package app.order

import kotlin.coroutines.Continuation

class MessagePoster(val host: I.E0_2, val message: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : SuspendLambda(2) {
    override suspend fun run() {
        // Passes the message unchanged to host.b.
        host.b(message)
    }
}
