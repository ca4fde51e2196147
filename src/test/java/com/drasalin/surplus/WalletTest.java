/*
 * Drives the wallet screens against the test backend: assets and records, recharge, withdrawal,
 * bank card management, and the pay password set for the first time, changed and reset. Multi-step
 * jobs are chained by building each next screen from the intent its predecessor launched, with
 * verify, keys and confirm covering the first, middle and last steps. A withdrawal needs a chosen
 * card, so withdraw binds one through the picker and hands the picker's result back to the
 * withdraw screen by hand. The password tests check that the new password is not stored on the
 * device, and for the first setting that the next withdrawal accepts it.
 */
package com.drasalin.surplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drasalin.surplus.activity.AddBankActivity;
import com.drasalin.surplus.activity.ApplyForCashActivity;
import com.drasalin.surplus.activity.BankManagerActivity;
import com.drasalin.surplus.activity.FirstSettingPasswordThreeActivity;
import com.drasalin.surplus.activity.FirstSettingPayPasswordActivity;
import com.drasalin.surplus.activity.FirstSettingPayPasswordTwoActivity;
import com.drasalin.surplus.activity.ForGetPayPasswordActivity;
import com.drasalin.surplus.activity.ForGetPayPasswordThreeActivity;
import com.drasalin.surplus.activity.ForGetPayPasswordTwoActivity;
import com.drasalin.surplus.activity.MainActivity;
import com.drasalin.surplus.activity.MyAssetsActivity;
import com.drasalin.surplus.activity.PersonalInfomationActivity;
import com.drasalin.surplus.activity.RechargeActivity;
import com.drasalin.surplus.activity.ResetPayPasswordActivity;
import com.drasalin.surplus.activity.ResetPayPasswordFourActivity;
import com.drasalin.surplus.activity.ResetPayPasswordThreeActivity;
import com.drasalin.surplus.activity.ResetPayPasswordTwoActivity;
import com.drasalin.surplus.activity.SelectBankCardActivity;
import com.drasalin.surplus.view.TitleView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Assets and records, recharge, withdraw, bank cards, and the pay password set, changed and found. */
public class WalletTest extends AppTestBase {

    /** A seeded member (stubs/data/shop-data.json) who has no pay password yet. */
    private static final String NEW_PHONE = "13700137000";

    private MainActivity myTab(String phone) {
        // Logs in as the given member before opening the My tab, so each test picks whose wallet
        // it sees.
        login(phone, PASSWORD);
        return myTab();
    }

    /** Presses the password field's keys and opens the screen that the full password started. */
    private <T extends Activity> T keys(Activity from, int field, String keys, Class<T> next) {
        click(from.findViewById(field));
        keys(keys);
        return start(next, started(from, next));
    }

    /** The last step of a pay-password job: the password again, finish, and the screen's message. */
    private void confirm(Activity last, int field, String keys, int finish, String message) {
        click(last.findViewById(field));
        keys(keys);
        click(last.findViewById(finish));
        waitFor(last::isFinishing);
        // The screen must finish before its last toast is compared with the expected message.
        assertEquals(message, toast());
    }

    /** The first step of a pay-password job: the phone, its picture code, the SMS code, next. */
    private void verify(Activity one, int phone, int getCode, int code, int next, String number) {
        type(one, phone, number);
        // The picture code has to be filled in before the SMS code is requested.
        type(one, R.id.et_shape_codes, picture(one, "pic_code"));
        click(one.findViewById(getCode));
        toast("获取验证码成功");
        type(one, code, smsCode(number));
        click(one.findViewById(next));
        waitFor(one::isFinishing);
    }

    /** Binds a card through AddBankActivity: picture code, SMS code (status 5), holder, bank and number. */
    private void addCard(Activity from, View add, String phone, String bank, String number) {
        AddBankActivity screen = open(from, add, AddBankActivity.class);
        click(screen.findViewById(R.id.tc_add_bank_get_code));
        View pop = popup();
        ((EditText) pop.findViewById(R.id.et_pop_pic_code_code)).setText(picture(screen, "netPic_code"));
        click(pop.findViewById(R.id.tv_pop_pic_code_entry));
        // An SMS code exists only after this toast, so submitCard can read it.
        toast("验证码已发送您的手机，请注意查收");
        submitCard(screen, phone, bank, number);
        waitFor(screen::isFinishing);
        assertEquals("添加成功", toast());
    }

