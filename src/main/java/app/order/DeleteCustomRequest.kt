package app.order

import app.api.PostFormRequest

/** Deletes one of the customer's own custom requests: (ok, the server's message). */
suspend fun deleteCustomRequest(id: Int): Pair<Boolean, String> =
    PostFormRequest.send("/api/app/custom/requests/$id/delete", emptyList())
