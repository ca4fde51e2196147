/*
 * Search entry screen. On start it posts a request for recommended goods and lays out each
 * returned name as a tappable chip that fills the search box. It also reads the recent-search
 * history from shared preferences into a list that SearchNearAdapter shows. Pressing search opens
 * SearchActivity with the typed text, then records the text at the head of the history, with no
 * duplicates and at most ten entries. History is stored as one string under SEARCH_HISTORY with a
 * comma after every entry. The adapter keeps the same list object throughout, so each change is
 * made in place and followed by notifyDataSetChanged.
 */
package com.drasalin.surplus.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drasalin.surplus.R;
import com.drasalin.surplus.adapter.SearchNearAdapter;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.bean.SearchOneBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.MyPopupWindows;
import com.drasalin.surplus.view.ZFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 备注：搜索页面 输入关键字 提交到搜索结果列表页
 */
public class SearchOneActivity extends BaseActivity implements OnHttpCallBack {
    @BindView(R.id.tv_search_one_back)//返回键
            TextView tvSearchOneBack;
    @BindView(R.id.tv_search_one_serach_ic)//搜索图标
            TextView tvSearchOneSerachIc;
    @BindView(R.id.et_search_one_serach_con)//搜索内容输入框
            EditText etSearchOneSerachCon;
    @BindView(R.id.tv_search_one_serach_start)//开始搜索
            TextView tvSearchOneSerachStart;
    @BindView(R.id.vg_search_one_hot)//热词布局
            ZFlowLayout vgSearchOneHot;
    @BindView(R.id.tv_search_one_delete)//删除历史记录
            TextView tvSearchOneDelete;
    @BindView(R.id.lv_search_one_near)//近期搜索的历史记录
            ListView lvSearchOneNear;
    @BindView(R.id.al_search_one_title)
    AutoLinearLayout alSearchOneTitle;

    /**
     * Holds only the most recently created hot-word chip; each pass of the loop in onSuccess
     * overwrites it.
     */
    private TextView textView;

    @Override
    public int getContentId() {
        return R.layout.activity_search_one;
    }

    @Override
    public void initView() {
        // Sends the hot-word request first; its reply arrives later in onSuccess with tag 1.
        getTjGoods();
        StringUtils.setText(mContext, tvSearchOneBack);
        StringUtils.setText(mContext, tvSearchOneSerachIc);
        StringUtils.setText(mContext, tvSearchOneDelete);

        //初始化时加载历史记录
        String[] tmpHistory = SharedPreferenceUtils.getFromSharedPreference(mContext, "SEARCH_HISTORY").split(",");
        // Wrapped in a new ArrayList because the list from Arrays.asList has a fixed size, and the
        // history code later clears, adds and removes entries.
        historyList = new ArrayList<>(Arrays.asList(tmpHistory));
        // split drops trailing empty strings, so a stored "shoes,bag," gives [shoes, bag]. An
        // empty stored value still gives one empty string, which is treated here as no history.
        if (historyList.size() == 1 && historyList.get(0).equals("")) {
            historyList.clear();
            tvSearchOneNoHistory.setVisibility(View.VISIBLE);
        } else {
            tvSearchOneNoHistory.setVisibility(View.GONE);
        }
        // The adapter keeps this very list, which is why later updates clear and refill it rather
        // than replace it.
        adapter = new SearchNearAdapter(mContext, historyList);
        lvSearchOneNear.setAdapter(adapter);
    }

    @Override
    public void initData() {
        initPopDeleteSearchHistory();
    }

    @Override
    public void initEvent() {

    }

    /**
     * Raw list of history terms, newest first, shared with the adapter; it is assigned once in
     * initView and after that changed only in place.
     */
    private List historyList;//记录历史记录的队列
    private SearchNearAdapter adapter;
    @BindView(R.id.tv_search_one_no_history)
    TextView tvSearchOneNoHistory;

    @OnClick({R.id.tv_search_one_back, R.id.tv_search_one_serach_start, R.id.tv_search_one_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_one_back://点击返回
                // Hides the keyboard with the back button's window token, which belongs to the
                // same window as the search box, before closing the screen.
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(tvSearchOneBack.getWindowToken(), 0);
                finish();
                break;
            case R.id.tv_search_one_serach_start://开始搜索
                // The search screen opens even when the box is empty; only the history step below
                // skips empty text.
                Intent intent = new Intent(mContext, SearchActivity.class);
                intent.putExtra("good_name", etSearchOneSerachCon.getText().toString());
                startActivity(intent);
                String inputText = etSearchOneSerachCon.getText().toString();
                saveSearchHistory(inputText);
                // saveSearchHistory changed the adapter's list in place, so the ListView must be
                // told to redraw.
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_search_one_delete://清空搜索历史记录
                // An empty first entry also counts as no history, matching how initView reads an
                // empty stored value.
                if (historyList == null || historyList.size() <= 0 || historyList.get(0).equals("")) {
                    ToastUtils.showToastShort(mContext, "暂无任何搜索记录");
                    return;
                } else {
                    // The popup is created in initData, so this relies on initData having run
                    // before a delete click.
                    popDeleteSearchHistory.showAtLocation(true, alSearchOneTitle);
                    break;
                }
        }
    }

