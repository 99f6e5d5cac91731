/*
 * Binds an option list, the selected option and a Function1 selection callback to one of two
 * SubmitHelper option renderers, picked by branch when invoke receives the Composer.
 */
package app.order;

import app.ui.SubmitHelper;

import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonActionWrapper implements Function2 {
    public final int branch;
    public final List options;
    public final String selectedOption;
    public final Function1 onOptionSelected;
    public final int index;

    public ButtonActionWrapper(List options, String selectedOption, Function1 onOptionSelected, int index, int branch) {
        this.branch = branch;
        this.options = options;
        this.selectedOption = selectedOption;
        this.onOptionSelected = onOptionSelected;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        ((Integer) intValue).intValue();

        // Branch 0 uses optionSelectionLazyContent and every other branch value uses
        // optionSelectorContent. Both get the same arguments, and the stored index goes last with
        // its low bit set, e.g. 2 is sent as 3.
        switch(this.branch) {
            case 0:
                SubmitHelper.optionSelectionLazyContent(this.options, this.selectedOption, this.onOptionSelected, (Composer) composer, M.d_2.X(this.index | 1));
                return Unit.INSTANCE;
            default:
                SubmitHelper.optionSelectorContent(this.options, this.selectedOption, this.onOptionSelected, (Composer) composer, M.d_2.X(this.index | 1));
                return Unit.INSTANCE;
        }
    }
}
