package app.order;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Two shared lambdas created at class load. divider takes its body from PlayerProfile, and
 * searchHint takes its body from PromptInputAction.
 */
public abstract class IconStyles {
    public static final ComposableLambdaImpl searchHint;
    public static final ComposableLambdaImpl divider;
    static {
        searchHint = new ComposableLambdaImpl(-73011592, false, PromptInputAction.PROMPT_22);
        divider = new ComposableLambdaImpl(-80870809, false, PlayerProfile.ICON_TINT);
    }
}
