/*
 * Drives orders end to end against the test server. order buys goods 202 once a delivery address
 * exists, and pays by balance or cancels the pay dialog. The tests then open my orders, either
 * from the my tab or from the screen a payment leads to, and follow orders across tabs by the
 * buttons and states their rows show. shipped waits out the server's delay before the shop ships,
 * so the to-receive tab can be opened. The addressed flag lets a test call order more than once
 * with a single login and address.
 */
package com.drasalin.surplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drasalin.surplus.activity.AddAdressActivity;
import com.drasalin.surplus.activity.CommodityDetailActivity;
import com.drasalin.surplus.activity.DaiFuActivity;
import com.drasalin.surplus.activity.EntryOrderActivity;
import com.drasalin.surplus.activity.EntryReceiverActivity;
import com.drasalin.surplus.activity.MainActivity;
import com.drasalin.surplus.activity.MyOrdersActivity;
import com.drasalin.surplus.activity.OrdersDetailActivity;
import com.drasalin.surplus.activity.RefundActivity;
import com.drasalin.surplus.activity.RefundFiveActivity;
import com.drasalin.surplus.activity.RefundFourActivity;
import com.drasalin.surplus.activity.RefundThreeActivity;
import com.drasalin.surplus.activity.RefundTwoActivity;
import com.drasalin.surplus.activity.SpeedActivity;
import com.drasalin.surplus.activity.StartCommentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** My orders, order detail, tracking, refund, comments, on orders made through the app. */
public class OrdersTest extends AppTestBase {

    /**
     * The ids of the six order entries on the my tab, in the order of the selectPosition each one
     * passes. myOrders checks index tab against it.
     */
    private static final int[] MY_TAB = {R.id.tv_my_all_orders, R.id.tv_my_wait_pay, R.id.tv_my_wait_send,
            R.id.tv_my_wait_receive, R.id.tv_my_wait_comment, R.id.tv_my_refund};
    /**
     * Set once the address is saved. JUnit makes a fresh instance for each test, so each test logs
     * in and adds the address once.
     */
    private boolean addressed;

    /** Buys goods 202 now (128.00 and 10.00 freight) from its detail through the order screen, paying by balance if pay. */
    private Activity order(boolean pay) {
        if (!addressed) {
            // Login happens only on this path, so a test reaches a logged-in member through its
            // first order.
            login();
            AddAdressActivity add = start(AddAdressActivity.class, new Intent(app, AddAdressActivity.class));
            type(add, R.id.et_add_adress_user_name, "张三");
            type(add, R.id.et_add_adress_phone, PHONE);
            click(add.findViewById(R.id.tv_add_adress_right));
            // Picks item 18 of the region dialog. The order detail later shows a province ahead of
            // the typed city, and it comes from this pick.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(18);
            type(add, R.id.et_add_address, "广州市 天河区");
            type(add, R.id.et_add_adress_detail_adress, "体育西路1号");
            click(add.findViewById(R.id.tv_add_adress_post));
            // The add screen finishing shows that the address was saved.
            waitFor(add::isFinishing);
            addressed = true;
        }
        EntryOrderActivity entry = buyNow("202");
        // Dialogs are reset so that the pay way dialog found next is the one this submit opens.
        ShadowDialog.reset();
        click(entry.findViewById(R.id.entry_order_submit));
        // Cancel leaves an unpaid order. Balance asks for the pay password, which keys types.
        click(payWayDialog().findViewById(pay ? R.id.rl_pay_way_balance : R.id.rl_pay_way_cancle));
        if (pay) {
            keys(PAY_PASSWORD);
            // The payment finishes the order screen, which has started my orders by then; paid
            // takes that intent.
            waitFor(entry::isFinishing);
        }
        return entry;
    }

