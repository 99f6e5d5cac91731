/*
 * Submit handler for the order form. It picks the service from serverState, falling back to
 * defaultServer, then checks the account text. Only when both pass does it set validatingState and
 * hand an OrderSubmitter carrying every form state to Y1.w_2.r. Each failure instead hands a
 * MessagePoster to the same call.
 */
package app.order;

import app.api.PriceItem;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Checks the chosen service and then the account before launching OrderSubmitter. Each failed
 * check posts one message through snackbarHostState and stops there.
 */
public final class ValidateAccountAction implements Function0 {
    /**
     * Used only when serverState holds null. If both are null, the first check fails.
     */
    public final PriceItem defaultServer;
    public final CoroutineScope scope;
    public final MutableState serverState;
    public final SnackbarHostState snackbarHostState;
    public final MutableState accountState;
    public final MutableState validatingState;
    public final Function0 onLogin;
    public final MutableState passwordState;
    public final MutableState codeState;
    public final MutableState cookieState;
    public final MutableState tokenState;
    public final MutableState regionState;
    public final MutableState rankState;
    public final MutableState roleState;
    public final MutableState resultState;
    public final MutableState loginState;
    public final MutableState bindState;

    /**
     * Parameters state1 to state13 get their meaning only from the field each is assigned to, e.g.
     * state1 is serverState, state2 is accountState and state3 is validatingState.
     */
    public ValidateAccountAction(PriceItem product, CoroutineScope scope, MutableState state1, SnackbarHostState snackbarHostState, MutableState state2, MutableState state3, Function0 action1, MutableState state4, MutableState state5, MutableState state6, MutableState state7, MutableState state8, MutableState state9, MutableState state10, MutableState state11, MutableState state12, MutableState state13) {
        this.defaultServer = product;
        this.scope = scope;
        this.serverState = state1;
        this.snackbarHostState = snackbarHostState;
        this.accountState = state2;
        this.validatingState = state3;
        this.onLogin = action1;
        this.passwordState = state4;
        this.codeState = state5;
        this.cookieState = state6;
        this.tokenState = state7;
        this.regionState = state8;
        this.rankState = state9;
        this.roleState = state10;
        this.resultState = state11;
        this.loginState = state12;
        this.bindState = state13;
    }

    @Override
    public final Object invoke() {
        // serverState must hold a PriceItem or null; any other type throws ClassCastException.
        PriceItem selected = (PriceItem) this.serverState.getValue();
        PriceItem server = selected == null ? this.defaultServer : selected;
        // When no server resolves, the message asks the user to choose a service first, and
        // accountState is not examined at all.
        if (server == null) {
            Y1.w_2.r(
                    this.scope, null, 0, new MessagePoster(
                            this.snackbarHostState, "先选一个服务", null
                    ), 3
            );
        } else {
            // X1.h_2.h0 is applied to the account text. When it returns true, the message says the
            // game account must be filled in because the booster logs in with it.
            if (X1.h_2.h0((String) this.accountState.getValue())) {
                Y1.w_2.r(
                        this.scope, null, 0, new MessagePoster(
                                this.snackbarHostState, "游戏账号要填，打手靠它登录", null
                        ), 3
                );
            } else {
                // validatingState is set before OrderSubmitter is handed over and is also passed
                // to it. The resolved server is passed rather than serverState's raw value.
                this.validatingState.setValue(true);
                // OrderSubmitter takes the states in its own order, which differs from the field
                // declaration order. accountState comes after tokenState, and validatingState and
                // serverState come after loginState.
                Y1.w_2.r(
                        this.scope,
                        null, 0,
                        new OrderSubmitter(server,
                                onLogin,
                                passwordState,
                                codeState,
                                cookieState,
                                tokenState,
                                accountState,
                                regionState,
                                rankState,
                                roleState,
                                resultState,
                                loginState,
                                validatingState,
                                serverState,
                                bindState,
                                scope, snackbarHostState, null),
                        3
                );
            }
        }
        return Unit.INSTANCE;
    }
}
