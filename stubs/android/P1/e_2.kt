// Stand-in for a minified library name: P1.e_2 is kotlin.jvm.functions.Function2, named without type arguments
// (R8 dropped the generic signature).
package P1

typealias e_2 = (Any?, Any?) -> Any?