    /** My orders as the my tab opens them on one of its six entries. */
    private MyOrdersActivity myOrders(int tab) {
        MainActivity main = myTab();
        click(main.findViewById(MY_TAB[tab]));
        Intent intent = started(main, MyOrdersActivity.class);
        // selectPosition must equal the entry's index; it picks the tab my orders opens on.
        assertEquals(tab, intent.getIntExtra("selectPosition", -1));
        return start(MyOrdersActivity.class, intent);
    }

    /** My orders as the order screen opens them after the payment. */
    private MyOrdersActivity paid() {
        return start(MyOrdersActivity.class, started(order(true), MyOrdersActivity.class));
    }

    private View rows(Activity orders) {
        return orders.findViewById(R.id.my_orders_recyclerview);
    }

    /** Clicks the orders tab and waits for a row with the text. */
    private void tab(MyOrdersActivity orders, int id, String shown) {
        click(orders.findViewById(id));
        // withText gives null until a row shows the text, so this waits for the tab's rows to
        // load.
        waitFor(() -> withText(rows(orders), shown) != null);
    }

    /** Waits out the server's 3 s before the shop ships a paid order, then shows the to-receive tab. */
    private void shipped(MyOrdersActivity orders) {
        // 3100 ms leaves 100 ms over the server's 3 s. The deadline is fixed once, so retries of
        // the wait do not push it back.
        long due = System.currentTimeMillis() + 3100;
        waitFor(() -> System.currentTimeMillis() > due);
        tab(orders, R.id.my_orders_wait_receiver, "确认收货");
    }

    /** Waits until the list shows that it has no orders. */
    private void empty(MyOrdersActivity orders) {
        waitFor(() -> orders.findViewById(R.id.al_my_order_no_order).getVisibility() == View.VISIBLE);
    }

    @Test
    public void myOrdersCancelPayAndConfirmReceipt() {
        // Two unpaid orders, so that one can be cancelled and the other paid.
        order(false);
        order(false);
        MyOrdersActivity orders = myOrders(1);
        waitFor(() -> texts(rows(orders)).contains("立即付款"));
        // Each unpaid row shows the state word once, so the count equals the unpaid orders. 138.00
        // is the 128.00 goods plus 10.00 freight.
        assertEquals(2, texts(rows(orders)).stream().filter("待付款"::equals).count());
        assertTrue(texts(rows(orders)).contains("共计1件商品  合计：￥138.00"));

        click(withText(rows(orders), "取消"));
        // Cancelling asks for confirmation, and ok_tv confirms it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        toast("取消成功");
        waitFor(() -> texts(rows(orders)).stream().filter("待付款"::equals).count() == 1);

        click(withText(rows(orders), "立即付款"));
        // The pay-for-me option starts a separate screen that carries the order number, which must
        // be one of the listed rows. The order stays unpaid, so it is paid by balance next.
        click(payWayDialog().findViewById(R.id.rl_pay_way_weixin_daifu));
        String payFor = started(orders, DaiFuActivity.class).getStringExtra("orderNum");
        assertTrue(texts(rows(orders)).contains("订单编号：" + payFor));
        click(withText(rows(orders), "立即付款"));
        click(payWayDialog().findViewById(R.id.rl_pay_way_balance));
        keys(PAY_PASSWORD);
        toast("支付成功");
        // Once paid, the to-pay tab has nothing left.
        empty(orders);
        tab(orders, R.id.my_orders_wait_send, "提醒发货");
        // A paid order that has not shipped no longer offers a cancel.
        assertFalse(texts(rows(orders)).contains("取消"));

        shipped(orders);
        click(withText(rows(orders), "确认收货"));
        // Confirming receipt starts the receipt screen with the order's goods as a serializable
        // extra.
        Intent receipt = awaitStarted(orders, EntryReceiverActivity.class);
        assertNotNull(receipt.getSerializableExtra("beans"));
        empty(orders);
        tab(orders, R.id.my_orders_wait_comment, "去评价");
        // On the to-review tab the order shows as completed.
        assertTrue(texts(rows(orders)).contains("已完成"));
    }

