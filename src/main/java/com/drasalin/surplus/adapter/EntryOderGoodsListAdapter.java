/*
 * Shows the goods of an order as a list, and for rows whose card type is not zero it also shows a
 * form for one card holder's details. onBindViewHolder fills the goods part (image, name, spec
 * text, unit price, count) and then calls setMcardView, which wires the form's controls to fields
 * on that row's holder. Pressing commit runs commitMcardInfo, which checks the inputs and sends
 * them in an app-local "commitMcardAction" broadcast. The receiver registered in the constructor
 * waits for "addSuccess" and lowers that row's remaining card count in the shared map. It then
 * either clears the form for the next card or hides the commit button and locks the fields. The
 * owner must call destoryReceiver when done, because registration happens in the constructor.
 */
package com.drasalin.surplus.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.drasalin.surplus.R;
import com.drasalin.surplus.bean.MedicalInfoBean;
import com.drasalin.surplus.bean.MyBean;
import com.drasalin.surplus.util.BroadCastReceiverUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.util.ValidateIdCardUtils;
import com.drasalin.surplus.view.EasyPickerView;
import com.drasalin.surplus.view.TipsDialog;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.utils.DeviceConfig;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain RecyclerView.Adapter with one view type. Each row's form state lives on its MyViewHolder,
 * while the adapter-level fields track the last submitted row and the remaining card counts.
 */
