/*
 * Shows one product's detail page: a banner header over three section rows, a spec and quantity
 * popup for adding to cart or buying now, a paged comment overlay, a favorite toggle, and an
 * optional department and doctor panel. Every request goes through HttpManager.post with an
 * integer tag and this activity as callback, and onSuccess routes each response by that tag into
 * shared fields such as bean, list, plist, commentList and the price and stock strings. The detail
 * response (tag 1) must arrive before the popup, favorite and share paths have the data they read.
 * Picks in the spec adapter fill builder and seqBuilder, which the popup's confirm button sends
 * with the quantity num to the cart or buy-now endpoint.
 */
package com.drasalin.surplus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.drasalin.surplus.R;
import com.drasalin.surplus.adapter.CommentAdapter;
import com.drasalin.surplus.adapter.CommodityTwoDetailAdapter;
import com.drasalin.surplus.adapter.DepartmentListAdapter;
import com.drasalin.surplus.adapter.DoctorListAdapter;
import com.drasalin.surplus.adapter.YanSeAdapter;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.BuyNowBean;
import com.drasalin.surplus.bean.CommodityTwoDetailBean;
import com.drasalin.surplus.bean.CommodityTwoDetailOneBean;
import com.drasalin.surplus.bean.CommodityTwoDetailThreeBean;
import com.drasalin.surplus.bean.CommodityTwoDetailTwoBean;
import com.drasalin.surplus.bean.DepartmentBean;
import com.drasalin.surplus.bean.DoctorInfoBean;
import com.drasalin.surplus.bean.GoodsBean;
import com.drasalin.surplus.bean.HotActivityBean;
import com.drasalin.surplus.bean.MedicalInfoBean;
import com.drasalin.surplus.bean.MyBean;
import com.drasalin.surplus.bean.PingBean;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.bean.ShopCarIdBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.BroadCastReceiverUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.LoadingDialog;
import com.drasalin.surplus.view.MyDialog;
import com.drasalin.surplus.view.MyPopupWindows;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own HTTP callback, so onSuccess, onFail and onError receive every tagged request
 * started here; onFail and onError also roll back a failed comment page.
 */
public class CommodityDetailActivity extends BaseActivity implements OnHttpCallBack, View.OnClickListener {

    /**
     * Paging modes for findTrip; rmType remembers which one was last sent, so the tag 3 response
     * knows whether to replace the comment list or append to it.
     */
    private static final int ONMORE = 2;
    private static final int REFRESH = 1;
    @BindView(R.id.commodity_detial_back_pic)
    TextView commodityDetialBackPic;
    @BindView(R.id.commodity_detial_more_pic)
    TextView commodityDetialMorePic;
    @BindView(R.id.commodity_detail_merchant_name)
    TextView commodityDetailMerchantName;
    @BindView(R.id.commodity_detail_comment)
    TextView commodityDetailComment;
    @BindView(R.id.commodity_detail_merchant)
    RelativeLayout commodityDetailMerchant;
    @BindView(R.id.commodity_detail_ping)
    RelativeLayout commodityDetailPing;
    @BindView(R.id.commodity_detail_merchant_detail_name)
    TextView commodityDetailMerchantDetailName;
    @BindView(R.id.commodity_detail_merchant_detail)
    RelativeLayout commodityDetailMerchantDetail;
    @BindView(R.id.commodity_detail_line_one)
    View commodityDetailLineOne;
    @BindView(R.id.commodity_detail_line_two)
    View commodityDetailLineTwo;
    @BindView(R.id.commodity_detail_line_three)
    View commodityDetailLineThree;
    @BindView(R.id.commodity_detail_lrecycler)
    LRecyclerView commodityDetailLrecycler;
    @BindView(R.id.commodity_detail_save)
    ImageView commodityDetailSave;
    @BindView(R.id.commodity_detail_save_all)
    LinearLayout commodityDetailSaveAll;
    @BindView(R.id.commodity_detail_save_shopping_cart)
    TextView commodityDetailSaveShoppingCart;
    @BindView(R.id.commodity_detail_pull)
    TextView commodityDetailPull;
    @BindView(R.id.commodity_detail_title)
    LinearLayout commodityDetailTitle;
    @BindView(R.id.pop_comment_all)
    TextView popCommentAll;
    @BindView(R.id.comment_can_show)
    LinearLayout commentCanShow;
    @BindView(R.id.comment_recyclerview)
    LRecyclerView commentRecyclerview;
    @BindView(R.id.al)
    AutoLinearLayout al;
    @BindView(R.id.ll_null)
    LinearLayout llBacNull;
    @BindView(R.id.ll_medical_person_list)
    LinearLayout llMedicalLay;
    @BindView(R.id.ll_medical_icon)
    LinearLayout llMedicalIcon;
    @BindView(R.id.recycle_department_type)
    RecyclerView recycleDepartment;
    @BindView(R.id.recycle_doctor_list)
    RecyclerView recycleDoctorList;
    @BindView(R.id.ly_commodity_detail_bot)
    LinearLayout ly_commodity_detail_bot;
    /**
     * Inflated by initHeader and added to lAdapter in initRecyclerview; its measured height is the
     * scale for the title-bar fade in the scroll listener.
     */
    private View header;
    private Banner banner;
    private CommodityTwoDetailAdapter adapter;
    private LRecyclerViewAdapter lAdapter;
    /**
     * Product id read from the launching intent under "seqid". It goes to the detail, comment,
     * doctor, buy-now, cancel-favorite and share requests, and is a different value from the
     * stored "seqid" preference, which is sent as user_id.
     */
    private String seqid;
    private int height;
    private int width;
    private LoadingDialog loadingDialog;
    private MyDialog myDialog;
    private MyPopupWindows myPopupWindows;
    private MyPopupWindows morePop;
    private TextView mTvShopNum;
    /**
     * Last parsed detail response. The favorite click reads and writes its first item's
     * is_favorite, so favorite toggling does nothing until a response with data has arrived.
     */
    private RootBean<GoodsBean> bean;
    /**
     * Quantity for the dialog buttons handled in onClick, kept between 1 and 99; separate from
     * num, which the shopping popup uses.
     */
    private int shopNum = 1;
    /**
     * The three section rows, rebuilt on each tag 1 response; the same list object is handed to
     * adapter in initRecyclerview and again after each rebuild.
     */
    private List<CommodityTwoDetailBean> list = new ArrayList<>();
    /**
     * Goods image urls for the banner; noBannerList holds just the master image when the goods
     * have no image list, and only one of the two is shown.
     */
    private List<String> bannerList = new ArrayList<>();
    private List<String> noBannerList = new ArrayList<>();
    /**
     * Holds at most the first comment from the tag 2 request. The same list object is set into
     * every row's two-bean and into commentAdapter, so clearing and refilling it changes what all
     * of them read.
     */
    private List<PingBean> plist = new ArrayList<>();
    /**
     * Rows of the comment overlay; the tag 3 response replaces it on refresh and appends to it on
     * load-more.
     */
    private List<PingBean> commentList = new ArrayList<>();
    private CommentAdapter commentAdapter;
    private LRecyclerViewAdapter commentLAdapter;
    /**
     * Current comment page sent as "start", 1-based.
     */
    private int start = 1;
    private boolean isCollection = false;
    private List<HotActivityBean> hot_list = new ArrayList<>();
    /**
     * Paging mode of the last findTrip call, read by the tag 3 response and by commentFailed.
     */
    private int rmType;
    /**
     * Sent as the isBuyNow extra after a buy-now response; nothing in this class reassigns it, so
     * it is always 1.
     */
    private int isBuyNow = 1;
    /**
     * Holds the chosen attribute names separated by spaces, and is shown after "已选：". Empty for
     * goods without specs, whose spec callback never runs.
     */
    private StringBuilder builder = new StringBuilder();
    /**
     * Comma-joined attribute ids from the spec callback. It stays null until the first spec pick,
     * and the popup's confirm handler treats null and empty alike, through TextUtils.isEmpty, as
     * goods without chosen specs.
     */
    private StringBuilder seqBuilder;
    /**
     * Cards returned by the tag 14 request. The confirm handler needs at least one entry before
     * the "家庭副卡" option can go to the cart or to buy-now.
     */
    private List<MedicalInfoBean> medicalList = new ArrayList<>();
    private List<DoctorInfoBean> doctorInfoList = new ArrayList<>();
    /**
     * Quantity chosen in the popup, starting at 1 and kept between 1 and the parsed
     * goods_inventory by the minus and plus areas.
     */
    private int num = 1;
    /**
     * Seqid from the detail response; until tag 1 succeeds it is null and the popup's confirm
     * button sends nothing.
     */
    private String goodSeqId;
    /**
     * True while the comment overlay is visible; the back key then hides the overlay instead of
     * finishing.
     */
    private boolean isShowComment;
    /**
     * Running sum of vertical scroll deltas, starting at 1, that drives the title-bar fade.
     */
    private float scrollheight = 1;
    /**
     * Popup action read by the confirm button and the tag 4 response: 0 add to cart, 1 buy now, 2
     * only close. Each button that opens the popup sets it first.
     */
    int flag = -1;
    /**
     * Both views are bound inside the popup's callback; the spec callback then writes the
     * attribute price and the chosen names into them.
     */
    private TextView tv_pop_com_detail_shop_price;
    private TextView tv_pop_com_detail_shop_yixuan;
    /**
     * The fields from here through is_putaway are copied from the first item of the detail
     * response; the popup reads them for image, price and stock, and the buttons read is_putaway.
     */
    private String goods_master_img;
    private String original_price;
    private String wx_fee;
    /**
     * When 1, the popup shows the member price, the original price scaled by (100 -
     * member_discount)/100.
     */
    private int is_discount;
    private double member_discount;
    private String goods_inventory;
    /**
     * Shelf status as a string: "1" lets cart, buy and favorite proceed, "0" shows the off-shelf
     * toast and grays the buttons; null before the detail arrives.
     */
    private String is_putaway;
    /**
     * Bean of the last of the three rows built in tag 1, all holding the same copied values. The
     * spec callback reads its is_discount, and share reads its name and image, so both need a
     * detail response first.
     */
    private CommodityTwoDetailOneBean mOneBean;
    private YanSeAdapter yanSeAdapter;
    private MyReceiver receiver;
    private DepartmentListAdapter departmentListAdapter;
    private LinearLayout ly_pop_more_all;
    private DoctorListAdapter doctorListAdapter;

