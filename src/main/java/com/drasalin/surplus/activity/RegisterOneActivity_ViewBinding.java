/*
 * Connects RegisterOneActivity's annotated fields to views under a root view, and sends clicks on
 * five of those views to onViewClicked. Each required lookup throws an error naming the field when
 * the id is missing or the view has the wrong type. The clickable views are also kept in fields of
 * their own, so unbind can remove their listeners after the target's fields are cleared. unbind
 * works once; a second call throws IllegalStateException.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TimeCountTextView;
import com.drasalin.surplus.view.TitleView;

public class RegisterOneActivity_ViewBinding<T extends RegisterOneActivity> implements Unbinder {

    /**
     * Set to null at the end of unbind; the null value is how a repeated unbind is detected.
     */
    protected T target;

    private View getCodeView;
    private View nextView;

    private View margainView;
    private View showCodeView;

    private View countryView;
    @UiThread
    public RegisterOneActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tvRegisterOneTitle = Utils.findRequiredViewAsType(source, R.id.register_one_title, "field 'tvRegisterOneTitle'", TitleView.class);
        target.registerOnePhone = Utils.findRequiredViewAsType(source, R.id.register_one_phone, "field 'registerOnePhone'", EditText.class);
        target.registerOneCode = Utils.findRequiredViewAsType(source, R.id.register_one_code, "field 'registerOneCode'", EditText.class);

        // Looked up as a plain View first, so the same reference gets the click listener and is
        // cast to TimeCountTextView for the field.
        View view = Utils.findRequiredView(source, R.id.register_one_get_code, "field 'registerOneGetCode' and method 'onViewClicked'");
        target.registerOneGetCode = Utils.castView(view, R.id.register_one_get_code, "field 'registerOneGetCode'", TimeCountTextView.class);

        getCodeView=view;
        // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
        // thread, so a quick double tap on the SMS button gives a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.register_one_next, "field 'registerOneNext' and method 'onViewClicked'");

        target.registerOneNext = Utils.castView(view, R.id.register_one_next, "field 'registerOneNext'", TextView.class);


        nextView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.register_one_margain, "field 'registerOneMargain' and method 'onViewClicked'");

        target.registerOneMargain = Utils.castView(view, R.id.register_one_margain, "field 'registerOneMargain'", LinearLayout.class);

        margainView=view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Bound without a listener; its text is read only when the SMS button is tapped.
        target.etShapeCodes = Utils.findRequiredViewAsType(source, R.id.et_shape_codes, "field 'etShapeCodes'", EditText.class);

        view = Utils.findRequiredView(source, R.id.iv_showCode, "field 'ivShowCode' and method 'onViewClicked'");
        target.ivShowCode = Utils.castView(view, R.id.iv_showCode, "field 'ivShowCode'", ImageView.class);

        showCodeView=view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        target.etRegisterYaoCode = Utils.findRequiredViewAsType(source, R.id.et_register_yao_code, "field 'etRegisterYaoCode'", EditText.class);
        target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);

        view = Utils.findRequiredView(source, R.id.select_country, "field 'selectCountry' and method 'onViewClicked'");
        target.selectCountry = Utils.castView(view, R.id.select_country, "field 'selectCountry'", TextView.class);


        countryView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Fails fast so that listeners are not detached twice from views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvRegisterOneTitle = null;
        target.registerOnePhone = null;
        target.registerOneCode = null;
        target.registerOneGetCode = null;
        target.registerOneNext = null;
        target.registerOneMargain = null;
        target.etShapeCodes = null;
        target.ivShowCode = null;
        target.etRegisterYaoCode = null;
        target.tvUserAgreement = null;
        target.selectCountry = null;


        // Removing each listener drops the listener's reference to the activity, so the views no
        // longer keep it alive.
        getCodeView.setOnClickListener(null);
        getCodeView = null;


        nextView.setOnClickListener(null);
        nextView = null;
        margainView.setOnClickListener(null);
        margainView = null;


        showCodeView.setOnClickListener(null);
        showCodeView = null;

        countryView.setOnClickListener(null);
        countryView = null;

        this.target = null;
    }
}
