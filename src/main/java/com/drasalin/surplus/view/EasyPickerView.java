/*
 * A wheel picker that draws the current entry at the vertical centre, with up to three neighbours
 * on each side fading by distance. Dragging changes the shared offsetY. Each time offsetY passes
 * half an item height, curIndex moves by one, offsetY is corrected by a full item height and
 * onScrollChanged fires. On release offsetY snaps to zero and onScrollFinished reports the index.
 * setDataList returns the selection to index 0.
 */
package com.drasalin.surplus.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * <b>功能描述：</b>滚轮选择器<br />
 * Shows the selected entry in the middle with its neighbours above and below. Dragging up or down
 * moves the selection one entry per item height (onScrollChanged on each step); letting go
 * settles on the middle entry and reports it through onScrollFinished. Index 0 is selected at
 * first.
 */
public class EasyPickerView extends View {
    // 上下各显示两个
    private static final int MAX_SHOW_NUM = 5;

    /**
     * setDataList keeps the caller's list object itself, so later changes the caller makes to it
     * show on the next draw.
     */
    private ArrayList<String> dataList = new ArrayList<>();
    /**
     * Index of the entry drawn at the centre; it stays within 0 to size - 1.
     */
    private int curIndex;
    /**
     * Pixel shift of every row from its rest position. The step loops and the end clamp keep it
     * within half an item height either way, and it is zero when no finger is down.
     */
    private float offsetY;
    private float lastY;
    /**
     * Row height is twice the 18sp text size, about 36sp. The same value sets the default view
     * height of five rows.
     */
    private int itemHeight;
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnScrollChangedListener onScrollChangedListener;

    public EasyPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) (textPaint.getTextSize() * 2);
    }

    public void setDataList(ArrayList<String> dataList) {
        this.dataList = dataList;
        curIndex = 0;
        offsetY = 0;
        invalidate();
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact height the view asks for five rows, for example 5 × 36sp. The rows at
        // ±3 that onDraw adds lie outside that and show only partly while dragging.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : itemHeight * MAX_SHOW_NUM;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // ascent is negative, so half of descent plus ascent is the distance from the baseline to
        // the text's middle. Subtracting it centres each entry on y.
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = -MAX_SHOW_NUM / 2 - 1; i <= MAX_SHOW_NUM / 2 + 1; i++) {
            int index = curIndex + i;
            if (index < 0 || index >= dataList.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + offsetY;
            // 离中间越远越淡
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (MAX_SHOW_NUM / 2 + 1)));
            // Only i == 0, which is curIndex, is black, even while it is shifted by a drag.
            textPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            textPaint.setAlpha((int) (255 * (1 - distance)));
            canvas.drawText(dataList.get(index), getWidth() / 2f, y - textOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no entries the view does not consume touches, so no index is ever reported.
        if (dataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offsetY += event.getY() - lastY;
                lastY = event.getY();
                // 拖过半个条目就换到相邻的一项
                while (offsetY > itemHeight / 2f && curIndex > 0) {
                    curIndex--;
                    offsetY -= itemHeight;
                    scrollChanged();
                }
                while (offsetY < -itemHeight / 2f && curIndex < dataList.size() - 1) {
                    curIndex++;
                    offsetY += itemHeight;
                    scrollChanged();
                }
                // 到头后不再移动
                if ((curIndex == 0 && offsetY > 0) || (curIndex == dataList.size() - 1 && offsetY < 0)) {
                    offsetY = 0;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps straight back to the centred row without animation. The index is reported
                // even when it did not change.
                offsetY = 0;
                invalidate();
                if (onScrollChangedListener != null) {
                    onScrollChangedListener.onScrollFinished(curIndex);
                }
                break;
        }
        // Returning true for DOWN makes the following MOVE and UP events come here too.
        return true;
    }

    private void scrollChanged() {
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(curIndex);
        }
    }

    /**
     * onScrollChanged fires once per single step, possibly several times in one move.
     * onScrollFinished fires once on each UP or CANCEL.
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(int curIndex);

        void onScrollFinished(int curIndex);
    }
}
