/*
 * Builds a title bar by inflating layout_title into this AutoRelativeLayout and exposing its back,
 * more and name text views and its divider line. Clicks on back and more both go to one
 * OnTitleClickListener, told apart by a boolean flag. The listener is read when the click happens,
 * so it can be set at any time after construction.
 */
package com.drasalin.surplus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasalin.surplus.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class TitleView extends AutoRelativeLayout {

    private Context context;
    private OnTitleClickListener listener;
    View title;
    private TextView titleBack;
    private TextView titleMore;
    private TextView titleName;
    View titleLine;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor funnels here, so the layout is inflated and added exactly once per
     * instance.
     */
    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Log.e("appdebug", "titleview_init");
        initView();
    }

    private void initView() {
        // A temporary LinearLayout parent with attachToRoot false lets the inflater apply the
        // root's layout attributes without attaching it there; the view is then added to this
        // layout.
        title = LayoutInflater.from(context).inflate(R.layout.layout_title, new LinearLayout(context), false);
        addView(title);
        titleBack = (TextView) title.findViewById(R.id.title_back);
        titleMore = (TextView) title.findViewById(R.id.title_more);
        titleName = (TextView) title.findViewById(R.id.title_name);
        titleLine = title.findViewById(R.id.title_line);


        titleBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // true marks a back click; the more button passes false.
                    listener.onTitleClick(v, true);
                }
            }
        });

        titleMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTitleClick(v, false);
                }
            }
        });
    }
    public TextView getTitleName(){
        return titleName;
    }
    public TextView getTitleMore(){
        return titleMore;
    }
    public TextView getTitleBack(){
        return titleBack;
    }

    public View getTitle() {
        return title;
    }
    public View getTitleLine() {
        return titleLine;
    }

    public interface OnTitleClickListener {
        public void onTitleClick(View v, boolean isBackClick);
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.listener = listener;
    }
}
