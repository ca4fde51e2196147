/*
 * Drives the home tab: initView wires the two grids and a broadcast receiver, initData sends the
 * tagged requests, and onSuccess dispatches each reply by tag into the banner, the category and
 * goods adapters, the information type tabs or the unread badge. The information tabs rely on
 * three lists kept in step, the tab views in lyHomeConsultType, consultTypeIds and
 * informationFragments, so index i means the same type in all of them. View fields exist only
 * between onCreateView and onDestroyView, which is why onSuccess bails out when homeBanner is
 * null.
 */
package com.drasalin.surplus.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drasalin.surplus.R;
import com.drasalin.surplus.activity.AdvertActivity;
import com.drasalin.surplus.activity.ClassificationActivity;
import com.drasalin.surplus.activity.CommodityActivity;
import com.drasalin.surplus.activity.CommodityDetailActivity;
import com.drasalin.surplus.activity.DaiGouActivity;
import com.drasalin.surplus.activity.DaiGouTuiJianActivity;
import com.drasalin.surplus.activity.HotActivity;
import com.drasalin.surplus.activity.MedicalGoodsActivity;
import com.drasalin.surplus.activity.NewsActivity;
import com.drasalin.surplus.activity.SearchOneActivity;
import com.drasalin.surplus.adapter.HomeAdapter;
import com.drasalin.surplus.adapter.HomeCateAdapter;
import com.drasalin.surplus.base.BaseFragment;
import com.drasalin.surplus.bean.AdvBean;
import com.drasalin.surplus.bean.CategoryBean;
import com.drasalin.surplus.bean.HomeActiviesBean;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.BroadCastReceiverUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页：轮播广告、一级分类、热销商品、各入口、资讯分类和资讯列表、消息未读数。
 * 网络请求 tag：1 轮播图，2 一级菜单，3 热销商品，4 资讯分类，5 未读消息数
 */
public class HomeFragment extends BaseFragment implements OnHttpCallBack {

    /**
     * Created in onCreateView and released in onDestroyView; outside that span the bound view
     * fields are null.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_home_news_num)
    TextView tvHomeNewsNum;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.rv_home_cate)
    RecyclerView rvHomeCate;
    @BindView(R.id.rv_home_goods)
    RecyclerView rvHomeGoods;
    @BindView(R.id.ly_home_consult_type)
    LinearLayout lyHomeConsultType;
    private HomeCateAdapter homeCateAdapter;
    private HomeAdapter homeAdapter;
    /**
     * Replaced by a non-empty tag 1 reply; AdvImageLoader scans it to attach each banner image's
     * link.
     */
    private List<AdvBean> advList = new ArrayList<>();
    /**
     * Category list from the tag 2 reply; the click handler in initEvent treats the object at its
     * last index as the extra entry.
     */
    private List<CategoryBean> cateList = new ArrayList<>();
    /**
     * One slot per information type, null until that tab is first selected; showInformation fills
     * a slot once and reuses the fragment afterwards.
     */
    private List<InformationFragment> informationFragments = new ArrayList<>();
    private List<Integer> consultTypeIds = new ArrayList<>();
    private MyReceiver receiver;

