package app.order;

import U.a_2;

/**
 * Each instance is built once at class load and pairs a fixed integer with one shared renderer.
 * The last one wraps hint index 0.
 */
public abstract class PageRenderers {
    public static final a_2 pageRendererOne = new a_2(-1623241727, PlayerProfile.variant0, false);
    public static final a_2 pageRendererTwo = new a_2(1339172024, PlayerProfile.variant1, false);
    public static final a_2 pageRendererThree = new a_2(665812315, PlayerProfile.variant2, false);
    public static final a_2 pageRendererFour = new a_2(757670546, PlayerProfile.variant3, false);
    public static final a_2 pageRendererFive = new a_2(-1951820005, FormFieldRenderer.variant0, false);
}
