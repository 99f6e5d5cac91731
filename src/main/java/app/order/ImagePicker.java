/*
 * Handles the result of picking an image: given a Uri, it opens the content through the context's
 * content resolver, gets a byte array from a.a_2.T, and stores it in the shared MutableState if it
 * fits the size limit, or shows a short toast otherwise. The kind only picks the limit and the
 * toast text: kinds 0 and 1 allow up to 5242880 bytes, while kinds 2, 3 and any other value allow
 * up to 8388608. Any throwable raised on the way reaches the caller unchanged through rethrow, and
 * the stream is passed to X1.i_2.h on both the success and the failure path.
 */
package app.order;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import java.io.InputStream;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImagePicker implements Function1 {
    public final int kind;
    public final Context context;
    /**
     * Receives the accepted byte array; it is left as it was on a null Uri, a null stream, an
     * oversize image or an exception.
     */
    public final MutableState state;

    public ImagePicker(Context context, MutableState mutableState, int i) {
        this.kind = i;
        this.context = context;
        this.state = mutableState;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // Wraps the whole switch so that checked exceptions from openInputStream, such as
        // FileNotFoundException for a missing file, can leave invoke, whose signature declares
        // none.
        try {
            switch (this.kind) {
                case 0:
                    Uri uri = (Uri) obj;
                    // A null Uri ends the call with Unit and no state change.
                    if (uri != null) {
                        Context context = this.context;
                        InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                        // openInputStream may return null, and then nothing is read or stored.
                        if (openInputStream != null) {
                            try {
                                byte[] bytes = a.a_2.T(openInputStream);
                                // 5242880 is 5 × 1024 × 1024; an image of exactly 5242880 bytes is
                                // kept and one of 5242881 bytes is rejected. The check runs only
                                // after the whole content has been read into memory.
                                if (bytes.length <= 5242880) {
                                    this.state.setValue(bytes);
                                } else {
                                    // The toast text says the image exceeds 5MB.
                                    Toast.makeText(context, "图片超过 5MB", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Throwable cause) {
                                // The caught throwable is rethrown, and the finally block first
                                // hands the stream and that same throwable to X1.i_2.h, so a
                                // failed read never reaches the call with null below.
                                try {
                                    throw cause;
                                } finally {
                                    X1.i_2.h(openInputStream, cause);
                                }
                            }
                            // Reached only when the read and the state update finished without
                            // throwing; null is passed as the cause.
                            X1.i_2.h(openInputStream, null);
                        }
                    }
                    return Unit.INSTANCE;
                case 1:
                    Uri uri2 = (Uri) obj;
                    if (uri2 != null) {
                        Context context2 = this.context;
                        InputStream openInputStream2 = context2.getContentResolver().openInputStream(uri2);
                        if (openInputStream2 != null) {
                            try {
                                byte[] bytes2 = a.a_2.T(openInputStream2);
                                if (bytes2.length <= 5242880) {
                                    this.state.setValue(bytes2);
                                } else {
                                    Toast.makeText(context2, "图片超过 5MB", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Throwable cause) {
                                try {
                                    throw cause;
                                } finally {
                                    X1.i_2.h(openInputStream2, cause);
                                }
                            }
                            X1.i_2.h(openInputStream2, null);
                        }
                    }
                    return Unit.INSTANCE;
                case 2:
                    Uri uri3 = (Uri) obj;
                    if (uri3 != null) {
                        Context context3 = this.context;
                        InputStream openInputStream3 = context3.getContentResolver().openInputStream(uri3);
                        if (openInputStream3 != null) {
                            try {
                                byte[] bytes3 = a.a_2.T(openInputStream3);
                                // 8388608 is 8 × 1024 × 1024, so kinds 2 and up accept larger
                                // images than kinds 0 and 1, and the toast text here differs from
                                // theirs as well.
                                if (bytes3.length <= 8388608) {
                                    this.state.setValue(bytes3);
                                } else {
                                    Toast.makeText(context3, "图片过大", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Throwable cause) {
                                try {
                                    throw cause;
                                } finally {
                                    X1.i_2.h(openInputStream3, cause);
                                }
                            }
                            X1.i_2.h(openInputStream3, null);
                        }
                    }
                    return Unit.INSTANCE;
                case 3:
                    Uri uri4 = (Uri) obj;
                    if (uri4 != null) {
                        Context context4 = this.context;
                        InputStream openInputStream4 = context4.getContentResolver().openInputStream(uri4);
                        if (openInputStream4 != null) {
                            try {
                                byte[] bytes4 = a.a_2.T(openInputStream4);
                                if (bytes4.length <= 8388608) {
                                    this.state.setValue(bytes4);
                                } else {
                                    Toast.makeText(context4, "图片过大", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Throwable cause) {
                                try {
                                    throw cause;
                                } finally {
                                    X1.i_2.h(openInputStream4, cause);
                                }
                            }
                            X1.i_2.h(openInputStream4, null);
                        }
                    }
                    return Unit.INSTANCE;
                // Any kind other than 0 to 3 lands here, with the 8388608-byte limit.
                default:
                    Uri uri5 = (Uri) obj;
                    if (uri5 != null) {
                        Context context5 = this.context;
                        InputStream openInputStream5 = context5.getContentResolver().openInputStream(uri5);
                        if (openInputStream5 != null) {
                            try {
                                byte[] bytes5 = a.a_2.T(openInputStream5);
                                if (bytes5.length <= 8388608) {
                                    this.state.setValue(bytes5);
                                } else {
                                    Toast.makeText(context5, "图片过大", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Throwable cause) {
                                try {
                                    throw cause;
                                } finally {
                                    X1.i_2.h(openInputStream5, cause);
                                }
                            }
                            X1.i_2.h(openInputStream5, null);
                        }
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable th) {
            // rethrow always throws, so this throw is never executed; it only lets the compiler
            // see that the catch block ends.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the unchecked cast never fails at
        // run time and the original throwable propagates as it is; the declared return value is
        // never produced.
        throw (T) thrown;
    }
}