    /**
     * Request tag 1 is how onSuccess recognises this reply; the body carries only the common head
     * map.
     */
    private void getTjGoods() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        HttpManager.post(mContext, 1, Constact.base + "goods/getTjGoods.do", map, this);
    }

    @Override
    public void onSuccess(final int tag, String result, Object position) {
        Log.e("dev_user", "SearchOne result ===== " + result);
        if (tag == 1) {
            // One layout-params object with pixel margins (30 left and top, 10 right and bottom)
            // is shared by every chip added below.
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(30, 30, 10, 10);
            final RootBean<SearchOneBean> bean = RootBean.fromJson(result, SearchOneBean.class);
            // The null check on vgSearchOneHot skips the reply when the views are no longer bound.
            if (bean == null || bean.getData() == null || bean.getData().size() <= 0 || vgSearchOneHot == null) {
                return;
            } else {
                for (int i = 0; i < bean.getData().size(); i++) {
                    textView = new TextView(this);
                    // The tag records the chip's position in the reply data.
                    textView.setTag(i);
                    textView.setTextSize(12);
                    textView.setText(bean.getData().get(i).getGoods_name());
                    textView.setPadding(24, 11, 24, 11);
                    textView.setTextColor(Color.BLACK);
                    textView.setBackgroundResource(R.drawable.bt_shape_gray_light);
                    vgSearchOneHot.addView(textView, layoutParams);
                    // Copies the loop index into a final local so the click listener can capture
                    // it; tapping a chip only puts that goods name into the search box and does
                    // not start a search.
                    final int finalI = i;
                    textView.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onClick(View v) {
                            etSearchOneSerachCon.setText("" + bean.getData().get(finalI).getGoods_name());
                        }
                    });
                }
            }
        }
    }

    /**
     * Failure and error replies are ignored, which leaves the hot-word area empty.
     */
    @Override
    public void onFail(int tag, String result, Object position) {

    }

    @Override
    public void onError(int tag) {

    }

    /**
     * Empty text is ignored. The history is reloaded from preferences rather than taken from
     * memory, then rewritten in full. Example: stored "a,b," and input "b" loads [a, b], removes
     * the old "b", inserts it at the front to give [b, a], and saves "b,a,".
     */
    private void saveSearchHistory(String inputText) {
        if (!TextUtils.isEmpty(inputText)) {
            // A comma separates stored entries, so one inside the term is stored as a full-width comma.
            inputText = inputText.replace(",", "，");
            //保存历史记录
            String[] tmpHistory = SharedPreferenceUtils.getFromSharedPreference(mContext, "SEARCH_HISTORY").split(",");
            // 列表交给了适配器，只更新内容
            historyList.clear();
            historyList.addAll(Arrays.asList(tmpHistory));

            //判断输入的新历史记录是否在队列中已经存在
            if (historyList.size() > 0) {
                // Stops at the first equal entry. Because i is an int, remove(i) on this raw list
                // deletes by position, not by value.
                for (int i = 0; i < historyList.size(); i++) {
                    //存在，将其移动到开头
                    if (inputText.equals(historyList.get(i))) {
                        historyList.remove(i);
                        break;
                    }
                }
                historyList.add(0, inputText);
                // With an empty stored value the list was [""] and is now [term, ""]; removing the
                // object "" drops that placeholder, though only its first occurrence.
                historyList.remove("");
                tvSearchOneNoHistory.setVisibility(View.GONE);

                //最多保存十条历史记录
                if (historyList.size() > 10) {
                    // Each call adds at most one entry, so dropping the last, oldest one brings a
                    // list that held ten back to ten.
                    historyList.remove(historyList.size() - 1);
                }

                //生成新的历史记录
                StringBuilder sb = new StringBuilder();
                // Every entry, including the last, gets a comma after it; split discards the
                // trailing one again when the history is read back.
                for (int i = 0; i < historyList.size(); i++) sb.append(historyList.get(i) + ",");

                //保存最新历史记录
                SharedPreferenceUtils.saveToSharedPreference(mContext, "SEARCH_HISTORY", sb.toString());
            } else {
                //不存在，将新历史记录添加到队列中
                SharedPreferenceUtils.saveToSharedPreference(mContext, "SEARCH_HISTORY", inputText + ",");
            }
        }
    }

    /*
    更多-删除弹窗 Start
     */
    private MyPopupWindows popDeleteSearchHistory;

    /**
     * Builds the clear-history confirm popup once. The callback receives the popup's inflated
     * layout, which AutoUtils.auto rescales before the two buttons are wired.
     */
    private void initPopDeleteSearchHistory() {
        popDeleteSearchHistory = new MyPopupWindows(mContext, R.layout.pop_delete_search_history);
        popDeleteSearchHistory.setMyCallBack(new MyPopupWindows.MyCallBack() {
            @Override
            public void func(View view) {
                AutoUtils.auto(view);
                //取消
                TextView tv_pop_delete_search_history_cancel = (TextView) view.findViewById(R.id.tv_pop_delete_search_history_cancel);
                //确定
                TextView tv_pop_delete_search_history_entry = (TextView) view.findViewById(R.id.tv_pop_delete_search_history_entry);

                tv_pop_delete_search_history_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popDeleteSearchHistory.dismiss();
                    }
                });
                tv_pop_delete_search_history_entry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming clears the shared list in place and stores an empty string,
                        // so the next load yields no history. It then refreshes the list and shows
                        // the empty hint before closing the popup.
                        historyList.clear();
                        SharedPreferenceUtils.saveToSharedPreference(mContext, "SEARCH_HISTORY", "");
                        adapter.notifyDataSetChanged();
                        tvSearchOneNoHistory.setVisibility(View.VISIBLE);
                        popDeleteSearchHistory.dismiss();
                    }
                });

            }
        });
    }
    /*
    更多-删除弹窗 End
     */
}
