// Stand-in for a minified library name: I.j0_2 is R8's merge of androidx.compose.material3.SnackbarHostKt;
// d is SnackbarHost(hostState, modifier, snackbar) with R8 having dropped the $changed argument.
package I;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class j0_2 {
    private j0_2() {}

    @SuppressWarnings("unchecked")
    public static void d(SnackbarHostState hostState, Modifier modifier, Function3 snackbar, Composer composer, int defaults) {
        SnackbarHostKt.SnackbarHost(hostState, modifier, snackbar, composer, 0, defaults);
    }
}
