/*
 * Supplies the hint text drawn inside an input field: each invoke either skips when Compose
 * reports nothing changed or draws one fixed string in the hint color at 12 or 13 sp. The
 * twenty-five shared instances cover variants 0 to 24, and variant 24, like any value outside 0 to
 * 23, falls to the default branch. Every branch repeats the same skip test and Text call and
 * differs only in the string and font size, so adding a prompt means adding a case plus a matching
 * constant.
 */
package app.order;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import material.TextKt;
import androidx.compose.runtime.Composer;
import theme.AppColors;
import androidx.compose.ui.unit.TextUnitKt;

// Placeholder text for an input field; the variant selects which text is shown.
public final class PromptInputAction implements Function2 {
   /**
    * Shared singletons, one per variant; they hold nothing but the variant, so one instance can
    * serve every field that shows the same hint.
    */
   public static final PromptInputAction PROMPT_0 = new PromptInputAction(0);
   public static final PromptInputAction PROMPT_1 = new PromptInputAction(1);
   public static final PromptInputAction PROMPT_2 = new PromptInputAction(2);
   public static final PromptInputAction PROMPT_3 = new PromptInputAction(3);
   public static final PromptInputAction PROMPT_4 = new PromptInputAction(4);
   public static final PromptInputAction PROMPT_5 = new PromptInputAction(5);
   public static final PromptInputAction PROMPT_6 = new PromptInputAction(6);
   public static final PromptInputAction PROMPT_7 = new PromptInputAction(7);
   public static final PromptInputAction PROMPT_8 = new PromptInputAction(8);
   public static final PromptInputAction PROMPT_9 = new PromptInputAction(9);
   public static final PromptInputAction PROMPT_10 = new PromptInputAction(10);
   public static final PromptInputAction PROMPT_11 = new PromptInputAction(11);
   public static final PromptInputAction PROMPT_12 = new PromptInputAction(12);
   public static final PromptInputAction PROMPT_13 = new PromptInputAction(13);
   public static final PromptInputAction PROMPT_14 = new PromptInputAction(14);
   public static final PromptInputAction PROMPT_15 = new PromptInputAction(15);
   public static final PromptInputAction PROMPT_16 = new PromptInputAction(16);
   public static final PromptInputAction PROMPT_17 = new PromptInputAction(17);
   public static final PromptInputAction PROMPT_18 = new PromptInputAction(18);
   public static final PromptInputAction PROMPT_19 = new PromptInputAction(19);
   public static final PromptInputAction PROMPT_20 = new PromptInputAction(20);
   public static final PromptInputAction PROMPT_21 = new PromptInputAction(21);
   public static final PromptInputAction PROMPT_22 = new PromptInputAction(22);
   public static final PromptInputAction PROMPT_23 = new PromptInputAction(23);
   public static final PromptInputAction PROMPT_24 = new PromptInputAction(24);
   /**
    * Chooses the branch in invoke; set once in the constructor and never changed afterwards.
    */
   public final int variant;

