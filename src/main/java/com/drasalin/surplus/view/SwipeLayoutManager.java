package com.drasalin.surplus.view;

/**
 * <b>功能描述：</b>管理滑动删除的条目，同一时间只打开一个<br />
 * SlideLayout reports itself here when it opens; opening another row, or closeCurrentLayout (the
 * message list calls it when a drag starts), closes the one that is open.
 */
public class SwipeLayoutManager {
    private static SwipeLayoutManager instance = new SwipeLayoutManager();
    private SlideLayout currentLayout;

    private SwipeLayoutManager() {
    }

    public static SwipeLayoutManager getInstance() {
        return instance;
    }

    // 记录刚打开的条目，并关闭之前打开的
    public void setCurrentLayout(SlideLayout layout) {
        if (currentLayout != null && currentLayout != layout) {
            currentLayout.smoothCloseSlide();
        }
        currentLayout = layout;
    }

    // 关闭当前打开的条目
    public void closeCurrentLayout() {
        if (currentLayout != null) {
            currentLayout.smoothCloseSlide();
            currentLayout = null;
        }
    }
}
