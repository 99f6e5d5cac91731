// Stand-in for a minified library name: u.c_2 is androidx.compose.foundation.lazy.LazyItemScope.
package u

typealias c_2 = androidx.compose.foundation.lazy.LazyItemScope
