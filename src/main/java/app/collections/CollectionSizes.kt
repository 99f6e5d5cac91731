package app.collections

object CollectionSizes {
    /** The element count of a collection, else 10 as a first capacity. */
    @JvmStatic
    fun sizeOf(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10
}
