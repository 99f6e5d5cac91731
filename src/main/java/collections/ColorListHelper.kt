package collections

object ColorListHelper {
    @JvmStatic
    fun <T> listOf(items: Array<T>): List<T> = items.asList()
}
