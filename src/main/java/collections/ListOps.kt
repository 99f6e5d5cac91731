package collections

object ListOps {
    @JvmStatic
    fun concat(first: List<Any?>, second: List<Any?>): List<Any?> = first + second
}
