/*
 * Captures the account, password and server strings, two coordinates, twelve Function0 callbacks
 * and two ints. It replays AccountSettingsKt.GameLoginPanel with them each time invoke receives a
 * Composer. The constructor copies every argument into a final field without checks, and invoke
 * copies the fields into locals in the same sequence before making its single call.
 */
package app.order;

import app.ui.AccountSettingsKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument of AccountSettingsKt.GameLoginPanel so the call can be replayed later with the
 * same values once a composer is supplied.
 */
public final class GameLoginAction implements Function2 {
    public final String accountName;
    public final String password;
    public final String serverName;
    /**
     * offsetX and offsetY are doubles and go in the fourth and fifth positions, right after the
     * three strings.
     */
    public final double offsetX;
    public final double offsetY;
    public final Function0 onSuccess;
    public final Function0 onFailure;
    public final Function0 onCancel;
    public final Function0 onStart;
    public final Function0 onStop;
    public final Function0 onRetry;
    public final Function0 onDone;
    public final Function0 onError;
    public final Function0 onClick;
    public final Function0 onClose;
    public final Function0 onPause;
    public final Function0 onResume;
    /**
     * flags and mode become the two trailing ints of GameLoginPanel. Only flags has its low bit
     * forced on before conversion.
     */
    public final int flags;
    public final int mode;

    public GameLoginAction(String accountName, String password, String serverName, double offsetX, double offsetY, Function0 onSuccess, Function0 onFailure, Function0 onCancel, Function0 onStart, Function0 onStop, Function0 onRetry, Function0 onDone, Function0 onError, Function0 onClick, Function0 onClose, Function0 onPause, Function0 onResume, int flags, int mode) {
        this.accountName = accountName;
        this.password = password;
        this.serverName = serverName;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.onCancel = onCancel;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onRetry = onRetry;
        this.onDone = onDone;
        this.onError = onError;
        this.onClick = onClick;
        this.onClose = onClose;
        this.onPause = onPause;
        this.onResume = onResume;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 an Integer, otherwise the casts throw. The Integer value
        // itself is discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, flags 8 becomes 9 before M.d_2.X, while a mode of 8 passes as 8.
        int changed = M.d_2.X(this.flags | 1);
        int changed1 = M.d_2.X(this.mode);
        String account = this.accountName;
        String pwd = this.password;
        String serverId = this.serverName;
        double px = this.offsetX;
        double py = this.offsetY;
        Function0 success = this.onSuccess;
        Function0 fail = this.onFailure;
        Function0 cancel = this.onCancel;
        Function0 start = this.onStart;
        Function0 stop = this.onStop;
        Function0 retry = this.onRetry;
        Function0 done = this.onDone;
        Function0 error = this.onError;
        Function0 click = this.onClick;
        // The local names differ from the fields: onClose lands in startClick, onPause in
        // resetClick and onResume in swipeValue. Only position matters in the call below.
        Function0 startClick = this.onClose;
        Function0 resetClick = this.onPause;
        Function0 swipeValue = this.onResume;

        // Arguments follow GameLoginPanel's positional order. onClose, onPause and onResume fill the
        // last three callback slots, so reordering here silently swaps handlers.
        AccountSettingsKt.GameLoginPanel(account, pwd, serverId, px, py, success, fail, cancel, start, stop, retry, done, error, click, startClick, resetClick, swipeValue, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
