/*
 * A ListView that measures with a very large AT_MOST height, so it grows to show every item rather
 * than scrolling inside a scrolling parent.
 */
package com.drasalin.surplus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * <b>功能描述：</b>不滚动的ListView，在列表中展开全部条目<br />
 */
public class NotScrollListView extends ListView {

    public NotScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size must fit below the two mode bits of a MeasureSpec, which is why MAX_VALUE is
        // shifted right by 2.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
