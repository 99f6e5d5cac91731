// Stand-in for a minified library name: R1.a_2 is R8's merge of kotlin.ResultKt. Each member hands on to it.
package R1;

public final class a_2 {
    private a_2() {}

    public static void e0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object y(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
