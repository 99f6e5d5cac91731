/*
 * Click handler that submits a post from title, content, tag, image and category states through
 * SubmitFeedbackCoroutine. Which constructor was used sets renderId. The scope-first overload
 * gives 0, which builds the coroutine straight away. The context-first overload gives 1, which
 * first requires non-blank title and content and otherwise shows a short toast. The built
 * coroutine is passed with the captured scope to Y1.w_2.r.
 */
package app.order;

import android.content.Context;
import android.widget.Toast;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SubmitPostAction implements Function0 {
    public final CoroutineScope scope;
    public final Context context;
    public final MutableState contentState;
    public final MutableState categoryState;
    public final MutableState imageState;
    public final MutableState titleState;
    public final MutableState tagState;
    public final int renderId;

    /**
     * The scope comes first, which selects renderId 0: the post is submitted without checking any
     * field.
     */
    public SubmitPostAction(CoroutineScope scope, MutableState titleState, MutableState contentState, MutableState tagState, MutableState imageState, MutableState categoryState, Context context) {
        this.renderId = 0;
        this.scope = scope;
        this.titleState = titleState;
        this.contentState = contentState;
        this.tagState = tagState;
        this.imageState = imageState;
        this.categoryState = categoryState;
        this.context = context;
    }

    /**
     * The Context comes first, which selects renderId 1: the post is submitted only when title and
     * content are both non-blank. The two overloads differ only in where Context sits.
     */
    public SubmitPostAction(Context context, CoroutineScope scope, MutableState titleState, MutableState contentState, MutableState tagState, MutableState imageState, MutableState categoryState) {
        this.renderId = 1;
        this.context = context;
        this.scope = scope;
        this.titleState = titleState;
        this.contentState = contentState;
        this.tagState = tagState;
        this.imageState = imageState;
        this.categoryState = categoryState;
    }

    @Override
    public final Object invoke() {
        switch (this.renderId) {
            case 0: {
                // The arguments are the same as in the validating branch, so both modes build the
                // same coroutine.
                SubmitFeedbackCoroutine continuation11 = new SubmitFeedbackCoroutine(null, this.titleState, this.contentState, this.tagState, this.imageState, this.categoryState, this.context);
                Y1.w_2.r(this.scope, null, 0, continuation11, 3);
                return Unit.INSTANCE;
            }
            default: {
                MutableState mutableState = this.titleState;
                MutableState mutableState2;
                // The check short-circuits, so contentState is read only when the title is not
                // blank. For example, title "Hi" with content " " shows the toast.
                if (!StringsKt.isBlank((String)mutableState.getValue()) && !StringsKt.isBlank((String)(mutableState2 = this.contentState).getValue())) {
                    final MutableState categoryState = this.categoryState;
                    final Context context = this.context;
                    // Case 0's post, in SubmitFeedbackCoroutine's order: title and content, then tag,
                    // image and category.
                    SubmitFeedbackCoroutine continuation2 = new SubmitFeedbackCoroutine(null, mutableState, mutableState2, this.tagState, this.imageState, categoryState, context);
                    Y1.w_2.r(this.scope, null, 0, continuation2, 3);
                } else {
                    // Shows a fixed message for LENGTH_SHORT. No coroutine is built on this path.
                    Toast.makeText(this.context, "\u6807\u9898\u548c\u5185\u5bb9\u90fd\u8981\u586b", Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
