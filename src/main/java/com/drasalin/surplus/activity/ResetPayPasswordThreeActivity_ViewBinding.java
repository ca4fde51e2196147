/*
 * Binds the two view fields of ResetPayPasswordThreeActivity: the constructor finds each id under
 * the source view and casts it to the declared type, and unbind clears both fields and the target.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.PasswordEditText;
import com.drasalin.surplus.view.TitleView;

/**
 * 进行界面控件的绑定,找到指定的id和绑定资源
 */
public class ResetPayPasswordThreeActivity_ViewBinding<T extends ResetPayPasswordThreeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ResetPayPasswordThreeActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.resetPayPasswordTitleThree = Utils.findRequiredViewAsType(source, R.id.reset_pay_password_title_three, "field 'resetPayPasswordTitleThree'", TitleView.class);
        target.resetPayPasswordPetThree = Utils.findRequiredViewAsType(source, R.id.reset_pay_password_pet_three, "field 'resetPayPasswordPetThree'", PasswordEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.resetPayPasswordTitleThree = null;
        target.resetPayPasswordPetThree = null;

        this.target = null;
    }
}
