/*
 * Drives the checkout screens end to end through the helpers inherited from AppTestBase: address
 * management, order entry from buy-now or the cart, and each payment route. Most tests build their
 * order through orderScreen. That method logs a member in, posts an address and cart rows to the
 * server, then walks the cart tab until EntryOrderActivity shows the address. Server state is read
 * back after each UI step with post calls to pay/getorder.do, pay/getShoppingCar.do and
 * user/getDefaultUserInfo.do. The tests check that the UI and the server agree on order state,
 * cart contents and balance.
 */
package com.drasalin.surplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasalin.surplus.activity.AddAdressActivity;
import com.drasalin.surplus.activity.AdressActivity;
import com.drasalin.surplus.activity.DaiFuActivity;
import com.drasalin.surplus.activity.EntryOrderActivity;
import com.drasalin.surplus.activity.MainActivity;
import com.drasalin.surplus.activity.MyOrdersActivity;
import com.drasalin.surplus.activity.PersonalInfomationActivity;
import com.drasalin.surplus.view.TitleView;
import com.drasalin.surplus.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** Addresses, placing an order, paying by balance, Alipay and WeChat, pay for another. */
public class CheckoutTest extends AppTestBase {

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeletedFromThePersonalCentre() {
        login();
        PersonalInfomationActivity info = start(PersonalInfomationActivity.class, new Intent(app, PersonalInfomationActivity.class));
        AdressActivity list = open(info, R.id.personal_information_adress_rl, AdressActivity.class);
        // With no address yet, the list's placeholder layout is visible; adding an address below
        // is what fills the recycler.
        assertEquals(View.VISIBLE, list.findViewById(R.id.ly_adress_default).getVisibility());
        addAddress(list, "张三", "13900001111", "广东省", "广州市 天河区", "体育西路1号");
        addAddress(list, "李四", "13900002222", "北京市", "北京市 朝阳区", "建国路2号");
        RecyclerView rows = list.findViewById(R.id.adress_recyclerview);
        // The row joins province, city, area and detail with no spaces, so "广州市 天河区" typed with a
        // space shows as "广东省广州市天河区体育西路1号".
        assertTrue(texts(rows).contains("广东省广州市天河区体育西路1号"));
        // The first address added becomes the default, which the row marks by colouring its
        // selected text red.
        assertEquals(app.getResources().getColor(R.color.red), selected(rows, 0).getCurrentTextColor());

        // The edit screen opens prefilled: the city field holds exactly what was typed, space
        // included.
        AddAdressActivity edit = open(list, rows.getChildAt(1).findViewById(R.id.tv_adress_adpter_edit), AddAdressActivity.class);
        assertEquals("北京市 朝阳区", ((EditText) edit.findViewById(R.id.et_add_address)).getText().toString());
        type(edit, R.id.et_add_adress_user_name, "李四四");
        click(edit.findViewById(R.id.tv_add_adress_post));
        waitFor(() -> texts(rows).contains("李四四"));

        // Tapping the second row's marker makes that address the default; the wait covers the
        // toast, both rows still present and the red marker moving to row 1.
        click(selected(rows, 1));
        waitFor(() -> "设置成功".equals(toast()) && rows.getChildCount() == 2
                && selected(rows, 1).getCurrentTextColor() == app.getResources().getColor(R.color.red));
        // Opened from the personal centre, the list stays open after a default is chosen, unlike
        // the order flow below where picking an address finishes it.
        assertFalse(list.isFinishing());
        click(rows.getChildAt(0).findViewById(R.id.tv_adress_adpter_deleted));
        waitFor(() -> "删除成功".equals(toast()) && rows.getAdapter().getItemCount() == 1);
        assertFalse(texts(rows).contains("张三"));
    }

