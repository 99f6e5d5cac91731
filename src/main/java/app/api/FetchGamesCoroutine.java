/*
 * Downloads the game list over HTTP and returns it as an ArrayList of Pair(name, logo) in response
 * order, or null on failure. create builds a new instance, and invoke runs invokeSuspend on it
 * straight away with Unit.
 */
package app.api;

import java.util.ArrayList;

import kotlin.ResultKt;
import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;

public final class FetchGamesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public FetchGamesCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            String strHttpGet = HttpHelper.httpGet("https://service.example/api/app/games", true);
            if (strHttpGet == null) {
                return null;
            }
            JSONObject jSONObject = new JSONObject(strHttpGet);
            // A missing or false "ok" yields null, the same as no response or a parse error.
            if (!jSONObject.optBoolean("ok")) {
                return null;
            }
            JSONArray jSONArrayOptJSONArray = jSONObject.optJSONArray("games");
            // This is null only when "games" is absent or not an array; an empty array passes and
            // yields an empty list, not null.
            if (jSONArrayOptJSONArray == null) {
                return null;
            }
            IntRange rangeUntil = RangesKt.until(0, jSONArrayOptJSONArray.length());
            // An IntRange is no Collection, so the first capacity is 10, not the element count.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(rangeUntil, 10));
            IntIterator it = rangeUntil.iterator();
            while (it.hasNext()) {
                // getJSONObject throws if an entry is not an object, so one bad entry makes the
                // whole result null rather than being skipped; a missing name or logo becomes an
                // empty string through optString.
                JSONObject jSONObjectGame = jSONArrayOptJSONArray.getJSONObject(it.nextInt());
                arrayList.add(new Pair(jSONObjectGame.optString("name"), jSONObjectGame.optString("logo")));
            }
            return arrayList;
        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchGamesCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchGamesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
