/*
 * Writes three invoked values into mode, note and before, casting them to String, String and
 * nullable Int; a wrong type throws ClassCastException.
 */
package app.order

class FormStateSetter(
    @JvmField val mode: M.g0_2<Any?>,
    @JvmField val note: M.g0_2<Any?>,
    @JvmField val before: M.g0_2<Any?>,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val s1 = o1 as String
        val s2 = o2 as String
        val s3 = o3 as Int?
        mode.value = s1
        note.value = s2
        before.value = s3
        return Unit
    }
}
