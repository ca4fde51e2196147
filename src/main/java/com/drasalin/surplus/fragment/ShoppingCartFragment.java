/*
 * Shows the signed-in user's shopping cart and handles the server calls around it: loading the
 * cart, changing a row's spec and count, deleting rows, saving rows to favourites, and moving on
 * to checkout. Each request goes through HttpManager.post with an integer tag and this fragment as
 * callback. onSuccess then routes the reply by that tag, so a new request needs its own tag and a
 * matching branch there. The adapter owns row selection, edit and delete taps, and reports back
 * through the listener set in initEvent. That listener recomputes the footer totals from prices
 * held in cents. A popup edits one row's count, and a "refresh_shop" broadcast reloads the cart.
 */
package com.drasalin.surplus.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drasalin.surplus.R;
import com.drasalin.surplus.activity.AdressActivity;
import com.drasalin.surplus.activity.BinderPhoneActivity;
import com.drasalin.surplus.activity.EntryOrderActivity;
import com.drasalin.surplus.adapter.ShoppingCartAdapter;
import com.drasalin.surplus.adapter.YanSeAdapter;
import com.drasalin.surplus.base.BaseFragment;
import com.drasalin.surplus.bean.AdressBean;
import com.drasalin.surplus.bean.CreatOrderBean;
import com.drasalin.surplus.bean.GetShoppingListInfoBean;
import com.drasalin.surplus.bean.ListsBean;
import com.drasalin.surplus.bean.MyBean;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.BroadCastReceiverUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.MyPopupWindows;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */
public class ShoppingCartFragment extends BaseFragment implements OnHttpCallBack {
    /**
     * 0
     */
    private static final int MEMBER = 0;
    /**
     * 1
     * 获取购物車
     */
    private static final int GETSHOPPINGCAR = 1;
    /**
     * 2
     * 删除商品
     **/
    private static final int DELETEDGOODS = 2;
    /**
     * 3
     * 查询地址
     */
    private static final int ADRESS = 3;
    /**
     * 4
     * 生成订单
     */
    private static final int CREATORDER = 4;
    /**
     * 7
     * 修改购物车 商品属性数量
     */
    private static final int UPDATESHOPPINGCAR = 7;
    /**
     * 8
     * 添加收藏
     */
    private static final int ADDFAVORITE = 8;
    /**
     * 9
     * 获取结算订单详细信息
     */
    private static final int GETSHOPPINGLISTINFO = 9;
    /**
     * Label inside the select-all button; selectAll swaps it between the select string in dark
     * gray and the select_bg string in red.
     */
    @BindView(R.id.shopping_cart_select_all)
    TextView shoppingCartSelectAll;//全选
    @BindView(R.id.shopping_cart_recyclerview)
    RecyclerView shoppingCartRecyclerview;//购物车列表
    /**
     * Empty-cart page, shown when a cart reply has no rows. onSuccess also checks it for null to
     * tell whether the views are still bound.
     */
    @BindView(R.id.no_shopping_car)//空白页面
            AutoLinearLayout noShoppingCar;
    @BindView(R.id.shopping_cart_edit)//编辑按钮
            TextView shoppingCartEdit;
    @BindView(R.id.shopping_cart_pay)//支付按钮
            TextView shoppingCartPay;
    /**
     * Panel shown only in edit mode; setEdit hides it and shows the checkout panel below when edit
     * mode ends.
     */
    @BindView(R.id.ly_shopping_car_select_one)//删除全选部分
            LinearLayout lyShoppingCarSelectOne;
    @BindView(R.id.ly_shopping_car_select_two)//结算全选部分
            LinearLayout lyShoppingCarSelectTwo;
    @BindView(R.id.tv_shopping_car_deleted)//删除按钮
            TextView tvShoppingCarDeleted;
    @BindView(R.id.shopping_cart_select_all_bt)//全选按钮背景
            AutoLinearLayout shoppingCartSelectAllBt;
    /**
     * Footer total. Money is summed in cents and divided by 100 only when it is formatted for
     * display.
     */
    @BindView(R.id.shopping_cart_price)
    TextView shoppingCartPrice;//合计：￥5388
    @BindView(R.id.shopping_cart_no_go_money)
    TextView shoppingCartNoGoMoney;//还差38.00可免运费
    /**
     * Set in onCreateView and released in onDestroyView; after unbind the bound view fields are
     * null.
     */
    Unbinder unbinder;
    private YanSeAdapter chicunAdapter;
    private ShoppingCartAdapter adapter;
    /**
     * True means the next tap selects every row. onViewClicked passes the current value to the
     * adapter before selectAll flips it.
     */
    private boolean isSelected = true;//是否全选
    /**
     * Toggled only by setEdit and then forwarded to the adapter by onViewClicked.
     */
    private boolean isEdit = false;//是否是编辑状态
    List<ListsBean> yanseList = new ArrayList<>();
    List<ListsBean> chicunList = new ArrayList<>();
    /**
     * Position of the row whose spec popup is open; set by showYanse and used to redraw that row
     * after a popup confirm.
     */
    private int yansePosition;
    /**
     * Row data the popup reads and edits; it must be set before the popup builds its content.
     */
    private MyBean.DataBean yanseBean;
    private List<MyBean.DataBean> data;
    private String yiYanse = "";
    private String yiChicun = "";
    /**
     * Sent to EntryOrderActivity as the "isBuyNow" extra; nothing in this fragment changes it from
     * 0.
     */
    private int isBuyNow = 0;//0是不是立即购买
    private TextView tv_pop_com_detail_shop_yixuan;
    /**
     * Sum of counts of the priced rows, shown in the delete and checkout button labels.
     */
    private int selectedSize;//底部合计的数量
    /**
     * Total in cents; for example 9000 shows as "合计：￥90.00".
     */
    private double selectedPrice;//底部合计金额
    /**
     * Count being edited in the popup. It is reset from the row each time the popup content is
     * built and kept between 1 and the goods inventory.
     */
    private int num = 1;//商品加减时候的 数量
    /**
     * How many rows the pay check scans. onSelectedAll and onItemClick set it to the cart size,
     * and it stays 0 until one of them runs, so before that the check scans nothing.
     */
    private int select;
    private MyPopupWindows myPopupWindows;
    private YanSeAdapter yanSeAdapter;
    private String out_trade_no;
    /**
     * Comma-joined cart row ids handed over by the adapter's addOrder. They are reused as the
     * "shopcar" extra for the settlement screen and as the order's cart list.
     */
    private String goodseqLists;
    private int size;//全选状态下
    private int deletedSize;
    private String yanseSeqId;
    private int seqid;
    private MyReceiver receiver;

