/*
 * Renders one of thirty fixed placeholder texts for form inputs, chosen by the integer index each
 * instance carries. Some of the shared instances are passed as the body of ComposableLambdaImpl
 * singletons in the sibling renderer holders, and Compose then calls invoke with a Composer and a
 * change mask. invoke switches on index. Each branch either passes its hint string to Y0_2.b with
 * AppColors.hint, or calls skipToGroupEnd when Compose allows skipping. The only state is the
 * final index, so an instance takes the same branch on every call.
 */
package app.order;

import kotlin.Unit;
import I.Y0_2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import a.a_2;
import app.theme.AppColors;

// Composable hint texts for input fields, picked by index.
public final class FormFieldRenderer implements Function2 {
    /**
     * Each of the thirty shared instances maps to the case with the same number, and variant29 is
     * reached through the default branch. Indices 0 to 5 are wrapped in ComposableLambdaImpl
     * singletons in FormRenderers, PageRenderers and RowRenderers. Changing the text of those
     * cases therefore changes what those holders show.
     */
    public static final FormFieldRenderer variant0 = new FormFieldRenderer(0);
    public static final FormFieldRenderer variant1 = new FormFieldRenderer(1);
    public static final FormFieldRenderer variant2 = new FormFieldRenderer(2);
    public static final FormFieldRenderer variant3 = new FormFieldRenderer(3);
    public static final FormFieldRenderer variant4 = new FormFieldRenderer(4);
    public static final FormFieldRenderer variant5 = new FormFieldRenderer(5);
    public static final FormFieldRenderer variant6 = new FormFieldRenderer(6);
    public static final FormFieldRenderer variant7 = new FormFieldRenderer(7);
    public static final FormFieldRenderer variant8 = new FormFieldRenderer(8);
    public static final FormFieldRenderer variant9 = new FormFieldRenderer(9);
    public static final FormFieldRenderer variant10 = new FormFieldRenderer(10);
    public static final FormFieldRenderer variant11 = new FormFieldRenderer(11);
    public static final FormFieldRenderer variant12 = new FormFieldRenderer(12);
    public static final FormFieldRenderer variant13 = new FormFieldRenderer(13);
    public static final FormFieldRenderer variant14 = new FormFieldRenderer(14);
    public static final FormFieldRenderer variant15 = new FormFieldRenderer(15);
    public static final FormFieldRenderer variant16 = new FormFieldRenderer(16);
    public static final FormFieldRenderer variant17 = new FormFieldRenderer(17);
    public static final FormFieldRenderer variant18 = new FormFieldRenderer(18);
    public static final FormFieldRenderer variant19 = new FormFieldRenderer(19);
    public static final FormFieldRenderer variant20 = new FormFieldRenderer(20);
    public static final FormFieldRenderer variant21 = new FormFieldRenderer(21);
    public static final FormFieldRenderer variant22 = new FormFieldRenderer(22);
    public static final FormFieldRenderer variant23 = new FormFieldRenderer(23);
    public static final FormFieldRenderer variant24 = new FormFieldRenderer(24);
    public static final FormFieldRenderer variant25 = new FormFieldRenderer(25);
    public static final FormFieldRenderer variant26 = new FormFieldRenderer(26);
    public static final FormFieldRenderer variant27 = new FormFieldRenderer(27);
    public static final FormFieldRenderer variant28 = new FormFieldRenderer(28);
    public static final FormFieldRenderer variant29 = new FormFieldRenderer(29);
    /**
     * Selects the switch branch in invoke. It is set once in the constructor and never changed, so
     * an instance always renders the same hint.
     */
    public final int index;

    /**
     * Accepts any int without a range check. Values 0 to 28 pick their own case. 29 and every
     * other value, including negatives such as -1 or values such as 30, fall to the default branch
     * and show the same text as variant29.
     */
    public FormFieldRenderer(int i) {
        this.index = i;
    }