    @Test
    public void buyNowNeedsAnAddressPickedFromTheOrderAndAlipayLeavesItUnpaid() {
        login();
        EntryOrderActivity order = buyNow("202");
        // Buy-now marks its order intent with isBuyNow 1; a cart checkout carries no such flag.
        assertEquals(1, order.getIntent().getIntExtra("isBuyNow", 0));
        // Freight 10.00 is included in both totals, which are equal here because no discount
        // applies.
        assertTrue(texts(order.findViewById(R.id.scrollview)).containsAll(Arrays.asList(
                "坚果礼盒", "运费 ： ￥ 10.00", "实付金额：￥138.00", "总金额：￥138.00")));
        // Opening an order with no default address warns at once, and submitting is refused with a
        // second toast.
        assertEquals("您还没有设置默认收货地址，请先设置默认收货地址", toast());
        click(order.findViewById(R.id.entry_order_submit));
        assertEquals("请设置默认收货地址", toast());

        click(order.findViewById(R.id.entry_order_person_info));
        Intent pick = started(order, AdressActivity.class);
        // isOrderIn 1 tells the address list it was opened to pick for an order, so choosing a row
        // finishes it and fills the order's name and detail fields.
        assertEquals(1, pick.getIntExtra("isOrderIn", 0));
        AdressActivity list = start(AdressActivity.class, pick);
        addAddress(list, "张三", "13900001111", "广东省", "广州市 天河区", "体育西路1号");
        click(selected(list.findViewById(R.id.adress_recyclerview), 0));
        waitFor(() -> list.isFinishing() && "张三".equals(text(order, R.id.entry_order_user_name)));
        assertEquals("体育西路1号", text(order, R.id.tv_order_address_detail));

        click(order.findViewById(R.id.entry_order_submit));
        Dialog payWay = payWayDialog();
        click(payWay.findViewById(R.id.rl_pay_way_zhifubao));
        toast("支付取消");
        assertFalse(order.isFinishing());
        // After cancelling Alipay, the newest order for member 1001 exists but has order_state 0,
        // meaning unpaid.
        JsonObject unpaid = post("pay/getorder.do", "type", 1, "start", "1", "limit", "10", "member_id", "1001")
                .get(0).getAsJsonObject();
        assertEquals(0, unpaid.get("order_state").getAsInt());
    }

    @Test
    public void weChatPayAnswersNotPaidThroughTheEntryActivityAndTheOrderStaysUnpaid() {
        EntryOrderActivity order = orderScreen();
        click(order.findViewById(R.id.entry_order_submit));
        click(payWayDialog().findViewById(R.id.rl_pay_way_weixin));
        // The WeChat result activity is started from the intent the order screen launched and
        // finishes immediately, leaving the order screen open.
        WXPayEntryActivity answer = start(WXPayEntryActivity.class, awaitStarted(order, WXPayEntryActivity.class));
        assertTrue(answer.isFinishing());
        toast("支付取消");
        assertFalse(order.isFinishing());
        JsonObject unpaid = post("pay/getorder.do", "type", 1, "start", "1", "limit", "10", "member_id", "1001")
                .get(0).getAsJsonObject();
        assertEquals(0, unpaid.get("order_state").getAsInt());
    }

    @Test
    public void anOrderOfTwoGoodsFromTheCartIsPlacedWithDiscountFreightAndLevel() {
        EntryOrderActivity order = orderScreen();
        // Goods 201 ×1 and 202 ×2 from orderScreen appear with the "X2" count, the member level
        // line and 10.00 freight in a 454.10 total.
        assertTrue(texts(order.findViewById(R.id.scrollview)).containsAll(Arrays.asList("深海鱼油软胶囊", "坚果礼盒",
                "X2", "会员等级：银卡会员", "运费 ： ￥ 10.00", "总金额：￥454.10", "实付金额：￥454.10", "张三")));
        click(order.findViewById(R.id.entry_order_submit));
        // Submitting already places the order on the server before any payment is chosen.
        payWayDialog();
        JsonObject placed = post("pay/getorder.do", "type", 1, "start", "1", "limit", "10", "member_id", "1001")
                .get(0).getAsJsonObject();
        // Two order lines for goods 201 and 202; total_count is 1 + 2 = 3 items, and the cart is
        // emptied.
        assertEquals(2, placed.getAsJsonArray("etorderlist").size());
        assertEquals(3, placed.get("total_count").getAsInt());
        assertEquals(0, post("pay/getShoppingCar.do", "user_id", "1001").size());

        // Cancel, submit again, cancel again, then rebuild the screen from the same intent: since
        // the cart rows are gone, a fresh submit is refused with the invalid-cart toast and no pay
        // dialog stays showing.
        click(payWayDialog().findViewById(R.id.rl_pay_way_cancle));
        click(order.findViewById(R.id.entry_order_submit));
        click(payWayDialog().findViewById(R.id.rl_pay_way_cancle));
        EntryOrderActivity again = start(EntryOrderActivity.class, order.getIntent());
        waitFor(() -> "张三".equals(text(again, R.id.entry_order_user_name)));
        // Cleared so the toast checked next can only come from this submit.
        ShadowToast.reset();
        click(again.findViewById(R.id.entry_order_submit));
        toast("购物车商品已失效，请重新选择");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cardGoodsGetTheirMedicalCardFormFiledBeforeTheOrder() {
        // Goods 401 with spec 4011 ×1 and goods 202 ×1; the first is a card good whose row carries
        // an input form.
        EntryOrderActivity order = orderScreen(PHONE, "1001", "401", "4011", 1, "202", "", 1);
        click(order.findViewById(R.id.entry_order_submit));
        assertEquals("请先完善医疗卡信息", toast());
        RecyclerView rows = order.findViewById(R.id.entryorder_goods_list);
        // The card row may be either child, so the one whose input layout is visible is taken.
        View card = rows.getChildAt(0).findViewById(R.id.ll_input_lay).getVisibility() == View.VISIBLE ? rows.getChildAt(0) : rows.getChildAt(1);
        ((EditText) card.findViewById(R.id.et_mcard_name)).setText("王五");
        ((EditText) card.findViewById(R.id.et_mcard_phone_num)).setText("13900003333");
        click(card.findViewById(R.id.btn_mcard_input_commit));
        // Name and phone alone are refused with the ID number message; the next value is accepted
        // and a dialog reports success.
        assertEquals("身份证号输入有误，请重新输入", toast());
        ((EditText) card.findViewById(R.id.et_mcard_id_card)).setText("11010519491231002X");
        click(card.findViewById(R.id.btn_mcard_input_commit));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("添加成功"));
        // Only once the card form is filed does submit reach the pay-way dialog.
        click(order.findViewById(R.id.entry_order_submit));
        payWayDialog();
    }

