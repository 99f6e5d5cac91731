/*
 * Serves two roles, chosen by which invoke is called. As a Function0 it writes a value into the
 * MutableState held in first, according to renderId. As a Function2 it draws one of five
 * composables from first and second, using the stored changed mask. The same renderId means
 * different things in the two roles: 3 selects the orders tab in one and draws amountCard in the
 * other.
 */
package app.order;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.api.FeedItem;
import app.api.NewsItem;
import app.api.Order;
import app.ui.AccountSettingsKt;
import graphics.ShapeBrush;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenActionLambda implements Function2, Function0 {
    public final int renderId;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * Argument order is the changed mask, then renderId, then first and second.
     */
    public ScreenActionLambda(int n, int n2, Object object, Object object2) {
        this.renderId = n2;
        this.first = object;
        this.second = object2;
        this.changed = n;
    }

    /**
     * The form ScreenContent builds: a click that writes into state what its code stands for. The
     * codes of selectedTab pick a tab (3 and 18 the orders tab, 13 the order tab); every other code
     * sets a flag that opens a screen, or with isLoading (24) starts the load again.
     */
    public ScreenActionLambda(int code, MutableState state) {
        this(0, code, state, null);
    }

    @Override
    public final Object invoke() {
        // Only instances whose first is a MutableState may be used this way. One built with a
        // FeedItem or a List throws ClassCastException here.
        MutableState state = (MutableState) this.first;
        switch (this.renderId) {
            case 3:
            case 18:
                state.setValue(2);
                break;
            case 13:
                state.setValue(1);
                break;
            default:
                // The value written here is Boolean.TRUE, whereas codes 3, 13 and 18 write
                // Integers.
                state.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n;
        Object object3 = object;
        int n2 = this.renderId;
        Composer composer = (Composer)object3;
        ((Integer)object2).intValue();
        // Id 0 draws showTopBar from a FeedItem and a Function0. Id 1 draws showDetailScreen from
        // a NewsItem and a Function0. Id 2 draws showLabeledIcon from a ShapeBrush and a String.
        // Id 3 draws amountCard from an Order and a String. Any other id draws chatPanel from a
        // List and a Function1.
        switch (n2) {
            case 0: {
                // Bit 0 is ORed in before updateChangedFlags. Instances built by the two-argument
                // constructor have a changed mask of 0, so they forward the adjustment of 1.
                n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AccountSettingsKt.showTopBar((FeedItem)this.first, (Function0)this.second, composer, n);
                break;
            }
            case 1: {
                n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NewsItem newsItem = (NewsItem)this.first;
                Function0 function0 = (Function0)this.second;
                AccountSettingsKt.showDetailScreen(newsItem, function0, composer, n);
                break;
            }
            case 2: {
                n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ShapeBrush shapeBrush = (ShapeBrush)this.first;
                String string3 = (String)this.second;
                AccountSettingsKt.showLabeledIcon(shapeBrush, string3, composer, n);
                break;
            }
            case 3: {
                n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Order order = (Order)this.first;
                String string2 = (String)this.second;
                OrderScreens.amountCard(order, string2, composer, n);
                break;
            }
            default: {
                n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OrderScreens.chatPanel((List)this.first, (Function1)this.second, composer, n);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
