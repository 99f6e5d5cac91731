// Stand-in for a library name: the stdlib's kotlin.coroutines.jvm.internal.SuspendLambda, which the Kotlin
// jobs of app.order extend as SuspendLambda(2) with their body in `override suspend fun run()`. Kotlin cannot
// extend that internal class, so this is a suspend lambda of arity 2 on the JVM (receiver + continuation):
// a suspend function type whose body is run(), which launch starts like any suspend lambda.
package app.order

abstract class SuspendLambda(val arity: Int) : suspend (Any?) -> Unit {
    abstract suspend fun run()

    /**
     * p1 is the receiver that launch passes, and it is dropped here, whereas a compiled
     * SuspendLambda keeps it for its body.
     */
    override suspend fun invoke(p1: Any?) = run()
}
