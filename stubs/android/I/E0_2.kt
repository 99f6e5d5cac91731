// Stand-in for a minified library name: I.E0_2 is androidx.compose.material3.SnackbarHostState. Its
// member b is an extension in the callers' package (stubs/android/app/order/I_E0_2.kt).
package I

typealias E0_2 = androidx.compose.material3.SnackbarHostState
