/*
 * Fetches the player's deposit state over HTTP and turns it into a DepositInfo, or null on any
 * failure. invoke builds a fresh instance through create and runs invokeSuspend on it at once with
 * Unit, so each call makes one request with no suspension point in between.
 */
package app.api;

import kotlin.ResultKt;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FetchDepositCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public FetchDepositCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failed Result; a success value is otherwise unused.
        ResultKt.throwOnFailure(obj);
        try {
            String strHttpGet = HttpHelper.httpGet("https://service.example/api/app/player/deposit", true);
            if (strHttpGet == null) {
                return null;
            }
            JSONObject jSONObject = new JSONObject(strHttpGet);
            if (!jSONObject.optBoolean("ok")) {
                return null;
            }
            // getJSONObject throws when "deposit" is missing, and the catch turns that into null;
            // absent numeric fields default to 0.0 and paid defaults to false.
            JSONObject jSONObjectDeposit = jSONObject.getJSONObject("deposit");
            return new DepositInfo(jSONObjectDeposit.optDouble("required", 0.0d), jSONObjectDeposit.optDouble("balance", 0.0d), jSONObjectDeposit.optDouble("top_up", 0.0d), jSONObjectDeposit.optBoolean("paid", false));
        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchDepositCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchDepositCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
