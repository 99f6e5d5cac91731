package common;

import app.context.ContextUtilsKt;

/** The int step of a value class's hashCode, under the name some classes import. */
public final class HashHelper {
    public static int hashInt(int value, int hash, int multiplier) {
        return ContextUtilsKt.hashInt(value, hash, multiplier);
    }
}
