/*
 * Shows the member's medical cards in a pull-to-refresh list, in one of two modes chosen when the
 * screen opens. With a branch_order_no extra, the spinner is hidden and every refresh, load-more
 * or return from the edit screen reposts the whole branch query. Without it, the spinner's label
 * is turned into a pay_state code and pages are fetched one at a time. Both queries post through
 * HttpManager with this activity as callback, and onSuccess, onFail and onError tell the replies
 * apart by tag. Tapping a row opens ChangeMedicalInfoActivity for a result, and an OK result
 * reloads the list in the same mode.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.drasalin.surplus.R;
import com.drasalin.surplus.adapter.MedicalTreatmentAdapter;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.MedicalInfoBean;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.LoadingDialog;
import com.drasalin.surplus.view.TitleView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedicalTreatmentActivity extends BaseActivity implements OnHttpCallBack, MedicalTreatmentAdapter.OnItemClickListener {
    /**
     * HTTP tag of the state-filtered, paged query sent by getMedicalList.
     */
    private static final int TAG_BY_STATE = 1;
    /**
     * HTTP tag of the branch order query sent by getMedialListByBranch.
     */
    private static final int TAG_BY_BRANCH = 2;
    @BindView(R.id.medical_title)
    TitleView titleMedical;
    @BindView(R.id.rl_medical_card_list)
    LRecyclerView rlMedicalCardList;
    @BindView(R.id.no_medical_card)
    AutoLinearLayout noMedicalCard;
    @BindView(R.id.spinner_card_state)
    Spinner mSpinner;
    @BindView(R.id.ll_spinner)
    LinearLayout llSpinner;
    private MedicalTreatmentAdapter adapter;
    /**
     * Rows shown in state mode. A refresh replaces this with the reply's list object and each
     * load-more appends to that same object, so it holds every page fetched since the last
     * refresh.
     */
    private List<MedicalInfoBean> mList = new ArrayList<>();
    /**
     * Page number of the latest state request: a refresh resets it to 1, and each load-more raises
     * it by one before the request is sent.
     */
    private int start = 1;
    private LRecyclerViewAdapter recyclerViewAdapter;
    /**
     * Set to 1 when the latest state request is a refresh and to 2 when it is a load-more.
     * onSuccess reads it to choose between replacing and appending, so it reflects only the most
     * recent request sent.
     */
    private int rmType;
    /**
     * Footer row taken from recyclerViewAdapter in initEvent. A refresh that returns rows adds it
     * back, and the last page removes it.
     */
    private View footerView;
    /**
     * Created in initData and opened only by getMedicalList, so initData must run before the first
     * state query.
     */
    private LoadingDialog dialog;
    /**
     * A non-empty value selects branch mode for the activity's lifetime; it is read once from the
     * intent in initView.
     */
    private String branchNum;
    /**
     * The spinner label last selected, not the code sent to the server; it stays null in branch
     * mode.
     */
    private String payState;

    @Override
    public int getContentId() {
        return R.layout.activity_medical_treatment;
    }

    @Override
    public void initView() {
        titleMedical.getTitleName().setText("医疗卡");
        titleMedical.getTitleMore().setVisibility(View.GONE);
        StringUtils.setText(mContext, titleMedical.getTitleBack());
        StringUtils.setText(mContext,titleMedical.getTitleMore(), R.string.point);
        /**
         * 带有分单编号时隐藏下拉框，只按分单编号获取；否则展示下拉框，按状态获取
         */
        branchNum = getIntent().getStringExtra("branch_order_no");
        if(StringUtils.isNotEmpty(branchNum)){
            llSpinner.setVisibility(View.GONE);
            // Branch mode posts at once. In spinner mode the first query waits for the spinner to
            // report a selection.
            getMedialListByBranch(branchNum);
        }else{
            initSpinner();
        }
        rlMedicalCardList.setLayoutManager(new LinearLayoutManager(mContext));
        rlMedicalCardList.setRefreshProgressStyle(22);
        rlMedicalCardList.setLoadingMoreProgressStyle(22);
        rlMedicalCardList.setFooterViewColor(R.color.gray, R.color.gray, R.color.white);
        rlMedicalCardList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MedicalTreatmentAdapter(mContext);
        // The wrapper adds header and footer rows around adapter, and initEvent reads footerView
        // from this object.
        recyclerViewAdapter = new LRecyclerViewAdapter(adapter);

        rlMedicalCardList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Branch mode has no paging, so a load-more reposts the same full query.
                if(StringUtils.isNotEmpty(branchNum)){
                    getMedialListByBranch(branchNum);
                }else {
                    getMedicalListByState(2,payState);
                }
            }
        });

        rlMedicalCardList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(StringUtils.isNotEmpty(branchNum)){
                    getMedialListByBranch(branchNum);
                }else {
                    getMedicalListByState(1,payState);
                }
            }
        });
        rlMedicalCardList.setAdapter(recyclerViewAdapter);
    }

    @Override
    public void initData() {
        dialog = new LoadingDialog();
    }

    /**
     * Posts member_id and branch_order_no with no page number under TAG_BY_BRANCH and shows no
     * loading dialog; onSuccess shows the reply as the whole list.
     */
    private void getMedialListByBranch(String branchNum){
        Map<String, Object> map = new HashMap<>();
        map.put("head",AppVersionUtils.getMap(mContext));
        map.put("member_id", SharedPreferenceUtils.getFromSharedPreference(mContext,"seqid"));
        map.put("branch_order_no",branchNum);
        HttpManager.post(mContext,TAG_BY_BRANCH, Constact.base +"medical/getMedicalCardByMemberIdAndBranchOrder.do",map,this);
    }

    /**
     * type 1 restarts at page 1 and any other value asks for the next page. For example, a refresh
     * sends pageNum 1 and the next two load-mores send 2 and 3. This shows the loading dialog,
     * which only a TAG_BY_STATE callback closes.
     */
    private void getMedicalList(int type,String state) {
        dialog.showEmpty(mContext);
        Map<String, Object> map = new HashMap<>();
        if (type == 1) {
            start = 1;
            rmType = 1;
        } else {
            rmType = 2;
            start++;
        }
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("member_id", SharedPreferenceUtils.getFromSharedPreference(mContext,"seqid"));
        map.put("pageNum", start);
        // An empty code, which the 全部 label maps to, leaves pay_state out so the request carries
        // no state filter.
        if(StringUtils.isNotEmpty(state)){
        map.put("pay_state", state);
        }
        HttpManager.post(mContext, TAG_BY_STATE, Constact.base + "medical/getMedicalCard.do", map, this);
    }

    @Override
    public void initEvent() {
        titleMedical.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                }
            }
        });
        // Needs recyclerViewAdapter from initView, so initView must have run first. The footer is
        // kept here so onSuccess can add it back after removeFooterView.
        footerView = recyclerViewAdapter.getFooterView();
    }

    /**
     * Registered after each successful state reply. Opening the edit screen with request code 1
     * makes an OK result reload page 1 with the current label.
     */
    private void initAdapter() {
        adapter.setOnItemClickListener(new MedicalTreatmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, MedicalInfoBean bean) {
                Intent intent = new Intent();
                intent.setClass(mContext, ChangeMedicalInfoActivity.class)
                        .putExtra("infoBean", bean);
                startActivityForResult(intent, 1);
            }
        });
    }


    private void initSpinner() {
        // getMedicalListByState only knows six label texts, so an entry in this array loads
        // anything only if its text matches one of them exactly.
        final String[] cardState = mContext.getResources().getStringArray(R.array.medical_card_state);
        ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, cardState);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(stateAdapter);
        // Index 5 is the preselected entry; its label becomes payState when the listener reports
        // it.
        mSpinner.setSelection(5);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The label, not the index, is stored, because the later refresh and load-more
                // calls map it to a code again.
                payState = cardState[position];
                getMedicalListByState(1,payState);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Turns a spinner label into a pay_state code and passes doStyle on as getMedicalList's type:
     * 未支付 gives 0, 已支付 1, 审核待办 2, 办卡中 3, 办卡成功 4, and 全部 an empty code. For example, a load-more
     * while 已支付 is selected calls getMedicalList(2, "1"). A label outside these six sends no
     * request, and state must not be null, because a switch on a null String throws.
     */
    private void getMedicalListByState(int doStyle,String state) {
        if (doStyle == 1) {
            switch (state) {
                case "未支付":
                    getMedicalList(1,"0");
                    break;
                case "已支付":
                    getMedicalList(1,"1");
                    break;
                case "审核待办":
                    getMedicalList(1,"2");
                    break;
                case "办卡中":
                    getMedicalList(1,"3");
                    break;
                case "办卡成功":
                    getMedicalList(1,"4");
                    break;
                case "全部":
                    getMedicalList(1,"");
                    break;
            }
        } else {
            switch (state) {
                case "未支付":
                    getMedicalList(2,"0");
                    break;
                case "已支付":
                    getMedicalList(2,"1");
                    break;
                case "审核待办":
                    getMedicalList(2,"2");
                    break;
                case "办卡中":
                    getMedicalList(2,"3");
                    break;
                case "办卡成功":
                    getMedicalList(2,"4");
                    break;
                case "全部":
                    getMedicalList(2,"");
                    break;
            }

        }
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        switch (tag) {
            case TAG_BY_STATE:
                dialog.close();
                RootBean<MedicalInfoBean> beanRootBean = RootBean.fromJson(result, MedicalInfoBean.class);
                // A refresh replaces the rows and a load-more appends its page. A load-more result
                // with fewer than 10 rows marks the list as finished; 10 is also the page size
                // passed to refreshComplete.
                if(beanRootBean.getData() != null && beanRootBean.getData().size() > 0){
                    rlMedicalCardList.setVisibility(View.VISIBLE);
                    noMedicalCard.setVisibility(View.GONE);
                    if (rmType == 1) {
                        mList = beanRootBean.getData();
                        adapter.setDataList(mList);
                        recyclerViewAdapter.addFooterView(footerView);
                        rlMedicalCardList.refreshComplete(10);
                    } else if (rmType == 2) {
                        mList.addAll(beanRootBean.getData());
                        adapter.setDataList(mList);
                        rlMedicalCardList.refreshComplete(10);
                        if (beanRootBean.getData().size() < 10) {
                            recyclerViewAdapter.removeFooterView();
                            rlMedicalCardList.setNoMore(true);
                        }
                    }
                }else{
                    // An empty refresh shows the no-card view and clears the rows. An empty
                    // load-more keeps the rows and ends paging.
                    if (rmType == 1) {
                        rlMedicalCardList.setVisibility(View.GONE);
                        noMedicalCard.setVisibility(View.VISIBLE);
                        mList.clear();
                        adapter.setDataList(mList);
                        rlMedicalCardList.refreshComplete(10);
                    } else if (rmType == 2) {
                        rlMedicalCardList.refreshComplete(10);
                        recyclerViewAdapter.removeFooterView();
                        rlMedicalCardList.setNoMore(true);
                    }
                }
                initAdapter();
                break;
            // 根据分单编号获取医疗卡信息
            case TAG_BY_BRANCH:
                RootBean<MedicalInfoBean> bean = RootBean.fromJson(result, MedicalInfoBean.class);
                // No paging here: the reply replaces the list whatever its size, and neither a
                // footer nor the no-more state is set.
                if(bean != null && bean.getData() != null && bean.getData().size() > 0){
                    rlMedicalCardList.setVisibility(View.VISIBLE);
                    noMedicalCard.setVisibility(View.GONE);
                    List<MedicalInfoBean> list = bean.getData();
                    adapter.setDataList(list);
                    rlMedicalCardList.refreshComplete(10);
                    adapter.notifyDataSetChanged();
                    // Request code 2 makes an OK result from the edit screen repost the branch
                    // query.
                    adapter.setOnItemClickListener(new MedicalTreatmentAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position, MedicalInfoBean bean) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, ChangeMedicalInfoActivity.class)
                                    .putExtra("infoBean", bean);
                            startActivityForResult(intent, 2);
                        }
                    });
                }else{
                    noMedicalCard.setVisibility(View.VISIBLE);
                    rlMedicalCardList.setVisibility(View.GONE);
                    rlMedicalCardList.refreshComplete(10);
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled edit, leaves the list as it is.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 1:
                    // Restarts at page 1 with the last selected label, dropping pages loaded
                    // before the edit.
                    getMedicalListByState(1,payState);
                    break;
                case 2:
                    getMedialListByBranch(branchNum);
                    break;
            }
        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {
        switch (tag) {
            case TAG_BY_STATE:
                Log.d("MedicalTreatment", result);
                dialog.close();
                noMedicalCard.setVisibility(View.VISIBLE);
                rlMedicalCardList.setVisibility(View.GONE);
                rlMedicalCardList.refreshComplete(10);
                adapter.notifyDataSetChanged();

                break;
            case TAG_BY_BRANCH:
                Log.e("MedicalTreatment", result);
                noMedicalCard.setVisibility(View.VISIBLE);
                rlMedicalCardList.setVisibility(View.GONE);
                rlMedicalCardList.refreshComplete(10);
                adapter.notifyDataSetChanged();
            default:
                break;
        }
    }

    @Override
    public void onError(int tag) {
        switch (tag) {
            case TAG_BY_STATE:
                dialog.close();
                Log.d("MedicalTreatment", "======error");
                noMedicalCard.setVisibility(View.VISIBLE);
                rlMedicalCardList.setVisibility(View.GONE);
                rlMedicalCardList.refreshComplete(10);
                adapter.notifyDataSetChanged();
                ToastUtils.showToastShort(mContext, "医疗卡信息获取失败，请检查网络并重试");
                break;
            case TAG_BY_BRANCH:
                Log.e("MedicalTreatment", "======error");
                noMedicalCard.setVisibility(View.VISIBLE);
                rlMedicalCardList.setVisibility(View.GONE);
                rlMedicalCardList.refreshComplete(10);
                adapter.notifyDataSetChanged();

            default:
                break;
        }
    }


    @Override
    public void onItemClick(View v, int position, MedicalInfoBean bean) {
        Intent intent = new Intent();
        intent.setClass(mContext, ChangeMedicalInfoActivity.class).putExtra("infoBean", bean);
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog may still be open if the activity closes before a TAG_BY_STATE response arrives.
        dialog.close();
    }
}