    @Test
    public void orderDetailFromARow() {
        MyOrdersActivity orders = paid();
        waitFor(() -> withText(rows(orders), "提醒发货") != null);
        // The detail is opened from the row's whole-item view.
        OrdersDetailActivity detail = open(orders, R.id.ly_orders_adpter_item_all, OrdersDetailActivity.class);
        String shown = texts(root(detail)).toString();
        // The address comes from the one added in order, the shipping address from the shop, and
        // the prices from goods 202. The spacing is as the screen lays the texts out.
        for (String text : new String[]{"张三    13800138000", "广东省广州市天河区体育西路1号", "发货地址：安徽省合肥市",
                "订单状态：待发货", "坚果礼盒", "商品总价： ￥128.00", "运费 : ￥10.00", "实付金额： ￥138.00", "提醒发货", "退款"}) {
            // The whole text is the assertion message, so a failure shows what the screen held.
            assertTrue(shown, shown.contains(text));
        }
    }

    @Test
    public void trackingFromTheListAndTheDetail() {
        MyOrdersActivity orders = paid();
        shipped(orders);
        // The tracking button starts the tracking screen with the express code and logistics
        // number as extras.
        click(withText(rows(orders), "物流详情"));
        Intent fromList = started(orders, SpeedActivity.class);
        SpeedActivity speed = start(SpeedActivity.class, fromList);
        waitFor(() -> texts(root(speed)).contains("快件已揽收"));
        String shown = texts(root(speed)).toString();
        assertTrue(shown, shown.contains("物流状态：运输中") && shown.contains("快递单号：" + fromList.getStringExtra("logistics_no")));
        // The carrier may be either of two, and both are accepted.
        assertTrue(shown, shown.contains("物流公司：顺丰速运") || shown.contains("物流公司：圆通速递"));

        OrdersDetailActivity detail = open(orders, R.id.ly_orders_adpter_item_all, OrdersDetailActivity.class);
        // For a shipped order the first footer button is tracking. It must pass the same code and
        // number as the list's button.
        click(detail.findViewById(R.id.orders_detail_footer_one_bt));
        Intent fromDetail = started(detail, SpeedActivity.class);
        assertEquals(fromList.getStringExtra("express_code"), fromDetail.getStringExtra("express_code"));
        assertEquals(fromList.getStringExtra("logistics_no"), fromDetail.getStringExtra("logistics_no"));
    }

    @Test
    public void refundFromTheListAndFromTheDetailThroughTheSteps() {
        // The order paid here and the one paid() makes give two shipped orders on the all tab,
        // each with a refund button.
        order(true);
        MyOrdersActivity orders = paid();
        shipped(orders);
        click(orders.findViewById(R.id.my_orders_all));
        waitFor(() -> texts(rows(orders)).stream().filter("退款"::equals).count() == 2);
        click(withText(rows(orders), "退款"));
        // Confirming in the popup files a refund for the first row, which then shows as refunding.
        click(popup().findViewById(R.id.tv_pop_delete_search_history_entry));
        waitFor(() -> texts(rows(orders)).contains("退款中"));

        click(orders.findViewById(R.id.my_orders_wait_receiver));
        // The refunding order leaves the to-receive tab, and the other order is refunded from its
        // detail.
        waitFor(() -> !texts(rows(orders)).contains("退款中"));
        OrdersDetailActivity detail = open(orders, R.id.ly_orders_adpter_item_all, OrdersDetailActivity.class);
        // The third footer button starts the refund from the detail, and the detail closes.
        click(detail.findViewById(R.id.orders_detail_footer_three_bt));
        waitFor(detail::isFinishing);
        // the list on its to-receive tab hears refresh_order: nothing is left to receive
        empty(orders);

        RefundActivity refund = start(RefundActivity.class, started(detail, RefundActivity.class));
        // The refund amount is the full payment, goods plus freight.
        assertEquals("￥138.00", ((TextView) refund.findViewById(R.id.refund_price)).getText().toString());
        RefundTwoActivity two = open(refund, R.id.refund_put, RefundTwoActivity.class);
        RefundThreeActivity three = open(two, R.id.tv_refund_two_status, RefundThreeActivity.class);
        click(three.findViewById(R.id.tv_refund_three_put));
        // Submitting the return step with both delivery fields empty gives this toast.
        assertEquals("订单号不能为空", toast());
        type(three, R.id.et_refund_three_speed_name, "顺丰速运");
        type(three, R.id.et_refund_three_speed_number, "SF123");
        click(three.findViewById(R.id.tv_refund_three_put));
        // Once filled, step three finishes at once and starts step four. Steps four and five only
        // need their buttons.
        assertTrue(three.isFinishing());
        RefundFourActivity four = start(RefundFourActivity.class, started(three, RefundFourActivity.class));
        RefundFiveActivity five = open(four, R.id.tv_refund_four_speed_name, RefundFiveActivity.class);
        click(five.findViewById(R.id.tv_refund_five_finish));
        assertTrue(five.isFinishing());
    }

