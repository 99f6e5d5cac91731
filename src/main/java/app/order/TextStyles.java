package app.order;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Three shared composable lambdas created at class load. Their first arguments are fixed keys and
 * must stay distinct from one another.
 */
public abstract class TextStyles {
    public static final ComposableLambdaImpl bodyStyle;
    public static final ComposableLambdaImpl captionStyle;
    public static final ComposableLambdaImpl headingStyle;
    static {
        headingStyle = new ComposableLambdaImpl(-391739675, false, PromptInputAction.PROMPT_19);
        bodyStyle = new ComposableLambdaImpl(997457564, false, PromptInputAction.PROMPT_20);
        captionStyle = new ComposableLambdaImpl(-271212515, false, PromptInputAction.PROMPT_21);
    }
}
