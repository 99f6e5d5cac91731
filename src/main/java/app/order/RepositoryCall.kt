package app.order

import I.E0_2

/**
 * Passes status through to b unchanged and returns nothing.
 */
internal suspend fun RepositoryCall(batchId: E0_2, status: String) {
    batchId.b(status)
}
