/*
 * Static helpers for interest arithmetic, screen-size and density conversions, lenient integer
 * parsing and showing the soft keyboard. Display metrics are read from the first Activity passed
 * in and then cached in a static field for every later call.
 */
package com.selneno.app.base.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.selneno.app.bean.InvestModel;

public class AppUtils {

    private static DisplayMetrics metrics = null;

    public static double calculateInterest(double val, InvestModel model) {
        // Both model strings are parsed on every call and non-numeric text throws; rate 12, val
        // 10000 and repay_time 30 give 12*10000/100/360*30 = 100.0.
        return Double.parseDouble(model.getRate()) * val / 100.0 / 360 * Double.parseDouble(model.getRepay_time());
    }

    public static int getScreenSize(double scale, Activity activity, int mode) {
        DisplayMetrics displayMetrics = getDisplayMetrics(activity);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // Mode 0 scales the width and any other mode the height; the cast truncates, so 0.33 of
        // 1080 gives 356.
        if (mode == 0) {
            return (int) (width * scale);
        } else {
            return (int) (height * scale);
        }
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to nearest: 3dp at density 1.5 gives
        // 4.5 + 0.5, so 5.
        return (int) (dp * density + 0.5f);
    }

    public static int parseIntOrDefault(String text, int defaultValue) {
        int result = defaultValue;
        // Null, empty or unparsable text such as "12a" leaves the default in place.
        if (!TextUtils.isEmpty(text)) {
            try {
                result = Integer.parseInt(text);
            } catch (Exception e) {
            }
        }
        return result;
    }

    private static DisplayMetrics getDisplayMetrics(Activity activity) {
        // Filled once, so later calls ignore their activity argument and return the first metrics
        // read.
        if (metrics == null) {
            metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        return metrics;
    }

    public static void showKeyboard(Context context, View view, boolean focus) {
        if (focus) {
            view.requestFocus();
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard even when the user has not explicitly asked for it.
        manager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }
}
