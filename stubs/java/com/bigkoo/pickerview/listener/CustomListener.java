// Small working replacement of Android-PickerView's CustomListener (not served): wires the app's custom picker layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
