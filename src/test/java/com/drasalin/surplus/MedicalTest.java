/*
 * Drives the medical screens against the test server. Cards are first filed through the order
 * endpoints: card posts one holder for a cart row, and twoCards orders two such rows. The tests
 * then open the card list, the category screen's medical goods, the doctors of a goods'
 * departments, and the master and service pages, and check the rows, intents and toasts they
 * produce. Rows are found by their visible text through row. A screen started by another is
 * followed by taking the intent it started and starting that activity.
 */
package com.drasalin.surplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.drasalin.surplus.activity.ChangeMedicalInfoActivity;
import com.drasalin.surplus.activity.ClassificationActivity;
import com.drasalin.surplus.activity.CommodityDetailActivity;
import com.drasalin.surplus.activity.DoctorInfoActivity;
import com.drasalin.surplus.activity.MainActivity;
import com.drasalin.surplus.activity.MasterInfoActivity;
import com.drasalin.surplus.activity.MedicalGoodsActivity;
import com.drasalin.surplus.activity.MedicalIntroduceWebActivity;
import com.drasalin.surplus.activity.MedicalTreatmentActivity;
import com.drasalin.surplus.activity.YSWebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Medical cards, medical goods, departments and doctors, masters and H5 services. */
public class MedicalTest extends AppTestBase {

    /** A holder's details for a cart row of card goods, as the order screen files them. */
    private void card(String row, String name, String idCard, String type) {
        // Posts straight to the card endpoint for member 1001, so no screen is involved. The cart
        // row id ties the holder to one bought card, and card_type picks its kind (1 and 2, as
        // twoCards uses them). The empty main card and relation fields leave the holder standing
        // on its own.
        post("medical/addMedicalCard.do", "member_id", "1001", "shoppingCar_id", row, "card_type", type, "username", name,
                "id_card", idCard, "sex", "1", "user_area", 0, "birthday", "1990-03-07", "mailbox", "", "QQ", "", "phone", "13600136000",
                "member_phone", "", "main_card_id", "", "main_relation", "");
    }

    /** A personal and a family main card, ordered and paid by balance; the order's gather number. */
    private String twoCards() {
        // Goods 401 is put in the cart in two variants, 4011 and 4012, giving one row each. Each
        // row gets its holder before the order is made.
        String personal = cartRow("1001", "401", "4011");
        card(personal, "张三", "110101199003070011", "1");
        String main = cartRow("1001", "401", "4012");
        card(main, "李四", "110101198805120020", "2");
        // Both rows go into one order as a comma-joined id list. cardsOfAnOrderLine addresses the
        // second line of this order as the returned gather number plus -2.
        return order("1001", personal + "," + main);
    }

    /** The list row (a child of the list) that shows the text. */
    private static View row(ViewGroup list, String text) {
        // Only the direct children are scanned, so in a RecyclerView a row that is not laid out is
        // not found. The first child whose texts contain the text is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // An AssertionError makes a missing row count as a test failure.
        throw new AssertionError(text + " not shown");
    }

    /**
     * Reaches the category screen from the home tab, the way a user does, and waits until the
     * right list has six entries. The tests below take entries 3 and 4 from it.
     */
    private ClassificationActivity categories() {
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        ClassificationActivity categories = open(main, R.id.tv_home_classification, ClassificationActivity.class);
        ListView right = categories.findViewById(R.id.classification_listview_detail);
        waitFor(() -> right.getAdapter() != null && right.getAdapter().getCount() == 6);
        return categories;
    }