public class EntryOderGoodsListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Holds the list passed to setDataList; row positions index into it and key the map below.
     */
    private List<MyBean.DataBean> list = new ArrayList<>();
    /**
     * Supplies the id-card numbers offered in the main-card spinner; set through
     * setMainInfoDataList.
     */
    private List<MedicalInfoBean> medicalInfoBeanList = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private OnItemClickListener listener;
    private ArrayList<String> ageList = new ArrayList<>();
    private MyBroad myBroad;
    /**
     * The receiver clears or locks this holder after an "addSuccess", so it must refer to the row
     * that sent the last submit.
     */
    private MyViewHolder myViewHolder;
    /**
     * Rebuilt on every bind; each holder keeps its own picker in pvTime, so this field only ever
     * refers to the last one built.
     */
    private TimePickerView pvCustomTime;
    private View mView;
    /**
     * Remaining card forms for a row: set from the map on bind and recomputed on each success.
     */
    private int positionCount;
    /**
     * Adapter position of the last submitted row, used as the key into the map when a success
     * arrives.
     */
    private int commitPosition;
    /**
     * Maps a row position to how many card forms are still left for it. Entries are added on bind
     * and removed only by setDataList.
     */
    private Map<Integer, Integer> map = new HashMap<>();

    /**
     * Registers one receiver for two actions at construction, so every adapter instance is
     * listening until destoryReceiver unregisters it.
     */
    public EntryOderGoodsListAdapter(Context mContext) {
        this.mContext = mContext;
        this.layoutInflater = LayoutInflater.from(mContext);
        myBroad = new MyBroad();
        BroadCastReceiverUtils.registerBroadCastReceiver(mContext, "errorMsg", myBroad);
        BroadCastReceiverUtils.registerBroadCastReceiver(mContext, "addSuccess", myBroad);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that RecyclerView itself attaches the row view.
        mView = layoutInflater.inflate(R.layout.activity_entry_order_goods_list_item, parent, false);
        // The field is set only when a row sends its card details, so it points at the submitting
        // holder.
        MyViewHolder myViewHolder = new MyViewHolder(mView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The image and name are set when the values are non-empty and cleared otherwise.
        if (StringUtils.isNotEmpty(list.get(position).getGoodsInfo().getGoods_master_img())) {
            Picasso.with(DeviceConfig.context).load(list.get(position).getGoodsInfo().getGoods_master_img()).
                    into(myViewHolder.entry_order_goods_list_icon);
        } else {
            Picasso.with(DeviceConfig.context).cancelRequest(myViewHolder.entry_order_goods_list_icon);
            myViewHolder.entry_order_goods_list_icon.setImageDrawable(null);
        }
        if (StringUtils.isNotEmpty(list.get(position).getGoodsInfo().getGoods_name())) {
            myViewHolder.entry_order_goods_list_name.setText(list.get(position).getGoodsInfo().getGoods_name());
        } else {
            myViewHolder.entry_order_goods_list_name.setText("");
        }
        // Builds one "name:value" pair per selected spec, separated by three spaces. For example,
        // two entries produce "Color:Red   Size:L   ".
        if (list.get(position).getGoodsInfo().getSelectlists() != null && list.get(position).getGoodsInfo().getSelectlists().size() != 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < list.get(position).getGoodsInfo().getSelectlists().size(); i++) {
                String att_name = list.get(position).getGoodsInfo().getSelectlists().get(i).getRule_name();
                builder.append(att_name);
                builder.append(":");
                String att_value = list.get(position).getGoodsInfo().getSelectlists().get(i).getRule_value();
                builder.append(att_value);
                builder.append("   ");
            }
            myViewHolder.entry_order_goods_list_color.setText(builder.toString());
        } else {
            myViewHolder.entry_order_goods_list_color.setText("");
        }


        // The price starts at the goods' original price, in the same units as the rule prices,
        // which are hundredths of the shown currency. The code below then replaces it with a spec
        // price where one applies.
        double danjias = list.get(position).getGoodsInfo().getOriginal_price();
        if (list.get(position).getGoodsInfo().getSelectlists() != null && list.get(position).getGoodsInfo().getSelectlists().size() > 0) {
            for (int i = 0; i < list.get(position).getGoodsInfo().getSelectlists().size(); i++) {
                // Only specs with fee_attr 1 set the price. When several qualify, the last one in
                // the list wins, because each match overwrites danjias.
                if (list.get(position).getGoodsInfo().getSelectlists().get(i).getFee_attr() == 1 && list.get(position).getGoodsInfo().getIs_discount() == 0) {
                    danjias = Double.parseDouble(list.get(position).getGoodsInfo().getSelectlists().get(i).getRule_price());
                } else if (list.get(position).getGoodsInfo().getSelectlists().get(i).getFee_attr() == 1 && list.get(position).getGoodsInfo().getIs_discount() == 1) {
                    // member_discount is a percent off. For example, a discount of 20 and a rule
                    // price of "5000" give (100-20)/100 × 5000 = 4000.
                    danjias = ((100.0 - list.get(position).getGoodsInfo().getMember_discount()) / 100.0) * Double.parseDouble(list.get(position).getGoodsInfo().getSelectlists().get(i).getRule_price());
                }
            }
        } else {
            // With no specs, a discounted item gets the same percent-off formula applied to its
            // original price.
            if (list.get(position).getGoodsInfo().getIs_discount() == 1) {
                danjias = ((100.0 - list.get(position).getGoodsInfo().getMember_discount()) / 100.0) * Double.parseDouble(list.get(position).getGoodsInfo().getOriginal_price() + "");
            }
        }
        // Divides by 100 and rounds to two decimals for display, so 4000 is shown as "￥40.00".
        myViewHolder.entry_order_goods_list_price.setText("￥" + String.format("%.2f", danjias / 100.0));

        if (StringUtils.isNotEmpty(list.get(position).getCount() + "")) {
            myViewHolder.entry_order_goods_list_num.setText("X" + list.get(position).getCount());
        }
        // The listener captures the position of this bind, so it reports the row as it was when it
        // was bound.
        myViewHolder.entry_order_autolinearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnItemClick(myViewHolder.itemView, position, list.get(position));
                }
            }
        });

        if (list.get(position).getIs_mcard() != 0) {
            // Walks every row, not just this one, and puts in the ordered count only where no
            // entry exists yet. Counts already lowered by earlier successes therefore survive a
            // rebind.
            for (int i = list.size() - 1; i >= 0; --i) {
                if (list.get(i).getIs_mcard() != 0 && !map.containsKey(i)) {
                    map.put(i, list.get(i).getCount());
                }
            }
            // The map keeps each card row's remaining count, starting at its ordered count, for
            // example 3 for a row bought three times. positionCount is taken from the submitting
            // row's entry when a success arrives.
            positionCount = map.get(position);
        }
        // Card rows and plain rows both go through setMcardView; type 0 just hides the form there.
        setMcardView(myViewHolder, position);
    }

    /**
     * Empties only the text fields and puts focus back on the name. The sex, age, spinner choices
     * and birth date keep their values for the next card of the same row.
     */
    private void clearInfo(MyViewHolder viewHolder) {
        viewHolder.etMcardName.setText("");
        viewHolder.etMcardIdNum.setText("");
        viewHolder.etMcardQQ.setText("");
        viewHolder.etMcardPhoneNum.setText("");
        viewHolder.etMcardMailbox.setText("");
        viewHolder.etMcardRecommend.setText("");
        viewHolder.etMcardName.requestFocus();
    }

    /**
     * 设置医疗卡信息填写界面
     */
    private void setMcardView(final MyViewHolder viewHolder, final int position) {
        // Card type decides which parts of the form are shown below and which checks
        // commitMcardInfo applies. The values 0 to 3 are handled.
        final int mCardType = list.get(position).getIs_mcard();

        // Hides the id-number error as soon as the user edits that field again.
        viewHolder.etMcardIdNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewHolder.tvIdNumError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The age list is an adapter field refilled on every bind with "1" to "100". Picker index
        // 0 therefore maps to age "1".
        ageList.clear();
        for (int i = 1; i < 101; i++) {
            ageList.add(i + "");
        }
        viewHolder.pvAge.setDataList(ageList);
        viewHolder.pvAge.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {

            }

            // The age is stored only when a scroll settles. A user who never scrolls sends the
            // holder's default "0".
            @Override
            public void onScrollFinished(int curIndex) {
                viewHolder.age = ageList.get(curIndex) + "";
            }
        });

        // The two checkboxes act like a pair of radio buttons. Checking one unchecks the other,
        // and unchecking male sets the sex to the female value.
        viewHolder.cbMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    viewHolder.sexy = "男";
                    viewHolder.cbMale.setChecked(true);
                    viewHolder.cbFemale.setChecked(false);
                } else {
                    viewHolder.sexy = "女";
                    viewHolder.cbMale.setChecked(false);
                }
            }
        });

        // Mirrors the male box: unchecking female sets the sex back to the male value.
        viewHolder.cbFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    viewHolder.sexy = "女";
                    viewHolder.cbFemale.setChecked(true);
                    viewHolder.cbMale.setChecked(false);
                } else {
                    viewHolder.sexy = "男";
                    viewHolder.cbFemale.setChecked(false);
                }
            }
        });
        // Offers each stored main card's id-card number, in the order the list gives them.
        ArrayList<String> mainCardList = new ArrayList<>();
        if (medicalInfoBeanList.size() > 0) {
            for (int i = 0; i < medicalInfoBeanList.size(); i++) {
                MedicalInfoBean bean = medicalInfoBeanList.get(i);
                String mainCard = bean.getId_card();
                mainCardList.add(mainCard);
            }
            final String[] cards = mainCardList.toArray(new String[mainCardList.size()]);

            ArrayAdapter<String> mainCardAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, cards);
            mainCardAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
            viewHolder.spinnerMainInfo.setAdapter(mainCardAdapter);
            viewHolder.spinnerMainInfo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The entry equal to this placeholder text stands for "no main card" and
                    // clears the selection. Any other entry is stored as the chosen main card.
                    if (cards[position].equals("暂无主卡信息")) {
                        viewHolder.mainCardStr = "";
                    } else {
                        viewHolder.mainCardStr = cards[position];
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            // With no stored main cards the spinner shows a resource array instead. Picking the
            // placeholder clears mainCardStr, and any other entry leaves it unchanged.
            final String[] cards = mContext.getResources().getStringArray(R.array.noMainCardInfo);
            ArrayAdapter<String> mainCardAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, cards);
            mainCardAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
            viewHolder.spinnerMainInfo.setAdapter(mainCardAdapter);
            viewHolder.spinnerMainInfo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (cards[position].equals("暂无主卡信息")) {
                        viewHolder.mainCardStr = "";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }


        // The relation spinner stores the chosen text itself, not its index.
        final String[] relation = mContext.getResources().getStringArray(R.array.relationArray);
        ArrayAdapter<String> mainRelationAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, relation);
        mainRelationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        viewHolder.spinnerMainRelation.setAdapter(mainRelationAdapter);
        viewHolder.spinnerMainRelation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                viewHolder.mainCardRelation = relation[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Area choice is stored as text. Before any selection the holder's default area value is
        // used.
        final String[] area = mContext.getResources().getStringArray(R.array.card_area);
        ArrayAdapter<String> areaAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, area);
        areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        viewHolder.spinnerArea.setAdapter(areaAdapter);
        viewHolder.spinnerArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                viewHolder.cardArea = area[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        final String[] recommendType = mContext.getResources().getStringArray(R.array.recommend_type);
        ArrayAdapter<String> recommendAreaAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, recommendType);
        recommendAreaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        viewHolder.spinnerRecommendArea.setAdapter(recommendAreaAdapter);
        viewHolder.spinnerRecommendArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The choice is kept on this row's holder.
                viewHolder.recommendType = recommendType[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Closes the age picker panel; the chosen age was already stored when scrolling finished.
        viewHolder.btnAgeSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.llAge.setVisibility(View.GONE);
            }
        });

        // Toggles the detail section and swaps the arrow to match. The arrow shows up when the
        // section is open and down when it is closed.
        viewHolder.ivMcardVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.llCardInfo.getVisibility() == View.VISIBLE) {
                    viewHolder.llCardInfo.setVisibility(View.GONE);
                    viewHolder.ivMcardVisible.setImageDrawable(mContext.getResources().getDrawable(R.drawable.img_arrow_down));
                } else {
                    viewHolder.llCardInfo.setVisibility(View.VISIBLE);
                    viewHolder.ivMcardVisible.setImageDrawable(mContext.getResources().getDrawable(R.drawable.img_arrow_up));
                }
            }
        });

        // Passes the position and card type from this bind, so the commit is for the row as it was
        // bound.
        viewHolder.btnMcardCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitMcardInfo(viewHolder, position, mCardType);
            }
        });

        // Types 1 and 2 show the form without the main-card section. Type 3 also shows that
        // section, which makes a main card required on commit. Type 0 hides the whole form, and
        // any other value keeps the visibility left from an earlier bind.
        switch (mCardType) {
            case 1:
                viewHolder.llAddCardInfo.setVisibility(View.VISIBLE);
                viewHolder.llMainCardInfo.setVisibility(View.GONE);
                viewHolder.imgStarPhone.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewHolder.llAddCardInfo.setVisibility(View.VISIBLE);
                viewHolder.llMainCardInfo.setVisibility(View.GONE);
                viewHolder.imgStarPhone.setVisibility(View.VISIBLE);
                break;
            case 3:
                viewHolder.llAddCardInfo.setVisibility(View.VISIBLE);
                viewHolder.llMainCardInfo.setVisibility(View.VISIBLE);
                viewHolder.imgStarPhone.setVisibility(View.VISIBLE);
                break;
            case 0:
                viewHolder.llAddCardInfo.setVisibility(View.GONE);
                break;
        }

        // The birth field starts at today's date in the same " - " separated pattern that getTime
        // uses.
        Calendar selectedDate = Calendar.getInstance();
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DATE);
        SimpleDateFormat s = new SimpleDateFormat("yyyy - MM - dd");
        String curDate = s.format(selectedDate.getTime());
        viewHolder.tvTimePicker.setText(curDate);
        Calendar startDate = Calendar.getInstance();
        // The picker covers from 100 years ago up to today, so a future birth date cannot be
        // chosen.
        startDate.set(year - 100, month, day);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year, month, day);
        // A picked date is written back into this row's birth field, and commitMcardInfo reads it
        // from there.
        pvCustomTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                viewHolder.tvTimePicker.setText(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker report its current date to
                                // onTimeSelect before the picker is closed.
                                viewHolder.pvTime.returnData();
                                viewHolder.pvTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                viewHolder.pvTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
        // Kept on the holder so that the custom layout's buttons and the field's click listener
        // all use this row's picker.
        viewHolder.pvTime = pvCustomTime;

        viewHolder.tvTimePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.pvTime.show(v);
            }
        });

    }

    /**
     * Uses the same pattern as the initial text, so the birth value always has one format whether
     * it was picked or not.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy - MM - dd");
        return format.format(date);
    }

    /**
     * Runs the checks in order and shows a toast at the first one that fails, and nothing is sent
     * in that case. When all checks pass, the form goes out as a broadcast, and the row is
     * remembered for the success reply.
     */
    private void commitMcardInfo(MyViewHolder viewHolder, int position, int cardType) {
        String strName = viewHolder.etMcardName.getText().toString();
        String strIdNum = viewHolder.etMcardIdNum.getText().toString();
        String strQQ = viewHolder.etMcardQQ.getText().toString();
        String strPhoneNum = viewHolder.etMcardPhoneNum.getText().toString();
        String strMailbox = viewHolder.etMcardMailbox.getText().toString();
        String strRecommend = viewHolder.etMcardRecommend.getText().toString();
        String birth = viewHolder.tvTimePicker.getText().toString();
        if (TextUtils.isEmpty(strName)) {
            ToastUtils.showToastShort(mContext, "请填写姓名");
        } else if (TextUtils.isEmpty(strPhoneNum)) {
            ToastUtils.showToastShort(mContext, "请填写手机号");
        } else if (!ValidateIdCardUtils.validateCard(strIdNum)) {
            ToastUtils.showToastShort(mContext, "身份证号输入有误，请重新输入");
        } else if (viewHolder.llMainCardInfo.getVisibility() == View.VISIBLE && TextUtils.isEmpty(viewHolder.mainCardStr)) {
            ToastUtils.showToastShort(mContext, "请填写主卡信息");
        } else if (cardType == 3 && TextUtils.isEmpty(viewHolder.mainCardStr)) {
            ToastUtils.showToastShort(mContext, "请先购买一张主卡");
        } else if (TextUtils.isEmpty(birth)) {
            ToastUtils.showToastShort(mContext, "请选择出生日期");
        } else {
            // Carries the form values and the row position ("goodsPosition"), so the receiver of
            // "commitMcardAction" knows which goods row the card belongs to.
            Intent intent = new Intent();
            intent.putExtra("mcardName", strName)
                    .putExtra("mcardSexy", viewHolder.sexy)
                    .putExtra("mcardAge", viewHolder.age)
                    .putExtra("mcardIdNum", strIdNum)
                    .putExtra("mcardMainCardInfo", viewHolder.mainCardStr)
                    .putExtra("mcardMainCardRelation", viewHolder.mainCardRelation)
                    .putExtra("mcardQQ", strQQ)
                    .putExtra("mcardPhone", strPhoneNum)
                    .putExtra("mcardMailbox", strMailbox)
                    .putExtra("goodsPosition", position)
                    .putExtra("cardArea", viewHolder.cardArea)
                    .putExtra("mcardRecommend", strRecommend)
                    .putExtra("mcardBirth", birth)
                    .putExtra("mcardRecommendType", viewHolder.recommendType);
            intent.setAction("commitMcardAction");
            // Restricting the broadcast to this app's package keeps the card details from reaching
            // other apps.
            intent.setPackage(mContext.getPackageName());
            mContext.sendBroadcast(intent);
            // Stored only after a send, so the success handler acts on the row that actually
            // submitted.
            myViewHolder = viewHolder;
            commitPosition = position;
        }
    }

    /**
     * Locks the form once a row's cards are all filled. The text fields stop taking focus on
     * touch, and the sex and date controls stop taking clicks.
     */
    private void setEditText(MyViewHolder viewHolder) {
        viewHolder.etMcardName.setFocusableInTouchMode(false);
        viewHolder.etMcardIdNum.setFocusableInTouchMode(false);
        viewHolder.etMcardQQ.setFocusableInTouchMode(false);
        viewHolder.etMcardPhoneNum.setFocusableInTouchMode(false);
        viewHolder.etMcardMailbox.setFocusableInTouchMode(false);
        viewHolder.etMcardRecommend.setFocusableInTouchMode(false);
        viewHolder.cbMale.setClickable(false);
        viewHolder.cbFemale.setClickable(false);
        viewHolder.tvTimePicker.setClickable(false);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Static, so it holds no reference to the adapter. Besides the row's views, it keeps that
     * row's form choices and its date picker.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView entry_order_goods_list_icon;
        private TextView entry_order_goods_list_name, entry_order_goods_list_color;
        private TextView entry_order_goods_list_price, entry_order_goods_list_num;
        private AutoLinearLayout entry_order_autolinearlayout;
        private ImageView ivMcardVisible;
        private LinearLayout llAddCardInfo, llCardInfo, llMainCardInfo;
        private EditText etMcardName, etMcardIdNum, etMcardQQ, etMcardPhoneNum, etMcardMailbox, etMcardRecommend;
        private Button btnMcardCommit, btnAgeSure;
        private CheckBox cbFemale, cbMale;
        private TextView tvIdNumError, tvTimePicker;
        private EasyPickerView pvAge;
        private LinearLayout llAge;
        private Spinner spinnerMainInfo, spinnerArea, spinnerMainRelation, spinnerRecommendArea;
        private ImageView imgStarPhone;
        // The row's form values, sent as they are if the user never touches the matching control.
        private String sexy = "男", age = "0", mainCardStr = "", mainCardRelation = "", cardArea = "大陆", recommendType = "手机号";
        /**
         * This row's birth-date picker, built in setMcardView and shown when the date field is
         * tapped.
         */
        private TimePickerView pvTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Scales the inflated row's sizes before its views are looked up.
            AutoUtils.autoSize(itemView);
            entry_order_goods_list_icon = (ImageView) itemView.findViewById(R.id.entry_order_goods_list_icon);
            entry_order_goods_list_name = (TextView) itemView.findViewById(R.id.entry_order_goods_list_name);
            entry_order_goods_list_color = (TextView) itemView.findViewById(R.id.entry_order_goods_list_color);
            entry_order_goods_list_price = (TextView) itemView.findViewById(R.id.entry_order_goods_list_price);
            entry_order_goods_list_num = (TextView) itemView.findViewById(R.id.entry_order_goods_list_num);
            entry_order_autolinearlayout = (AutoLinearLayout) itemView.findViewById(R.id.entry_order_autolinearlayout);
            ivMcardVisible = (ImageView) itemView.findViewById(R.id.iv_mcard_visible);
            llMainCardInfo = (LinearLayout) itemView.findViewById(R.id.ll_mcard_main_info);
            llAddCardInfo = (LinearLayout) itemView.findViewById(R.id.ll_input_lay);
            llCardInfo = (LinearLayout) itemView.findViewById(R.id.ll_mcard_info);
            etMcardName = (EditText) itemView.findViewById(R.id.et_mcard_name);
            etMcardIdNum = (EditText) itemView.findViewById(R.id.et_mcard_id_card);
            etMcardQQ = (EditText) itemView.findViewById(R.id.et_mcard_qq);
            etMcardPhoneNum = (EditText) itemView.findViewById(R.id.et_mcard_phone_num);
            etMcardMailbox = (EditText) itemView.findViewById(R.id.et_mcard_mailbox);
            etMcardRecommend = (EditText) itemView.findViewById(R.id.et_mcard_recommend);
            btnMcardCommit = (Button) itemView.findViewById(R.id.btn_mcard_input_commit);
            cbFemale = (CheckBox) itemView.findViewById(R.id.cb_female);
            cbMale = (CheckBox) itemView.findViewById(R.id.cb_male);
            tvIdNumError = (TextView) itemView.findViewById(R.id.tv_input_error);
            pvAge = (EasyPickerView) itemView.findViewById(R.id.pick_age);
            llAge = (LinearLayout) itemView.findViewById(R.id.ll_pic_age);
            btnAgeSure = (Button) itemView.findViewById(R.id.btn_age_sure);
            spinnerMainInfo = (Spinner) itemView.findViewById(R.id.spinner_main_info);
            spinnerMainRelation = (Spinner) itemView.findViewById(R.id.spinner_main_relation);
            imgStarPhone = (ImageView) itemView.findViewById(R.id.img_star_phone);
            spinnerArea = (Spinner) itemView.findViewById(R.id.spinner_area);
            spinnerRecommendArea = (Spinner) itemView.findViewById(R.id.spinner_recommender);
            tvTimePicker = (TextView) itemView.findViewById(R.id.tv_time_picker);
        }
    }

    /**
     * Reports a tap on a row's goods area, with that row's data item.
     */
    public interface OnItemClickListener {
        void OnItemClick(View view, int position, MyBean.DataBean dateBean);
    }

    /**
     * Sets the single row-click listener; a later call replaces the earlier one.
     */
    public void setOnClickDeleterListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the remaining-count map, because its keys are positions in the old list. Counts are
     * then rebuilt from the new list's ordered counts on bind.
     */
    public void setDataList(List<MyBean.DataBean> dataBeen) {
        this.list = dataBeen;
        map.clear();
        notifyDataSetChanged();
    }

    /**
     * Rebinds all rows so every main-card spinner is rebuilt from the new list.
     */
    public void setMainInfoDataList(List<MedicalInfoBean> medicalInfoBeen) {
        this.medicalInfoBeanList = medicalInfoBeen;
        notifyDataSetChanged();
    }

    /**
     * Inner class, so it reads and updates the adapter's map, commitPosition and myViewHolder
     * directly.
     */
    private class MyBroad extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "errorMsg":
                    String error = intent.getStringExtra("error");
                    if (StringUtils.isNotEmpty(error)) {
                    }
                    break;
                case "addSuccess":
                    // Lowers the submitted row's remaining count by one. For example, a row
                    // ordered 3 times goes to 2 after the first success, and the dialog asks for
                    // two more.
                    positionCount = map.get(commitPosition) - 1;
                    map.put(commitPosition, positionCount);
                    // While cards remain, confirming the dialog clears the text fields for the
                    // next entry. At zero, the commit button is hidden and confirming locks the
                    // form.
                    if (positionCount > 0) {
                        TipsDialog dialog = new TipsDialog(mContext, "温馨提示", "您还剩" + positionCount + "张该类型医疗卡未填写，请继续填写", false) {
                            @Override
                            public void ok() {
                                super.ok();
                                clearInfo(myViewHolder);
                                this.dismiss();
                            }
                        };
                        dialog.show();
                    } else {
                        myViewHolder.btnMcardCommit.setVisibility(View.GONE);
                        TipsDialog dialog = new TipsDialog(mContext, "温馨提示", "添加成功", false) {
                            @Override
                            public void ok() {
                                super.ok();
                                setEditText(myViewHolder);
                                this.dismiss();
                            }
                        };
                        dialog.show();
                    }

                    break;
            }
        }
    }

    /**
     * 解绑广播接收者
     */
    public void destoryReceiver() {
        // Unregisters the receiver that the constructor registered for both actions. The owner
        // must call this before dropping the adapter, or the receiver stays registered.
        BroadCastReceiverUtils.UnRegisterBroadCastReceiver(mContext, myBroad);
    }


}
