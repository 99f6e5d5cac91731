// Stand-in for a minified library name: C1.o_2 is kotlin.Unit; a is Unit.INSTANCE (for Kotlin callers;
// Java names kotlin.Unit itself).
package C1;

public final class o_2 {
    private o_2() {}

    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
