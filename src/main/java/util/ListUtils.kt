package util

import core.LazyValue

object ListUtils {
    @JvmStatic
    fun listOf(item: Any?): List<Any?> = kotlin.collections.listOf(item)

    @JvmStatic
    fun lazyOf(init: () -> Any?): LazyValue = LazyValue(init)
}
