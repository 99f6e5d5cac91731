/*
 * Holds two shared ComposableLambdaImpl values, built once when the class loads. Each wraps a
 * PromptInputAction prompt body under its own fixed key, with the tracked flag set to false.
 */
package app.order;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ButtonStyles {
    public static final ComposableLambdaImpl reportHint;
    public static final ComposableLambdaImpl linkHint;
    static {
        reportHint = new ComposableLambdaImpl(-1093648057, false, PromptInputAction.PROMPT_17);
        linkHint = new ComposableLambdaImpl(-693581058, false, PromptInputAction.PROMPT_18);
    }
}
