/*
 * Reads the first item of the primary clip as text, and returns "" when there is no clip or the
 * clip has no items.
 */
package com.drasalin.surplus.util;

import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardManagerUtil {

    /**
     * 剪贴板里的文字，没有时返回 ""
     */
    public static String getTextFromClip(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (!cm.hasPrimaryClip() || cm.getPrimaryClip().getItemCount() == 0) {
            return "";
        }
        // coerceToText also turns a non-text item, such as a URI, into text.
        return cm.getPrimaryClip().getItemAt(0).coerceToText(context).toString();
    }
}