    @Test
    public void commentWithStarsTextAndAPictureShowsOnTheGoods() throws Exception {
        // Reaching to-review needs a paid order that has shipped and whose receipt is confirmed,
        // in that order.
        MyOrdersActivity orders = paid();
        shipped(orders);
        click(withText(rows(orders), "确认收货"));
        Intent receipt = awaitStarted(orders, EntryReceiverActivity.class);
        empty(orders);
        tab(orders, R.id.my_orders_wait_comment, "去评价");
        EntryReceiverActivity receiver = start(EntryReceiverActivity.class, receipt);
        StartCommentActivity comment = open(receiver, R.id.tv_entry_receiver_comment, StartCommentActivity.class);
        assertTrue(texts(root(comment)).contains("坚果礼盒"));

        click(comment.findViewById(R.id.start_comment_put));
        // Posting without any text is refused first.
        assertEquals("请输入评论内容哦亲", toast());

        // Clicking star 3 and then star 5 leaves five stars. The fifth turning yellow shows that
        // it is lit.
        click(comment.findViewById(R.id.start_comment_stars3));
        click(comment.findViewById(R.id.start_comment_stars5));
        assertEquals(app.getResources().getColor(R.color.yellow),
                ((TextView) comment.findViewById(R.id.start_comment_stars5)).getCurrentTextColor());
        type(comment, R.id.start_comment_edit, "坚果很新鲜 100%");
        click(comment.findViewById(R.id.rv_item_refund_pic));
        // The picture slot asks for a picture through an activity started for result. Its intent
        // is answered below with a file URI.
        Intent album = shadowOf(comment).getNextStartedActivityForResult().intent;
        File picture = new File(app.getCacheDir(), "nuts.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        // The result is passed in by hand, the way the album would return the chosen file.
        shadowOf(comment).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        click(comment.findViewById(R.id.start_comment_put));
        waitFor(comment::isFinishing);
        assertEquals("发布评论成功", toast());
        // the list on its to-review tab hears refresh_order: nothing is left to review
        empty(orders);

        CommodityDetailActivity goods = start(CommodityDetailActivity.class,
                new Intent(app, CommodityDetailActivity.class).putExtra("seqid", "202"));
        // Each try clicks the comments tab and idles the main looper for half a second, until the
        // posted text appears.
        waitFor(() -> {
            click(goods.findViewById(R.id.commodity_detail_ping));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return texts(root(goods)).contains("坚果很新鲜 100%");
        });
        // The one picture uploaded is shown under the comment.
        assertEquals(1, ((RecyclerView) goods.findViewById(R.id.comment_imgs)).getAdapter().getItemCount());
    }
}
