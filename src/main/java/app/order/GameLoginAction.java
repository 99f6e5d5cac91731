package app.order;

import app.ui.AccountSettingsKt;

/**
 * Holds every argument of AccountSettingsKt.MemberPage so the call can be replayed later with the
 * same values once a composer is supplied.
 */
public final class GameLoginAction implements P1.e_2 {
    public final String accountName;
    public final String password;
    public final String serverName;
    public final double offsetX;
    public final double offsetY;
    public final P1.a_2 onSuccess;
    public final P1.a_2 onFailure;
    public final P1.a_2 onCancel;
    public final P1.a_2 onStart;
    public final P1.a_2 onStop;
    public final P1.a_2 onRetry;
    public final P1.a_2 onDone;
    public final P1.a_2 onError;
    public final P1.a_2 onClick;
    public final P1.a_2 onClose;
    public final P1.a_2 onPause;
    public final P1.a_2 onResume;
    public final int flags;
    public final int mode;

    public GameLoginAction(String accountName, String password, String serverName, double offsetX, double offsetY, P1.a_2 onSuccess, P1.a_2 onFailure, P1.a_2 onCancel, P1.a_2 onStart, P1.a_2 onStop, P1.a_2 onRetry, P1.a_2 onDone, P1.a_2 onError, P1.a_2 onClick, P1.a_2 onClose, P1.a_2 onPause, P1.a_2 onResume, int flags, int mode) {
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
        // The second argument must be an Integer. The cast and unboxing below throw on anything
        // else, including null, even though the value is never used.
        M.m_2 composer = (M.m_2) obj;
        ((Integer) obj2).intValue();
        // Only flags gets its low bit forced on, while mode passes through unchanged, so a flags
        // of 0 is sent as 1 and a mode of 0 stays 0.
        int changed = M.d_2.X(this.flags | 1);
        int changed1 = M.d_2.X(this.mode);
        String account = this.accountName;
        String pwd = this.password;
        String serverId = this.serverName;
        double px = this.offsetX;
        double py = this.offsetY;
        P1.a_2 success = this.onSuccess;
        P1.a_2 fail = this.onFailure;
        P1.a_2 cancel = this.onCancel;
        P1.a_2 start = this.onStart;
        P1.a_2 stop = this.onStop;
        P1.a_2 retry = this.onRetry;
        P1.a_2 done = this.onDone;
        P1.a_2 error = this.onError;
        P1.a_2 click = this.onClick;
        P1.a_2 startClick = this.onClose;
        P1.a_2 resetClick = this.onPause;
        P1.a_2 swipeValue = this.onResume;

        // Arguments follow MemberPage's positional order. onClose, onPause and onResume fill the
        // last three callback slots, so reordering here silently swaps handlers.
        AccountSettingsKt.MemberPage(account, pwd, serverId, px, py, success, fail, cancel, start, stop, retry, done, error, click, startClick, resetClick, swipeValue, composer, changed, changed1);
        return C1.o_2.a;
    }
}
