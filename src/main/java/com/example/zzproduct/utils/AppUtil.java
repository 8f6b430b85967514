/*
 * Static helpers for the UI and for decimal arithmetic on strings: pixel conversion, one shared
 * loading dialog, clipboard and keyboard calls, and sums and products that take and return text.
 * The arithmetic helpers parse their arguments as BigDecimal, so malformed input throws, and every
 * result goes through plain. formula fills a template and hands the text to Expression, whose
 * three methods share one cursor.
 */
package com.example.zzproduct.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class AppUtil {
    /**
     * The one dialog that show and dismiss act on, whichever activity called them; null when none
     * is open.
     */
    private static ProgressDialog loadingDialog;

    public static int dp2Px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Shows the one loading dialog, replacing any that is still open.
     */
    public static void showLoadingDialog(Activity activity) {
        // Dismissing first means an earlier dialog is not left on screen with no reference to
        // close it.
        dismissLoadingDialog();
        // Cancelable, so back closes it while the field still points to it; dismissLoadingDialog
        // then finds it not showing and only clears the field.
        loadingDialog = ProgressDialog.show(activity, null, "加载中...", true, true);
    }

    public static void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    public static void copyString(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * context is the activity whose window has the keyboard.
     */
    public static void hideSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The cast requires an Activity; any other Context throws ClassCastException.
        imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * A money product, rounded to cents: "2" x "10.5" gives "21".
     */
    public static String doubleMult(String a, String b) {
        // "1.005" x "1" rounds HALF_UP to 1.01.
        return plain(new BigDecimal(a).multiply(new BigDecimal(b)).setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * The exact product: "2" x "3.0" gives "6".
     */
    public static String doubleMult2(String a, String b) {
        // No rounding: the product's scale is the sum of the operands' scales, so "0.15" x "0.3"
        // gives "0.045".
        return plain(new BigDecimal(a).multiply(new BigDecimal(b)));
    }

    public static String doubleAdd(String a, String b) {
        // "1.50" + "2.5" is 4.00, shown as "4".
        return plain(new BigDecimal(a).add(new BigDecimal(b)));
    }

    /**
     * Evaluates a charge unit's formula, e.g. "({0}+{1})*2", with values[i] in place of {i}.
     */
    public static String formula(String formula, List<String> values) {
        for (int i = 0; i < values.size(); i++) {
            // "({0}+{1})*2" with ["3", "4.5"] becomes "(3+4.5)*2", which evaluates to 15.
            formula = formula.replace("{" + i + "}", values.get(i));
        }
        return plain(new Expression(formula.replace(" ", "")).sum());
    }

    private static String plain(BigDecimal value) {
        // stripTrailingZeros can turn 100 into 1E+2; toPlainString prints it as "100" again.
        return value.stripTrailingZeros().toPlainString();
    }

    /**
     * Recursive descent over + - * / and brackets; a quotient keeps 10 decimals.
     */
    private static final class Expression {
        private final String text;
        private int pos;

        Expression(String text) {
            this.text = text;
        }

        private boolean at(char c) {
            // False past the end of text, so every loop stops there.
            return pos < text.length() && text.charAt(pos) == c;
        }

        /**
         * Products joined by + or - are folded left to right: "8-3-2" is (8-3)-2 = 3.
         */
        BigDecimal sum() {
            BigDecimal value = product();
            while (at('+') || at('-')) {
                value = text.charAt(pos++) == '+' ? value.add(product()) : value.subtract(product());
            }
            return value;
        }

        /**
         * Binds tighter than sum: in "2+3*4" this reads 3*4 before sum adds 2, giving 14.
         */
        private BigDecimal product() {
            BigDecimal value = factor();
            while (at('*') || at('/')) {
                // Without a scale, BigDecimal.divide throws for a quotient like 1/3; here it gives
                // 0.3333333333. A zero divisor throws ArithmeticException.
                value = text.charAt(pos++) == '*' ? value.multiply(factor()) : value.divide(factor(), 10, RoundingMode.HALF_UP);
            }
            return value;
        }

        private BigDecimal factor() {
            if (at('(')) {
                pos++;
                BigDecimal value = sum();
                // Steps over the character after the inner sum, the closing bracket in a
                // well-formed formula.
                pos++;
                return value;
            }
            int start = pos;
            // Only digits and dots are read; an empty run makes the BigDecimal constructor throw
            // NumberFormatException.
            while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || at('.'))) {
                pos++;
            }
            return new BigDecimal(text.substring(start, pos));
        }
    }
}
