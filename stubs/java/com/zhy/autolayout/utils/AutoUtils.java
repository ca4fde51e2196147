// Small working replacement of AndroidAutoLayout's AutoUtils (not served): scales one view's px
// sizes from the design size to the screen, like the Auto* layouts do for their children.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.autolayout.AutoLayoutHelper;

import java.util.Map;
import java.util.WeakHashMap;

public class AutoUtils {

    private static final int SIZE = 1, REST = 2;
    // 已缩放的部分：弹窗每次显示都会调用 auto，同一视图只缩放一次
    private static final Map<View, Integer> DONE = new WeakHashMap<>();

    /**
     * Scales the view's px width and height (values above 0).
     */
    public static void autoSize(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null || !firstTime(view, SIZE)) {
            return;
        }
        Context context = view.getContext();
        if (params.width > 0) {
            params.width = AutoLayoutHelper.scale(context, params.width, true);
        }
        if (params.height > 0) {
            params.height = AutoLayoutHelper.scale(context, params.height, false);
        }
        view.setLayoutParams(params);
    }

    /**
     * Scales the view's size, paddings, margins and, for a TextView, its text size.
     */
    public static void auto(View view) {
        autoSize(view);
        if (!firstTime(view, REST)) {
            return;
        }
        Context context = view.getContext();
        view.setPadding(AutoLayoutHelper.scale(context, view.getPaddingLeft(), true),
                AutoLayoutHelper.scale(context, view.getPaddingTop(), false),
                AutoLayoutHelper.scale(context, view.getPaddingRight(), true),
                AutoLayoutHelper.scale(context, view.getPaddingBottom(), false));
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            m.leftMargin = AutoLayoutHelper.scale(context, m.leftMargin, true);
            m.topMargin = AutoLayoutHelper.scale(context, m.topMargin, false);
            m.rightMargin = AutoLayoutHelper.scale(context, m.rightMargin, true);
            m.bottomMargin = AutoLayoutHelper.scale(context, m.bottomMargin, false);
            view.setLayoutParams(m);
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoLayoutHelper.scale(context, textView.getTextSize(), true));
        }
    }

    private static boolean firstTime(View view, int part) {
        Integer done = DONE.get(view);
        int flags = done == null ? 0 : done;
        if ((flags & part) != 0) {
            return false;
        }
        DONE.put(view, flags | part);
        return true;
    }
}
