package app.order;

import app.api.PriceItem;
import app.submit.SubmitHelper;

/**
 * Captures all arguments of SubmitForm. The stored names follow position, not meaning, so button
 * holds serverName and isLoading holds onScreenshotUpload.
 */
public final class ConfigureAction implements P1.e_2 {
    public final String title;
    public final PriceItem product;
    public final String button;
    public final P1.c_2 onAddToCart;
    public final String errorMessage;
    public final P1.c_2 dialogState;
    public final String validationResult;
    public final P1.c_2 isLoading;
    public final boolean isProcessing;
    public final String isExpanded;
    public final P1.c_2 isDarkMode;
    public final String oldText;
    public final P1.c_2 oldTitle;
    public final String oldButton;
    public final P1.c_2 oldProduct;
    public final boolean oldCallback;
    public final P1.c_2 oldCallbackChange;
    public final boolean oldDialogState;
    public final boolean oldValidationResult;
    public final String oldIsLoading;
    public final P1.a_2 oldIsExpanded;
    public final P1.a_2 oldIsDarkMode;
    public final P1.a_2 oldOldText;
    public final int oldOldTitle;
    public final int oldOldButton;
    public final int oldOldProduct;

    /**
     * Parameter order must match the assignment order below. Several String and P1.c_2 pairs
     * repeat, so a swap still compiles but feeds SubmitForm the wrong values.
     */
    public ConfigureAction(String confirmMessage, PriceItem selectedServer, String serverName, P1.c_2 onServerSelect,
                            String errorMessage, P1.c_2 onErrorDismiss, String confirmButtonText, P1.c_2 onScreenshotUpload,
                            boolean cancelMessage, String cancelDialogState, P1.c_2 cancelButtonText, String oldText,
                            P1.c_2 oldTitle, String oldButton, P1.c_2 oldProduct, boolean oldCallback, P1.c_2 oldCallbackChange,
                            boolean oldDialogState, boolean oldValidationResult,
                            String oldIsLoading, P1.a_2 oldIsExpanded, P1.a_2 oldIsDarkMode, P1.a_2 oldOldText,
                            int oldOldTitle, int oldOldButton, int oldOldProduct) {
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
        // Of the three trailing ints, only oldOldTitle gets its low bit set. oldOldButton and
        // oldOldProduct pass unchanged, so 0, 0, 0 becomes 1, 0, 0.
        SubmitHelper.SubmitForm(this.title, this.product, this.button, this.onAddToCart, this.errorMessage, this.dialogState, this.validationResult, this.isLoading, this.isProcessing, this.isExpanded, this.isDarkMode, this.oldText, this.oldTitle, this.oldButton, this.oldProduct, this.oldCallback, this.oldCallbackChange, this.oldDialogState, this.oldValidationResult, this.oldIsLoading, this.oldIsExpanded, this.oldIsDarkMode, this.oldOldText, (M.m_2) composer, M.d_2.X(this.oldOldTitle | 1), M.d_2.X(this.oldOldButton), M.d_2.X(this.oldOldProduct));
        return C1.o_2.a;
    }
}
