/*
 * Replays one OrderScreens.orderTopBar call with the Order, three callbacks and the enabled flag
 * captured at construction. On invoke the incoming changed value is unboxed and ignored. The
 * stored changedBits, with bit 0 forced on, goes through M.d_2.X and becomes orderTopBar's final
 * argument.
 */
package app.order;

import androidx.compose.runtime.Composer;
import app.api.Order;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginButtonsLambda implements Function2 {
    /**
     * Typed as Order despite its name, and passed unchanged as orderTopBar's first argument.
     */
    public final Order user;
    public final Function0 onLogin;
    public final Function0 onRegister;
    public final Function0 onLogout;
    public final boolean enabled;
    public final int changedBits;

    public LoginButtonsLambda(Order user, Function0 onLogin, Function0 onRegister, Function0 onLogout, boolean enabled, int changedBits) {
        this.user = user;
        this.onLogin = onLogin;
        this.onRegister = onRegister;
        this.onLogout = onLogout;
        this.enabled = enabled;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedBits = M.d_2.X(this.changedBits | 1);
        OrderScreens.orderTopBar((Order) this.user, (Function0) this.onLogin, (Function0) this.onRegister, (Function0) this.onLogout, this.enabled, composer, updatedBits);
        return Unit.INSTANCE;
    }
}
