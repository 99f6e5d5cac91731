// Stand-in for a minified library name: P1.c_2 is kotlin.jvm.functions.Function1, named without type arguments
// (R8 dropped the generic signature).
package P1

typealias c_2 = (Any?) -> Any?
