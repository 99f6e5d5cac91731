/*
 * Asks the server to send a login code to an email address and returns Pair(success, message). The
 * email is kept in a field so create can copy it into each new instance that invoke runs.
 */
package app.api;

import kotlin.ResultKt;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SendEmailCodeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final String email;

    public SendEmailCodeCoroutine(String str, Continuation continuation) {
        super(2, continuation);
        this.email = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Pair pair;
        ResultKt.throwOnFailure(obj);
        try {
            Pair pairPostForm = HttpHelper.postForm("https://service.example/api/app/login/email/send_code", "email=".concat(HttpHelper.urlEncode(this.email)));
            String str = (String) pairPostForm.getSecond();
            // Only the second element of the returned pair, the response body, is used. A null
            // body and any thrown exception both give false with the same fixed message string.
            if (str == null) {
                return new Pair(Boolean.FALSE, "\u7f51\u7edc\u4e0d\u901a");
            }
            JSONObject jSONObject = new JSONObject(str);
            boolean zOptBoolean = jSONObject.optBoolean("ok", false);
            // The ok flag picks both the key and its fallback: "message" when true and "error"
            // when false, each with its own default text if the key is absent.
            String strOptString = jSONObject.optString(zOptBoolean ? "message" : "error", zOptBoolean ? "\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001" : "\u53d1\u9001\u5931\u8d25");
            pair = new Pair(Boolean.valueOf(zOptBoolean), strOptString);
        } catch (Exception unused) {
            pair = new Pair(Boolean.FALSE, "\u7f51\u7edc\u4e0d\u901a");
        }
        return pair;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendEmailCodeCoroutine(this.email, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendEmailCodeCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
