// Stand-in for a minified library name: M.X0_2 is androidx.compose.runtime.State, named without type
// arguments (R8 dropped the generic signature).
package M

typealias X0_2 = androidx.compose.runtime.State<Any?>