    @Override
    public int getContentId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // A single receiver serves both actions and branches on the action in onReceive; it is
        // unregistered in onDestroy.
        receiver = new MyReceiver();
        BroadCastReceiverUtils.registerBroadCastReceiver(mContext, "refreshNewsNum", receiver);
        BroadCastReceiverUtils.registerBroadCastReceiver(mContext, "goneNewsNum", receiver);
        homeCateAdapter = new HomeCateAdapter(mContext);
        rvHomeCate.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvHomeCate.setAdapter(homeCateAdapter);
        homeAdapter = new HomeAdapter(mContext);
        rvHomeGoods.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvHomeGoods.setAdapter(homeAdapter);
    }

    @Override
    public void initData() {
        // Every request carries the head map from AppVersionUtils in its own new map; the tag
        // passed to post is what onSuccess uses to tell the replies apart.
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("status", "0");
        HttpManager.post(mContext, 1, Constact.base + Constact.getAdv, map, this);

        map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        HttpManager.post(mContext, 2, Constact.base + Constact.getMenu, map, this);

        map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("start", "1");
        map.put("limit", "10");
        HttpManager.post(mContext, 3, Constact.base + Constact.getHotGoods, map, this);

        map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        HttpManager.post(mContext, 4, Constact.base + Constact.getConsultTypeList, map, this);

        getUnreadNewsNum();
    }

    @Override
    public void initEvent() {
        // 分类按 is_dg 跳转，与分类页相同；is_dg 为 2 的分类在分类页里，最后一个分类（大师）打开分类页的最后一项（isDai）
        homeCateAdapter.setOnClickDeleterListener(new HomeCateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CategoryBean model) {
                Intent intent;
                // Order of checks matters: is_dg 1 wins even for the last category, and only then
                // are is_dg 2 and the last position considered.
                if (model.getIs_dg() == 1) {
                    intent = new Intent(mContext, DaiGouActivity.class);
                } else if (model.getIs_dg() == 2 || model == cateList.get(cateList.size() - 1)) {
                    intent = new Intent(mContext, ClassificationActivity.class);
                    intent.putExtra("isDai", model.getIs_dg() != 2);
                } else {
                    // Every other category opens a goods list, MedicalGoodsActivity for is_dg 5
                    // and CommodityActivity for any other value, with the same four extras either
                    // way.
                    intent = new Intent(mContext, model.getIs_dg() == 5 ? MedicalGoodsActivity.class : CommodityActivity.class);
                    intent.putExtra("name", model.getCategory_name());
                    intent.putExtra("uplevel", model.getSeqid());
                    intent.putExtra("refresh_secord", 0);
                    intent.putExtra("is_dg", model.getIs_dg());
                }
                startActivity(intent);
            }
        });
        homeAdapter.setOnClickDeleterListener(new HomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int id, HomeActiviesBean model) {
                startActivity(new Intent(mContext, CommodityDetailActivity.class).putExtra("seqid", model.getSeqid()));
            }
        });
    }

    /**
     * These entries open without a login check; only the news entry waits for a result, under
     * request code 1 that onActivityResult matches.
     */
    @OnClick({R.id.tv_home_classification, R.id.tv_home_search, R.id.tv_home_news, R.id.tv_home_hot, R.id.tv_home_daigou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home_classification://分类
                startActivity(new Intent(mContext, ClassificationActivity.class));
                break;
            case R.id.tv_home_search://搜索
                startActivity(new Intent(mContext, SearchOneActivity.class));
                break;
            case R.id.tv_home_news://消息，返回后刷新未读数
                startActivityForResult(new Intent(mContext, NewsActivity.class), 1);
                break;
            case R.id.tv_home_hot://热门活动
                startActivity(new Intent(mContext, HotActivity.class));
                break;
            case R.id.tv_home_daigou://代购推荐
                startActivity(new Intent(mContext, DaiGouTuiJianActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the count only when the news screen returns RESULT_OK; a back press leaves the
        // default RESULT_CANCELED and keeps the current badge.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            getUnreadNewsNum();
        }
    }

    private void getUnreadNewsNum() {
        // A seqid in shared preferences marks a logged-in member; when it is empty or missing no
        // request is sent.
        String seqid = SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid");
        if (!TextUtils.isEmpty(seqid)) {
            Map<String, Object> map = new HashMap<>();
            map.put("head", AppVersionUtils.getMap(mContext));
            map.put("member_id", seqid);
            HttpManager.post(mContext, 5, Constact.base + Constact.getUnreadNewsNum, map, this);
        }
    }

    private void showNewsNum(String num) {
        // Null, empty and "0" all hide the badge; any other string, for example "7", is shown as
        // is.
        if (TextUtils.isEmpty(num) || num.equals("0")) {
            tvHomeNewsNum.setVisibility(View.GONE);
        } else {
            tvHomeNewsNum.setText(num);
            tvHomeNewsNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 资讯分类：每个分类一个 InformationFragment（参数 seqid 为分类 id），只创建一次，之后显示或隐藏
     */
    private void showInformation(int index) {
        // Colors the selected tab red and the others grey; the cast assumes every child is one of
        // the TextViews added in the tag 4 branch.
        for (int i = 0; i < lyHomeConsultType.getChildCount(); i++) {
            ((TextView) lyHomeConsultType.getChildAt(i)).setTextColor(Color.parseColor(i == index ? "#F34835" : "#9A9A9A"));
        }
        // All existing fragments are hidden in the same transaction that adds or shows the chosen
        // one, so after commit only the selected type's fragment is visible.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (InformationFragment fragment : informationFragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // index must lie within informationFragments; the tag 4 branch adds a null slot for each
        // tab before any tab can be clicked.
        if (informationFragments.get(index) == null) {
            InformationFragment fragment = new InformationFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("seqid", consultTypeIds.get(index));
            fragment.setArguments(bundle);
            informationFragments.set(index, fragment);
            transaction.add(R.id.fl_home_information, fragment);
        } else {
            transaction.show(informationFragments.get(index));
        }
        transaction.commit();
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        // homeBanner is null after onDestroyView unbinds the views, so late replies of every tag
        // are dropped instead of touching cleared fields.
        if (homeBanner == null) {
            return;
        }
        if (tag == 1) {
            RootBean<AdvBean> bean = RootBean.fromJson(result, AdvBean.class);
            // An unparsable, empty or data-less reply leaves the previous banner and advList
            // untouched.
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                advList = bean.getData();
                List<String> images = new ArrayList<>();
                for (AdvBean adv : advList) {
                    images.add(adv.getImg_url());
                }
                // The banner gets the img_url strings in advList order; AdvImageLoader later
                // receives each string back as path.
                homeBanner.setImages(images).setImageLoader(new AdvImageLoader()).start();
            }
        } else if (tag == 2) {
            RootBean<CategoryBean> bean = RootBean.fromJson(result, CategoryBean.class);
            if (bean != null && bean.getData() != null) {
                // Stored before being handed to the adapter so the click handler can identify the
                // last category.
                cateList = bean.getData();
                homeCateAdapter.setDataList(cateList);
            }
        } else if (tag == 3) {
            RootBean<HomeActiviesBean> bean = RootBean.fromJson(result, HomeActiviesBean.class);
            if (bean != null && bean.getData() != null) {
                homeAdapter.setDataList(bean.getData());
            }
        } else if (tag == 4) {
            // Information types are read with org.json rather than RootBean; each data item needs
            // a type_name string for the label and an int seqid for its fragment.
            try {
                JSONArray data = new JSONObject(result).getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    final int index = i;
                    TextView textView = new TextView(mContext);
                    textView.setText(data.getJSONObject(i).getString("type_name"));
                    // setTextSize takes scaled pixels, while setPadding below takes raw pixels, so
                    // the padding does not scale with screen density.
                    textView.setTextSize(15);
                    textView.setGravity(Gravity.CENTER);
                    textView.setPadding(30, 20, 30, 20);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showInformation(index);
                        }
                    });
                    // Tab view, id and null fragment slot are appended in the same iteration,
                    // keeping index i aligned across the three lists.
                    lyHomeConsultType.addView(textView);
                    consultTypeIds.add(data.getJSONObject(i).getInt("seqid"));
                    informationFragments.add(null);
                }
                // Shows the first type at once when there is at least one; with an empty array no
                // tab is selected and no fragment is added.
                if (data.length() > 0) {
                    showInformation(0);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag == 5) {
            try {
                // The count is the first int in data; for example [3] becomes "3" for showNewsNum,
                // and an empty array leaves the badge unchanged.
                JSONArray data = new JSONObject(result).getJSONArray("data");
                if (data.length() > 0) {
                    showNewsNum(data.getInt(0) + "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Failed replies and errors are ignored, so each view keeps whatever it showed before.
     */
    @Override
    public void onFail(int tag, String result, Object position) {

    }

    @Override
    public void onError(int tag) {

    }

    //轮播图：用 Picasso 加载，点击打开广告详情
    private class AdvImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // path is one of the img_url strings passed to setImages, so toString gives the URL
            // that Picasso loads asynchronously into the slot.
            Picasso.with(context).load(path.toString()).into(imageView);
            // Finds the ad whose img_url equals path; an ad without http_url adds no click
            // listener, and when several ads share a URL the last match wins because each
            // setOnClickListener replaces the previous one.
            for (final AdvBean adv : advList) {
                if (path.equals(adv.getImg_url()) && !TextUtils.isEmpty(adv.getHttp_url())) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, AdvertActivity.class);
                            intent.putExtra("http_url", adv.getHttp_url());
                            intent.putExtra("title", adv.getAdv_title());
                            startActivity(intent);
                        }
                    });
                }
            }
        }
    }

    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // refreshNewsNum expects the count as the string extra num and goes through
            // showNewsNum, so "0" or a missing extra also hides the badge.
            if (intent.getAction().equals("refreshNewsNum")) {
                showNewsNum(intent.getStringExtra("num"));
            } else if (intent.getAction().equals("goneNewsNum")) {
                tvHomeNewsNum.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null; onSuccess checks homeBanner for that reason.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here to match the registration in initView, so the receiver stays
        // registered between onDestroyView and onDestroy.
        BroadCastReceiverUtils.UnRegisterBroadCastReceiver(mContext, receiver);
    }
}