    /** Fills in the holder, bank, number and the phone's latest SMS code, and submits. */
    private void submitCard(AddBankActivity screen, String phone, String bank, String number) {
        type(screen, R.id.et_add_bank_user, "张三");
        type(screen, R.id.et_add_bank_name, bank);
        type(screen, R.id.et_add_bank_card_num, number);
        type(screen, R.id.et_add_bank_code, smsCode(phone));
        click(screen.findViewById(R.id.tv_add_bank_put));
    }

    private boolean isDefault(View row) {
        // Drawables loaded from the same resource share a ConstantState, so comparing it by
        // identity tells whether the row has the red-line background that marks the default card.
        return row.findViewById(R.id.ly_adapter_bank_all).getBackground().getConstantState()
                == app.getResources().getDrawable(R.drawable.bt_shape_red_line).getConstantState();
    }

    @Test
    public void bankCardsAreAddedSetDefaultAndDeleted() {
        PersonalInfomationActivity personal = open(myTab(PHONE), R.id.ly_my_header, PersonalInfomationActivity.class);
        BankManagerActivity cards = open(personal, R.id.personal_information_bank_rl, BankManagerActivity.class);
        View add = ((TitleView) cards.findViewById(R.id.bank_manager_title)).getTitleMore();
        addCard(cards, add, PHONE, "工商银行", "6222 0212 3456 7890");
        addCard(cards, add, PHONE, "招商银行", "6225881234567891");
        // a refused SMS request, and a card bound already, put the get-code button back
        AddBankActivity screen = open(cards, add, AddBankActivity.class);
        TextView getCode = screen.findViewById(R.id.tc_add_bank_get_code);
        click(getCode);
        EditText picCode = popup().findViewById(R.id.et_pop_pic_code_code);
        // The right code is read before the wrong one is typed, so that it can be entered
        // correctly afterwards.
        String code = picture(screen, "netPic_code");
        picCode.setText("abcd");
        click(getCode);
        toast("图形验证码错误，请重新输入");
        // After the refusal, the button reads re-fetch again once two seconds have passed on the
        // main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("重新获取验证码", getCode.getText().toString());

        picCode.setText(code);
        click(getCode);
        toast("验证码已发送您的手机，请注意查收");
        // This is the same number as the second card, so it is refused as already bound, and the
        // get-code button is usable again.
        submitCard(screen, PHONE, "工商银行", "6225881234567891");
        toast("该银行卡已绑定");
        assertEquals("重新获取验证码", getCode.getText().toString());
        RecyclerView list = cards.findViewById(R.id.bank_manager_recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        settle();
        // The first card's number is masked down to its first four and last three digits.
        assertTrue(texts(list).containsAll(Arrays.asList("工商银行", "6222    * * * *    * * * *    * * * *    890", "招商银行")));
        // The first card bound becomes the default, and setting the second one moves the mark.
        assertEquals(Arrays.asList(true, false), Arrays.asList(isDefault(list.getChildAt(0)), isDefault(list.getChildAt(1))));
        click(list.getChildAt(1).findViewById(R.id.tv_bank_manager_adapter_set_default));
        toast("设置成功");
        settle();
        assertEquals(Arrays.asList(false, true), Arrays.asList(isDefault(list.getChildAt(0)), isDefault(list.getChildAt(1))));
        // Deleting the first row leaves only the second card, and deleting that one shows the
        // empty-state view.
        click(list.getChildAt(0).findViewById(R.id.tv_bank_manager_adapter_delete));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        settle();
        assertEquals("招商银行", texts(list).get(0));
        click(list.getChildAt(0).findViewById(R.id.tv_bank_manager_adapter_delete));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, cards.findViewById(R.id.ly_bank_manager_default).getVisibility());
    }

