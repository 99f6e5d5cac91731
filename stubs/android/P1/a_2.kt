// Stand-in for a minified library name: P1.a_2 is kotlin.jvm.functions.Function0, named without type arguments
// (R8 dropped the generic signature).
package P1

typealias a_2 = () -> Any?
