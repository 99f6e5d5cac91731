package functions;

import kotlin.jvm.functions.Function0;

/** A supplier of a value. */
public interface Callback extends Function0<Object> {
}
