// Stand-in for a minified library name: f0.P_2 is R8's merge of androidx.compose.ui.graphics.RectangleShapeKt;
// a_5 is RectangleShape.
package f0;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class P_2 {
    private P_2() {}

    public static final Shape a_5 = RectangleShapeKt.getRectangleShape();
}
