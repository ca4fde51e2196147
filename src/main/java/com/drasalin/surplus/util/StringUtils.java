/*
 * Small view helpers: a non-blank check, setters that apply the bundled iconfont.ttf typeface plus
 * optional text, color and size, and a check that a stored "seqid" exists.
 */
package com.drasalin.surplus.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

public class StringUtils {
    public static boolean isNotEmpty(String str) {
        // trim makes whitespace-only strings count as empty, e.g. "  " returns false.
        if (str != null && str.trim().length() > 0) {
            return true;
        } else {
            return false;
        }
    }

    public static void setText(Context context, TextView textView) {
        // The typeface is loaded from assets again on every call; none of these overloads cache
        // it.
        Typeface fromAsset = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
        textView.setTypeface(fromAsset);
    }

    public static void setText(Context context, TextView textView, int resid) {
        Typeface fromAsset = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
        textView.setText(resid);
        textView.setTypeface(fromAsset);
    }

    public static void setText(Context context, TextView textView, String color) {
        Typeface fromAsset = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
        // Color.parseColor accepts forms such as "#FF0000" and throws IllegalArgumentException on
        // an unrecognised string, before the typeface is applied.
        textView.setTextColor(Color.parseColor(color));
        textView.setTypeface(fromAsset);
    }

    public static void setText(Context context, TextView textView, int resid, int color) {
        Typeface fromAsset = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");

        textView.setText(resid);
        // Here color is a packed ARGB int, not a color resource id.
        textView.setTextColor(color);
        textView.setTypeface(fromAsset);
    }

    public static void setText(Context context, TextView textView, int resid, int color, float fontsize) {
        Typeface fromAsset = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
        textView.setText(resid);
        textView.setTextColor(color);
        // setTextSize with one argument treats fontsize as scaled pixels (sp).
        textView.setTextSize(fontsize);
        textView.setTypeface(fromAsset);
    }

    public static boolean checkSeqId(Context context) {
        String seqid = SharedPreferenceUtils.getFromSharedPreference(context, "seqid");
        // getFromSharedPreference returns "" for a missing key, so this is true only when a
        // non-empty seqid was saved; unlike isNotEmpty, there is no trim, so a stored " " still
        // counts.
        if (seqid != null && seqid.length() > 0) {
            return true;
        } else {
            return false;
        }

    }
}
