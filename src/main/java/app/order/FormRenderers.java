package app.order;

import U.a_2;

/**
 * These wrap hint indices 4 and 5: the player or game search and the email example.
 */
public abstract class FormRenderers {
    public static final a_2 formRendererOne = new a_2(-627350890, FormFieldRenderer.variant4, false);
    public static final a_2 formRendererTwo = new a_2(-1612708468, FormFieldRenderer.variant5, false);
}
