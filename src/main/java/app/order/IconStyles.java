package app.order;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Two shared lambdas created at class load. iconTint takes its body from PlayerProfile, and
 * iconStyle takes its body from PromptInputAction.
 */
public abstract class IconStyles {
    public static final ComposableLambdaImpl iconStyle;
    public static final ComposableLambdaImpl iconTint;
    static {
        iconStyle = new ComposableLambdaImpl(-73011592, false, PromptInputAction.PROMPT_22);
        iconTint = new ComposableLambdaImpl(-80870809, false, PlayerProfile.ICON_TINT);
    }
}