    @Test
    public void aBalancePaymentRefusesAWrongPayPasswordAndTakesTheRightOne() {
        EntryOrderActivity order = orderScreen();
        click(order.findViewById(R.id.entry_order_submit));
        click(payWayDialog().findViewById(R.id.rl_pay_way_balance));
        // A wrong password leaves the order screen open after the error toast.
        keys("654321");
        toast("支付密码错误，请重新输入");
        assertFalse(order.isFinishing());
        // Six "<" keys, one per digit typed before, precede the right password.
        keys("<<<<<<123456");
        waitFor(order::isFinishing);
        assertEquals("支付成功", toast());
        // After a balance payment the orders screen opens at tab position 2.
        assertEquals(2, awaitStarted(order, MyOrdersActivity.class).getIntExtra("selectPosition", 0));
        // The member's total_fee string as the server reports it after the 454.10 order is paid
        // from the balance.
        assertEquals("454590", post("user/getDefaultUserInfo.do", "user_id", "1001")
                .get(0).getAsJsonObject().get("total_fee").getAsString());
    }

    @Test
    public void aBalanceThatCoversTheGoodsButNotTheFreightIsRefusedOnTheOrderAndInMyOrders() {
        // 13700137000 holds 100.00; two 日本眼药水 cost 96.00 and 15.00 freight.
        EntryOrderActivity order = orderScreen("13700137000", "1009", "301", "", 2);
        click(order.findViewById(R.id.entry_order_submit));
        click(payWayDialog().findViewById(R.id.rl_pay_way_balance));
        assertEquals("余额不足，请选择其它支付方式", toast());

        MainActivity main = myTab();
        click(main.findViewById(R.id.tv_my_wait_pay));
        // The wait-pay entry in the my tab opens MyOrdersActivity, which is started by hand from
        // the launched intent.
        MyOrdersActivity orders = start(MyOrdersActivity.class, started(main, MyOrdersActivity.class));
        View rows = orders.findViewById(R.id.my_orders_recyclerview);
        waitFor(() -> withText(rows, "立即付款") != null);
        ShadowToast.reset();
        // Paying the same order from the list runs the same balance check and is refused with the
        // same toast.
        click(withText(rows, "立即付款"));
        click(payWayDialog().findViewById(R.id.rl_pay_way_balance));
        assertEquals("余额不足，请选择其它支付方式", toast());
    }

