/*
 * Hosts a four-tab bottom bar over one frame container and switches it between the home,
 * classification, shopping-cart and personal fragments. Every tab change goes through
 * setTabSelection. That method turns all labels back to the idle gray, colors the chosen one,
 * hides every fragment created so far, then adds or shows the chosen fragment in a single
 * transaction. Fragments are created on first use and kept afterwards. Tabs other than home need a
 * non-empty "seqid" preference, or login opens instead. Links with a "goodsid" query parameter
 * open the commodity detail screen, both at launch and for later intents.
 */
package com.drasalin.surplus.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseFragmentActivity;
import com.drasalin.surplus.fragment.ClassificationFragment;
import com.drasalin.surplus.fragment.HomeFragment;
import com.drasalin.surplus.fragment.MyFragment;
import com.drasalin.surplus.fragment.ShoppingCartFragment;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.zhy.autolayout.AutoFrameLayout;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MainActivity extends BaseFragmentActivity {

    /**
     * These fields are assigned by MainActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate.
     */
    @BindView(R.id.tv_home_bt)
    TextView tvHomeBt;
    @BindView(R.id.tv_two_bt)
    TextView tvTwoBt;
    @BindView(R.id.tv_three_bt)
    TextView tvThreeBt;
    @BindView(R.id.tv_four_bt)
    TextView tvFourBt;
    @BindView(R.id.ly_one)
    LinearLayout lyOne;
    @BindView(R.id.ly_two)
    LinearLayout lyTwo;
    @BindView(R.id.ly_three)
    LinearLayout lyThree;
    @BindView(R.id.ly_four)
    LinearLayout lyFour;
    /**
     * The iv* views are TextViews whose text and color are set through StringUtils.setText,
     * separately from the plain-colored tv* labels.
     */
    @BindView(R.id.iv_four_bt)
    TextView ivFourBt;
    @BindView(R.id.iv_three_bt)
    TextView ivThreeBt;
    @BindView(R.id.iv_two_bt)
    TextView ivTwoBt;
    @BindView(R.id.iv_home_bt)
    TextView ivHomeBt;
    @BindView(R.id.af_main)
    AutoFrameLayout afMain;
    //首页
    private HomeFragment homeFragment;
    //分类
    private ClassificationFragment classificationFragment;
    //购物车
    private ShoppingCartFragment shoppingCartFragment;
    //我的
    private MyFragment myFragment;
    /**
     * Assigned in initView; setTabSelection begins its transaction from this manager, so it must
     * be set before any tab is selected.
     */
    private android.support.v4.app.FragmentManager fragmentManager;
    /**
     * Holds only the latest tab transaction: each setTabSelection call overwrites it and commits
     * it before returning.
     */
    private android.support.v4.app.FragmentTransaction transaction;

    /**
     * Stays true for 2000 ms after a first back press; a second back press while it is true
     * finishes the activity.
     */
    private  boolean mIsExit; 

    @Override
    public int getContentId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        StringUtils.setText(this,ivHomeBt);
        StringUtils.setText(this,ivTwoBt);
        StringUtils.setText(this,ivThreeBt);
        StringUtils.setText(this,ivFourBt);
        // Must come before setTabSelection below, which dereferences fragmentManager.
        fragmentManager = getSupportFragmentManager();
        setTabSelection(0);
        // Runs after the home tab is set up, so the detail screen opens over the home tab.
        getWebIntentData();

    }

    @Override
    public void initData() {
        // If homeFragment already exists, this call only shows it again rather than creating
        // another instance.
        setTabSelection(0);
    }

    @Override
    public void initEvent() {

    }

    /**
     * Reads the data Uri of the launching intent and acts only on a non-empty "goodsid" query
     * value. For example, a Uri ending in ?goodsid=42 starts CommodityDetailActivity with the
     * extra "seqid" set to "42". No data Uri, or a missing or empty goodsid, does nothing.
     */
    private void getWebIntentData(){
        Intent getweb = getIntent();
        Uri webdata  = getweb.getData();
        if (webdata != null) {
            String goodsseqid = webdata.getQueryParameter("goodsid");
            if (StringUtils.isNotEmpty(goodsseqid)) {
                Intent intent = new Intent();
                // The value read from the "goodsid" parameter is passed on under the extra name
                // "seqid".
                intent.setClass(MainActivity.this, CommodityDetailActivity.class).putExtra("seqid", goodsseqid);
                startActivity(intent);
            }
        }
    }

    /**
     * The layouts map to tab indexes in order: ly_one to 0, ly_two to 1, ly_three to 2 and ly_four
     * to 3.
     */
    @OnClick({R.id.ly_one, R.id.ly_two, R.id.ly_three, R.id.ly_four})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_one:
                setTabSelection(0);
                break;
            case R.id.ly_two:
                // A null or empty "seqid" preference counts as not logged in: LoginActivity opens
                // and the current tab stays selected.
                if (TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(MainActivity.this, "seqid"))) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                } else {
                    setTabSelection(1);
                }

                break;
            case R.id.ly_three:
                // Same login check as the second tab, applied to the shopping-cart tab.
                if (TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(MainActivity.this, "seqid"))) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                } else {
                    setTabSelection(2);
                }

                break;
            case R.id.ly_four:
                // Same login check, applied to the fourth tab.
                if (TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(MainActivity.this, "seqid"))) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                } else {
                    setTabSelection(3);
                }
                break;
        }
    }

    /**
     * 恢复文字按钮
     */
    private void resetBtn() {
        // "#9A9A9A" is the idle color; setTabSelection then recolors only the chosen tab with
        // "#F34835".
        tvHomeBt.setTextColor(Color.parseColor("#9A9A9A"));
        tvTwoBt.setTextColor(Color.parseColor("#9A9A9A"));
        tvThreeBt.setTextColor(Color.parseColor("#9A9A9A"));
        tvFourBt.setTextColor(Color.parseColor("#9A9A9A"));
        StringUtils.setText(this, ivHomeBt, R.string.home_default, Color.parseColor("#9A9A9A"));
        // The second tab uses the same trends string when idle and when selected; only its color
        // changes.
        StringUtils.setText(this, ivTwoBt, R.string.trends, Color.parseColor("#9A9A9A"));
        StringUtils.setText(this, ivThreeBt, R.string.buy_default, Color.parseColor("#9A9A9A"));
        StringUtils.setText(this, ivFourBt, R.string.my_default, Color.parseColor("#9A9A9A"));
    }

    /**
     * 隐藏Fragment
     */
    private void hideFragment(android.support.v4.app.FragmentTransaction transaction) {
        // The null checks skip fragments that were never created, so only fragments already in the
        // container are hidden.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (classificationFragment != null) {
            transaction.hide(classificationFragment);
        }
        if (shoppingCartFragment != null) {
            transaction.hide(shoppingCartFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
    }

    /**
     * 显示Fragment
     *
     * @param index
     */
    public void setTabSelection(int index) {
        // The reset must run before the switch so that only the selected tab ends up highlighted.
        resetBtn();//对每一个按钮做初始化
        transaction = fragmentManager.beginTransaction();
        // After every fragment is hidden, at most one is visible once the transaction commits. An
        // index outside 0–3 leaves everything hidden and every label gray.
        hideFragment(transaction);//隐藏所有fragment
        switch (index) {
            case 0:
                tvHomeBt.setTextColor(Color.parseColor("#F34835"));
                StringUtils.setText(this, ivHomeBt, R.string.home_checked, Color.parseColor("#F34835"));
                // Home is first placed with replace, which clears whatever af_main already holds.
                // The other tabs use add, so the fragments they create stay in the container and
                // are later shown or hidden.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.replace(R.id.af_main, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                tvTwoBt.setTextColor(Color.parseColor("#F34835"));
                StringUtils.setText(this, ivTwoBt, R.string.trends, Color.parseColor("#F34835"));
                if (classificationFragment == null) {
                    classificationFragment = new ClassificationFragment();
                    // The fragment is created once and kept in its field; later selections only
                    // show it.
                    transaction.add(R.id.af_main, classificationFragment);
                } else {
                    transaction.show(classificationFragment);
                }
                break;
            case 2:
                tvThreeBt.setTextColor(Color.parseColor("#F34835"));
                StringUtils.setText(this, ivThreeBt, R.string.buy_checked, Color.parseColor("#F34835"));
                if (shoppingCartFragment == null) {
                    shoppingCartFragment = new ShoppingCartFragment();
                    transaction.add(R.id.af_main, shoppingCartFragment);
                } else {
                    transaction.show(shoppingCartFragment);
                }
                break;
            case 3:
                tvFourBt.setTextColor(Color.parseColor("#F34835"));
                StringUtils.setText(this, ivFourBt, R.string.my_checked, Color.parseColor("#F34835"));
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    transaction.add(R.id.af_main, myFragment);
                } else {
                    transaction.show(myFragment);
                }
                break;
        }
        // commit schedules the changes to run on the main thread instead of applying them
        // immediately.
        transaction.commit();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys go to the superclass. Back always returns true here, so the system never
        // handles it.
        boolean isFlag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(mIsExit) {
                finish();
            } else {
                ToastUtils.showToastShort(this,"再按一次退出程序");
                mIsExit = true;
                // The Handler uses the current (main) thread's looper. Example: a press at 0 s
                // shows the toast, a press at 1.5 s finishes, but a press at 2.5 s shows the toast
                // again.
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        mIsExit = false; 
                    }
                }, 2000);
            }
        } else {
            isFlag = super.onKeyDown(keyCode, event);
        }

        return isFlag;
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri webdata  = intent.getData();
        if (webdata != null) {
            String goodsseqid = webdata.getQueryParameter("goodsid");
            if (StringUtils.isNotEmpty(goodsseqid)) {
                Intent gointo = new Intent();
                gointo.setClass(MainActivity.this, CommodityDetailActivity.class).putExtra("seqid", goodsseqid);
                startActivity(gointo);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The dispatcher's PERMISSION_NEEDPERMISSON array lists these same nine permissions; this
     * method is invoked only once all of them are held.
     */
    @NeedsPermission({Manifest.permission.READ_CALENDAR, Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
            Manifest.permission.BODY_SENSORS, Manifest.permission.RECEIVE_WAP_PUSH,
            Manifest.permission.READ_EXTERNAL_STORAGE})
    void needPermisson() {

    }

    /**
     * The dispatcher calls this when the system advises explaining the request; the permissions
     * are requested only if proceed() is called on the given request.
     */
    @OnShowRationale({Manifest.permission.READ_CALENDAR, Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
            Manifest.permission.BODY_SENSORS, Manifest.permission.RECEIVE_WAP_PUSH,
            Manifest.permission.READ_EXTERNAL_STORAGE})
    void showRation(PermissionRequest request) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can call needPermisson when every permission was
        // granted.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and attaches the tab click listeners.
        ButterKnife.bind(this);
        // 启动时申请权限
        MainActivityPermissionsDispatcher.needPermissonWithCheck(this);
    }
}
