/*
 * Holds three shared ComposableLambdaImpl values, built once in the static initializer. Each wraps
 * a different PromptInputAction prompt under its own fixed key, with the tracked flag set to
 * false.
 */
package app.order;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class TextStyles {
    public static final ComposableLambdaImpl reportedNameHint;
    public static final ComposableLambdaImpl reportDetailHint;
    public static final ComposableLambdaImpl reportedIdHint;
    static {
        reportedIdHint = new ComposableLambdaImpl(-391739675, false, PromptInputAction.PROMPT_19);
        reportedNameHint = new ComposableLambdaImpl(997457564, false, PromptInputAction.PROMPT_20);
        reportDetailHint = new ComposableLambdaImpl(-271212515, false, PromptInputAction.PROMPT_21);
    }
}
