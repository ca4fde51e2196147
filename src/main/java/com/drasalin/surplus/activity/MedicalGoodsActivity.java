/*
 * Shows medical-insurance goods as a column of category tabs beside a paged goods list, with a
 * banner image above. initData posts for the categories of the uplevel given in the intent. The
 * category reply fills the tabs, sets the banner and its link from the first category, and records
 * each category's picture and link by index. It then requests page one of the chosen category. Tab
 * taps, pull-to-refresh and load-more all go through findTrip, which keeps the page counter and
 * the kind of the latest goods request in shared fields. onSuccess, onFail and onError check each
 * reply's tag against that kind before touching the list.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.drasalin.surplus.R;
import com.drasalin.surplus.adapter.CommodityDetailAdapter;
import com.drasalin.surplus.adapter.MedicalTypeCategoryAdapter;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.HomeActiviesBean;
import com.drasalin.surplus.bean.MedicalCategoryBean;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.MyPopupWindows;
import com.drasalin.surplus.view.TitleView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 医保商品页面
 */
public class MedicalGoodsActivity extends BaseActivity implements OnHttpCallBack {
    @BindView(R.id.recycle_medical_goods_type)
    RecyclerView recycleGoodsType; //产品的类型
    @BindView(R.id.recycle_medical_goods_list)
    LRecyclerView recycleGoodsList; //产品列表
    @BindView(R.id.title_medical)
    TitleView titleView; //标题栏
    @BindView(R.id.iv_medical_introduce)
    ImageView   ivMedicalIntroduce; //医保广告条
    private MedicalTypeCategoryAdapter adapter; //医保商品的 类型 适配器
    private MyPopupWindows morePop;//消息弹出框
    private CommodityDetailAdapter goodsListAdapter; //点击商品 展示区域的适配器
    private LRecyclerViewAdapter lAdapter; //精美的  适配器
    private static final int REFRESH = 1;
    private static final int ONMORE = 2;
    /**
     * Starts as the tab index from the intent extra (default 0). Once categories arrive it holds
     * the seqid of the category whose goods are shown, and every goods request sends it as
     * category_id.
     */
    private int refresh_secord;
    /**
     * Page number of the last goods request: 1 after a refresh, one more for each load-more, and
     * stepped back when a load-more fails.
     */
    private int start = 1;
    /**
     * Kind of the latest goods request, REFRESH or ONMORE; replies whose tag belongs to the other
     * kind are ignored.
     */
    private int rmType;
    /**
     * Goods currently shown; load-more pages are appended to it.
     */
    private List<HomeActiviesBean> goodsList = new ArrayList<>();

    /**
     * Keyed by tab index; each value holds one entry mapping the category picture address (without
     * scheme) to its link. Only categories with a non-empty picture get an entry.
     */
    private Map<Integer,Map<String,String>> picInfoMap=new HashMap<>();
    /**
     * Set from the first category, then from each tapped tab that has a picture. An empty value
     * makes the banner tap show a toast instead of opening the web page.
     */
    private String url; //点击图片跳转的页面
    @Override
    public int getContentId() {
        return R.layout.activity_medical_goods;
    }


    @Override
    public void initView() {
        String title = getIntent().getStringExtra("name");
         refresh_secord = getIntent().getIntExtra("refresh_secord",0);
        titleView.getTitleName().setText(title);
        StringUtils.setText(mContext, titleView.getTitleMore(),R.string.point);
        StringUtils.setText(mContext, titleView.getTitleBack());
        initPopMore();
        initAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleGoodsType.setLayoutManager(layoutManager);
        adapter = new MedicalTypeCategoryAdapter(mContext);
        recycleGoodsType.setAdapter(adapter);
        // Marks the starting tab by its index before any categories are loaded.
        adapter.refreshViewByPosition(refresh_secord);
    }

    @Override
    public void initData() {
        //先获得商品的列别 再根据每个类别显示商品
        String uplevel = getIntent().getStringExtra("uplevel");
         // Without an uplevel extra nothing is requested, so tabs and goods stay empty.
         if (StringUtils.isNotEmpty(uplevel)){
          getSecondary(uplevel);
        }
    }