    @Test
    public void payForAnotherShowsTheLinkSharesItAndClosesOnceTheOrderIsPaid() {
        EntryOrderActivity order = orderScreen();
        click(order.findViewById(R.id.entry_order_submit));
        click(payWayDialog().findViewById(R.id.rl_pay_way_weixin_daifu));
        Intent daiFuIntent = started(order, DaiFuActivity.class);
        DaiFuActivity daiFu = start(DaiFuActivity.class, daiFuIntent);
        // The title bar's more button opens the orders screen at position 1, while a paid order
        // later leads to position 2.
        assertEquals("微信代付", ((TitleView) daiFu.findViewById(R.id.daifu_title)).getTitleName().getText().toString());
        waitFor(() -> ((ImageView) daiFu.findViewById(R.id.iv_qr_code)).getDrawable() != null);
        click(((TitleView) daiFu.findViewById(R.id.daifu_title)).getTitleMore());
        assertEquals(1, awaitStarted(daiFu, MyOrdersActivity.class).getIntExtra("selectPosition", 0));

        // Five seconds of main-looper time pass with the order unpaid, and the screen must still
        // be open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        settle();
        assertFalse(daiFu.isFinishing());
        // The order is paid on the server directly with the order number the order screen put in
        // the orderNum extra.
        post("pay/walletPay.do", "user_id", "1001", "balance_pwd", PAY_PASSWORD, "gather_order_no", daiFuIntent.getStringExtra("orderNum"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(daiFu::isFinishing);
        assertEquals("支付成功", toast());
        // The screen finishes with RESULT_OK; feeding that result back to the order screen makes
        // it open the orders screen at position 2.
        assertEquals(Activity.RESULT_OK, shadowOf(daiFu).getResultCode());
        shadowOf(order).receiveResult(daiFuIntent, Activity.RESULT_OK, null);
        assertEquals(2, started(order, MyOrdersActivity.class).getIntExtra("selectPosition", 0));
    }

    private EntryOrderActivity orderScreen() {
        // Cart triples: goods 201 with no spec ×1, goods 202 with no spec ×2.
        return orderScreen(PHONE, "1001", "201", "", 1, "202", "", 2);
    }

    /** Logs the member in with an address and the goods (id, spec ids, count) in the cart, then checks them out from the cart tab. */
    private EntryOrderActivity orderScreen(String phone, String member, Object... goods) {
        login(phone, PASSWORD);
        post("user/addshipaddress.do", "user_id", member, "nickname", "张三", "user_phone", "13900001111",
                "province", "广东省", "city", "广州市", "area", "天河区", "detailed_address", "体育西路1号", "px", 1);
        // goods is read three values at a time (id, spec id, count), so its length must be a
        // multiple of 3; six values give rows at i = 0 and 3, and a stray value throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < goods.length; i += 3) {
            post("pay/addShoppingCar.do", "user_id", member, "goods_id", goods[i], "att_id", goods[i + 1], "count", goods[i + 2]);
        }
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        click(main.findViewById(R.id.ly_three));
        // Select-all is clicked only after the cart rows have loaded, or nothing would be
        // selected.
        waitFor(() -> !texts(main.findViewById(R.id.shopping_cart_recyclerview)).isEmpty());
        click(main.findViewById(R.id.shopping_cart_select_all_bt));
        click(main.findViewById(R.id.shopping_cart_pay));
        EntryOrderActivity order = start(EntryOrderActivity.class, awaitStarted(main, EntryOrderActivity.class));
        waitFor(() -> texts(order.findViewById(R.id.scrollview)).contains("张三"));
        return order;
    }

    private void addAddress(AdressActivity list, String name, String phone, String province, String cityArea, String detail) {
        AddAdressActivity add = open(list, ((TitleView) list.findViewById(R.id.adress_title)).getTitleMore(), AddAdressActivity.class);
        type(add, R.id.et_add_adress_user_name, name);
        type(add, R.id.et_add_adress_phone, phone);
        type(add, R.id.et_add_address, cityArea);
        type(add, R.id.et_add_adress_detail_adress, detail);
        click(add.findViewById(R.id.tv_add_adress_post));
        // Submitting before a region is picked is refused; this toast is asserted on every call.
        assertEquals("请选择所在地区", toast());
        click(add.findViewById(R.id.rv_add_adress_select_city));
        // The province must be an entry of R.array.add_adress_province, since indexOf returns -1
        // for anything else.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(
                Arrays.asList(app.getResources().getStringArray(R.array.add_adress_province)).indexOf(province));
        click(add.findViewById(R.id.tv_add_adress_post));
        RecyclerView rows = list.findViewById(R.id.adress_recyclerview);
        // Done once the add screen finishes and the list shows the new name.
        waitFor(() -> add.isFinishing() && texts(rows).contains(name));
    }

    private static TextView selected(RecyclerView rows, int index) {
        return rows.getChildAt(index).findViewById(R.id.tv_adress_adpter_selected);
    }
}