    @Test
    public void cardsByStateAndEditedWhilePaid() {
        // Only the two filed cards matter here; the gather number is not used.
        twoCards();
        MedicalTreatmentActivity list = fromMyTab(R.id.tv_my_medical, MedicalTreatmentActivity.class);
        RecyclerView rows = list.findViewById(R.id.rl_medical_card_list);
        waitFor(() -> texts(rows).contains("张三") && texts(rows).contains("李四"));
        Spinner state = list.findViewById(R.id.spinner_card_state);
        // The first state shows no card, so the empty view must appear. The second state lists the
        // paid card again.
        state.setSelection(0);
        waitFor(() -> list.findViewById(R.id.no_medical_card).getVisibility() == View.VISIBLE);
        state.setSelection(1);
        waitFor(() -> texts(rows).contains("张三"));

        click(row(rows, "张三"));
        // The intent is kept so the edit's result can be handed back to this list later.
        Intent request = started(list, ChangeMedicalInfoActivity.class);
        ChangeMedicalInfoActivity edit = start(ChangeMedicalInfoActivity.class, request);
        type(edit, R.id.et_mcard_name, "张三丰");
        // The commit must refuse this id number and stay open with the id error; the number typed
        // next is accepted.
        type(edit, R.id.et_mcard_id_card, "110101199003070012");
        click(edit.findViewById(R.id.btn_change_mcard_info_commit));
        assertEquals("身份证号输入有误，请重新输入", toast());
        type(edit, R.id.et_mcard_id_card, "110101199401010014");
        click(edit.findViewById(R.id.tv_time_picker));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) ((ViewGroup) picker.findViewById(R.id.timepicker)).getChildAt(0)).setValue(1994);
        click(picker.findViewById(R.id.tv_finish));
        click(edit.findViewById(R.id.btn_change_mcard_info_commit));
        waitFor(edit::isFinishing);
        assertEquals("操作成功", toast());
        // The list and the edit screen were started separately, so the list only hears this result
        // when it is passed in by hand below.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        shadowOf(list).receiveResult(request, Activity.RESULT_OK, null);
        // The list reloads on the result and must show the new name.
        waitFor(() -> texts(rows).contains("张三丰"));
        View changed = row(rows, "张三丰");
        assertTrue(texts(changed).contains("身份证：110101199401010014"));
        assertTrue(texts(changed).contains("女"));
        assertTrue(((TextView) changed.findViewById(R.id.tv_medical_birth)).getText().toString().startsWith("1994"));
    }

    @Test
    public void cardsOfAnOrderLine() {
        // The second line of the order holds only the second holder's card.
        String gather = twoCards();
        login();
        MedicalTreatmentActivity list = start(MedicalTreatmentActivity.class,
                new Intent(app, MedicalTreatmentActivity.class).putExtra("branch_order_no", gather + "-2"));
        RecyclerView rows = list.findViewById(R.id.rl_medical_card_list);
        waitFor(() -> texts(rows).contains("李四"));
        assertFalse(texts(rows).contains("张三"));
        // When an order line is given, the state spinner is hidden along with the other holder.
        assertEquals(View.GONE, list.findViewById(R.id.ll_spinner).getVisibility());
    }

    @Test
    public void loadingTheNextPageOfCardsKeepsTheFirst() {
        // All twelve holders are filed on one cart row, so they differ only by the index in their
        // names.
        String row = cartRow("1001", "401", "4011");
        for (int i = 0; i < 12; i++) {
            card(row, "持卡人" + i, "110101199003070011", "1");
        }
        MedicalTreatmentActivity list = fromMyTab(R.id.tv_my_medical, MedicalTreatmentActivity.class);
        RecyclerView rows = list.findViewById(R.id.rl_medical_card_list);
        // Holder 11 is on the first page; holder 0 appears only once a further page has loaded.
        waitFor(() -> texts(rows).contains("持卡人11"));
        // the end of the first page loads the next one below it
        waitFor(() -> {
            // Each retry scrolls past the new end again, until holder 0 has been laid out.
            rows.scrollBy(0, 100000);
            return texts(rows).contains("持卡人0");
        });
        // Scrolling back and finding holder 11 shows the first page was kept, not replaced by the
        // second.
        rows.scrollBy(0, -100000);
        waitFor(() -> texts(rows).contains("持卡人11"));
    }

    @Test
    public void medicalGoodsOfTheCategoriesWithTheirBanner() {
        ClassificationActivity categories = categories();
        ListView right = categories.findViewById(R.id.classification_listview_detail);
        // The view for entry 3 is built directly from the adapter, and its find-more link leads to
        // the medical goods.
        MedicalGoodsActivity goods = open(categories,
                right.getAdapter().getView(3, null, right).findViewById(R.id.classifition_adpater_right_item_find_more), MedicalGoodsActivity.class);
        RecyclerView types = goods.findViewById(R.id.recycle_medical_goods_type);
        RecyclerView list = goods.findViewById(R.id.recycle_medical_goods_list);
        // The default type lists the family card. Picking the check-up type must replace the list
        // rather than add to it.
        waitFor(() -> texts(list).contains("家庭医疗卡"));
        click(row(types, "体检套餐").findViewById(R.id.tv_medical_card_type));
        waitFor(() -> texts(list).contains("全面体检套餐") && !texts(list).contains("家庭医疗卡"));
        click(goods.findViewById(R.id.iv_medical_introduce));
        // After the type switch, the introduce image opens the check-up page.
        assertTrue(started(goods, MedicalIntroduceWebActivity.class).getStringExtra("webUrl").endsWith("page/checkup.html"));
        click(row(list, "全面体检套餐").findViewById(R.id.commodity_detail_adapter_item_all));
        // The package's detail is opened with its seqid, 402.
        assertEquals("402", started(goods, CommodityDetailActivity.class).getStringExtra("seqid"));
    }

    @Test
    public void doctorsOfTheDepartmentsOfMedicalGoods() {
        CommodityDetailActivity detail = start(CommodityDetailActivity.class,
                new Intent(app, CommodityDetailActivity.class).putExtra("seqid", "401"));
        // The medical icon shows only once the detail of 401 has loaded.
        waitFor(() -> detail.findViewById(R.id.ll_medical_icon).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.ll_medical_icon));
        RecyclerView departments = detail.findViewById(R.id.recycle_department_type);
        RecyclerView doctors = detail.findViewById(R.id.recycle_doctor_list);
        // Two doctors are listed first. Picking the pediatrics department replaces them with that
        // department's doctor.
        waitFor(() -> texts(doctors).contains("王医生") && texts(doctors).contains("李医生"));
        click(row(departments, "儿科").findViewById(R.id.tv_medical_card_type));
        waitFor(() -> texts(doctors).contains("孙医生") && !texts(doctors).contains("王医生"));
        DoctorInfoActivity doctor = open(detail, row(doctors, "孙医生").findViewById(R.id.ll_doctor_info), DoctorInfoActivity.class);
        assertTrue(texts(root(doctor)).contains("孙医生"));
        // The doctor's web page is loaded with the picked doctor's id, 504, at the end of its URL.
        assertTrue(loaded(doctor, R.id.web_doctor_info).endsWith("doctor_intro=504"));
    }

    /** A page link to pay for a master's answer or a service goes to PayManager; its result is shown. */
    private void payLink(Activity screen, int webId) {
        // Calls the page's WebView client directly with a pay link, as the page would when it
        // navigates.
        WebView web = screen.findViewById(webId);
        // The toast is reset so the wait below sees only this payment's message.
        ShadowToast.reset();
        // A true return means the client handled the link itself instead of loading it in the
        // page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "http://127.0.0.1/alipay.html?paytype=1&goodid=88&payInfo=%22app_id=shop&out_trade_no=F88%22"));
        waitFor(() -> toast() != null);
        // Under test the payment ends as cancelled, and that message is checked.
        assertEquals("支付取消", toast());
    }

    @Test
    public void mastersAndServicesPayInTheirPages() {
        login();
        ClassificationActivity categories = categories();
        ListView left = categories.findViewById(R.id.classification_listview_categray);
        // Entry 5 of the left list shows the masters list, which must hold two masters.
        click(left.getAdapter().getView(5, null, left).findViewById(R.id.classifition_adapter_left_item_super));
        ListView masters = categories.findViewById(R.id.list_dashi);
        waitFor(() -> masters.getAdapter() != null && masters.getAdapter().getCount() == 2);
        // performItemClick goes through the list's item listener as a tap would. The first
        // master's page URL carries master 601 and the logged-in member 1001.
        masters.performItemClick(masters.getAdapter().getView(0, null, masters), 0, 0);
        Intent master = started(categories, MasterInfoActivity.class);
        assertTrue(master.getStringExtra("url").contains("masterFortune.html?answererid=601&userid=1001"));
        payLink(start(MasterInfoActivity.class, master), R.id.web_master_info);

        ListView right = categories.findViewById(R.id.classification_listview_detail);
        // Entry 4 of the right list holds a grid of services. Its first item starts the service
        // web screen.
        AdapterView<?> services = right.getAdapter().getView(4, null, right).findViewById(R.id.classification_adapter_right_item_gridview);
        services.performItemClick(services.getAdapter().getView(0, null, services), 0, 0);
        YSWebActivity service = start(YSWebActivity.class, started(categories, YSWebActivity.class));
        // The service URL is relative and carries the member id.
        assertTrue(service.getIntent().getStringExtra("url").startsWith("jsp/html5/Geomantic.html?userid=1001"));
        payLink(service, R.id.web_ys);
    }
}
