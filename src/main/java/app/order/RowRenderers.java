package app.order;

import U.a_2;

/**
 * Each pairs a fixed integer with one shared renderer. The last three wrap hint indices 1 to 3:
 * task type, requirement description and offered price.
 */
public abstract class RowRenderers {
    public static final a_2 rowRendererOne = new a_2(-216746020, PlayerProfile.variant4, false);
    public static final a_2 rowRendererTwo = new a_2(711815379, PlayerProfile.variant5, false);
    public static final a_2 rowRendererThree = new a_2(279430898, FormFieldRenderer.variant1, false);
    public static final a_2 rowRendererFour = new a_2(-20493911, FormFieldRenderer.variant2, false);
    public static final a_2 rowRendererFive = new a_2(-588466134, FormFieldRenderer.variant3, false);
}