    /** The withdraw screen from the assets, with a card bound on the way (the picker is empty) and chosen. */
    private ApplyForCashActivity withdraw(MyAssetsActivity assets, String phone) {
        ApplyForCashActivity cash = open(assets, R.id.my_assets_request_cash, ApplyForCashActivity.class);
        SelectBankCardActivity select = open(cash, R.id.apply_for_cash_bank, SelectBankCardActivity.class);
        // The picker starts empty, so its add entry binds a card first.
        addCard(select, select.findViewById(R.id.al_selsect_bank_default), phone, "工商银行", "6222021234567890");
        ListView cards = select.findViewById(R.id.select_bank_card_listview);
        waitFor(() -> cards.getAdapter().getCount() == 1);
        // getView builds the row for position 0, and clicking it chooses the card, which sets the
        // picker's result.
        cards.getAdapter().getView(0, null, cards).performClick();
        // Robolectric does not pass results between activities by itself, so the picker's result
        // code and intent are delivered to the withdraw screen by hand.
        shadowOf(cash).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The withdraw screen masks the number in groups of four asterisks, unlike the card list.
        assertEquals("6222  ****  ****  ****  890", text(cash, R.id.tv_apply_card_num));
        return cash;
    }

    @Test
    public void withdrawalLowersTheBalanceAndShowsInTheRecords() {
        MyAssetsActivity assets = open(myTab(PHONE), R.id.tv_my_assets, MyAssetsActivity.class);
        assertEquals("5000.00", text(assets, R.id.my_assets_may_out_price));
        ApplyForCashActivity cash = withdraw(assets, PHONE);
        // a lone point is no amount: the confirm button stays inactive
        type(cash, R.id.apply_for_cash_price, ".");
        // Reset so that assertNull proves the click showed no toast at all.
        ShadowToast.reset();
        click(cash.findViewById(R.id.apply_for_cash_entry_cash));
        assertNull(toast());
        // One cent above the 5000.00 balance is refused.
        type(cash, R.id.apply_for_cash_price, "5000.01");
        click(cash.findViewById(R.id.apply_for_cash_entry_cash));
        assertEquals("当前输入的金额不能大于可提现金额", toast());
        type(cash, R.id.apply_for_cash_price, "12.34");
        click(cash.findViewById(R.id.apply_for_cash_entry_cash));
        keys(PAY_PASSWORD);
        waitFor(cash::isFinishing);
        assertEquals("申请提现成功", toast());
        // 5000.00 − 12.34 = 4987.66, read once the assets screen reloads.
        waitFor(() -> "4987.66".equals(text(assets, R.id.my_assets_may_out_price)));
        settle();
        List<String> records = texts(assets.findViewById(R.id.my_assets_listview));
        // The newest record comes first, and its amount is the third text of that row.
        assertEquals("好物体验官        (提现)", records.get(0));
        assertEquals("-12.34", records.get(2));
    }

    @Test
    public void rechargeAsksAlipayForTheAmountInFenAndTheUnpaidBalanceStays() {
        MainActivity main = myTab(PHONE);
        MyAssetsActivity assets = open(main, R.id.tv_my_assets, MyAssetsActivity.class);
        RechargeActivity recharge = open(assets, R.id.my_assets_request_recharge, RechargeActivity.class);
        click(recharge.findViewById(R.id.recharge_zhifubao));
        // A lone point counts as no amount.
        type(recharge, R.id.recharge_money, ".");
        click(recharge.findViewById(R.id.recharge_submit));
        assertEquals("请输入充值金额", toast());
        // 0.29 must reach the logged order unchanged as total_amount, and the trailing & rules out
        // further digits.
        type(recharge, R.id.recharge_money, "0.29");
        click(recharge.findViewById(R.id.recharge_submit));
        // the order handed to Alipay, as the screen logs the server's reply
        waitFor(() -> ShadowLog.getLogsForTag("liyunte").toString().contains("total_amount=0.29&"));
        settle();
        // Nothing was paid, so a freshly opened assets screen still shows the full balance.
        assertEquals("5000.00", text(open(main, R.id.tv_my_assets, MyAssetsActivity.class), R.id.my_assets_may_out_price));
    }

