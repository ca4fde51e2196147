/*
 * Wraps a PopupWindow around a layout inflated once in the constructor and offers three ways to
 * size and place it. Before each show call an optional MyCallBack receives the content view, so
 * callers look up and bind child views at show time, again on every show. The popup is focusable
 * and closes on outside touches. Its size comes from the show method chosen: the captured screen
 * dimensions, wrap content, or full width.
 */
package com.drasalin.surplus.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.drasalin.surplus.R;
import com.zhy.autolayout.utils.AutoUtils;

public class MyPopupWindows extends PopupWindow {

    private LayoutInflater inflater;
    private Activity context;
    private View contentView;
    private int screenHeight;
    private final int screenWidth;
    private MyCallBack myCallBack;
    private int width;
    private int height;

    public MyPopupWindows(Activity context, int layout) {
        super();
        this.context = context;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(layout, null);
        // Screen height and width are captured once here and reused whenever show asks for a
        // screen-sized popup.
        screenHeight = context.getWindowManager().getDefaultDisplay().getHeight();
        Log.e("appdebug", "getStatusHeight(context)=====" + getStatusHeight(context));
        screenWidth = context.getWindowManager().getDefaultDisplay().getWidth();
        Rect outRect1 = new Rect();
        height = contentView.getHeight();
        width = contentView.getWidth();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);

        this.setContentView(contentView);

        // Focusable plus outside-touchable plus the non-null background set below lets the popup
        // take key input and be dismissed by touching outside it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        setBackgroundDrawable(new ColorDrawable());
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false consumes nothing, so touches go on to the popup's normal
                // handling.
                return false;
            }
        });
    }

    /**
     * @param isShowAsDropDown 是否以下拉方式显示，否则居中显示
     * @param parent           参照 View
     * @param layoutWidth      大于0且layoutHeight大于0时自适应，否则为screenWidth
     * @param layoutHeight     大于0且layoutWidth大于0时自适应，否则为screenHeight
     */
    public void show(boolean isShowAsDropDown, View parent, int layoutWidth, int layoutHeight) {
        if (myCallBack != null) {
            myCallBack.func(contentView);
        }
        // Only whether both values are positive matters; the numbers themselves are never applied.
        // For example show(false, v, 1, 1) wraps content, while show(false, v, 0, 0) takes the
        // captured screen size and is centered.
        if (layoutWidth > 0 && layoutHeight > 0) {
            setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            setWidth(screenWidth);
            setHeight(screenHeight);
        }
        if (isShowAsDropDown) {
            showAsDropDown(parent);
        } else {
            showAtLocation(parent, Gravity.CENTER, 0, 0);
        }


    }

    /**
     * 宽度铺满，以下拉方式显示
     * @param parent 参照 View
     */
    public void showAsDrop(View parent){
        if (myCallBack != null) {
            myCallBack.func(contentView);
        }
        setWidth(WindowManager.LayoutParams.FILL_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        showAsDropDown(parent);
    }

    /**
     * Shows the content at the bottom center of the parent's window with the take_photo_anim
     * animation, full width and either full or wrapped height. AutoUtils.auto runs after the
     * callback, so views bound there are adapted by the autolayout library too.
     */
    public void showAtLocation(boolean isMatchParent, View parent) {
        setAnimationStyle(R.style.take_photo_anim);
        if (myCallBack != null) {
            myCallBack.func(contentView);
        }
        AutoUtils.auto(contentView);

        if (isMatchParent) {
            setWidth(WindowManager.LayoutParams.FILL_PARENT);
            setHeight(WindowManager.LayoutParams.FILL_PARENT);
        } else {
            setWidth(WindowManager.LayoutParams.FILL_PARENT);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        }

        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void setMyCallBack(MyCallBack myCallBack) {
        this.myCallBack = myCallBack;
    }

    public interface MyCallBack {
        public void func(View v);
    }

    /**
     * 获取状态栏高度
     *
     * @param context 上下文
     * @return 状态栏高度
     */
    public static int getStatusHeight(Context context) {

        // Reads the status_bar_height resource id reflectively from the platform's internal dimen
        // class, then resolves it to pixels; any failure is printed and leaves the result at -1.
        int statusHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }
}
