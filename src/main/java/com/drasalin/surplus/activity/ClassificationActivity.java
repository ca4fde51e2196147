/*
 * Shows a two-pane category browser: the left list names the top-level categories from the
 * category request, and the right list shows each category's sub-items. Choosing the last category
 * swaps the right pane for a list of masters fetched separately. initView sends the category and
 * advert requests and wires every click listener. Each response comes back through onSuccess,
 * which tells the requests apart by tag: 1 for categories, 2 for masters, 4 for the advert. The
 * category response sets totalCount and seqid, which the left-click listener and the master
 * request rely on, so master loading needs tag 1 to have succeeded first.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.drasalin.surplus.R;
import com.drasalin.surplus.adapter.ClassificationLeftAdapter;
import com.drasalin.surplus.adapter.ClassificationRightAdapter;
import com.drasalin.surplus.adapter.DaShiInfoAdapter;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.AdvBean;
import com.drasalin.surplus.bean.CategoryBean;
import com.drasalin.surplus.bean.CategrayAllBean;
import com.drasalin.surplus.bean.ClassificationRightBean;
import com.drasalin.surplus.bean.DaShiInfoAllBean;
import com.drasalin.surplus.bean.DaShiInfoBean;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassificationActivity extends BaseActivity implements OnHttpCallBack {


    @BindView(R.id.classification_news)
    TextView classificationNews;
    @BindView(R.id.classification_listview_categray)
    ListView classificationListviewCategray;
    @BindView(R.id.classification_listview_detail)
    ListView classificationListviewDetail;
    @BindView(R.id.list_dashi)
    ListView daShiList;
    @BindView(R.id.classification_search)
    AutoLinearLayout classificationSearch;
    @BindView(R.id.classification_se)
    TextView classificationSe;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * Looked up with findViewById in initView. The advert response loads its image into this view,
     * not into the bound field of the same id.
     */
    private ImageView classification_right_header_adv;
    private TextView classification_right_header_name;
    @BindView(R.id.classification_right_header_adv)
    ImageView classificationRightHeaderAdv;
    @BindView(R.id.classification_right_header_name)
    TextView classificationRightHeaderName;
    @BindView(R.id.classification_right_header_more)
    TextView classificationRightHeaderMore;
    private ClassificationLeftAdapter leftAdapter;
    private ClassificationRightAdapter rightAdapter;
    private DaShiInfoAdapter daShiAdapter;
    /**
     * Parallel lists filled from the same tag 1 response, so index i in both refers to the same
     * category. This is what lets a left click scroll the right list to the same index.
     */
    private List<CategoryBean> leftBeenList = new ArrayList<>();
    private List<ClassificationRightBean> rightBeenList = new ArrayList<>();
    /**
     * Masters shown when the last category is selected. The field is cleared, then replaced, by
     * each tag 2 response.
     */
    private List<DaShiInfoBean> list = new ArrayList<>();
    /**
     * Seqid of the last category, sent as uplevel in the master request. It stays null until a tag
     * 1 response with data arrives.
     */
    private String seqid;
    /**
     * Index of the last category (size minus one), set by the tag 1 response; for example, 5
     * categories give 4. A left click at this index switches to the master list. It is 0 until
     * then.
     */
    private int totalCount = 0;
    private String userid;
    /**
     * Static, so the selected left index is one value shared by every instance of this activity
     * and kept from one instance to the next.
     */
    public static int POSITION = 0;
    /**
     * True when started with the isDai extra: the page then opens on the last category with the
     * masters showing.
     */
    private boolean isDai;

    @Override
    public int getContentId() {
        return R.layout.fragment_classification;
    }

    @Override
    public void initView() {
        // Read here and again on each is_dg 2 right-item click. A null or empty value blocks the
        // tag 2 pages in those clicks.
        userid = SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid");
        isDai = getIntent().getBooleanExtra("isDai", false);
        StringUtils.setText(mContext, tvBack);
        initFirstCategray();
        initXuan();
        StringUtils.setText(mContext, classificationNews);
        StringUtils.setText(mContext, classificationSe);
        classification_right_header_adv = (ImageView) mContext.findViewById(R.id.classification_right_header_adv);
        classification_right_header_name = (TextView) mContext.findViewById(R.id.classification_right_header_name);
        // The adapters are created here but are attached to their list views only in the tag 1 and
        // tag 2 responses.
        leftAdapter = new ClassificationLeftAdapter(mContext);
        rightAdapter = new ClassificationRightAdapter(mContext);
        daShiAdapter = new DaShiInfoAdapter(mContext);
        daShiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, MasterInfoActivity.class);
                // Read again on each click. "0" is sent when no user is stored.
                String userId = StringUtils.isNotEmpty(SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid")) ? SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid") : "0";
                // Removes the app path from the base URL to get the web root. The master page is
                // loaded from that root only when the base points at the given host; otherwise it
                // comes from a fixed server. Its query carries the clicked master's seqid, the
                // user id and pc=0.
                String web = Constact.base.replace("/disshop_app/", "");
                if (web.contains("203.0.113.10")) {
                    intent.putExtra("url", web + "/jsp/html5/masterFortune.html?answererid=" + list.get(position).getSeqid() + "&userid=" + userId + "&pc=0");
                } else {
                    intent.putExtra("url", "http://203.0.113.15:9092/disshop_front/jsp/html5/masterFortune.html?answererid=" + list.get(position).getSeqid() + "&userid=" + userId + "&pc=0");
                }
                startActivity(intent);
            }
        });

        leftAdapter.setOnLeftItemClickListener(new ClassificationLeftAdapter.OnLeftItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A click on the last index shows the masters and requests them again for the last
                // category's seqid. Any other index shows the right list. In both cases the right
                // list scrolls to the same index as the left; for example, left 2 brings group 2
                // to the top over 100 ms.
                POSITION = position;
                if (position == totalCount) {
                    getCuiYunInfo(seqid);
                    classificationListviewDetail.setVisibility(View.GONE);
                    daShiList.setVisibility(View.VISIBLE);
                } else {
                    classificationListviewDetail.setVisibility(View.VISIBLE);
                    daShiList.setVisibility(View.GONE);
                }
                leftAdapter.notifyDataSetChanged();
                rightAdapter.notifyDataSetChanged();
                classificationListviewDetail.setSelection(position);
                classificationListviewDetail.smoothScrollToPositionFromTop(position, 0, 100);
            }
        });
        rightAdapter.setOnRightItemClickListener(new ClassificationRightAdapter.OnRightItemClickListener() {
            @Override
            public void onClick(int position, ClassificationRightBean bean) {

                if (bean.getLeftBean().getIs_dg() == 1) {
                    Intent intent = new Intent(mContext, DaiGouActivity.class);
                    startActivity(intent);
                } else if (bean.getLeftBean().getIs_dg() == 5) {
                    Intent intent = new Intent(mContext, MedicalGoodsActivity.class);
                    intent.putExtra("name", bean.getLeftBean().getCategory_name());
                    intent.putExtra("uplevel", bean.getLeftBean().getSeqid());
                    intent.putExtra("refresh_secord", 0);
                    intent.putExtra("is_dg", bean.getLeftBean().getIs_dg());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, CommodityActivity.class);
                    intent.putExtra("name", bean.getLeftBean().getCategory_name());
                    intent.putExtra("uplevel", bean.getLeftBean().getSeqid());
                    intent.putExtra("refresh_secord", 0);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemClick(int position, int itemPosition, ClassificationRightBean bean) {
                if (bean.getLeftBean().getIs_dg() == 1) {
                    Intent intent = new Intent(mContext, DaiGouActivity.class);
                    // The is_dg 1 page opens only when the sub-item has a non-empty seqid, which
                    // is passed as countyid. Without one, the click does nothing.
                    if (bean.getItemList().get(itemPosition).getSeqid() != null && !bean.getItemList().get(itemPosition).getSeqid().equals("")) {
                        intent.putExtra("countyid", bean.getItemList().get(itemPosition).getSeqid());
                        startActivity(intent);
                    }
                } else if (bean.getLeftBean().getIs_dg() == 2) {
                    userid = SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid");
                    if (userid != null && !userid.equals("")) {
                        Intent intent = new Intent(mContext, YSWebActivity.class);
                        // soft_id picks one of six pages, each given as a path relative to the web
                        // root with the stored user id. Any other soft_id starts nothing.
                        switch (bean.getItemList().get(itemPosition).getSoft_id()) {
                            case 1:
                                intent.putExtra("url", "jsp/html5/Geomantic.html?userid=" + userid);

                                intent.putExtra("title", "风水住宅");
                                startActivity(intent);
                                break;
                            case 2:
                                intent.putExtra("url", "jsp/html5/marriage.html?userid=" + userid);

                                intent.putExtra("title", "姻缘配对");
                                startActivity(intent);
                                break;
                            case 3:
                                intent.putExtra("url", "jsp/html5/auspiciousNumber.html?userid=" + userid);

                                intent.putExtra("title", "号码吉凶");
                                startActivity(intent);
                                break;
                            case 4:
                                intent.putExtra("url", "jsp/html5/Tarot.html?userid=" + userid);

                                intent.putExtra("title", "塔罗占卜");
                                startActivity(intent);
                                break;
                            case 5:
                                intent.putExtra("url", "jsp/html5/fortune.html?userid=" + userid);

                                intent.putExtra("title", "远程预测");
                                startActivity(intent);
                                break;
                            case 6:
                                intent.putExtra("url", "jsp/html5/seekSign.html?userid=" + userid);

                                intent.putExtra("title", "灵签译解");
                                startActivity(intent);
                                break;
                        }
                    } else {
                        Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                    }
                } else if (bean.getLeftBean().getIs_dg() == 5) {
                    Intent intent = new Intent(mContext, MedicalGoodsActivity.class);
                    intent.putExtra("name", bean.getLeftBean().getCategory_name());
                    intent.putExtra("uplevel", bean.getLeftBean().getSeqid());
                    intent.putExtra("refresh_secord", 0);
                    intent.putExtra("is_dg", bean.getLeftBean().getIs_dg());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, CommodityActivity.class);
                    intent.putExtra("name", bean.getLeftBean().getCategory_name());
                    intent.putExtra("uplevel", bean.getLeftBean().getSeqid());
                    intent.putExtra("refresh_secord", itemPosition);
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void initData() {
        // The back text only closes this activity.
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initEvent() {
    }

    /**
     * Requests the advert with status 1. The response arrives as tag 4.
     */
    private void initXuan() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("status", "1");
        HttpManager.post(mContext, 4, Constact.base + "sundry/getAdv.do", map, this);
    }

    /**
     * Requests the top-level categories with their sub-items. The response arrives as tag 1 and
     * builds both lists.
     */
    private void initFirstCategray() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        HttpManager.post(mContext, 1, Constact.base + "goods/getCateGroup.do", map, this);
    }

    /**
     * Requests the masters under the given category seqid. The response arrives as tag 2.
     */
    private void getCuiYunInfo(String seqId) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("uplevel", seqId);
        HttpManager.post(mContext, 2, Constact.base + "goods/getNewCateGroup.do", map, this);

    }

    @Override
    public void onSuccess(int tag, String result, Object value) {
        if (tag == 1) {
            RootBean<CategrayAllBean> bean = RootBean.fromJson(result, CategrayAllBean.class);
            // A response that fails to parse or has no data leaves both lists empty, with no
            // adapter attached.
            if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
                return;
            }
            // Each category in the response becomes a left bean holding a copy of its own fields,
            // and a right bean wrapping that left bean together with its sub-category list.
            for (int i = 0; i < bean.getData().size(); i++) {
                // Written on every pass, always with the same value: the index of the last
                // category.
                totalCount = bean.getData().size() - 1;
                ClassificationRightBean rightBean = new ClassificationRightBean();
                rightBean.setItemList(bean.getData().get(i).getGoodsCategory());
                CategoryBean leftBean = new CategoryBean();
                leftBean.setCategory_logo(bean.getData().get(i).getCategory_logo());
                leftBean.setCategory_name(bean.getData().get(i).getCategory_name());
                leftBean.setDepth(bean.getData().get(i).getDepth());
                leftBean.setFather_id(bean.getData().get(i).getFather_id());
                leftBean.setIs_app_index_show(bean.getData().get(i).getIs_app_index_show());
                leftBean.setIs_floor_show(bean.getData().get(i).getIs_floor_show());
                leftBean.setIs_index_show(bean.getData().get(i).getIs_index_show());
                leftBean.setIs_promote_show(bean.getData().get(i).getIs_promote_show());
                leftBean.setSeqid(bean.getData().get(i).getSeqid());
                leftBean.setIs_dg(bean.getData().get(i).getIs_dg());
                leftBean.setSoft_id(bean.getData().get(i).getSoft_id());
                leftBean.setClassify(bean.getData().get(i).getClassify());
                rightBean.setLeftBean(leftBean);
                // These lists are appended to and never cleared here, so each tag 1 response adds
                // its categories to what is already there.
                leftBeenList.add(leftBean);
                rightBeenList.add(rightBean);
            }
            seqid = bean.getData().get(totalCount).getSeqid();
            leftAdapter.setData(leftBeenList);
            rightAdapter.setData(rightBeenList);
            // The bound list views are null once the binding has been unbound, so a response that
            // arrives after that point stops here.
            if (classificationListviewCategray == null || classificationListviewDetail == null) {
                return;
            }
            // With isDai, the page selects the last category, moves the right list to its end and
            // fetches the masters at once. Otherwise it starts on category 0 with the right list
            // visible.
            if (isDai) {
                classificationListviewDetail.setVisibility(View.GONE);
                daShiList.setVisibility(View.VISIBLE);
                POSITION = leftAdapter.getCount() - 1;
                classificationListviewCategray.setAdapter(leftAdapter);
                classificationListviewCategray.setSelection(POSITION);
                leftAdapter.refresh(POSITION);
                classificationListviewDetail.setAdapter(rightAdapter);
                classificationListviewDetail.setSelection(rightAdapter.getCount());
                getCuiYunInfo(seqid);
            } else {
                classificationListviewDetail.setVisibility(View.VISIBLE);
                daShiList.setVisibility(View.GONE);
                classificationListviewCategray.setAdapter(leftAdapter);
                classificationListviewDetail.setAdapter(rightAdapter);
                leftAdapter.refresh(0);
            }


        } else if (tag == 4) {
            // Only the first advert is used. Its image is loaded only when img_url is non-empty,
            // and the click handler is set only when http_url is also non-empty.
            RootBean<AdvBean> bean = RootBean.fromJson(result, AdvBean.class);
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                if (StringUtils.isNotEmpty(bean.getData().get(0).getImg_url())) {
                    Picasso.with(mContext).load(bean.getData().get(0).getImg_url()).into(classification_right_header_adv);
                    if (!TextUtils.isEmpty(bean.getData().get(0).getHttp_url())) {
                        classification_right_header_adv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //跳转详情
                                Intent intent = new Intent(mContext, AdvertActivity.class);
                                // bean is captured from this response, so the click opens the URL
                                // and title of the advert that was loaded.
                                intent.putExtra("http_url", bean.getData().get(0).getHttp_url());
                                intent.putExtra("title", bean.getData().get(0).getAdv_title());
                                startActivity(intent);
                            }
                        });
                    }
                }
            }
        } else if (tag == 2) {
            // The masters are cleared before parsing, so the field is left empty when the response
            // has none.
            list.clear();
            RootBean<DaShiInfoAllBean> bean = RootBean.fromJson(result, DaShiInfoAllBean.class);
            // Masters are read from the response element at totalCount, the same index as the last
            // category; for example, with 5 categories it reads element 4.
            if (bean != null && bean.getData().get(totalCount).getDashi().size() > 0) {
                list = bean.getData().get(totalCount).getDashi();
                daShiAdapter.setData(list);
                daShiList.setAdapter(daShiAdapter);
                classificationListviewDetail.setAdapter(rightAdapter);
            }
        }
    }

    /**
     * Failures and errors are ignored, and the page keeps whatever it was showing.
     */
    @Override
    public void onFail(int tag, String result, Object value) {

    }

    @Override
    public void onError(int tag) {

    }

    /**
     * Bound to the search and news views by the generated binding class, which delivers the clicks
     * here through a debouncing listener.
     */
    @OnClick({R.id.classification_search, R.id.classification_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.classification_search:
                startActivity(new Intent(mContext, SearchOneActivity.class));
                break;
            case R.id.classification_news:
                startActivity(new Intent(mContext, NewsActivity.class));
                break;
        }
    }

}
