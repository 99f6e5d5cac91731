// Stand-in for a minified library name: U.b_2 is R8's merge of androidx.compose.runtime.internal.ComposableLambdaKt;
// b(key, block, composer) is rememberComposableLambda(key, true, block, composer, 0), R8 having dropped the constants.
package U;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class b_2 {
    private b_2() {}

    public static ComposableLambda b(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
