/*
 * Runs a payment-password entry flow made of two MyPopupWindows anchored to the same view: a
 * centered password box and a bottom numeric keyboard. Their MyCallBack hooks find and wire child
 * views each time a popup is shown, so the title, content and price set beforehand are what
 * appear. Keyboard digits are appended to the PasswordEditText, and the full current text goes to
 * OnPasswordCallBack after every digit. show opens the password box before the keyboard, because
 * the keyboard handler writes into the edit text that the password box's hook looks up.
 */
package com.drasalin.surplus.view;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.activity.ForGetPayPasswordActivity;
import com.drasalin.surplus.util.StringUtils;

public class PasswordKeyBoard {
    private Activity context;
    private LayoutInflater inflater;
    private MyPopupWindows passordPop;
    private MyPopupWindows numkeyboardPop;
    private TextView tv_pop_passowrd_close;
    private OnPasswordCallBack listener;
    private TextView tv_pop_passowrd_name;
    private TextView tv_pop_password_content;
    private TextView tv_pop_password_price;
    private NumberKeyboardView pop_num_keyboard_view;
    private PasswordEditText numkey_pop_password;

    private TextView tv_pop_password_forget_pas;
    private View position_view;
    private String title = "输入提现密码";
    private String content = "本次提现";
    private String password = "";
    private String price;


    public PasswordKeyBoard(Activity context, View position_view) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.position_view = position_view;
        initView();
    }

    private void initView() {
        // Both popups are built here, but their child views are only looked up later inside the
        // show-time callbacks.
        passordPop = new MyPopupWindows(context, R.layout.layout_pop_password_edittext);
        numkeyboardPop = new MyPopupWindows(context, R.layout.layout_pop_num_keyboard);

        // 密码输入框
        passordPop.setMyCallBack(new MyPopupWindows.MyCallBack() {

            @Override
            public void func(View v) {
                tv_pop_passowrd_close = (TextView) v.findViewById(R.id.tv_pop_passowrd_close);
                tv_pop_passowrd_name = (TextView) v.findViewById(R.id.tv_pop_passowrd_name);
                tv_pop_password_content = (TextView) v.findViewById(R.id.tv_pop_password_content);
                tv_pop_password_price = (TextView) v.findViewById(R.id.tv_pop_password_price);
                tv_pop_password_forget_pas = (TextView) v.findViewById(R.id.tv_pop_password_forget_pas);
                numkey_pop_password = (PasswordEditText) v.findViewById(R.id.numkey_pop_password);

                tv_pop_passowrd_name.setText(title);
                tv_pop_password_content.setText(content);
                // The price is prefixed with the yuan sign, so a price of 12.50 shows as ￥12.50.
                tv_pop_password_price.setText("￥" + price);

                StringUtils.setText(context, tv_pop_passowrd_close);
                tv_pop_passowrd_close.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The typed password is cleared before dismissing, so the next show starts
                        // empty.
                        numkeyboardPop.dismiss();
                        numkey_pop_password.setText("");
                        passordPop.dismiss();
                    }
                });

                numkey_pop_password.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Tapping the password box brings the keyboard back after it has been
                        // dismissed.
                        numkeyboardPop.showAtLocation(false, position_view);
                    }
                });


                tv_pop_password_forget_pas.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Opens the forgotten-password screen while both popups stay open.
                        context.startActivity(new Intent(context, ForGetPayPasswordActivity.class));

                    }
                });

            }
        });

        // 数字软键盘
        numkeyboardPop.setMyCallBack(new MyPopupWindows.MyCallBack() {

            @Override
            public void func(View v) {

                pop_num_keyboard_view = (NumberKeyboardView) v.findViewById(R.id.pop_num_keyboard_view);
                pop_num_keyboard_view.setOnNumberClickListener(new NumberKeyboardView.OnNumberClickListener() {

                    @Override
                    public void onNumberReturn(String number) {
                        numkey_pop_password.addPassword(number);
                        // The whole text, not just the new digit, is passed on, so the caller
                        // decides when enough digits have been entered; deleting a digit does not
                        // notify the listener.
                        if (listener != null) {
                            listener.onCallBack(numkey_pop_password.getText().toString());
                        }
                    }

                    @Override
                    public void onNumberDelete() {
                        numkey_pop_password.deleteLastPassword();
                    }

                });
            }
        });

    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPassword(String password) {
        this.password = password;
        // The value reaches the edit text only after the password popup has been shown at least
        // once; before that only the field changes.
        if (numkey_pop_password != null) {
            numkey_pop_password.setText(password);
        }
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public interface OnPasswordCallBack {
        public void onCallBack(String password);
    }

    public void setOnPasswordCallBack(OnPasswordCallBack listener) {
        this.listener = listener;
    }

    /**
     * Dismisses both popups but, unlike the close button, leaves the typed text in place.
     */
    public void close() {
        numkeyboardPop.dismiss();
        passordPop.dismiss();
    }

    public void show() {
        // Zero sizes make the password popup take the captured screen size, centered; the keyboard
        // then opens at the bottom, full width with wrapped height.
        passordPop.show(false, position_view, 0, 0);
        numkeyboardPop.showAtLocation(false, position_view);
    }
}
