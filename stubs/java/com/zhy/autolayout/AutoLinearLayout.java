// Small working replacement of AndroidAutoLayout's AutoLinearLayout (not served): a LinearLayout that
// scales its children's px sizes from the design size to the screen (see AutoLayoutHelper).
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {

    private final AutoLayoutHelper helper = new AutoLayoutHelper();

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return helper.scale(getContext(), super.generateLayoutParams(attrs), attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        helper.onAddView(child, params);
        super.addView(child, index, params);
    }
}