    @Override
    public void initEvent() {
        titleView.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                } else {
                    // The non-back part of the title opens the popup with message and home
                    // shortcuts under the more button.
                    morePop.showAsDrop(titleView.getTitleMore());
                }
            }
        });
    }
    private void initIndecator() {
        adapter.setOnClickDeleterListener(new MedicalTypeCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, MedicalCategoryBean bean) {
                 // From here on refresh_secord holds a seqid, not an index; the seqid must parse
                 // as an int or parseInt throws.
                 refresh_secord = Integer.parseInt(bean.getSeqid());
                 // Clears any end-of-list mark left by the previous category so load-more works
                 // again.
                 recycleGoodsList.setNoMore(false);
                 findTrip(REFRESH, refresh_secord);
                 // Tabs without a picture have no entry, so the banner and its link stay as they
                 // were for the previous tab.
                 if (picInfoMap.get(position)!=null) {
                  Set<String> keys= picInfoMap.get(position).keySet();
                  for (String key : keys){
                        if(StringUtils.isNotEmpty(key)){
                            ivMedicalIntroduce.setScaleType(ImageView.ScaleType.FIT_XY);
                            Picasso.with(mContext).load("http://" + key).into(ivMedicalIntroduce); //加载广告图
                        }else {
                            Picasso.with(mContext).load(R.drawable.load_failed).into(ivMedicalIntroduce); //加载广告图
                        }
                        // The link for this tab's picture, opened by a banner tap.
                        url=picInfoMap.get(position).get(key);
                        Log.e("Guo+++++++++","key值："+key+" value值："+picInfoMap.get(position).get(key));
                    }
                    Log.e("liyunte", "refresh_code========================" + refresh_secord);
                }
            }
        });
    }

    //产品列表的适配器
    private void initAdapter() {
        // The grid starts with two spans but is set to one, so goods show in a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setSpanCount(1);
        gridLayoutManager.setAutoMeasureEnabled(true);
        recycleGoodsList.setLayoutManager(gridLayoutManager);
        //设置头部加载样式
        recycleGoodsList.setRefreshProgressStyle(22);
        //设置脚部加载样式
        recycleGoodsList.setLoadingMoreProgressStyle(22);
        //设置底部加载颜色
        recycleGoodsList.setFooterViewColor(R.color.gray, R.color.gray, R.color.white);
        goodsListAdapter = new CommodityDetailAdapter(mContext);
        // The plain goods adapter is wrapped so LRecyclerView can add its refresh header and
        // load-more footer.
        lAdapter = new LRecyclerViewAdapter(goodsListAdapter);
        recycleGoodsList.setAdapter(lAdapter);
        goodsListAdapter.setOnClickDeleterListener(new CommodityDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, HomeActiviesBean bean) {
                Intent intent = new Intent(MedicalGoodsActivity.this, CommodityDetailActivity.class);
                intent.putExtra("seqid",bean.getSeqid());
                startActivity(intent);
            }
        });
      recycleGoodsList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more and pull-to-refresh both use the current category seqid, so they act
                // on the tab last chosen.
                findTrip(ONMORE,refresh_secord);
            }
        });
       recycleGoodsList.setOnRefreshListener(new OnRefreshListener() {
           @Override
           public void onRefresh() {
               findTrip(REFRESH,refresh_secord);
           }
       });


    }

    /*右上角弹出框*/
    private void initPopMore() {
        morePop = new MyPopupWindows(mContext, R.layout.pop_more_no_share);
        morePop.setMyCallBack(new MyPopupWindows.MyCallBack() {
            @Override
            public void func(View view) {
                LinearLayout layout = (LinearLayout) view.findViewById(R.id.ly_pop_more_all);
                LinearLayout ly_pop_more_news = (LinearLayout) view.findViewById(R.id.ly_pop_more_news);
                LinearLayout ly_pop_more_home = (LinearLayout) view.findViewById(R.id.ly_pop_more_home);
                ly_pop_more_news.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mContext, NewsActivity.class));
                        morePop.dismiss();
                    }
                });
                ly_pop_more_home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mContext, MainActivity.class));
                        morePop.dismiss();
                    }
                });
            }
        });

    }

    //商品的类别
    private void getSecondary(String uplevel) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("uplevel",uplevel);
        // Tag 1 marks the category reply in onSuccess and onFail.
        HttpManager.post(mContext, 1, Constact.base + "goods/getSecondary.do", map, this);
    }

    //    请求商品列表的数据
    private void findTrip(int type, int category_id) {
        Map<String, Object> map = new HashMap<>();
        // A refresh restarts at page 1, while a load-more raises start first. After one refresh
        // and two load-mores, start is 3.
        if (type == REFRESH) {
            start = 1;
            rmType = REFRESH;
            map.put("start", start + "");
        } else {
            rmType = ONMORE;
            start++;
            map.put("start", start + "");
        }
        // Pages hold 10 goods; onSuccess uses the same 10 to decide when a short page ends the
        // list.
        map.put("limit", "10");
        map.put("category_id", category_id + "");
        map.put("head", AppVersionUtils.getMap(mContext));
        // Tag 2 for refresh and 3 for load-more lets the callbacks tell which kind of request
        // replied.
        HttpManager.post(mContext, type == REFRESH ? 2 : 3, Constact.base + "goods/getGoodsBySec.do", map, this);
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        // Tags match the ones passed to HttpManager.post: 1 for categories, 2 for a goods refresh
        // and 3 for a goods load-more.
        switch (tag) {
            case 1://药品的类型
                RootBean<MedicalCategoryBean> bean = RootBean.fromJson(result, MedicalCategoryBean.class);
                // A reply without a data list leaves the tabs as they are; the tab adapter cannot
                // hold null.
                if (bean.getData() == null) {
                    break;
                }
                List<MedicalCategoryBean> list = bean.getData();
                adapter.setDataList(list);
                // The starting index must be inside the list, or the banner, picture map and goods
                // request are all skipped. For example, with index 2 and three categories the
                // third category is used; with two categories nothing more happens.
                if(list.size()>refresh_secord) {
                    // Replaces the index with that category's seqid, which findTrip sends as
                    // category_id.
                    refresh_secord = Integer.parseInt(list.get(refresh_secord).getSeqid());
                    // The banner always starts from the first category, whatever tab index was
                    // chosen.
                    if (StringUtils.isNotEmpty(list.get(0).getCategory_pic())) {
                        ivMedicalIntroduce.setScaleType(ImageView.ScaleType.FIT_XY);
                        Picasso.with(mContext).load("http://" + list.get(0).getCategory_pic()).into(ivMedicalIntroduce); //加载广告图
                    } else {
                        Picasso.with(mContext).load(R.drawable.load_failed).into(ivMedicalIntroduce); //加载广告图
                    }
                    url=list.get(0).getCategory_url();
                    // Tab taps are handled only from here on, after a category reply with data has
                    // arrived.
                    initIndecator();
                    // Records picture and link per index so a tap can swap the banner without
                    // another request.
                    for (int i = 0; i < list.size(); i++) {
                        if(StringUtils.isNotEmpty(list.get(i).getCategory_pic())){
                            Map<String,String> map=new HashMap<>();
                            map.put(list.get(i).getCategory_pic(),list.get(i).getCategory_url());
                            picInfoMap.put(i,map);
                        }
                    }
                    // Loads page one of the chosen category.
                    findTrip(REFRESH, refresh_secord);
                }
                break;
            case 2: //产品列表的数据
            case 3:
                RootBean<HomeActiviesBean> goodsBean = RootBean.fromJson(result, HomeActiviesBean.class);
                if (goodsBean.getData() != null && goodsBean.getData().size() > 0) {
                    // A refresh reply replaces the shown goods with the reply list, but only while
                    // the latest goods request is still a refresh.
                    if(recycleGoodsList!=null&&rmType== REFRESH&&tag== 2){
                        goodsList.clear();
                        goodsList=goodsBean.getData();
                        goodsListAdapter.setDataList(goodsList);
                        recycleGoodsList.refreshComplete(10);
                        goodsListAdapter.notifyDataSetChanged();
                    }else if(recycleGoodsList!=null&&rmType== ONMORE&&tag== 3){
                        goodsList.addAll(goodsBean.getData());
                        goodsListAdapter.setDataList(goodsList);
                        recycleGoodsList.refreshComplete(goodsList.size());
                        goodsListAdapter.notifyDataSetChanged();
                        // Fewer than 10 items means this was the last page, so the footer stops
                        // asking for more. For example, 7 items ends the list, while 10 items
                        // allows another load.
                        if(goodsBean.getData().size()<10){
                            recycleGoodsList.setNoMore(true);
                        }
                    }
                } else {
                    // An empty refresh clears the list, so a category with no goods shows none
                    // instead of the previous category's goods.
                    if(recycleGoodsList!=null&&rmType== REFRESH&&tag== 2) {
                        goodsList.clear();
                        goodsListAdapter.setDataList(goodsList);
                        recycleGoodsList.refreshComplete(10);
                        goodsListAdapter.notifyDataSetChanged();
                    }else if(recycleGoodsList!=null&&rmType== ONMORE&&tag== 3) {
                        recycleGoodsList.refreshComplete(10);
                        goodsListAdapter.notifyDataSetChanged();
                        recycleGoodsList.setNoMore(true);
                    }
                }
                break;
            default:
                break;
        }


    }

    @OnClick(R.id.iv_medical_introduce)
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.iv_medical_introduce:
                // url comes from the category data, and the web page adds the http scheme to it.
                if(StringUtils.isNotEmpty(url)) {
                    Intent intent = new Intent(mContext, MedicalIntroduceWebActivity.class);
                    intent.putExtra("webUrl", url);
                    startActivity(intent);
                }else {
                    ToastUtils.showToastShort(mContext,R.string.load_failed);
                }
                break;
        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {
        // A failed goods request of the latest kind ends the spinner and reports failure.
        switch (tag) {
            case 1:
                ToastUtils.showToastShort(mContext,R.string.load_failed);
                break;
            case 2:
            case 3:
                if (recycleGoodsList != null && rmType == (tag == 2 ? REFRESH : ONMORE)) {
                    if (rmType == ONMORE) {
                        // Steps back the page counter so the next load-more asks for the same page
                        // again. For example, if the request for page 3 fails, start returns to 2
                        // and the retry sends 3.
                        start--;
                    }
                    recycleGoodsList.refreshComplete(10);
                    ToastUtils.showToastShort(mContext,R.string.load_failed);
                }
                break;
        }
    }

    @Override
    public void onError(int tag) {
        // Same handling as a goods failure in onFail, without the toast. A category request error
        // (tag 1) leaves the screen as it is.
        if ((tag == 2 || tag == 3) && recycleGoodsList != null && rmType == (tag == 2 ? REFRESH : ONMORE)) {
            if (rmType == ONMORE) {
                start--;
            }
            recycleGoodsList.refreshComplete(10);
        }
    }

}
