package app.order

// Content type of a lazy list row: looks the item up by index and always yields null.
class ListIndexAccessor(private val kind: Int, private val itemsLambda: List<*>) : (Any?) -> Any? {
    /**
     * An index outside the list throws IndexOutOfBoundsException.
     */
    override fun invoke(sheetId: Any?): Any? { val num = (sheetId as Number).toInt(); itemsLambda[num]; return null }
}
