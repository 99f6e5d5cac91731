// Stand-in for a minified library name: the members of M.q_2 (androidx.compose.runtime.ComposerImpl, which
// R8 put in place of Composer) that app.app.order calls, as extensions on Composer: E skipping, S skipToGroupEnd,
// X startReplaceGroup, q(isNode) endNode or endReplaceGroup, N rememberedValue, h0 updateRememberedValue,
// b0 startReusableNode, m createNode, k0 useNode, n currentCompositionLocalMap, O inserting,
// P compoundKeyHash (R8 read both as fields), g changed(Any?), e changed(Int), i changedInstance.
package app.app.order

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

fun Composer.E(): Boolean = skipping

fun Composer.S() = skipToGroupEnd()

fun Composer.X(key: Int) = startReplaceGroup(key)

fun Composer.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun Composer.N(): Any? = rememberedValue()

fun Composer.h0(value: Any?) = updateRememberedValue(value)

fun Composer.b0() = startReusableNode()

fun Composer.m(factory: () -> Any?) = createNode(factory)

fun Composer.k0() = useNode()

fun Composer.n(): CompositionLocalMap = currentCompositionLocalMap

val Composer.O: Boolean get() = inserting

@OptIn(InternalComposeApi::class)
@Suppress("DEPRECATION")
val Composer.P: Int get() = compoundKeyHash

fun Composer.g(value: Any?): Boolean = changed(value)

fun Composer.e(value: Int): Boolean = changed(value)

fun Composer.i(value: Any?): Boolean = changedInstance(value)
