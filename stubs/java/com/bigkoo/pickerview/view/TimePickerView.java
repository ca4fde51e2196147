// Small working replacement of Android-PickerView's TimePickerView (not served): a dialog on the
// app's custom layout with a NumberPicker per picked field in its "timepicker" container.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    // 年 月 日 时 分 秒
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder builder;
    private final Dialog dialog;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private View clickView;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        Context context = builder.context;
        View view = LayoutInflater.from(context).inflate(builder.layoutRes, null);
        // 按名字找容器，不依赖应用的 R
        ViewGroup wheels = (ViewGroup) view.findViewById(context.getResources()
                .getIdentifier("timepicker", "id", context.getPackageName()));
        for (int i = 0; i < FIELDS.length; i++) {
            if (builder.type[i]) {
                pickers[i] = new NumberPicker(context);
                pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        showDate(pickedDate());
                    }
                });
                wheels.addView(pickers[i]);
                // Each label is its own TextView next to the wheel, while Android-PickerView draws
                // the label inside the wheel.
                TextView label = new TextView(context);
                label.setText(builder.labels[i]);
                label.setGravity(Gravity.CENTER_VERTICAL);
                wheels.addView(label, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        if (builder.customListener != null) {
            builder.customListener.customLayout(view);
        }
        // This stub always shows a Dialog, while Android-PickerView by default adds the picker to
        // the activity's decor view.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        showDate(inRange((Calendar) builder.date.clone()));
    }

    public void show(View v) {
        clickView = v;
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Hands the picked date to the OnTimeSelectListener.
     */
    public void returnData() {
        builder.listener.onTimeSelect(pickedDate().getTime(), clickView);
    }

    // 各轮的值合成日期（日不超过当月天数），再限制在范围内
    private Calendar pickedDate() {
        Calendar date = (Calendar) builder.date.clone();
        int day = date.get(Calendar.DAY_OF_MONTH);
        // 先把日设为 1，换月时不会滚到下个月
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] != null) {
                int value = pickers[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0);
                if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                    day = value;
                } else {
                    date.set(FIELDS[i], value);
                }
            }
        }
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return inRange(date);
    }

    private Calendar inRange(Calendar date) {
        if (builder.startDate != null && date.before(builder.startDate)) {
            return (Calendar) builder.startDate.clone();
        }
        if (builder.endDate != null && date.after(builder.endDate)) {
            return (Calendar) builder.endDate.clone();
        }
        return date;
    }

    // 每轮的可选范围：前面各项都与起（止）日期相同时，才受起（止）日期限制
    private void showDate(Calendar date) {
        boolean atStart = builder.startDate != null;
        boolean atEnd = builder.endDate != null;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int value = date.get(field);
            int min = atStart ? builder.startDate.get(field) : date.getActualMinimum(field);
            // With no range set, the year spans 100 years on either side of the shown year, while
            // Android-PickerView defaults to 1900 through 2100.
            int max = atEnd ? builder.endDate.get(field) : field == Calendar.YEAR ? value + 100 : date.getActualMaximum(field);
            if (field == Calendar.YEAR && !atStart) {
                min = value - 100;
            }
            atStart = atStart && value == min;
            atEnd = atEnd && value == max;
            if (pickers[i] != null) {
                int offset = field == Calendar.MONTH ? 1 : 0;
                pickers[i].setMinValue(0);
                pickers[i].setMaxValue(max + offset);
                pickers[i].setMinValue(min + offset);
                pickers[i].setValue(value + offset);
            }
        }
    }
}
