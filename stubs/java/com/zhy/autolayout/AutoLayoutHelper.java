// Small working replacement of AndroidAutoLayout (not served): scales the px sizes of the layouts
// from the design size in the manifest's meta-data (design_width, design_height) to the screen.
package com.zhy.autolayout;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AutoLayoutHelper {

    // 升序排列，obtainStyledAttributes 要求如此
    private static final int[] ATTRS = {
            android.R.attr.textSize,
            android.R.attr.padding,
            android.R.attr.paddingLeft,
            android.R.attr.paddingTop,
            android.R.attr.paddingRight,
            android.R.attr.paddingBottom,
            android.R.attr.layout_width,
            android.R.attr.layout_height,
            android.R.attr.layout_margin,
            android.R.attr.layout_marginLeft,
            android.R.attr.layout_marginTop,
            android.R.attr.layout_marginRight,
            android.R.attr.layout_marginBottom};
    private static final int TEXT_SIZE = 0, PADDING = 1, WIDTH = 6, HEIGHT = 7, MARGIN = 8;

    private static int designWidth, designHeight;

    // 子视图的内边距和字号：在 generateLayoutParams 中读出，在 addView 时用到子视图上
    private ViewGroup.LayoutParams pendingParams;
    private final int[] pendingPadding = new int[4];
    private int pendingTextSize;

    /**
     * Scales a design px value to the screen: horizontal values by the width ratio, vertical ones
     * by the height ratio. A positive value stays at least 1 px.
     */
    public static int scale(Context context, float px, boolean horizontal) {
        if (designWidth == 0) {
            readDesignSize(context);
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float size = horizontal ? px * dm.widthPixels / designWidth : px * dm.heightPixels / designHeight;
        int result = Math.round(size);
        return px > 0 && result == 0 ? 1 : result;
    }

    private static void readDesignSize(Context context) {
        Bundle meta = null;
        try {
            meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // 没有设计尺寸时按屏幕尺寸，即不缩放
        designWidth = meta != null && meta.getInt("design_width") > 0 ? meta.getInt("design_width") : dm.widthPixels;
        designHeight = meta != null && meta.getInt("design_height") > 0 ? meta.getInt("design_height") : dm.heightPixels;
    }

    /**
     * Scales the px sizes and margins that the child's XML attributes give in params, and keeps
     * its px paddings and text size for {@link #onAddView}.
     */
    <T extends ViewGroup.LayoutParams> T scale(Context context, T params, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        params.width = px(context, a, WIDTH, params.width, true);
        params.height = px(context, a, HEIGHT, params.height, false);
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) params;
            m.leftMargin = side(context, a, MARGIN, m.leftMargin, 1);
            m.topMargin = side(context, a, MARGIN, m.topMargin, 2);
            m.rightMargin = side(context, a, MARGIN, m.rightMargin, 3);
            m.bottomMargin = side(context, a, MARGIN, m.bottomMargin, 4);
        }
        for (int i = 0; i < 4; i++) {
            pendingPadding[i] = side(context, a, PADDING, -1, i + 1);
        }
        pendingTextSize = px(context, a, TEXT_SIZE, -1, true);
        a.recycle();
        pendingParams = params;
        return params;
    }

    /**
     * Gives the child added with the params made last its scaled px paddings and text size.
     */
    void onAddView(View child, ViewGroup.LayoutParams params) {
        if (params != pendingParams) {
            return;
        }
        pendingParams = null;
        int[] p = pendingPadding;
        child.setPadding(p[0] < 0 ? child.getPaddingLeft() : p[0], p[1] < 0 ? child.getPaddingTop() : p[1],
                p[2] < 0 ? child.getPaddingRight() : p[2], p[3] < 0 ? child.getPaddingBottom() : p[3]);
        if (pendingTextSize >= 0 && child instanceof TextView) {
            ((TextView) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, pendingTextSize);
        }
    }

    // 某一边的值：有总属性时用它（同 Android），否则用单边属性（all + 1..4 依次为左上右下）
    private static int side(Context context, TypedArray a, int all, int current, int side) {
        int index = a.hasValue(all) ? all : all + side;
        return px(context, a, index, current, side % 2 == 1);
    }

    private static int px(Context context, TypedArray a, int index, int current, boolean horizontal) {
        TypedValue value = a.peekValue(index);
        if (value == null || value.type != TypedValue.TYPE_DIMENSION
                || value.getComplexUnit() != TypedValue.COMPLEX_UNIT_PX) {
            return current;
        }
        return scale(context, TypedValue.complexToFloat(value.data), horizontal);
    }
}
