// Stand-in for a minified library name: U.a_2 is androidx.compose.runtime.internal.ComposableLambdaImpl
// (internal); the call U.a_2(key, block, tracked) takes R8's argument order and builds it through
// composableLambdaInstance(key, tracked, block).
package U

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

fun a_2(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)
