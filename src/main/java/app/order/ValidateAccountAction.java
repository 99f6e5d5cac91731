package app.order;

import app.api.PriceItem;

/**
 * Checks the chosen service and then the account before launching OrderSubmitter. Each failed
 * check posts one message through context and stops there.
 */
public final class ValidateAccountAction implements P1.a_2 {
    public final PriceItem defaultServer;
    public final Y1.v_2 scope;
    public final M.g0_2 serverState;
    public final I.E0_2 context;
    public final M.g0_2 accountState;
    public final M.g0_2 validatingState;
    public final P1.a_2 onLogin;
    public final M.g0_2 passwordState;
    public final M.g0_2 codeState;
    public final M.g0_2 cookieState;
    public final M.g0_2 tokenState;
    public final M.g0_2 regionState;
    public final M.g0_2 rankState;
    public final M.g0_2 roleState;
    public final M.g0_2 resultState;
    public final M.g0_2 loginState;
    public final M.g0_2 bindState;

    public ValidateAccountAction(PriceItem product, Y1.v_2 scope, M.g0_2 state1, I.E0_2 context, M.g0_2 state2, M.g0_2 state3, P1.a_2 action1, M.g0_2 state4, M.g0_2 state5, M.g0_2 state6, M.g0_2 state7, M.g0_2 state8, M.g0_2 state9, M.g0_2 state10, M.g0_2 state11, M.g0_2 state12, M.g0_2 state13) {
        this.defaultServer = product;
        this.scope = scope;
        this.serverState = state1;
        this.context = context;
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
        PriceItem selected = (PriceItem) this.serverState.getValue();
        // A selection in serverState wins and defaultServer is only the fallback. When both are
        // null, the first message is posted.
        PriceItem server = selected == null ? this.defaultServer : selected;
        if (server == null) {
            Y1.w_2.r(
                    this.scope, null, 0, new MessagePoster(
                            this.context, "先选一个服务", null
                    ), 3
            );
        } else {
            // This runs only once a server is known, so a missing server always reports the
            // service message, never the account one.
            if (X1.h_2.h0((String) this.accountState.getValue())) {
                Y1.w_2.r(
                        this.scope, null, 0, new MessagePoster(
                                this.context, "游戏账号要填，打手靠它登录", null
                        ), 3
                );
            } else {
                // validatingState turns true only on the submit path; the two message paths leave
                // it untouched.
                this.validatingState.setValue(true);
                // OrderSubmitter takes the states in its own order, not field order, with
                // validatingState and serverState near the end of the list.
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
                                scope, context, null),
                        3
                );
            }
        }
        return C1.o_2.a;
    }
}