    /**
     * Field version; onAddOrSub declares a local of the same name that shadows it.
     */
    private StringBuilder builder;//规格id 字符串拼接
    /**
     * Rebuilt on every confirm tap in the popup, so repeated taps never append to an earlier list.
     */
    private StringBuilder seqBuilder;
    //地址
    private String addressId;//地址id
    private List<String> addressIdList;
    private String chiCunSeqId;

    @Override
    public int getContentId() {

        // Layout resource for this screen.
        return R.layout.fragment_shopping_cart;

    }

    @Override
    public void initView() {
        // Created before registration so onDestroy has the same instance to unregister.
        receiver = new MyReceiver();
        // The stored "seqid" is the user id. The cart is only requested when it is non-empty,
        // which avoids the not-logged-in toast getShoppingCar would otherwise show at start-up.
        if (!TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(mContext,
                "seqid"))) {
            //获取购物车
            getShoppingCar();
        }
        // Any "refresh_shop" broadcast reloads the cart through MyReceiver until onDestroy
        // unregisters it.
        BroadCastReceiverUtils.registerBroadCastReceiver(mContext, "refresh_shop",
                receiver);
        //全选设置
        StringUtils.setText(mContext, shoppingCartSelectAll, R.string.select, getResources()
                .getColor(R.color.gray_dark));
        // Vertical list; the adapter is created once here, and initEvent dereferences it, so
        // initView must run before initEvent.
        shoppingCartRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new ShoppingCartAdapter(mContext);
        shoppingCartRecyclerview.setAdapter(adapter);


    }

    @Override
    public void initData() {
        // Builds the popup once; its content is filled in by the callback each time MyPopupWindows
        // invokes it.
        initPop();

    }

    @Override
    public void initEvent() {
        // Every adapter callback either forwards ids to a server request or rebuilds the footer
        // count and total from the whole list.
        adapter.setOnClickDeleterListener(new ShoppingCartAdapter.OnItemClickListener() {

            @Override
            public void showYanse(int position, MyBean.DataBean yanse) {
                // Stored before showing, because the popup callback reads yanseBean and the
                // confirm handler redraws yansePosition.
                yansePosition = position;
                yanseBean = yanse;
                myPopupWindows.showAtLocation(false, shoppingCartEdit);
            }

            @Override
            public void onSelectedAll(boolean selectedAll, List<MyBean.DataBean> shopList) {

                // Totals are rebuilt from scratch, never adjusted incrementally.
                selectedSize = 0;
                selectedPrice = 0;
                // Select-all prices every row whatever its own selected flag; deselecting all just
                // zeroes the totals.
                if (selectedAll) {
                    for (int i = 0; i < shopList.size(); i++) {


                        // Unit price in cents. With is_discount 0 it is original_price. With
                        // is_discount 1 the member discount is a percentage off: original 5000
                        // with discount 10 gives (100-10)/100*5000 = 4500.
                        double danjia = 0;

                        if (shopList.get(i).getGoodsInfo().getIs_discount() == 0) {
                            danjia = shopList.get(i).getGoodsInfo().getOriginal_price();
                        } else if (shopList.get(i).getGoodsInfo().getIs_discount() == 1) {
                            danjia = (100.0 - shopList.get(i).getGoodsInfo().getMember_discount()) /
                                    100.0
                                    * Double.parseDouble("" + shopList.get(i).getGoodsInfo().getOriginal_price());
                        }


                        // Each spec with fee_attr 1 replaces the unit price with its rule_price
                        // string parsed as a number, discounted the same way when is_discount is
                        // 1. If several specs qualify, the last one wins.
                        for (int i1 = 0; i1 < shopList.get(i).getGoodsInfo().getSelectlists().size(); i1++) {
                            if (shopList.get(i).getGoodsInfo().getSelectlists().get(i1).getFee_attr() == 1
                                    && shopList.get(i).getGoodsInfo().getIs_discount() == 0) {
                                danjia = Double.parseDouble(shopList.get(i).getGoodsInfo().getSelectlists().get(i1)
                                        .getRule_price());
                            } else if (shopList.get(i).getGoodsInfo().getSelectlists().get(i1).getFee_attr() == 1
                                    && shopList.get(i).getGoodsInfo().getIs_discount() == 1) {
                                danjia = (100.0 - shopList.get(i).getGoodsInfo().getMember_discount()) /
                                        100.0
                                        * Double.parseDouble(shopList.get(i).getGoodsInfo().getSelectlists().get(i1)
                                        .getRule_price());
                            }
                        }

                        // Example: count 2 at unit 4500 adds 9000 to the total and 2 to the count.
                        selectedPrice = selectedPrice + shopList.get(i).getCount() * danjia;
                        selectedSize = selectedSize + shopList.get(i).getCount();


                    }
                    // Lets the pay check scan every row of the list it just priced.
                    select = shopList.size();
                } else {
                    selectedPrice = 0;
                    selectedSize = 0;
                }
                // Divides cents by 100 and formats to two decimals, so 9000 shows "合计：￥90.00".
                shoppingCartPrice.setText("合计：￥" + String.format("%.2f", selectedPrice / 100));
                tvShoppingCarDeleted.setText("删除(" + selectedSize + ")");
                shoppingCartPay.setText("结算(" + selectedSize + ")");

            }

            @Override
            public void delected(String seqList) {

                // Sends the comma-joined row ids to the delete request; a successful reply reloads
                // the whole cart.
                delectGoods(seqList);

            }

            @Override
            public void save(String goodseqLists) {
                // The adapter's ids are posted as the favourite's goods_id for the stored user.
                addfavorite(goodseqLists);
            }

            @Override
            public void addOrder(String goodseqLists) {
                // Stored so the settlement reply can forward the same ids. An empty string skips
                // the request with no feedback.
                ShoppingCartFragment.this.goodseqLists = goodseqLists;
                if (!TextUtils.isEmpty(ShoppingCartFragment.this.goodseqLists)) {

                    getShoppingListInfo(goodseqLists);
                }


            }

            @Override
            public void onItemClick(boolean isSelectd, MyBean.DataBean gooids, List<MyBean.DataBean> shopList) {
                // Recomputes from the full list on every tap, so it does not matter which row
                // changed.
                selectedPrice = 0;
                selectedSize = 0;

                for (int i = 0; i < shopList.size(); i++) {

                    double danjia = 0;

                    // Only selected rows get a unit price. Unselected rows keep danjia 0, so the
                    // shared line at the end of the loop adds nothing for them.
                    if (shopList.get(i).getGoodsInfo().isSelected()) {
                        // 有折扣的商品原价也按会员折扣计
                        danjia = (100.0 - (shopList.get(i).getGoodsInfo().getIs_discount() == 1 ? shopList.get(i).getGoodsInfo().getMember_discount() : 0)) / 100.0
                                * shopList.get(i).getGoodsInfo().getOriginal_price();


                        // Unlike onSelectedAll, this path tolerates a null or empty spec list and
                        // keeps the base price.
                        if (shopList.get(i).getGoodsInfo().getSelectlists() != null && shopList.get(i).getGoodsInfo().getSelectlists().size() > 0) {
                            for (int j = 0; j < shopList.get(i).getGoodsInfo().getSelectlists().size(); j++) {
                                if (shopList.get(i).getGoodsInfo().getSelectlists().get(j).getFee_attr() == 1
                                        && shopList.get(i).getGoodsInfo().getIs_discount() == 0) {
                                    danjia = Double.parseDouble(String.valueOf(shopList.get(i).getGoodsInfo().getSelectlists().get(j)
                                            .getRule_price()));
                                } else if (shopList.get(i).getGoodsInfo().getSelectlists().get(j).getFee_attr() == 1
                                        && shopList.get(i).getGoodsInfo().getIs_discount() == 1) {
                                    danjia = (100.0 - shopList.get(i).getGoodsInfo().getMember_discount()) /
                                            100.0
                                            * Double.parseDouble(String.valueOf(shopList.get(i).getGoodsInfo().getSelectlists().get(j)
                                            .getRule_price()));
                                }
                            }
                        }

                        selectedSize = selectedSize + shopList.get(i).getCount();
                        // Any selected row makes the pay check scan the whole list.
                        select = shopList.size();

                    } else if (shopList.get(i).getGoodsInfo().isSelected() && shopList.get(i).getGoodsInfo().getIs_discount() == 1) {
                        danjia = (100.0 - shopList.get(i).getGoodsInfo().getMember_discount()) /
                                100.0
                                * Double.parseDouble("" + shopList.get(i).getGoodsInfo().getOriginal_price());
                        selectedSize = selectedSize + shopList.get(i).getCount();
                        select = shopList.size();

                    }
                    // Runs for every row; for unselected rows it adds count times 0.
                    selectedPrice = selectedPrice + shopList.get(i).getCount() * danjia;

                }
                shoppingCartPay.setText("结算(" + selectedSize + ")");
                tvShoppingCarDeleted.setText("删除(" + selectedSize + ")");
                shoppingCartPrice.setText("合计：￥" + String.format("%.2f", selectedPrice / 100));
            }

            @Override
            public void onAddOrSub(boolean isAdd, MyBean.DataBean shopListBean, List<MyBean.DataBean> shopList) {
                selectedPrice = 0;
                selectedSize = 0;
                // Local builder that shadows the field of the same name.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < shopListBean.getGoodsInfo().getSelectlists().size(); i++) {
                    //拿到商品的规格属性
                    builder.append(shopListBean.getGoodsInfo().getSelectlists().get(i).getSeqid());
                    builder.append(",");
                }

                // Example: specs 3 and 7 produce "3,7,", and cutting from the last comma leaves
                // "3,7". The length check keeps an empty list from reaching lastIndexOf, which
                // would return -1.
                if (builder.length() > 0 && builder.toString().contains(",")) {
                    //删除最后一个逗号
                    builder.delete(builder.lastIndexOf(","), builder.length());
                }
                // Posts the row's count as held in shopListBean. The totals below are recomputed
                // locally without waiting for the reply, which only shows a toast.
                updateShoppingCar(shopListBean.getSeqid() + "", builder.toString(), shopListBean.getCount() + "");

                // Same pricing rules as onItemClick: selected rows only, member discount when
                // is_discount is 1, and fee_attr specs override the base price.
                for (int i = 0; i < shopList.size(); i++) {
                    double danjia = 0;

                    if (shopList.get(i).getGoodsInfo().isSelected()) {
                        // 有折扣的商品原价也按会员折扣计
                        danjia = (100.0 - (shopList.get(i).getGoodsInfo().getIs_discount() == 1 ? shopList.get(i).getGoodsInfo().getMember_discount() : 0)) / 100.0
                                * shopList.get(i).getGoodsInfo().getOriginal_price();


                        if (shopList.get(i).getGoodsInfo().getSelectlists() != null && shopList.get(i).getGoodsInfo().getSelectlists().size() > 0) {
                            for (int j = 0; j < shopList.get(i).getGoodsInfo().getSelectlists().size(); j++) {
                                if (shopList.get(i).getGoodsInfo().getSelectlists().get(j).getFee_attr() == 1
                                        && shopList.get(i).getGoodsInfo().getIs_discount() == 0) {
                                    danjia = Double.parseDouble(String.valueOf(shopList.get(i).getGoodsInfo().getSelectlists().get(j)
                                            .getRule_price()));
                                } else if (shopList.get(i).getGoodsInfo().getSelectlists().get(j).getFee_attr() == 1
                                        && shopList.get(i).getGoodsInfo().getIs_discount() == 1) {
                                    danjia = (100.0 - shopList.get(i).getGoodsInfo().getMember_discount()) /
                                            100.0
                                            * Double.parseDouble(String.valueOf(shopList.get(i).getGoodsInfo().getSelectlists().get(j)
                                            .getRule_price()));
                                }
                            }
                        }

                        selectedSize = selectedSize + shopList.get(i).getCount();


                    } else if (shopList.get(i).getGoodsInfo().isSelected() && shopList.get(i).getGoodsInfo().getIs_discount() == 1) {
                        danjia = (100.0 - shopList.get(i).getGoodsInfo().getMember_discount()) /
                                100.0
                                * Double.parseDouble("" + shopList.get(i).getGoodsInfo().getOriginal_price());
                        selectedSize = selectedSize + shopList.get(i).getCount();

                    }
                    selectedPrice = selectedPrice + shopList.get(i).getCount() * danjia;
                }

                shoppingCartPrice.setText("合计：￥" + String.format("%.2f", selectedPrice / 100));
                tvShoppingCarDeleted.setText("删除(" + selectedSize + ")");
                shoppingCartPay.setText("结算(" + selectedSize + ")");
            }


        });


    }

    /**
     * 初始化 popupWindow
     */
    private void initPop() {
        // Popup built from the commodity-detail cart layout.
        myPopupWindows = new MyPopupWindows(mContext, R.layout.pop_commodity_detail_shopcar);
        // Receives the popup's content view and wires every control in it. It reads yanseBean
        // directly, so showYanse must have set the row before this runs.
        myPopupWindows.setMyCallBack(new MyPopupWindows.MyCallBack() {
            @Override
            public void func(View view) {

                TextView tv_pop_com_detail_shop_close = (TextView) view.findViewById(R.id
                        .tv_pop_com_detail_shop_close);
                // Closing discards the edited count, because num is reset from the row the next
                // time the content is built.
                tv_pop_com_detail_shop_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myPopupWindows.dismiss();
                    }
                });

                TextView tv_pop_com_detail_shop_jian = (TextView) view.findViewById(R.id
                        .tv_pop_com_detail_shop_jian);
                TextView tv_pop_com_detail_shop_jia = (TextView) view.findViewById(R.id
                        .tv_pop_com_detail_shop_jia);

                ImageView iv_pop_com_detail_shop_head = (ImageView) view.findViewById(R.id
                        .iv_pop_com_detail_shop_head);
                // The image is loaded only when the row has a master image URL.
                if (!TextUtils.isEmpty(yanseBean.getGoodsInfo().getGoods_master_img())) {
                    Picasso.with(mContext).load(yanseBean.getGoodsInfo().getGoods_master_img()).into(iv_pop_com_detail_shop_head);

                }

                StringUtils.setText(mContext, tv_pop_com_detail_shop_close);
                StringUtils.setText(mContext, tv_pop_com_detail_shop_jian);
                StringUtils.setText(mContext, tv_pop_com_detail_shop_jia);

                TextView tv_pop_com_detail_shop_price = (TextView) view.findViewById(R.id
                        .tv_pop_com_detail_shop_price);
                // wx_fee is in cents and printed as a plain double, so 12990 shows "￥129.9" with
                // no fixed decimal places.
                tv_pop_com_detail_shop_price.setText("￥" + yanseBean.getGoodsInfo().getWx_fee() / 100.0);


                TextView tv_pop_com_detail_shop_kucun = (TextView) view.findViewById(R.id
                        .tv_pop_com_detail_shop_kucun);
                tv_pop_com_detail_shop_kucun.setText("库存" + yanseBean.getGoodsInfo()
                        .getGoods_inventory() + "件");
                // Kept in a field rather than a local.
                tv_pop_com_detail_shop_yixuan = (TextView) view.findViewById(R.id.tv_pop_com_detail_shop_yixuan);

                TextView tv_pop_com_detail_shop_num = (TextView) view.findViewById(R.id
                        .tv_pop_com_detail_shop_num);

                // The popup starts at the row's current count, for example 3.
                num = yanseBean.getCount();
                tv_pop_com_detail_shop_num.setText(num + "");

                TextView tv_pop_com_detail_shop_entry = (TextView) view.findViewById(R.id
                        .tv_pop_com_detail_shop_entry);
                tv_pop_com_detail_shop_entry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Spec ids are joined with commas placed only between items, so no
                        // trailing comma needs removing.
                        seqBuilder = new StringBuilder();
                        for (int i = 0; i < yanseBean.getGoodsInfo().getSelectlists().size(); i++) {
                            if (seqBuilder.length() > 0) {
                                seqBuilder.append(",");
                            }
                            seqBuilder.append(yanseBean.getGoodsInfo().getSelectlists().get(i).getSeqid());
                        }
                        // The row's chosen spec ids, e.g. "3,7"; the update goes out only once a
                        // spec string exists. The row is updated locally and redrawn without
                        // waiting for the server.
                        if (!TextUtils.isEmpty(seqBuilder)) {
                            updateShoppingCar(yanseBean.getSeqid() + "", seqBuilder.toString(),
                                    num + "");
                            yanseBean.setCount(num);
                            adapter.notifyItemChanged(yansePosition, yanseBean);
                            myPopupWindows.dismiss();
                        } else {
                            ToastUtils.showToastShort(mContext, "您还没有选择商品属性");
                        }
                    }
                });
                RelativeLayout rl_pop_com_detail_shop_jian = (RelativeLayout) view.findViewById
                        (R.id.rl_pop_com_detail_shop_jian);
                RelativeLayout rl_pop_com_detail_shop_jia = (RelativeLayout) view.findViewById(R
                        .id.rl_pop_com_detail_shop_jia);
                RecyclerView recycler_yanse = (RecyclerView) view.findViewById(R.id
                        .recycler_yanse);
                RecyclerView recycler_chicun = (RecyclerView) view.findViewById(R.id
                        .recycler_chicun);

                // Each RecyclerView gets its own horizontal LayoutManager, since one manager
                // instance cannot be attached to two RecyclerViews.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                LinearLayoutManager yanselayout = new LinearLayoutManager(mContext);
                yanselayout.setOrientation(LinearLayoutManager.HORIZONTAL);

                recycler_yanse.setLayoutManager(yanselayout);
                recycler_chicun.setLayoutManager(linearLayoutManager);
                recycler_yanse.setAdapter(yanSeAdapter);

                // Minus stops at 1, so a count of 1 stays 1.
                rl_pop_com_detail_shop_jian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (num > 1) {
                            num--;
                            tv_pop_com_detail_shop_num.setText(num + "");
                        }
                    }
                });
                // Plus stops at the goods inventory; with inventory 5, a count of 5 is not raised.
                rl_pop_com_detail_shop_jia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (num < yanseBean.getGoodsInfo().getGoods_inventory()) {
                            num++;
                            tv_pop_com_detail_shop_num.setText(num + "");
                        }
                    }
                });


            }
        });
    }

    private void getShoppingCar() {
        // Checks login again, because the broadcast receiver and the delete and order replies call
        // this too.
        if (!TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(mContext,
                "seqid"))) {
            Map<String, Object> map = new HashMap<>();
            map.put("head", AppVersionUtils.getMap(mContext));
            map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
            // The reply comes back to onSuccess under the GETSHOPPINGCAR tag.
            HttpManager.post(mContext, GETSHOPPINGCAR, Constact.base + "pay/getShoppingCar.do", map, this);
        } else {
            ToastUtils.showToastShort(mContext, "您还没有登录");
        }


    }

    /**
     * 修改购物车 商品属性id 数量
     *
     * @param seqid
     * @param att_id
     * @param count
     */
    private void updateShoppingCar(String seqid, String att_id, String count) {
        // seqid is the cart row id, att_id the comma-joined spec ids and count the new quantity,
        // all sent as strings.
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("seqid", seqid);
        map.put("att_id", att_id);
        map.put("count", count);
        HttpManager.post(mContext, UPDATESHOPPINGCAR, Constact.base + "pay/updateShoppingCar.do", map, this);
    }

    /**
     * @param seqidlist 需要删除的商品的额id 多个用逗号隔开
     */
    private void delectGoods(String seqidlist) {


        // Several rows can be removed in one call; the reply triggers a full reload.
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("seqidlist", seqidlist);
        HttpManager.post(mContext, DELETEDGOODS, Constact.base + "pay/deleteShoppingCar.do", map,
                this);
    }

    /**
     * 1 添加到收藏
     *
     * @param goods_id
     */
    private void addfavorite(String goods_id) {
        // Without a stored user id only a login toast is shown.
        if (!TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(mContext,
                "seqid"))) {
            Map<String, Object> map = new HashMap<>();
            map.put("head", AppVersionUtils.getMap(mContext));
            map.put("goods_id", goods_id);
            map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
            HttpManager.post(mContext, ADDFAVORITE, Constact.base + "sundry/addfavorite.do", map,
                    this);
        } else {
            ToastUtils.showToastShort(mContext, "您还没有登录");
        }

    }

    /**
     * @param shopcar 把商品id以逗号隔开传过来 如“6168 6169”
     */
    private void creatOrder(String shopcar, String orderaddress) {
        // orderaddress carries an address seqid taken from the address reply, not the address
        // text.
        if (!TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(mContext,
                "seqid"))) {
            Map<String, Object> map = new HashMap<>();
            map.put("head", AppVersionUtils.getMap(mContext));
            map.put("shopcar", shopcar);
            map.put("orderaddress", orderaddress);//地址传seqid ，不是传地址字符串，需要查询地址
            map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
            HttpManager.post(mContext, CREATORDER, Constact.base + "pay/makeOrder.do", map,
                    this);
        } else {
            ToastUtils.showToastShort(mContext, "您还没有登录");
        }
    }

    /**
     * 设置编辑界面的显示
     */
    private void setEdit() {

        // Entering edit mode shows the delete panel and hides the checkout panel, and leaving
        // reverses it. Only entering also redraws the list; onViewClicked passes the new flag to
        // the adapter afterwards.
        if (isEdit) {
            isEdit = false;
            shoppingCartEdit.setText("编辑");
            lyShoppingCarSelectOne.setVisibility(View.GONE);
            lyShoppingCarSelectTwo.setVisibility(View.VISIBLE);


        } else {
            isEdit = true;
            shoppingCartEdit.setText("完成");
            lyShoppingCarSelectOne.setVisibility(View.VISIBLE);
            lyShoppingCarSelectTwo.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();

        }

    }

    @OnClick({R.id.shopping_cart_edit, R.id.shopping_cart_select_all_bt, R.id
            .tv_shopping_car_move_save, R.id.tv_shopping_car_deleted, R.id.shopping_cart_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopping_cart_edit:
                // setEdit runs first so the adapter receives the already flipped flag.
                setEdit();
                adapter.setEdit(isEdit);
                break;

            case R.id.shopping_cart_select_all_bt:
                // Example: on the first tap isSelected is true, so the adapter selects all and
                // selectAll turns the label red and sets false. The second tap deselects all and
                // restores the gray label.
                adapter.setSelectedAll(isSelected);
                selectAll();
                adapter.notifyDataSetChanged();
                break;

            case R.id.tv_shopping_car_move_save:
                adapter.save();
                break;

            case R.id.tv_shopping_car_deleted:

                adapter.delected();

                break;
            case R.id.shopping_cart_pay:
                // Bounded by both select and the list size, so a select left over from a longer
                // list cannot index past a reloaded shorter one.
                for (int i = 0; i < select && i < shopList.size(); i++) {
                    // A selected row whose is_putaway is 0 stops checkout before any request is
                    // made.
                    if (shopList.get(i).getGoodsInfo().isSelected() && shopList.get(i)
                            .getGoodsInfo().getIs_putaway() == 0) {
                        ToastUtils.showToastShort(mContext, "您选中的商品中存在已失效商品，请重新选择");
                        return;
                    }
                }


                // A stored user id equal to MEMBER ("0") opens phone binding with the stored
                // "member_pwd". Any other id asks the adapter to collect the selected rows, which
                // come back through addOrder.
                if (SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid").equals
                        (MEMBER + "")) {
                    Intent intent = new Intent(mContext, BinderPhoneActivity.class);
                    intent.putExtra("member_pwd", SharedPreferenceUtils.getFromSharedPreference
                            (mContext, "member_pwd"));
                    startActivity(intent);
                    ToastUtils.showToastShort(mContext, "请先绑定手机号");
                } else {
                    adapter.addOrder();

                }
                break;
        }
    }

    /**
     * 更改全选状态
     */
    private void selectAll() {
        // Only the label and flag change here; the rows themselves are switched by
        // adapter.setSelectedAll.
        if (isSelected) {
            StringUtils.setText(mContext, shoppingCartSelectAll, R.string.select_bg, getResources
                    ().getColor(R.color.red));
            isSelected = false;
        } else {
            StringUtils.setText(mContext, shoppingCartSelectAll, R.string.select, getResources()
                    .getColor(R.color.gray_dark));
            isSelected = true;
        }
    }

    /**
     * One list instance handed to the adapter; every cart reply clears and refills it in place.
     */
    private List<MyBean.DataBean> shopList = new ArrayList<>();

    /**
     * 获取结算订单信息
     */
    private void getShoppingListInfo(String shopcar) {
        // Requests settlement details for the comma-joined rows; the reply launches the
        // confirm-order screen.
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("shopcar", shopcar);
        HttpManager.post(mContext, GETSHOPPINGLISTINFO, Constact.base + "pay/getShoppingListInfo.do", map, this);


    }


    @Override
    public void onSuccess(int tag, String result, Object position) {
        // After onDestroyView unbinds the views, the bound fields are null, so replies that arrive
        // then are dropped.
        if (noShoppingCar == null) {
            return;
        }
        if (tag == GETSHOPPINGCAR) {
            Log.e("ShoppingCart", "shopcar ==" + result);
            // Cleared before parsing, so a reply with no rows leaves the adapter with an empty
            // list.
            shopList.clear();
            RootBean<MyBean.DataBean> bean = RootBean.fromJson(result, MyBean.DataBean.class);
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                noShoppingCar.setVisibility(View.GONE);

                data = bean.getData();

                // On every reload the footer goes back to zero; only the adapter callbacks fill it
                // in again.
                if (data.size() != 0) {
                    shoppingCartPrice.setText("合计：￥0");
                    tvShoppingCarDeleted.setText("删除(0)");
                    shoppingCartPay.setText("结算(" + 0 + ")");

                } else {

                    shoppingCartPrice.setText("合计：￥0");
                    tvShoppingCarDeleted.setText("删除(0)");
                    shoppingCartPay.setText("结算(0)");
                }
                shopList.addAll(data);

                adapter.setDataList(shopList);
                adapter.notifyDataSetChanged();

            } else {
                // Empty reply: the adapter gets the cleared list and the empty page is shown.
                adapter.setDataList(shopList);

                noShoppingCar.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                shoppingCartPrice.setText("合计：￥0.0");
                shoppingCartPay.setText("结算(0)");

            }


        } else if (tag == DELETEDGOODS) {
            // A successful delete reloads the cart rather than removing rows locally.
            Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
            getShoppingCar();
        }
        //收货地址
        else if (tag == ADRESS) {
            RootBean<AdressBean> bean = RootBean.fromJson(result, AdressBean.class);
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                // Uses the first address whose px is 1 and creates the order with it. If no such
                // address is found by the last entry (for example px values 0 and 0), the user is
                // sent to add an address.
                for (int i = 0; i < bean.getData().size(); i++) {
                    if (bean.getData().get(i).getPx() == 1) {
                        addressId = bean.getData().get(i).getSeqid();
                        creatOrder(goodseqLists, addressId);
                        break;
                    } else if ((bean.getData().size() - 1) == i) {
                        ToastUtils.showToastShort(mContext, "您还没有设置收货地址");
                        startActivity(new Intent(mContext, AdressActivity.class));
                    }

                }
            } else {
                ToastUtils.showToastShort(mContext, "您还没有设置收货地址");
                startActivity(new Intent(mContext, AdressActivity.class));

            }
        }
        //创建订单
        else if (tag == CREATORDER) {
            Log.e("ShoppingCart", "添加订单" + result);
            RootBean<CreatOrderBean> bean = RootBean.fromJson(result, CreatOrderBean.class);
            //添加成功后刷新页面进行数量统计
            getShoppingCar();
            BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_shop");
            // Reads the trade number from the first returned item and sends it as the "shopcar"
            // extra; the settlement path puts row ids in that same extra.
            out_trade_no = bean.getData().get(0).getOut_trade_no();
            Intent shoppingActivity = new Intent(mContext, EntryOrderActivity.class);
            shoppingActivity.putExtra("shopcar", out_trade_no);
            startActivity(shoppingActivity);
        }
        // 7 修改购物車单个物品数量
        else if (tag == UPDATESHOPPINGCAR) {
            // Only a toast; the row and totals were already updated locally before the request.
            ToastUtils.showToastShort(mContext, "修改成功");
        }
        //8 添加到收藏
        else if (tag == ADDFAVORITE) {
            Toast.makeText(mContext, "添加成功", Toast.LENGTH_SHORT).show();
        }
        //9  获取结算订单信息
        else if (tag == GETSHOPPINGLISTINFO) {
            RootBean<GetShoppingListInfoBean.DataBean> bean = RootBean.fromJson(result,
                    GetShoppingListInfoBean.DataBean.class);
            // The confirm-order screen opens only when the reply has data; otherwise nothing
            // happens.
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                List<GetShoppingListInfoBean.DataBean.AddresslistBean> addresslist = bean.getData()
                        .get(0).getAddresslist();
                List<GetShoppingListInfoBean.DataBean.ShoppingCarListBean> shoppingCarList = bean
                        .getData().get(0).getShoppingCarList();
                Intent intent = new Intent(mContext, EntryOrderActivity.class);
                // The casts only succeed if the lists returned by the bean implement Serializable;
                // otherwise they throw ClassCastException.
                intent.putExtra("shopAddresslist", (Serializable) addresslist);
                intent.putExtra("shopShoppingCarList", (Serializable) shoppingCarList);
                intent.putExtra("shopcar", goodseqLists);
                intent.putExtra("isBuyNow", isBuyNow);
                startActivity(intent);
            }


        }
    }


    /**
     * Failures and errors are ignored, so the list and footer keep whatever they showed before the
     * request.
     */
    @Override
    public void onFail(int tag, String result, Object position) {

    }

    @Override
    public void onError(int tag) {

    }

    /**
     * Reloads the cart whenever the refresh broadcast arrives while registered.
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "refresh_shop" action triggers a reload.
            if (intent.getAction().equals("refresh_shop")) {

                getShoppingCar();

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        BroadCastReceiverUtils.UnRegisterBroadCastReceiver(mContext, receiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the inflated root; the unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is what the noShoppingCar check in onSuccess relies on.
        unbinder.unbind();

    }
}