    /**
     * Only logs each share outcome; no screen change follows any of them.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("share_log", "分享开始");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.e("share_log", "分享结果");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.e("share_log", "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.e("share_log", "分享取消");
        }
    };
    /**
     * Product id for the comment overlay, parsed from the tapped row's seqid; refresh and
     * load-more reuse it.
     */
    private int goods_id;

    @Override
    public int getContentId() {
        return R.layout.activity_commodity_detail;
    }

    @Override
    public void initView() {
        // Registered for the refresh_commodity_detail action, so a broadcast from elsewhere makes
        // MyReceiver fetch the detail again.
        receiver = new MyReceiver();
        //禁用下拉刷新
        commodityDetailLrecycler.setPullRefreshEnabled(false);
        BroadCastReceiverUtils.registerBroadCastReceiver(mContext, "refresh_commodity_detail", receiver);
        // Must run before getMainCardInfo below, which shows the loadingDialog created here, and
        // before any request that sends seqid.
        initdate();
        //初始化更多选项 pop
        initPopMore();
        // The card list is fetched only when a user seqid is stored; otherwise medicalList stays
        // empty and the "家庭副卡" option shows the buy-main-card toast.
        if (!TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"))) {
            getMainCardInfo();
        }
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        //颜色适配器
        yanSeAdapter = new YanSeAdapter(mContext);
        yanSeAdapter.setOnClickDeleterListener(new YanSeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<String> seqList, List<String> valueList, List<MyBean.DataBean.GoodsInfoBean.SelectlistsBean> selectlist, List<GoodsBean.Lists.GoodsRuleAttrList> goodsRuleAttrList) {
                // A priced attribute (fee_attr 1) replaces the popup price with its rule_price in
                // cents: "1999" shows ￥19.99, and with is_discount 1 and member_discount 20 it
                // shows (100-20)/100 × 1999/100 = ￥15.99. Other attributes leave the shown price
                // unchanged.
                if (goodsRuleAttrList.get(position).getFee_attr() == 1 && goodsRuleAttrList != null && goodsRuleAttrList.size() > 0 && mOneBean.getIs_discount() == 0) {
                    tv_pop_com_detail_shop_price.setText("￥" + String.format("%.2f", Double.parseDouble(goodsRuleAttrList.get(position).getRule_price()) / 100.0));
                } else if (goodsRuleAttrList.get(position).getFee_attr() == 1 && goodsRuleAttrList != null && goodsRuleAttrList.size() > 0 && mOneBean.getIs_discount() == 1) {
                    tv_pop_com_detail_shop_price.setText("￥" + String.format(String.format("%.2f", ((100.0 - (list.get(0)).getOne().getMember_discount()) / 100.0) * Double.parseDouble(goodsRuleAttrList.get(position).getRule_price()) / 100.0)));
                }

                // Both builders start fresh on every pick and are rebuilt from the lists the
                // adapter passes, read pairwise by index, so seqList must be at least as long as
                // valueList.
                seqBuilder = new StringBuilder();
                builder = new StringBuilder();
                for (int i = 0; i < valueList.size(); i++) {
                    // 每一个条码的所对应的名字
                    builder.append(valueList.get(i));
                    seqBuilder.append(seqList.get(i));

                    seqBuilder.append(",");
                    builder.append(" ");
                }

                // Only when something was chosen does the trailing space come off builder: values
                // "红" and "L" give "红 L " and then "红 L".
                if (seqBuilder.toString().length() > 0) {
                    seqBuilder.substring(0, seqBuilder.length() - 1);
                    builder.delete(builder.lastIndexOf(" "), builder.length());
                }

                tv_pop_com_detail_shop_yixuan.setText("已选：" + builder.toString());
            }
        });
        // Order matters: initHeader creates header and banner before initRecyclerview adds the
        // header, and yanSeAdapter already exists when initPop wires it into the popup.
        initHeader();
        initComment();
        initRecyclerview();
        initPop();
    }

    /**
     * 我的主卡
     */
    private void getMainCardInfo() {
        // Answered under tag 14, which closes this dialog and appends the returned cards to
        // medicalList.
        loadingDialog.show(mContext, "加载中...");

        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("member_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        HttpManager.post(mContext, 14, Constact.base + "pay/getMasterCards.do", map, this);
    }

    /**
     * Builds the more menu with message, home and share entries; the share entry reads mOneBean,
     * so it needs a loaded detail.
     */
    private void initPopMore() {

        morePop = new MyPopupWindows(mContext, R.layout.pop_more);
        morePop.setMyCallBack(new MyPopupWindows.MyCallBack() {
            @Override
            public void func(View view) {
                ly_pop_more_all = (LinearLayout) view.findViewById(R.id.ly_pop_more_all);
                LinearLayout ly_pop_more_news = (LinearLayout) view.findViewById(R.id.ly_pop_more_news);
                LinearLayout ly_pop_more_home = (LinearLayout) view.findViewById(R.id.ly_pop_more_home);
                LinearLayout ly_pop_more_share = (LinearLayout) view.findViewById(R.id.ly_pop_more_share);

                //点击消息
                ly_pop_more_news.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mContext, NewsActivity.class));
                        morePop.dismiss();
                    }
                });

                //点击首页
                ly_pop_more_home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mContext, MainActivity.class));
                        morePop.dismiss();
                    }
                });

                //点击分享
                ly_pop_more_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        share();
                    }
                });

            }
        });

    }

    /**
     * Called from the tag 1 response when is_dg is 5, and each call builds fresh adapters. Picking
     * a department requests its doctors, and picking a doctor opens DoctorInfoActivity with that
     * doctor's name and seqid.
     */
    private void initIndecator() {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recycleDepartment.setLayoutManager(layoutManager1);
        //获取科室
        departmentListAdapter = new DepartmentListAdapter(mContext);
        recycleDepartment.setAdapter(departmentListAdapter);

        //科室item点击事件
        departmentListAdapter.setOnClickDeleterListener(new DepartmentListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, DepartmentBean departmentBean) {
                int id = departmentBean.getDepartment_id();
                getDoctorList(id);
            }
        });

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recycleDoctorList.setLayoutManager(layoutManager2);
        //获取科室中医生列表
        doctorListAdapter = new DoctorListAdapter(mContext);
        recycleDoctorList.setAdapter(doctorListAdapter);

        //医生列表 item 点击事件
        doctorListAdapter.setOnClickDeleterListener(new DoctorListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, DoctorInfoBean doctorInfoBean) {
                Intent intent = new Intent(mContext, DoctorInfoActivity.class);
                // Reads doctorInfoList by position, which matches the rows because the tag 13
                // response hands that same list to doctorListAdapter.
                intent.putExtra("name", doctorInfoList.get(pos).getUser_name()).putExtra("seqid", doctorInfoList.get(pos).getSeqid());
                startActivity(intent);
            }
        });
    }

    /**
     * 获取科室中医生列表
     */
    private void getDoctorList(int id) {
        // Asks for the doctors of one department for this product; the tag 13 response closes the
        // dialog and replaces doctorInfoList.
        loadingDialog.show(mContext, "加载中...");
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("good_id", seqid);
        map.put("department_id", id);
        HttpManager.post(mContext, 13, Constact.base + "goods/getDoctorByGoodId.do", map, this);
    }


    /**
     * Sets up the spec and quantity popup. Its callback binds the price and chosen-label views
     * into fields, fills image, price and stock from the detail fields, and wires close, confirm,
     * minus, plus and the spec list.
     */
    private void initPop() {
        myPopupWindows = new MyPopupWindows(mContext, R.layout.pop_commodity_detail_shopcar);
        myPopupWindows.setMyCallBack(new MyPopupWindows.MyCallBack() {
            @Override
            public void func(View view) {
                TextView tv_pop_com_detail_shop_close = (TextView) view.findViewById(R.id.tv_pop_com_detail_shop_close); //关闭小窗口
                tv_pop_com_detail_shop_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myPopupWindows.dismiss();
                    }
                });

                TextView tv_pop_com_detail_shop_jian = (TextView) view.findViewById(R.id.tv_pop_com_detail_shop_jian);  //减
                TextView tv_pop_com_detail_shop_jia = (TextView) view.findViewById(R.id.tv_pop_com_detail_shop_jia);  //加
                ImageView iv_pop_com_detail_shop_head = (ImageView) view.findViewById(R.id.iv_pop_com_detail_shop_head);   //商品图片
                if (!TextUtils.isEmpty(goods_master_img)) {
                    Picasso.with(mContext).load(goods_master_img).into(iv_pop_com_detail_shop_head);
                }
                StringUtils.setText(mContext, tv_pop_com_detail_shop_close);
                StringUtils.setText(mContext, tv_pop_com_detail_shop_jian);
                StringUtils.setText(mContext, tv_pop_com_detail_shop_jia);
                tv_pop_com_detail_shop_price = (TextView) view.findViewById(R.id.tv_pop_com_detail_shop_price);  //价格

                // Prices are in cents: original_price "2500" shows ￥25.00, and with is_discount 1
                // and member_discount 10 the second branch shows 0.9 × 2500 / 100 = ￥22.50. With
                // the fields still empty, the label keeps its layout text.
                if (!TextUtils.isEmpty(original_price) && is_discount == 0) {
                    tv_pop_com_detail_shop_price.setText("￥" + String.format("%.2f", Double.parseDouble(original_price) / 100));
                    Log.e("detail_log", "original_price=========" + original_price);
                } else if (!TextUtils.isEmpty(wx_fee) && is_discount == 1) {
                    tv_pop_com_detail_shop_price.setText("￥" + String.format("%.2f", ((100 - member_discount) / 100) * Double.parseDouble(original_price) / 100));
                }
                TextView tv_pop_com_detail_shop_kucun = (TextView) view.findViewById(R.id.tv_pop_com_detail_shop_kucun);  //库存

                if (!TextUtils.isEmpty(goods_inventory)) {
                    // Shown as a stock line such as "库存12件"; the plus area below caps num at this
                    // same value.
                    tv_pop_com_detail_shop_kucun.setText("库存" + goods_inventory + "件");
                }
                tv_pop_com_detail_shop_yixuan = (TextView) view.findViewById(R.id.tv_pop_com_detail_shop_yixuan);   //已选择
                TextView tv_pop_com_detail_shop_num = (TextView) view.findViewById(R.id.tv_pop_com_detail_shop_num);  //选择数量

                // Confirm sends nothing until goodSeqId is set. Chosen attribute ids go as att_id,
                // otherwise an empty att_id is sent; when builder matches the "家庭副卡" strings
                // compared below, the call also needs at least one card in medicalList, else the
                // pleas_buy_main_card toast shows.
                TextView tv_pop_com_detail_shop_entry = (TextView) view.findViewById(R.id.tv_pop_com_detail_shop_entry);  //确定按钮

                // flag：0 加入购物车，1 立即购买，2 关闭
                tv_pop_com_detail_shop_entry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (flag == 2) {
                            //取消
                            myPopupWindows.dismiss();
                        } else if (!TextUtils.isEmpty(goodSeqId)) {
                            if (!TextUtils.isEmpty(goodSeqId) && !TextUtils.isEmpty(seqBuilder)) {
                                // flag 0 posts to the cart (tag 4) and flag 1 to buy-now (tag 11);
                                // any other value sends nothing.
                                switch (flag) {
                                    case 0:

                                        if (builder.toString().equals("家庭副卡 ")) {
                                            if (medicalList.size() > 0) {
                                                addToShoppingCar(goodSeqId, seqBuilder.toString(), num);
                                            } else {
                                                ToastUtils.showToastShort(mContext, R.string.pleas_buy_main_card);
                                            }
                                        } else {
                                            addToShoppingCar(goodSeqId, seqBuilder.toString(), num);
                                        }
                                        break;
                                    case 1:
                                        if (builder.toString().equals("家庭副卡 ")) {
                                            if (medicalList.size() > 0) {
                                                buyNow(num, seqBuilder.toString());
                                            } else {
                                                ToastUtils.showToastShort(mContext, R.string.pleas_buy_main_card);
                                            }
                                        } else {
                                            buyNow(num, seqBuilder.toString());
                                        }
                                        break;
                                }
                            } else if (!TextUtils.isEmpty(goodSeqId) && TextUtils.isEmpty(seqBuilder)) {
                                // This branch covers goods with no attribute ids chosen, so a
                                // plain cart or buy-now request carries an empty att_id.
                                switch (flag) {
                                    case 0:
                                        if (builder.toString().equals("家庭副卡  ")) {
                                            if (medicalList.size() > 0) {
                                                addToShoppingCar(goodSeqId, seqBuilder.toString(), num);
                                            } else {
                                                ToastUtils.showToastShort(mContext, R.string.pleas_buy_main_card);
                                            }
                                        } else {
                                            addToShoppingCar(goodSeqId, "", num);
                                        }
                                        break;
                                    case 1:
                                        if (builder.toString().equals("家庭副卡 ")) {
                                            if (medicalList.size() > 0) {
                                                buyNow(num, seqBuilder.toString());
                                            } else {
                                                ToastUtils.showToastShort(mContext, R.string.pleas_buy_main_card);
                                            }
                                        } else {
                                            buyNow(num, "");
                                        }
                                        break;
                                }
                            }
                        }
                    }
                });

                RelativeLayout rl_pop_com_detail_shop_jian = (RelativeLayout) view.findViewById(R.id.rl_pop_com_detail_shop_jian); //减号区域
                RelativeLayout rl_pop_com_detail_shop_jia = (RelativeLayout) view.findViewById(R.id.rl_pop_com_detail_shop_jia);  //加号区域
                RecyclerView recycler_yanse = (RecyclerView) view.findViewById(R.id.recycler_yanse);    //颜色适配器
                recycler_yanse.setLayoutManager(new LinearLayoutManager(mContext));
                recycler_yanse.setAdapter(yanSeAdapter);
                //减
                rl_pop_com_detail_shop_jian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Minus stops at 1, so the quantity never reaches 0.
                        if (num > 1) {
                            num--;
                            tv_pop_com_detail_shop_num.setText(num + "");
                        }
                    }
                });
                //加
                rl_pop_com_detail_shop_jia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Plus stops at the stock count; goods_inventory is parsed on every tap,
                        // so it must hold a number here.
                        if (num < Integer.parseInt(goods_inventory)) {
                            num++;
                            tv_pop_com_detail_shop_num.setText(num + "");
                        }
                    }
                });
            }
        });
    }

    /**
     * Comment overlay list: pull-to-refresh reloads page 1 and reaching the end loads the next
     * page, both for goods_id, which the row click sets before the first refresh.
     */
    private void initComment() {
        commentRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        commentRecyclerview.setRefreshProgressStyle(22);
        commentRecyclerview.setLoadingMoreProgressStyle(22);
        commentRecyclerview.setFooterViewColor(R.color.gray, R.color.gray, R.color.white);
        commentAdapter = new CommentAdapter(mContext);
        commentLAdapter = new LRecyclerViewAdapter(commentAdapter);
        commentRecyclerview.setAdapter(commentLAdapter);
        commentRecyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more and refresh both go through findTrip, whose page counter and rmType
                // decide how the tag 3 response is merged.
                findTrip(ONMORE, goods_id);
            }
        });
        commentRecyclerview.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                findTrip(REFRESH, goods_id);
            }
        });
    }

    /**
     * Creates the loading dialog and reads the product seqid from the intent; the requests that
     * follow in initView and initData need both.
     */
    private void initdate() {

        loadingDialog = new LoadingDialog();

        seqid = getIntent().getStringExtra("seqid");
        Log.e("detail_log", "seqid===" + seqid);
    }

    /**
     * Wraps the section adapter with the header view and binds the shared list, so a later tag 1
     * response only has to refill list and call setDataList again.
     */
    private void initRecyclerview() {
        commodityDetailLrecycler.setLayoutManager(new LinearLayoutManager(mContext));
        commodityDetailLrecycler.setRefreshProgressStyle(22);
        commodityDetailLrecycler.setLoadingMoreProgressStyle(22);
        commodityDetailLrecycler.setFooterViewColor(R.color.gray, R.color.gray, R.color.white);
        adapter = new CommodityTwoDetailAdapter(mContext);
        lAdapter = new LRecyclerViewAdapter(adapter);
        lAdapter.addHeaderView(header);
        commodityDetailLrecycler.setAdapter(lAdapter);
        adapter.setDataList(list);
        commodityDetailLrecycler.smoothScrollToPosition(0);
        commodityDetailLrecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

            }
        });
        // Each scroll adds dy to scrollheight and stops banner autoplay. While scrollheight is
        // within the header height, the title bar, section labels, underlines and al fade in with
        // alpha scrollheight/height × 255: a 600 px header scrolled 150 px gives 63.
        commodityDetailLrecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                scrollheight = scrollheight + dy;
                banner.stopAutoPlay();
                if (0 < scrollheight && scrollheight <= header.getHeight()) {
                    commodityDetailTitle.getBackground().setAlpha((int) ((scrollheight / header.getHeight()) * 255));
                    commodityDetailMerchantName.setTextColor(Color.argb((int) ((scrollheight / header.getHeight()) * 255), 0, 0, 0));
                    commodityDetailComment.setTextColor(Color.argb((int) ((scrollheight / header.getHeight()) * 255), 0, 0, 0));
                    commodityDetailMerchantDetailName.setTextColor(Color.argb((int) ((scrollheight / header.getHeight()) * 255), 0, 0, 0));
                    commodityDetailLineOne.setBackgroundColor(Color.argb((int) ((scrollheight / header.getHeight()) * 255), 0, 0, 0));
                    commodityDetailLineTwo.setBackgroundColor(Color.argb((int) ((scrollheight / header.getHeight()) * 255), 0, 0, 0));
                    commodityDetailLineThree.setBackgroundColor(Color.argb((int) ((scrollheight / header.getHeight()) * 255), 0, 0, 0));
                    al.setAlpha((int) ((scrollheight / header.getHeight()) * 255));

                    // The back and more icons fade out over the first half of the header and in
                    // again over the second: at 150 of 600 px their alpha is 255 - 63.75 = 191, at
                    // 450 it is (450-300)/300 × 255 = 127.
                    if (scrollheight > (header.getHeight() / 2)) {
                        StringUtils.setText(mContext, commodityDetialBackPic, R.string.back);
                        StringUtils.setText(mContext, commodityDetialMorePic, R.string.point);
                        commodityDetialBackPic.setTextColor(Color.argb((int) (((scrollheight - (header.getHeight() / 2)) / (header.getHeight() / 2)) * 255), 0, 0, 0));

                        commodityDetialMorePic.setTextColor(Color.argb((int) (((scrollheight - (header.getHeight() / 2)) / (header.getHeight() / 2)) * 255), 0, 0, 0));

                    } else {
                        StringUtils.setText(mContext, commodityDetialBackPic, R.string.back);
                        StringUtils.setText(mContext, commodityDetialMorePic, R.string.point);
                        commodityDetialBackPic.setTextColor(Color.argb((int) (255 - (scrollheight / header.getHeight()) * 255), 0, 0, 0));
                        commodityDetialMorePic.setTextColor(Color.argb((int) (255 - (scrollheight / header.getHeight()) * 255), 0, 0, 0));
                    }
                }

                // The first visible position picks the underline through changeTitle, on every
                // scroll event, inside or outside the fade range.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();
                int position = linearLayoutManager
                        .findFirstVisibleItemPosition();
                changeTitle(position);
            }
        });
        // Type 0 opens the comment overlay and loads page 1 for the row's seqid. Types 1 and 2
        // both set flag 1 and open the popup when the goods are on shelf and a user seqid is
        // stored, otherwise they open LoginActivity.
        adapter.setOnClickDeleterListener(new CommodityTwoDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int type, int position, CommodityTwoDetailBean commodityTwoDetailBean) {
                switch (type) {
                    case 0:
                        isShowComment = true;
                        //显示评论列表
                        commentCanShow.setVisibility(View.VISIBLE);
                        goods_id = Integer.parseInt(commodityTwoDetailBean.getOne().getSeqid());
                        findTrip(REFRESH, goods_id);
                        break;
                    case 1:
                        if (is_putaway != null && is_putaway.equals("1")) {
                            flag = 1;

                            if (!TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(
                                    mContext, "seqid"))) {
                                myPopupWindows.showAtLocation(false, commodityDetialBackPic);
                            } else {
                                startActivity(new Intent(mContext, LoginActivity.class));
                            }
                        } else if (is_putaway.equals("0")) {
                            ToastUtils.showToastShort(mContext, "该商品已下架");
                        }
                        break;
                    case 2:
                        if (is_putaway != null && is_putaway.equals("1")) {
                            //立即购买
                            flag = 1;
                            if (!TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(
                                    mContext, "seqid"))) {

                                myPopupWindows.showAtLocation(false, commodityDetialBackPic);
                            } else {
                                startActivity(new Intent(mContext, LoginActivity.class));
                            }

                        } else if (is_putaway.equals("0")) {
                            ToastUtils.showToastShort(mContext, "该商品已下架");
                        }
                        break;
                }

            }
        });
    }

    /**
     * Shows one of three underlines by position: 0 to 2 mark the goods tab, 3 the comment tab, 4
     * and above the details tab; negative positions also take the first case.
     */
    public void changeTitle(int postion) {
        if (postion <= 2) {
            commodityDetailLineOne.setVisibility(View.VISIBLE);
            commodityDetailLineTwo.setVisibility(View.GONE);
            commodityDetailLineThree.setVisibility(View.GONE);
        } else if (postion == 3) {
            commodityDetailLineOne.setVisibility(View.GONE);
            commodityDetailLineTwo.setVisibility(View.VISIBLE);
            commodityDetailLineThree.setVisibility(View.GONE);
        } else if (postion >= 4) {
            commodityDetailLineOne.setVisibility(View.GONE);
            commodityDetailLineTwo.setVisibility(View.GONE);
            commodityDetailLineThree.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates the header against a throwaway LinearLayout without attaching it, so its layout
     * params resolve. Both image lists are still empty here; the tag 1 response restarts the
     * banner with the real images.
     */
    private void initHeader() {
        header = LayoutInflater.from(mContext).inflate(
                R.layout.layout_commodity_two_detail_adapter_header,
                new LinearLayout(mContext), false);
        banner = (Banner) header.findViewById(R.id.commodity_two_detail_adapter_header_banner);

        if (bannerList.size() > 0) {
            banner.setImages(bannerList)
                    .setImageLoader(new GlideImageLoader())
                    .start();
        } else {
            banner.setImages(noBannerList)
                    .setImageLoader(new GlideImageLoader())
                    .start();
        }
    }

    /**
     * Starts the detail (tag 1) and first-comment (tag 2) requests; the tag 2 handler requests the
     * detail again, so the rows are rebuilt with plist filled.
     */
    @Override
    public void initData() {
        getDetailData(seqid);
        getComment(seqid);
    }

    @Override
    public void initEvent() {


    }

    /**
     * Sends the stored user seqid as user_id, or "0" when none is stored; the response drives the
     * favorite icon and every field the popup reads.
     */
    private void getDetailData(String seqid) {

        Map<String, Object> map = new HashMap();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("seqid", seqid);
        if (!TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"))) {
            map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        } else {
            map.put("user_id", "0");
        }
        Log.e("detail_log", "getGoodsById=====" + "goods/getGoodsById.do");
        HttpManager.post(mContext, 1, Constact.base + "goods/getGoodsById.do", map, this);
    }

    /**
     * Asks for page 1 with limit 2; the tag 2 handler keeps only the first item.
     */
    private void getComment(String goods_id) {
        Map<String, Object> map = new HashMap();
        map.put("start", "1");
        map.put("limit", "2");
        map.put("goods_id", goods_id);

        map.put("head", AppVersionUtils.getMap(mContext));
        HttpManager.post(mContext, 2, Constact.base + "sundry/getGoodsComment.do", map, this);
    }

    /**
     * REFRESH resets the page to 1. ONMORE increments it before posting, so two load-more calls
     * after a refresh request pages 2 and then 3. A failed load-more takes the increment back.
     */
    private void findTrip(int type, int goods_id) {
        // Uses tag 3, unlike getComment, so page responses go to the overlay and not to plist,
        // though both post to the same endpoint.
        Map<String, Object> map = new HashMap();
        if (type == REFRESH) {
            start = 1;
            rmType = REFRESH;
            map.put("start", "" + start);
        } else {
            rmType = ONMORE;
            start++;
            map.put("start", "" + start);
        }
        map.put("limit", "10");
        map.put("goods_id", goods_id + "");

        map.put("head", AppVersionUtils.getMap(mContext));
        HttpManager.post(mContext, 3, Constact.base + "sundry/getGoodsComment.do", map, this);
    }

    /**
     * att_id is the comma-joined id string from seqBuilder, or empty for goods without chosen
     * specs; the tag 4 response closes the popup and acts on flag.
     */
    private void addToShoppingCar(String goods_id, String att_id, int count) {
        Map<String, Object> map = new HashMap();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils
                .getFromSharedPreference(mContext, "seqid"));
        //商品id
        map.put("goods_id", goods_id);
        //商品属性id集合
        map.put("att_id", att_id);
        //商品数量
        map.put("count", count);

        HttpManager.post(mContext, 4, Constact.base + "pay//addShoppingCar.do", map, this);
    }

    /**
     * Called with goodSeqId; the tag 8 response sets the local favorite flag to 1 and swaps the
     * icon.
     */
    private void addfavorite(String goods_id, String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("goods_id", goods_id);
        map.put("user_id", userId);
        HttpManager.post(mContext, 8, Constact.base + "sundry/addfavorite.do", map, this);

    }


    /**
     * Called with the intent seqid; the tag 10 response sets the local favorite flag to 0 and
     * swaps the icon.
     */
    private void cancelFavorite(String goodId) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("goods_id", goodId);
        HttpManager.post(mContext, 10, Constact.base + "sundry/delFavorite.do", map, this);
    }

    /**
     * Shows the loading dialog, which the tag 11 response or a failure closes, and posts the
     * intent seqid as goods_id with the quantity and attribute ids.
     */
    private void buyNow(int num, String builder) {
        loadingDialog.show(mContext, "加载中...");
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("goods_id", seqid);
        map.put("count", num);
        map.put("att_id", builder);
        HttpManager.post(mContext, 11, Constact.base + "pay/buynow.do", map, this);
    }

    @OnClick({R.id.commodity_detial_back_pic, R.id.commodity_detial_more_pic, R.id.commodity_detail_merchant,
            R.id.commodity_detail_ping, R.id.commodity_detail_merchant_detail, R.id.commodity_detail_save_all, R.id.commodity_detail_save_shopping_cart,
            R.id.commodity_detail_pull, R.id.ll_null, R.id.ll_medical_person_list,R.id.ll_medical_icon})
    public void onViewClicked(View view) {
        // One handler for every view listed in @OnClick above; ll_medical_person_list is bound but
        // has no case here, so taps on it do nothing.
        switch (view.getId()) {
            case R.id.commodity_detial_back_pic:
                //返回按钮
                finish();
                break;
            case R.id.commodity_detial_more_pic:
                //更多按钮
                morePop.showAsDrop(commodityDetialMorePic);
                break;
            // Tab taps scroll to a fixed position and set the underline directly: 1 marks goods, 3
            // comments, 5 details. The goods and details tabs also close the comment overlay.
            case R.id.commodity_detail_merchant:
                //商品
                commodityDetailLrecycler.smoothScrollToPosition(1);
                changeTitle(1);
                isShowComment = false;
                commentCanShow.setVisibility(View.GONE);
                break;
            case R.id.commodity_detail_ping:
                //评价
                commodityDetailLrecycler.smoothScrollToPosition(3);
                changeTitle(3);
                break;
            case R.id.commodity_detail_merchant_detail:
                //详情
                commodityDetailLrecycler.smoothScrollToPosition(5);
                changeTitle(5);
                isShowComment = false;
                commentCanShow.setVisibility(View.GONE);
                break;
            case R.id.commodity_detail_save_all:
                //收藏
                if (bean == null || bean.getData() == null || bean.getData().isEmpty()) {
                    break;
                }
                if (bean.getData().get(0).getIs_favorite() == 0
                        && !TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"))
                        && !is_putaway.equals("0")) {
                    addfavorite(goodSeqId, SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
                } else if (bean.getData().get(0).getIs_favorite() == 1
                        && !TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"))
                        && !is_putaway.equals("0")) {
                    cancelFavorite(seqid);
                } else if (is_putaway != null && is_putaway.equals("0")) {
                    ToastUtils.showToastShort(mContext, "该商品已下架！");
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.commodity_detail_save_shopping_cart:
                //加入购物车
                if (is_putaway != null && is_putaway.equals("1")) {
                    flag = 0;
                    if (!TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"))) {
                        myPopupWindows.showAtLocation(false, commodityDetialBackPic);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                } else if (is_putaway != null && is_putaway.equals("0")) {
                    ToastUtils.showToastShort(mContext, "该商品已下架");
                }
                break;
            case R.id.commodity_detail_pull:
                //立即购买
                if (is_putaway != null && is_putaway.equals("1")) {
                    if (!TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"))) {
                        myPopupWindows.showAtLocation(false, commodityDetialBackPic);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }

                } else if (is_putaway != null && is_putaway.equals("0")) {
                    ToastUtils.showToastShort(mContext, "该商品已下架");
                }
                // flag becomes 1 after the checks in every case, so the popup's confirm button
                // runs buy-now even after a tap that only showed a toast or opened login.
                flag = 1;
                break;
            case R.id.ll_medical_icon:
                // Shows the department panel and fetches departments (tag 12); a tap on ll_null
                // hides the panel again.
                llMedicalLay.setVisibility(View.VISIBLE);
                getDepartmentList();
                break;
            case R.id.ll_null:
                llMedicalLay.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows no loading dialog; the tag 12 response chains a doctor request for the first
     * department, and that one does show the dialog.
     */
    private void getDepartmentList() {

        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        HttpManager.post(mContext, 12, Constact.base + "goods/getCategory.do", map, this);
    }

    /**
     * Forwards the pause to the section adapter so it can pause whatever it runs.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in initView, lets the section adapter clean up, and
        // dismisses the dialog and both popups so they do not outlive the window.
        unregisterReceiver(receiver);
        if (adapter != null) {
            adapter.onDestroy();
        }
        if (myDialog != null) {
            myDialog.dismiss();
        }
        if (morePop != null) {
            morePop.dismiss();
        }
        if (myPopupWindows != null) {
            myPopupWindows.dismiss();
        }
    }

    @Override
    public void onSuccess(int tag, String result, Object obj) {
        Log.e("detail_log", "CommodityDetailAcitivy=" + result);
        if (tag == 1) {
            // Clears the rows and both banner lists first, so repeated detail fetches from
            // initData, tag 2 and the refresh broadcast replace the data instead of duplicating
            // it.
            list.clear();
            bannerList.clear();
            noBannerList.clear();
            bean = RootBean.fromJson(result, GoodsBean.class);
            // The icon follows is_favorite only when the response has items; otherwise the
            // previous icon stays.
            if (commodityDetailSave != null && bean != null && bean.getData() != null && bean.getData().size() > 0 && bean.getData().get(0).getIs_favorite() == 1) {
                commodityDetailSave.setImageResource(R.drawable.collection);
            } else if (commodityDetailSave != null && bean != null && bean.getData() != null && bean.getData().size() > 0 && bean.getData().get(0).getIs_favorite() == 0) {
                commodityDetailSave.setImageResource(R.drawable.un_collection);
            }

            // Copies the fields the popup, favorite and share paths read; a response with no items
            // leaves their previous values in place.
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                is_putaway = bean.getData().get(0).getIs_putaway();
                goodSeqId = bean.getData().get(0).getSeqid();
                goods_master_img = bean.getData().get(0).getGoods_master_img();
                goods_inventory = bean.getData().get(0).getGoods_inventory();
                original_price = bean.getData().get(0).getOriginal_price();
                wx_fee = bean.getData().get(0).getWx_fee();
                is_discount = bean.getData().get(0).getIs_discount();
                member_discount = bean.getData().get(0).getMember_discount();

                yanSeAdapter.setDataList(bean.getData().get(0).getLists());

                //is_dg 为 5 时显示科室医生列表入口
                if(bean.getData().get(0).getIs_dg()==5){
                  llMedicalIcon.setVisibility(View.VISIBLE);
                    initIndecator();
                }else {
                    llMedicalIcon.setVisibility(View.GONE);
                }

                // Builds three rows with identical data and types 0, 1, 2, named goods, comments
                // and details, which the section tabs scroll between.
                for (int i = 0; i < 3; i++) {
                    CommodityTwoDetailBean commodityTwoDetailBean = new CommodityTwoDetailBean();

                    mOneBean = new CommodityTwoDetailOneBean();
                    mOneBean.setCategory_id(bean.getData().get(0).getCategory_id());
                    mOneBean.setIs_discount(bean.getData().get(0).getIs_discount());
                    mOneBean.setMember_discount(bean.getData().get(0).getMember_discount());
                    mOneBean.setCreateTime(bean.getData().get(0).getCreateTime());
                    mOneBean.setGoods_att_id(bean.getData().get(0).getGoods_att_id());
                    mOneBean.setGoods_barcode(bean.getData().get(0).getGoods_barcode());
                    mOneBean.setGoods_desc(bean.getData().get(0).getGoods_desc());
                    mOneBean.setGoods_inventory(bean.getData().get(0).getGoods_inventory());
                    mOneBean.setGoods_master_img(bean.getData().get(0).getGoods_master_img());
                    mOneBean.setGoods_name(bean.getData().get(0).getGoods_name());
                    mOneBean.setGoods_other_imgs(bean.getData().get(0).getGoods_other_imgs());
                    mOneBean.setGroup_id(bean.getData().get(0).getGroup_id());
                    mOneBean.setIs_invoice(bean.getData().get(0).getIs_invoice());
                    mOneBean.setIs_putaway(bean.getData().get(0).getIs_putaway());
                    mOneBean.setIs_repair(bean.getData().get(0).getIs_repair());
                    mOneBean.setLimit_buy(bean.getData().get(0).getLimit_buy());
                    mOneBean.setLists(bean.getData().get(0).getLists());
                    mOneBean.setLogistics_model_id(bean.getData().get(0).getLogistics_model_id());
                    mOneBean.setLogistics_model_type(bean.getData().get(0).getLogistics_model_type());
                    mOneBean.setLogistics_type(bean.getData().get(0).getLogistics_type());
                    mOneBean.setSeqid(bean.getData().get(0).getSeqid() + "");
                    mOneBean.setOriginal_price(bean.getData().get(0).getOriginal_price());
                    mOneBean.setWx_fee(bean.getData().get(0).getWx_fee());
                    mOneBean.setSale_count(bean.getData().get(0).getSale_count());
                    mOneBean.setComment_count(bean.getData().get(0).getComment_count());
                    mOneBean.setLogis_desc(bean.getData().get(0).getLogis_desc());
                    commodityTwoDetailBean.setOne(mOneBean);

                    if (i == 0) {
                        commodityTwoDetailBean.setType(0);
                        commodityTwoDetailBean.setName("宝贝");
                    } else if (i == 1) {
                        commodityTwoDetailBean.setType(1);
                        commodityTwoDetailBean.setName("评价");
                    } else {
                        commodityTwoDetailBean.setType(2);
                        commodityTwoDetailBean.setName("详情");
                    }
                    CommodityTwoDetailTwoBean commodityTwoDetailTwoBean = new CommodityTwoDetailTwoBean();
                    commodityTwoDetailTwoBean.setPingSum("");
                    // plist is shared by reference, so these rows show whatever the tag 2 request
                    // stored, including later changes to that list.
                    commodityTwoDetailTwoBean.setPingBeanList(plist);
                    commodityTwoDetailBean.setTwo(commodityTwoDetailTwoBean);

                    CommodityTwoDetailThreeBean commodityTwoDetailThreeBean = new CommodityTwoDetailThreeBean();

                    commodityTwoDetailThreeBean.setThreeList(bean.getData().get(0).getGoodsImgList());

                    commodityTwoDetailBean.setThree(commodityTwoDetailThreeBean);

                    list.add(commodityTwoDetailBean);
                }


                //头部banner图
                if (bean.getData().get(0).getGoodsImgList() != null && bean.getData().get(0).getGoodsImgList().size() > 0) {
                    // The banner uses every goods image when there are any, otherwise the single
                    // master image.
                    for (int i = 0; i < bean.getData().get(0).getGoodsImgList().size(); i++) {
                        bannerList.add(bean.getData().get(0).getGoodsImgList().get(i).getImg_url());
                    }
                } else {
                    noBannerList.add(bean.getData().get(0).getGoods_master_img());
                }
                if (bannerList.size() > 0) {
                    banner.setImages(bannerList)
                            .setImageLoader(new GlideImageLoader())
                            .start();
                } else {
                    banner.setImages(noBannerList)
                            .setImageLoader(new GlideImageLoader())
                            .start();
                    Log.e("detail_log", "noBannerList===========" + noBannerList.get(0));
                }
                adapter.setDataList(list);
            }
            // Off-shelf goods gray both action buttons; the click handlers check is_putaway again
            // before acting.
            if ("0".equals(is_putaway)) {
                commodityDetailSaveShoppingCart.setBackgroundResource(R.drawable.bt_shape_gray);
                commodityDetailPull.setBackgroundResource(R.drawable.bt_shape_gray);
            }

            // Puts the stored first comment into the overlay adapter until a tag 3 page replaces
            // it.
            commentAdapter.setDataList(plist);
        } else if (tag == 2) {
            // Keeps only the first returned comment, then requests the detail again so the rows
            // are rebuilt around it.
            Log.e("detail_log", "pinglun==" + result);
            plist.clear();
            RootBean<PingBean> beans = RootBean.fromJson(result, PingBean.class);
            if (beans != null && beans.getData() != null && beans.getData().size() > 0) {
                plist.add(beans.getData().get(0));
            }
            getDetailData(seqid);
        } else if (tag == 3) {
            // Refresh replaces commentList with the returned page; load-more appends it and marks
            // no-more when the page is shorter than the requested 10, for example 7 items.
            RootBean<PingBean> bean = RootBean.fromJson(result, PingBean.class);
            if (bean.getData() != null && bean.getData().size() > 0) {
                if (commentRecyclerview != null && rmType == REFRESH) {
                    commentList.clear();
                    commentList = bean.getData();
                    commentAdapter.setDataList(commentList);
                    commentRecyclerview.refreshComplete(commentList.size());
                    commentAdapter.notifyDataSetChanged();
                } else if (commentRecyclerview != null && rmType == ONMORE) {
                    commentList.addAll(bean.getData());
                    commentAdapter.setDataList(commentList);
                    commentRecyclerview.refreshComplete(commentList.size());
                    commentAdapter.notifyDataSetChanged();
                    if (bean.getData().size() < 10) {
                        commentRecyclerview.setNoMore(true);
                    }

                }
            } else {
                // An empty page clears the overlay on refresh and ends paging on load-more; in
                // both cases refreshComplete stops the loading indicator.
                if (commentRecyclerview != null && rmType == REFRESH) {
                    commentList.clear();
                    commentAdapter.setDataList(commentList);
                    commentRecyclerview.refreshComplete(commentList.size());
                    commentAdapter.notifyDataSetChanged();
                } else if (commentRecyclerview != null && rmType == ONMORE) {

                    commentRecyclerview.refreshComplete(commentList.size());
                    commentAdapter.notifyDataSetChanged();
                    commentRecyclerview.setNoMore(true);
                }
            }
        } else if (tag == 4) {//添加到购物车成功
            // Closes the popup, broadcasts refresh_shop, and for flag 1 opens EntryOrderActivity
            // with the new cart entry id from the first item; otherwise it shows a toast.
            RootBean<ShopCarIdBean> bean = RootBean.fromJson(result, ShopCarIdBean.class);
            if (myPopupWindows != null) {
                myPopupWindows.dismiss();
            }
            BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_shop");
            if (flag == 1) {
                Intent intent = new Intent(mContext, EntryOrderActivity.class);
                intent.putExtra("shopcar", bean.getData().get(0).getId() + "");
                startActivity(intent);
            } else {
                Toast.makeText(mContext, "添加购物车成功", Toast.LENGTH_SHORT).show();
            }
        } else if (tag == 8) {
            // Marks the loaded goods as favorite locally, so the next tap on the save area cancels
            // instead of adding.
            Log.e("detail_log", "result 8==" + result);
            ToastUtils.showToastShort(mContext, "已添加收藏");
            bean.getData().get(0).setIs_favorite(1);
            commodityDetailSave.setImageResource(R.drawable.collection);
            isCollection = true;
        } else if (tag == 9) {
            // Shows a payment toast and requests the card list again through getMainCardInfo.
            ToastUtils.showToastShort(mContext, "支付成功");
            getMainCardInfo();
        } else if (tag == 10) {
            // Marks the goods as not favorite locally, so the next tap on the save area adds
            // again.
            ToastUtils.showToastShort(mContext, "取消收藏成功");
            bean.getData().get(0).setIs_favorite(0);
            commodityDetailSave.setImageResource(R.drawable.un_collection);
        } else if (tag == 11) {
            // Passes addresses, cart item, id and isBuyNow to EntryOrderActivity; a response
            // without items only closes the dialog.
            loadingDialog.close();
            RootBean<BuyNowBean.DataBean> bean = RootBean.fromJson(result, BuyNowBean.DataBean.class);
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                List<BuyNowBean.DataBean.AddresslistBean> list = bean.getData().get(0).getAddresslist();
                BuyNowBean.DataBean.EtShoppingCarBean etShoppingCar = bean.getData().get(0).getEtShoppingCar();

                int id = bean.getData().get(0).getId();
                Log.e("detail_log", "id=========" + id);
                Intent intent = new Intent(mContext, EntryOrderActivity.class);
                intent.putExtra("addresslist", (Serializable) list);
                intent.putExtra("etShoppingCar", etShoppingCar);
                intent.putExtra("shopcar", id + "");
                intent.putExtra("isBuyNow", isBuyNow);
                startActivity(intent);
            }
        } else if (tag == 14) {
            // Appends every returned card to medicalList without clearing it first, so each call
            // adds to what earlier calls returned.
            loadingDialog.close();
            RootBean<MedicalInfoBean> beanRootBean = RootBean.fromJson(result, MedicalInfoBean.class);
            if (beanRootBean.getData() != null && beanRootBean.getData().size() > 0) {
                for (int i = 0; i < beanRootBean.getData().size(); i++) {
                    medicalList.add(beanRootBean.getData().get(i));
                }
            }
        } else if (tag == 12) {
            // Copies the departments, requests doctors for the first one so the doctor list fills
            // without a tap, then shows the departments.
            RootBean<DepartmentBean> bean = RootBean.fromJson(result, DepartmentBean.class);
            List<DepartmentBean> departmentList = new ArrayList<>();
            if(bean.getData()!=null && bean.getData().size()>0){
                for (int i = 0; i <bean.getData().size(); i++) {
                    departmentList.add(bean.getData().get(i));
                }
            }
            //每次全部拿到数据后，默认调用第一个科室
            if (!departmentList.isEmpty()) {
                getDoctorList(departmentList.get(0).getDepartment_id());
            }
            departmentListAdapter.setDataList(departmentList);

        } else if (tag == 13) {
            // Replaces doctorInfoList with the returned doctors; an empty response leaves the list
            // empty and the adapter shows no rows.
            loadingDialog.close();
            RootBean<DoctorInfoBean> beanRootBean  = RootBean.fromJson(result, DoctorInfoBean.class);
             doctorInfoList.clear();
            if(beanRootBean.getData()!=null && beanRootBean.getData().size()>0){
                for (int i = 0; i <beanRootBean.getData().size(); i++) {
                    doctorInfoList.add(beanRootBean.getData().get(i));
                }
            }
            doctorListAdapter.setDataList(doctorInfoList);
        }
    }

    @Override
    public void onFail(int tag, String result, Object obj) {
        // Every failure closes any loading dialog and lets commentFailed repair the comment paging
        // state.
        loadingDialog.close();
        Log.e("====" + tag, result);
        commentFailed(tag);
    }

    @Override
    public void onError(int tag) {
        // Same handling as onFail, for requests that did not produce a server result.
        loadingDialog.close();
        Log.e("====" + tag, tag + "");
        commentFailed(tag);
    }

    /**
     * Only tag 3 matters: load-more's page increment is rolled back (a failed page 3 leaves start
     * at 2, so the next load-more asks for 3 again) and the loading indicator stops.
     */
    private void commentFailed(int tag) {
        if (tag == 3) {
            if (rmType == ONMORE) {
                start--;
            }
            commentRecyclerview.refreshComplete(commentList.size());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        // Back finishes only when the comment overlay is hidden, otherwise it just hides the
        // overlay; back returns true either way, and other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isShowComment) {
                finish();
            } else {
                isShowComment = false;
                commentCanShow.setVisibility(View.GONE);
            }
        } else {
            flag = super.onKeyDown(keyCode, event);
        }

        return flag;
    }

    @Override
    public void onClick(View view) {
        // Handles a dialog with close, minus, plus and confirm ids; the count stays between 1 and
        // 99, with a toast at each end, and is copied into mOneBean after every change.
        switch (view.getId()) {
            case R.id.iv_close:
                myDialog.dismiss();
                break;
            case R.id.btn_shop_cut:
                if (shopNum > 1) {
                    shopNum--;
                } else {
                    Toast.makeText(this, "该商品一件起售", Toast.LENGTH_SHORT).show();
                }
                mTvShopNum.setText(shopNum + "");
                mOneBean.setCount(shopNum);
                break;
            case R.id.btn_shop_add:
                if (shopNum < 99) {
                    shopNum++;
                } else {
                    Toast.makeText(this, "已经达到上限", Toast.LENGTH_SHORT).show();
                }
                mTvShopNum.setText(shopNum + "");
                mOneBean.setCount(shopNum);
                break;
            case R.id.btn_true:
                SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid");
                mOneBean.getLists().get(0).getGoodsRuleAttrList().get(0).getSeqid();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife fills this activity's @BindView fields at this point, after the base class
        // onCreate returns.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Fetches the detail again whenever the refresh_commodity_detail broadcast arrives while the
     * receiver is registered.
     */
    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("refresh_commodity_detail")) {
                getDetailData(seqid);
            }
        }
    }

    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Banner image loader: each path is loaded with Picasso, fitted to the view and
            // centered inside it.
            Picasso.with(context).load(path.toString()).fit().centerInside().into(imageView);
        }
    }

    /**
     * 分享
     */
    private void share() {


        // Opens the share panel with four targets: a fixed remote image as the media, and a web
        // link whose title and thumbnail come from mOneBean, so a detail response must have
        // arrived first.
        UMImage umImage = new UMImage(mContext, "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508385713429&di=e83d18e9bf49adb533f4239b68859a0b&imgtype=0&src=http%3A%2F%2Fimg003.21cnimg.com%2Fphotos%2Falbum%2F20140627%2Fo%2FC7B3F26B20EEE7B3560DACC94D871DAA.jpg");//网络图片
        UMImage thumb = new UMImage(this, mOneBean.getGoods_master_img());
        umImage.setThumb(thumb);

        String invite_code = SharedPreferenceUtils.getFromSharedPreference(mContext, "invite_code");

        // The link carries the product seqid and the stored invite_code as query parameters.
        UMWeb web = new UMWeb("http://share.example/jsp/wx/html/info.html?id=" + seqid + "&invite_code="+invite_code);
        Log.e("detail_log","URL ================== http://share.example/jsp/wx/html/info.html?id=" + seqid + "&invite_code="+invite_code);

        web.setTitle(mOneBean.getGoods_name());
        web.setDescription("优质商品，尽在好物铺");//描述
        web.setThumb(thumb);
        new ShareAction(mContext).withMedia(umImage)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE)
                .withMedia(web)
                .setCallback(umShareListener)
                .open();
    }
}
