/*
 * A full-screen black dialog that shows one image, zooms it with a two-finger pinch between 1× and
 * 4×, and closes on a single tap. A touch listener feeds every event to a ScaleGestureDetector and
 * consumes a gesture once it involves more than one finger. Because of that, the dismissing click
 * fires only for plain single-finger taps. setImagePath loads an image address into the view with
 * Picasso.
 */
package com.drasalin.surplus.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * <b>功能描述：</b>全屏查看大图，双指缩放，单击关闭<br />
 */
public class RxDialogScaleView extends Dialog {
    private static final float MAX_SCALE = 4f;

    private ImageView imageView;
    /**
     * Current zoom. It carries from one pinch to the next, so each new pinch continues from where
     * the last one ended.
     */
    private float scale = 1f;

    public RxDialogScaleView(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);
        final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: scale 3.5 with factor 1.5 gives 5.25, which is capped at 4. At scale 1,
                // a factor of 0.8 stays at 1.
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                // Scaling uses the view's default pivot, its centre, so zoom stays centred rather
                // than following the fingers.
                imageView.setScaleX(scale);
                imageView.setScaleY(scale);
                return true;
            }
        });
        imageView.setOnTouchListener(new View.OnTouchListener() {
            private boolean multiTouch;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Every event reaches the detector first, including ones this listener then passes
                // on to the click handling.
                scaleDetector.onTouchEvent(event);
                // The flag is cleared at the start of each new gesture.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    multiTouch = false;
                }
                // Once a second finger or a running scale is seen, the flag stays set until the
                // next DOWN, so the later UP cannot count as a click.
                if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) {
                    multiTouch = true;
                }
                // 双指操作只缩放，不当作单击
                return multiTouch;
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    // 图片地址（网络图片）
    public void setImagePath(String path) {
        // Picasso loads the image asynchronously and sets it on the view when it arrives.
        Picasso.with(getContext()).load(path).into(imageView);
    }
}
