/*
 * Swipes a list row sideways to show a menu laid out past the content's right edge, by scrolling
 * the layout's content rather than moving its children. onInterceptTouchEvent claims a gesture
 * once it is clearly horizontal, onTouchEvent follows the finger with scrollTo clamped to the menu
 * width, and a release settles open or closed through a Scroller that computeScroll steps each
 * frame. Opening registers the row with SwipeLayoutManager, so opening one row closes the one
 * opened before it.
 */
package com.drasalin.surplus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * <b>功能描述：</b>侧滑删除的条目布局<br />
 * The first child is the row's content, the second its menu (the delete button), laid out to the
 * right of the content. Dragging left reveals the menu; on release it opens fully when more than
 * half shows and closes otherwise. getSlideState(): CLOSE (0), SLIDING (1) while dragged, OPEN (2).
 */
public class SlideLayout extends FrameLayout {
    public static final int CLOSE = 0;
    public static final int SLIDING = 1;
    public static final int OPEN = 2;

    /**
     * Set to SLIDING on every move, and to OPEN or CLOSE when a settle animation starts rather
     * than when it ends.
     */
    private int slideState = CLOSE;
    private Scroller scroller;
    /**
     * Smallest sideways travel, in pixels, that counts as a drag instead of a tap.
     */
    private int touchSlop;
    private float downX;
    private float downY;
    /**
     * Finger x at the previous event; move deltas are taken from it, while downX stays at the
     * touch-down point for the intercept test.
     */
    private float lastX;

    public SlideLayout(Context context) {
        this(context, null);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public int getSlideState() {
        return slideState;
    }

    /**
     * 0 without a second child, which clamps dragging to no travel at all.
     */
    private int getMenuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 菜单放在内容的右边
        if (getChildCount() > 1) {
            View content = getChildAt(0);
            View menu = getChildAt(1);
            // Keeps the menu's top and bottom from FrameLayout but moves it right of the content,
            // so it stays off-screen until scrollX grows.
            menu.layout(content.getRight(), menu.getTop(), content.getRight() + menu.getMeasuredWidth(), menu.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 横向滑动时由本布局处理，纵向的交给列表
                float dx = Math.abs(event.getX() - downX);
                // E.g. with a slop of 16, moving 30 right and 10 down is taken as a swipe; 30
                // right and 40 down is left to the list.
                if (dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                    // Stops the parent list from taking the gesture back once this row owns it.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX: lastX 300 and x 280 add 20.
                int scrollX = (int) (getScrollX() + lastX - event.getX());
                lastX = event.getX();
                // Clamped to 0..menu width, so with a 200-pixel menu a computed 250 becomes 200
                // and -15 becomes 0.
                scrollTo(Math.max(0, Math.min(getMenuWidth(), scrollX)), 0);
                slideState = SLIDING;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Integer half: with a 200-pixel menu, a scrollX of 101 opens and 100 closes.
                if (getScrollX() > getMenuWidth() / 2) {
                    smoothOpenSlide();
                } else {
                    smoothCloseSlide();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void smoothOpenSlide() {
        slideState = OPEN;
        SwipeLayoutManager.getInstance().setCurrentLayout(this);
        smoothScrollTo(getMenuWidth());
    }

    public void smoothCloseSlide() {
        slideState = CLOSE;
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        // Stops any running settle so the new one starts from the current position.
        scroller.abortAnimation();
        // Animates by the distance x - scrollX from where the row is now.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Called during each redraw; while the Scroller still runs, this applies its next offset
        // and asks for another frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }
}
