// Stand-in for a minified library name: t.p_2 is R8's merge of androidx.compose.foundation.layout.BoxKt;
// e is maybeCachedBoxMeasurePolicy (internal to Kotlin).
package t;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class p_2 {
    private p_2() {}

    public static MeasurePolicy e(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
