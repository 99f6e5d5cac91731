// Stand-in for a minified library name: P1.f_2 is kotlin.jvm.functions.Function3, named without type arguments
// (R8 dropped the generic signature).
package P1

typealias f_2 = (Any?, Any?, Any?) -> Any?
