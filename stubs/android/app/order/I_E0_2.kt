// Stand-in for a minified library name: the member b of androidx.compose.material3.SnackbarHostState
// that app.order calls, as an extension: showSnackbar(message), R8's specialisation of showSnackbar$default.
package app.order

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

suspend fun SnackbarHostState.b(message: String): SnackbarResult = showSnackbar(message)