    @Test
    public void firstPayPasswordIsSetWithAnSmsCodeFromTheWithdrawal() {
        ApplyForCashActivity cash = withdraw(open(myTab(NEW_PHONE), R.id.tv_my_assets, MyAssetsActivity.class), NEW_PHONE);
        type(cash, R.id.apply_for_cash_price, "10");
        click(cash.findViewById(R.id.apply_for_cash_entry_cash));
        // A member without a pay password is sent from the withdraw screen to set one.
        assertEquals("您还没有设置支付密码，请先设置支付密码再提现", toast());
        FirstSettingPayPasswordActivity one = start(FirstSettingPayPasswordActivity.class, started(cash, FirstSettingPayPasswordActivity.class));
        click(one.findViewById(R.id.setting_pay_password_get_code));
        // A code request with the phone field still empty is refused by the format check.
        assertEquals("手机号格式不正确请重新输入", toast());
        verify(one, R.id.settings_pay_password_phone, R.id.setting_pay_password_get_code, R.id.settings_pay_password_code,
                R.id.settings_pay_password_finish, NEW_PHONE);
        FirstSettingPayPasswordTwoActivity two = start(FirstSettingPayPasswordTwoActivity.class, started(one, FirstSettingPayPasswordTwoActivity.class));
        FirstSettingPasswordThreeActivity three = keys(two, R.id.settings_pay_password_pet_two, "246810", FirstSettingPasswordThreeActivity.class);
        click(three.findViewById(R.id.settings_pay_password_pet_three));
        keys("246801");
        click(three.findViewById(R.id.settings_pay_password_finish_three));
        // The two entries differ, so finishing is refused.
        assertEquals("两次输入的密码不一致，请重新输入", toast());
        // The keys "<<10" edit the entry in place, and the success message proves the field then
        // equals the first entry, 246810.
        confirm(three, R.id.settings_pay_password_pet_three, "<<10", R.id.settings_pay_password_finish_three, "设置支付密码成功");
        assertFalse(storedOnDevice("246810"));
        // the server now holds it: the withdrawal goes through with it
        click(cash.findViewById(R.id.apply_for_cash_entry_cash));
        keys("246810");
        waitFor(cash::isFinishing);
        assertEquals("申请提现成功", toast());
    }

    @Test
    public void payPasswordIsChangedWithTheOldOne() {
        ResetPayPasswordActivity reset = open(accountSecurity(), R.id.account_security_pay_password, ResetPayPasswordActivity.class);
        ResetPayPasswordTwoActivity two = open(reset, R.id.reset_pay_password, ResetPayPasswordTwoActivity.class);
        click(two.findViewById(R.id.reset_pay_password_pet_two));
        // The old password is entered first, and the next button opens the new-password screen.
        keys(PAY_PASSWORD);
        ResetPayPasswordThreeActivity three = open(two, R.id.reset_pay_password_next_two, ResetPayPasswordThreeActivity.class);
        ResetPayPasswordFourActivity four = keys(three, R.id.reset_pay_password_pet_three, "654321", ResetPayPasswordFourActivity.class);
        confirm(four, R.id.reset_pay_password_pet_four, "654321", R.id.reset_pay_password_finsh_four, "支付密码修改成功");
        assertFalse(storedOnDevice("654321"));
    }

    @Test
    public void forgottenPayPasswordIsResetWithAnSmsCode() {
        ResetPayPasswordActivity reset = open(accountSecurity(), R.id.account_security_pay_password, ResetPayPasswordActivity.class);
        ForGetPayPasswordActivity one = open(reset, R.id.change_pay_password, ForGetPayPasswordActivity.class);
        // The forgotten-password path verifies by SMS instead of by the old password.
        verify(one, R.id.forget_pay_password_phone, R.id.forget_pay_password_get_code, R.id.forget_pay_password_code,
                R.id.forget_pay_password_next, PHONE);
        ForGetPayPasswordTwoActivity two = start(ForGetPayPasswordTwoActivity.class, started(one, ForGetPayPasswordTwoActivity.class));
        ForGetPayPasswordThreeActivity three = keys(two, R.id.forget_pay_password_two_pet, "135790", ForGetPayPasswordThreeActivity.class);
        confirm(three, R.id.forget_pay_password_three_pet, "135790", R.id.forget_pay_password_three_finsh, "支付密码修改成功");
        assertFalse(storedOnDevice("135790"));
    }
}
