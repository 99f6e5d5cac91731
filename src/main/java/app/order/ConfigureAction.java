/*
 * Stores the twenty-three form arguments of SubmitHelper.SubmitForm plus three ints, and replays
 * them in one fixed order when invoke is handed a Composer. Fields are filled strictly by position
 * from the constructor, so a field name does not describe its content: title holds confirmMessage,
 * product holds selectedServer, and so on down the list. There is no branching, and invoke makes
 * exactly one call.
 */
package app.order;

import app.api.PriceItem;
import app.ui.SubmitHelper;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfigureAction implements Function2 {
    public final String title;
    public final PriceItem product;
    public final String button;
    public final Function1 onAddToCart;
    public final String errorMessage;
    public final Function1 dialogState;
    public final String validationResult;
    public final Function1 isLoading;
    /**
     * isProcessing, oldCallback, oldDialogState and oldValidationResult are the only boolean
     * slots. They take the ninth, sixteenth, eighteenth and nineteenth constructor arguments.
     */
    public final boolean isProcessing;
    public final String isExpanded;
    public final Function1 isDarkMode;
    public final String oldText;
    public final Function1 oldTitle;
    public final String oldButton;
    public final Function1 oldProduct;
    public final boolean oldCallback;
    public final Function1 oldCallbackChange;
    public final boolean oldDialogState;
    public final boolean oldValidationResult;
    public final String oldIsLoading;
    /**
     * oldIsExpanded, oldIsDarkMode and oldOldText are the three Function0 slots. In SubmitForm
     * they are the last stored values before the Composer.
     */
    public final Function0 oldIsExpanded;
    public final Function0 oldIsDarkMode;
    public final Function0 oldOldText;
    /**
     * These three ints are not passed to SubmitForm as they are. Each one becomes a trailing int
     * argument after being run through M.d_2.X.
     */
    public final int oldOldTitle;
    public final int oldOldButton;
    public final int oldOldProduct;

    /**
     * Parameter order must match the assignment order below. Several String and Function1 pairs
     * repeat, so a swap still compiles but feeds SubmitForm the wrong values.
     */
    public ConfigureAction(String confirmMessage, PriceItem selectedServer, String serverName, Function1 onServerSelect,
                            String errorMessage, Function1 onErrorDismiss, String confirmButtonText, Function1 onScreenshotUpload,
                            boolean cancelMessage, String cancelDialogState, Function1 cancelButtonText, String oldText,
                            Function1 oldTitle, String oldButton, Function1 oldProduct, boolean oldCallback, Function1 oldCallbackChange,
                            boolean oldDialogState, boolean oldValidationResult,
                            String oldIsLoading, Function0 oldIsExpanded, Function0 oldIsDarkMode, Function0 oldOldText,
                            int oldOldTitle, int oldOldButton, int oldOldProduct) {
        // Each assignment copies the parameter at the same position, which is why pairs such as
        // onErrorDismiss into dialogState and cancelButtonText into isDarkMode occur. SubmitForm
        // then receives the values in this field order.
        this.title = confirmMessage;
        this.product = selectedServer;
        this.button = serverName;
        this.onAddToCart = onServerSelect;
        this.errorMessage = errorMessage;
        this.dialogState = onErrorDismiss;
        this.validationResult = confirmButtonText;
        this.isLoading = onScreenshotUpload;
        this.isProcessing = cancelMessage;
        this.isExpanded = cancelDialogState;
        this.isDarkMode = cancelButtonText;
        this.oldText = oldText;
        this.oldTitle = oldTitle;
        this.oldButton = oldButton;
        this.oldProduct = oldProduct;
        this.oldCallback = oldCallback;
        this.oldCallbackChange = oldCallbackChange;
        this.oldDialogState = oldDialogState;
        this.oldValidationResult = oldValidationResult;
        this.oldIsLoading = oldIsLoading;
        this.oldIsExpanded = oldIsExpanded;
        this.oldIsDarkMode = oldIsDarkMode;
        this.oldOldText = oldOldText;
        this.oldOldTitle = oldOldTitle;
        this.oldOldButton = oldOldButton;
        this.oldOldProduct = oldOldProduct;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        ((Integer) intValue).intValue();
        // Only the first trailing int has its low bit forced on, so an oldOldTitle of 6 becomes 7.
        // oldOldButton and oldOldProduct pass unchanged, e.g. 6 stays 6. The Composer sits after
        // the twenty-three stored values and before those ints.
        SubmitHelper.SubmitForm(this.title, this.product, this.button, this.onAddToCart, this.errorMessage, this.dialogState, this.validationResult, this.isLoading, this.isProcessing, this.isExpanded, this.isDarkMode, this.oldText, this.oldTitle, this.oldButton, this.oldProduct, this.oldCallback, this.oldCallbackChange, this.oldDialogState, this.oldValidationResult, this.oldIsLoading, this.oldIsExpanded, this.oldIsDarkMode, this.oldOldText, (Composer) composer, M.d_2.X(this.oldOldTitle | 1), M.d_2.X(this.oldOldButton), M.d_2.X(this.oldOldProduct));
        return Unit.INSTANCE;
    }
}
