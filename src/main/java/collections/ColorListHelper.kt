package collections

object ColorListHelper {
    @JvmStatic
    fun listOf(items: Array<Any?>): List<Any?> = items.asList()
}