    /**
     * Function2 entry point, called with the Composer first and the change mask, boxed as a
     * Number, second. Both are cast without checks, so any other argument types throw
     * ClassCastException. Every path returns Unit.INSTANCE, because the only effect of the call is
     * on the composer.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The thirty cases differ only in the hint string and in the integer given to a_2.L, which
        // is 12, 13, 14 or 15. The remaining arguments, including the trailing 3078, 0 and 131058,
        // are identical in each branch, so a new case copies them unchanged to match the others.
        switch (this.index) {
            // Used through PageRenderers.pageRendererFive; this case and case 7 are the only ones
            // below 8 that pass 13 to a_2.L.
            case 0:
                Composer composer = (Composer) obj;
                // Tests the low two bits of the change mask: the body runs unless those bits equal
                // 2 and the composer reports it may skip. Example: mask 6 gives 6 & 3 = 2, so with
                // getSkipping() true the else branch runs. Mask 1 gives 1 & 3 = 1, so the hint is
                // passed on even while the composer is skipping. Every case repeats this test with
                // its own local composer.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Passes the hint string, AppColors.hint, a_2.L(13) and the composer. The
                    // nulls, zeros and false fill the remaining positions of Y0_2.b in the same
                    // order in every case, so only the string and the a_2.L argument need editing
                    // per case.
                    Y0_2.b("说点什么…", null, AppColors.hint, a_2.L(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                    break;
                } else {
                    // Taken only when both skip conditions hold. skipToGroupEnd moves the composer
                    // past this group's recorded content, so the earlier output is kept without
                    // re-running the body and without calling Y0_2.b again.
                    composer.skipToGroupEnd();
                    break;
                }
            // Used through RowRenderers.taskTypeHint. The other two RowRenderers hints use cases 2
            // and 3, and all three pass 12 to a_2.L.
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    Y0_2.b("任务类型，如「深渊满星」", null, AppColors.hint, a_2.L(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3078, 0, 131058);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            // Used through RowRenderers.requirementHint.
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    Y0_2.b("需求描述：区服、进度、目标", null, AppColors.hint, a_2.L(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 3078, 0, 131058);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            // Used through RowRenderers.offeredPriceHint.
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    Y0_2.b("你愿意付的价（元）", null, AppColors.hint, a_2.L(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 3078, 0, 131058);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            // Used through FormRenderers.playerSearchHint.
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    Y0_2.b("搜打手名 / 擅长游戏", null, AppColors.hint, a_2.L(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 3078, 0, 131058);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
            // Used through FormRenderers.emailExampleHint, which pairs with case 4 in the same
            // holder.
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    Y0_2.b("you@example.com", null, AppColors.hint, a_2.L(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 3078, 0, 131058);
                    break;
                } else {
                    composer6.skipToGroupEnd();
                    break;
                }
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    Y0_2.b("留言（选填）", null, AppColors.hint, a_2.L(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 3078, 0, 131058);
                    break;
                } else {
                    composer7.skipToGroupEnd();
                    break;
                }
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    Y0_2.b("如 ORD2026000133", null, AppColors.hint, a_2.L(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 3078, 0, 131058);
                    break;
                } else {
                    composer8.skipToGroupEnd();
                    break;
                }
            // Cases 8 to 10 pass 15 to a_2.L, the largest value in the switch, and case 11 passes
            // 14. Every other case passes 12 or 13.
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.getSkipping()) {
                    Y0_2.b("邮箱或手机号", null, AppColors.hint, a_2.L(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 3078, 0, 131058);
                    break;
                } else {
                    composer9.skipToGroupEnd();
                    break;
                }
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer10.getSkipping()) {
                    Y0_2.b("请输入密码", null, AppColors.hint, a_2.L(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 3078, 0, 131058);
                    break;
                } else {
                    composer10.skipToGroupEnd();
                    break;
                }
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer11.getSkipping()) {
                    Y0_2.b("你的登录邮箱", null, AppColors.hint, a_2.L(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 3078, 0, 131058);
                    break;
                } else {
                    composer11.skipToGroupEnd();
                    break;
                }
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer12.getSkipping()) {
                    Y0_2.b("邮件里的数字验证码", null, AppColors.hint, a_2.L(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 3078, 0, 131058);
                    break;
                } else {
                    composer12.skipToGroupEnd();
                    break;
                }
            case 12:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer13.getSkipping()) {
                    Y0_2.b("用于登录和收验证码", null, AppColors.hint, a_2.L(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 3078, 0, 131058);
                    break;
                } else {
                    composer13.skipToGroupEnd();
                    break;
                }
            case 13:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer14.getSkipping()) {
                    Y0_2.b("如 原神 / 鸣潮", null, AppColors.hint, a_2.L(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 3078, 0, 131058);
                    break;
                } else {
                    composer14.skipToGroupEnd();
                    break;
                }
            case 14:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer15.getSkipping()) {
                    Y0_2.b("如 深渊满星代打", null, AppColors.hint, a_2.L(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 3078, 0, 131058);
                    break;
                } else {
                    composer15.skipToGroupEnd();
                    break;
                }
            case 15:
                Composer composer16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer16.getSkipping()) {
                    Y0_2.b("审核通过后按抽成换算平台价", null, AppColors.hint, a_2.L(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 3078, 0, 131058);
                    break;
                } else {
                    composer16.skipToGroupEnd();
                    break;
                }
            case 16:
                Composer composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer17.getSkipping()) {
                    Y0_2.b("大致耗时、要求…", null, AppColors.hint, a_2.L(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer17, 3078, 0, 131058);
                    break;
                } else {
                    composer17.skipToGroupEnd();
                    break;
                }
            // Cases 17 and 28 pass the same hint string. Only the a_2.L argument differs, 13 here
            // and 12 in case 28, so editing one case does not change the other.
            case 17:
                Composer composer18 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer18.getSkipping()) {
                    Y0_2.b("游戏", null, AppColors.hint, a_2.L(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer18, 3078, 0, 131058);
                    break;
                } else {
                    composer18.skipToGroupEnd();
                    break;
                }
            case 18:
                Composer composer19 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer19.getSkipping()) {
                    Y0_2.b("任务类型（和平台价目同名可覆盖）", null, AppColors.hint, a_2.L(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer19, 3078, 0, 131058);
                    break;
                } else {
                    composer19.skipToGroupEnd();
                    break;
                }
            case 19:
                Composer composer20 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer20.getSkipping()) {
                    Y0_2.b("邮箱验证码", null, AppColors.hint, a_2.L(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer20, 3078, 0, 131058);
                    break;
                } else {
                    composer20.skipToGroupEnd();
                    break;
                }
            case 20:
                Composer composer21 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer21.getSkipping()) {
                    Y0_2.b("登录密码（确认本人操作）", null, AppColors.hint, a_2.L(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer21, 3078, 0, 131058);
                    break;
                } else {
                    composer21.skipToGroupEnd();
                    break;
                }
            case 21:
                Composer composer22 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer22.getSkipping()) {
                    Y0_2.b("价格（元）", null, AppColors.hint, a_2.L(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer22, 3078, 0, 131058);
                    break;
                } else {
                    composer22.skipToGroupEnd();
                    break;
                }
            case 22:
                Composer composer23 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer23.getSkipping()) {
                    Y0_2.b("11 位手机号", null, AppColors.hint, a_2.L(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer23, 3078, 0, 131058);
                    break;
                } else {
                    composer23.skipToGroupEnd();
                    break;
                }
            case 23:
                Composer composer24 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer24.getSkipping()) {
                    Y0_2.b("至少 6 位", null, AppColors.hint, a_2.L(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer24, 3078, 0, 131058);
                    break;
                } else {
                    composer24.skipToGroupEnd();
                    break;
                }
            case 24:
                Composer composer25 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer25.getSkipping()) {
                    Y0_2.b("说点什么…（顾客发布即展示，打手发布需审核）", null, AppColors.hint, a_2.L(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer25, 3078, 0, 131058);
                    break;
                } else {
                    composer25.skipToGroupEnd();
                    break;
                }
            case 25:
                Composer composer26 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer26.getSkipping()) {
                    Y0_2.b("学校名称", null, AppColors.hint, a_2.L(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer26, 3078, 0, 131058);
                    break;
                } else {
                    composer26.skipToGroupEnd();
                    break;
                }
            case 26:
                Composer composer27 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer27.getSkipping()) {
                    Y0_2.b("专业（选填）", null, AppColors.hint, a_2.L(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer27, 3078, 0, 131058);
                    break;
                } else {
                    composer27.skipToGroupEnd();
                    break;
                }
            case 27:
                Composer composer28 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer28.getSkipping()) {
                    Y0_2.b("入学年份（选填）", null, AppColors.hint, a_2.L(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer28, 3078, 0, 131058);
                    break;
                } else {
                    composer28.skipToGroupEnd();
                    break;
                }
            case 28:
                Composer composer29 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer29.getSkipping()) {
                    Y0_2.b("游戏", null, AppColors.hint, a_2.L(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer29, 3078, 0, 131058);
                    break;
                } else {
                    composer29.skipToGroupEnd();
                    break;
                }
            // Handles index 29 and any index outside 0 to 28. An unexpected index therefore shows
            // this text rather than raising an error.
            default:
                Composer composer30 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer30.getSkipping()) {
                    Y0_2.b("段位/等级", null, AppColors.hint, a_2.L(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer30, 3078, 0, 131058);
                    break;
                } else {
                    composer30.skipToGroupEnd();
                    break;
                }
        }
        // Reached after every branch, including the skip branch, since each case ends with break.
        return Unit.INSTANCE;
    }
}