   /**
    * Public, so callers may build further instances; a variant with no case, such as 30 or -1,
    * shows the default custom-amount hint.
    */
   public PromptInputAction(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      // The composer and changed arguments are cast inside each case, so a first argument that is
      // not a Composer or a second that is not a Number fails with ClassCastException when the
      // chosen case runs.
      switch(this.variant) {
         case 0: {
            Composer composer = (Composer)composerObj;
            // Assigned only inside the condition; because of the && short-circuit, getSkipping is
            // asked only when the low two changed bits equal 2, e.g. changed 6 gives 6 & 3 = 2 and
            // may skip, while 7 gives 3 and always draws.
            Composer composerImpl;
            // Skip when nothing changed and the composer may skip.
            if ((((Number)changedObj).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
               // skipToGroupEnd moves the composer past this group and leaves the previously drawn
               // hint in place.
               composerImpl.skipToGroupEnd();
            } else {
               // getSp turns 12 into a scaled-pixel TextUnit, so the hint follows the user's
               // font-scale setting.
               long fontSize = TextUnitKt.getSp(12);
               // Hint for an optional server field, drawn in AppColors.textHint; the trailing
               // integer arguments are identical in every branch.
               TextKt.Text("区服（选填）", null, AppColors.textHint, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            }

            // Both the skip path and the draw path end here, returning Unit as a Unit-returning
            // Kotlin lambda must.
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer)composerObj;
            Composer composerImpl;
            // Each case casts and tests on its own, so a change to the skip rule has to be
            // repeated in all twenty-five copies.
            if ((((Number)changedObj).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               long fontSize = TextUnitKt.getSp(12);
               // Short hint for a title field, with the same size and color as case 0.
               TextKt.Text("标题", null, AppColors.textHint, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            }

            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer)composerObj;
            Composer composerImpl;
            if ((((Number)changedObj).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               long fontSize = TextUnitKt.getSp(12);
               // Hint for a free-form content field; the trailing ellipsis is part of the literal.
               TextKt.Text("具体内容…", null, AppColors.textHint, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            }

            return Unit.INSTANCE;
         }
         case 3: {
            Composer composer = (Composer)composerObj;
            Composer composerImpl;
            if ((((Number)changedObj).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               long fontSize = TextUnitKt.getSp(12);
               // Longest hint here, giving example instructions about what to do on the account
               // and from when it may be logged into.
               TextKt.Text("例如只做每日委托、别动圣遗物；晚上 8 点后可以上号", null, AppColors.textHint, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            }

            return Unit.INSTANCE;
         }
         case 4: {
            Composer composer = (Composer)composerObj;
            Composer composerImpl;
            if ((((Number)changedObj).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               long fontSize = TextUnitKt.getSp(12);
               // Tells the user the login field accepts a phone number, an email address or an
               // account name, separated by slashes.
               TextKt.Text("手机号 / 邮箱 / 账号", null, AppColors.textHint, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            }

            return Unit.INSTANCE;
         }
         case 5: {
            Composer composer = (Composer)composerObj;
            Composer composerImpl;
            if ((((Number)changedObj).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               long fontSize = TextUnitKt.getSp(12);
               // Hint for the game password field, noting in its text who can see the value.
               TextKt.Text("游戏密码（仅打手可见）", null, AppColors.textHint, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            }

            return Unit.INSTANCE;
         }
         case 6: {
            Composer composer = (Composer)composerObj;
            Composer composerImpl;
            if ((((Number)changedObj).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               // One of the branches drawn at 13 sp instead of 12; the others at 13 sp are 9, 13,
               // 14, 15, 16, 22 and 23.
               long fontSize = TextUnitKt.getSp(13);
               // A short invitation to write something, ending in an ellipsis.
               TextKt.Text("说点什么…", null, AppColors.textHint, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            }

            return Unit.INSTANCE;
         }
         case 7: {
            Composer composer = (Composer)composerObj;
            Composer composerImpl;
            if ((((Number)changedObj).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               long fontSize = TextUnitKt.getSp(12);
               // Optional review hint asking how the hired player did.
               TextKt.Text("说说打手做得怎么样（选填）", null, AppColors.textHint, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            }

            return Unit.INSTANCE;
         }
         case 8: {
            Composer composer = (Composer)composerObj;
            Composer composerImpl;
            if ((((Number)changedObj).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               long fontSize = TextUnitKt.getSp(12);
               // Optional hint asking what happened, worded like case 7 but describing an
               // incident.
               TextKt.Text("说清楚发生了什么（选填）", null, AppColors.textHint, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            }

            return Unit.INSTANCE;
         }
         case 9: {
            Composer composer = (Composer)composerObj;
            Composer composerImpl;
            if ((((Number)changedObj).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               long fontSize = TextUnitKt.getSp(13);
               // Hint at 13 sp listing mode, time and server as things to mention.
               TextKt.Text("想玩的模式、时间、区服…", null, AppColors.textHint, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            }

            return Unit.INSTANCE;
         }
         case 10: {
            Composer composer = (Composer)composerObj;
            Composer composerImpl;
            if ((((Number)changedObj).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               long fontSize = TextUnitKt.getSp(12);
               // Hint for a real-name field, shown at 12 sp.
               TextKt.Text("真实姓名", null, AppColors.textHint, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            }

            return Unit.INSTANCE;
         }
         case 11: {
            Composer composer = (Composer)composerObj;
            Composer composerImpl;
            if ((((Number)changedObj).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               long fontSize = TextUnitKt.getSp(12);
               // States that an 18-digit ID number is expected; the hint only informs, and nothing
               // in this class checks what is typed.
               TextKt.Text("18 位身份证号", null, AppColors.textHint, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            }

            return Unit.INSTANCE;
         }
         case 12: {
            Composer composer = (Composer)composerObj;
            Composer composerImpl;
            if ((((Number)changedObj).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               long fontSize = TextUnitKt.getSp(12);
               // Asks the user to type their name as a signature.
               TextKt.Text("输入你的姓名作为签名", null, AppColors.textHint, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            }

            return Unit.INSTANCE;
         }
         case 13: {
            Composer composer = (Composer)composerObj;
            Composer composerImpl;
            if ((((Number)changedObj).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               long fontSize = TextUnitKt.getSp(13);
               // Withdrawal amount hint; cases 13 to 16 all use 13 sp.
               TextKt.Text("提现金额", null, AppColors.textHint, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            }

            return Unit.INSTANCE;
         }
         case 14: {
            Composer composer = (Composer)composerObj;
            Composer composerImpl;
            if ((((Number)changedObj).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               long fontSize = TextUnitKt.getSp(13);
               // Hint for a payment account field.
               TextKt.Text("支付宝账号", null, AppColors.textHint, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            }

            return Unit.INSTANCE;
         }
         case 15: {
            Composer composer = (Composer)composerObj;
            Composer composerImpl;
            if ((((Number)changedObj).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               long fontSize = TextUnitKt.getSp(13);
               // Asks for the login password to confirm that the account holder is the one acting.
               TextKt.Text("登录密码（确认本人操作）", null, AppColors.textHint, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            }

            return Unit.INSTANCE;
         }
         case 16: {
            Composer composer = (Composer)composerObj;
            Composer composerImpl;
            if ((((Number)changedObj).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               long fontSize = TextUnitKt.getSp(13);
               // Real-name hint stating the value must match the verified identity; case 10 is the
               // 12 sp hint without that condition.
               TextKt.Text("实名姓名（须与实名认证一致）", null, AppColors.textHint, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            }

            return Unit.INSTANCE;
         }
         case 17: {
            Composer composer = (Composer)composerObj;
            Composer composerImpl;
            if ((((Number)changedObj).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               long fontSize = TextUnitKt.getSp(12);
               // Hint giving an example of a progress note.
               TextKt.Text("例：主线推到第三章，体力已清", null, AppColors.textHint, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            }

            return Unit.INSTANCE;
         }
         case 18: {
            Composer composer = (Composer)composerObj;
            Composer composerImpl;
            if ((((Number)changedObj).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               long fontSize = TextUnitKt.getSp(12);
               // Shows only the start of a web address followed by an ellipsis, so the user sees
               // that a link is expected.
               TextKt.Text("https://…", null, AppColors.textHint, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            }

            return Unit.INSTANCE;
         }
         case 19: {
            Composer composer = (Composer)composerObj;
            Composer composerImpl;
            if ((((Number)changedObj).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               long fontSize = TextUnitKt.getSp(12);
               // Asks for the ID of the reported party, which may be a player, a customer or an
               // order.
               TextKt.Text("被举报对象的 ID（打手/顾客/订单 ID）", null, AppColors.textHint, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            }

            return Unit.INSTANCE;
         }
         case 20: {
            Composer composer = (Composer)composerObj;
            Composer composerImpl;
            if ((((Number)changedObj).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               long fontSize = TextUnitKt.getSp(12);
               // Optional hint for the other party's nickname.
               TextKt.Text("对方昵称（选填）", null, AppColors.textHint, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            }

            return Unit.INSTANCE;
         }
         case 21: {
            Composer composer = (Composer)composerObj;
            Composer composerImpl;
            if ((((Number)changedObj).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               long fontSize = TextUnitKt.getSp(12);
               // Asks for supplementary details, naming time, order number and what happened.
               TextKt.Text("补充说明（时间、订单号、发生了什么）", null, AppColors.textHint, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            }

            return Unit.INSTANCE;
         }
         case 22: {
            Composer composer = (Composer)composerObj;
            Composer composerImpl;
            if ((((Number)changedObj).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               long fontSize = TextUnitKt.getSp(13);
               // Search box hint listing games, services and keywords, at 13 sp.
               TextKt.Text("搜索游戏 / 服务 / 关键词", null, AppColors.textHint, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            }

            return Unit.INSTANCE;
         }
         case 23: {
            Composer composer = (Composer)composerObj;
            Composer composerImpl;
            if ((((Number)changedObj).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               long fontSize = TextUnitKt.getSp(13);
               // Hint at 13 sp inviting the user to write a question.
               TextKt.Text("写下你的问题…", null, AppColors.textHint, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            }

            return Unit.INSTANCE;
         }
         // Handles PROMPT_24 and every variant outside 0 to 23.
         default: {
            Composer composer = (Composer)composerObj;
            Composer composerImpl;
            if ((((Number)changedObj).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               long fontSize = TextUnitKt.getSp(12);
               // Custom amount hint whose text states a minimum of 1 yuan; the minimum is only
               // displayed here.
               TextKt.Text("自定义金额（不少于 1 元）", null, AppColors.textHint, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
