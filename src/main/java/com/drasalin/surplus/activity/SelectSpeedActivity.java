/*
 * Screen for choosing a logistics company, showing SpeedAdapter's rows in a vertical RecyclerView.
 * Nothing is loaded here: initData is empty and the adapter gets only a context, so any rows come
 * from SpeedAdapter itself. The title's more button is hidden, and only the back click is handled,
 * which closes the screen.
 */
package com.drasalin.surplus.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.adapter.SpeedAdapter;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.SpeedBean;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class SelectSpeedActivity extends BaseActivity {

    @BindView(R.id.select_speed_title)
    TitleView selectSpeedTitle;
    @BindView(R.id.select_speed_recyclerview)
    RecyclerView selectSpeedRecyclerview;
    private List<SpeedBean> list = new ArrayList<>();
    private SpeedAdapter adapter;

    @Override
    public int getContentId() {
        return R.layout.activity_select_speed;
    }

    @Override
    public void initView() {
        selectSpeedTitle.getTitleName().setText("选择物流公司");
        selectSpeedTitle.getTitleMore().setVisibility(View.GONE);
        StringUtils.setText(mContext,selectSpeedTitle.getTitleBack());
        adapter = new SpeedAdapter(mContext);
        // Without a layout manager the RecyclerView lays out no rows.
        selectSpeedRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        selectSpeedRecyclerview.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        selectSpeedTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback){
                    finish();
                }
            }
        });
    }
}
