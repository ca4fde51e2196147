/*
 * Shows one medical card's details from the launching intent, lets the user edit them while
 * pay_state is "1", and sends the edit to the server. initData reads the bean, posts the
 * master-card request (tag 1) and calls initMyView. initMyView sets visibility and locking by
 * pay_state and wires the ID key filter, birthday picker, gender boxes and two spinners, then
 * fills the fields through initMyData. onSuccess routes by tag: tag 1 fills the main-card spinner,
 * and tag 2 closes the screen after a successful edit. The fields sexy, cardArea, mainCardStr and
 * mainCardRelation carry the user's choices into editChangeInfo.
 */
package com.drasalin.surplus.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.GetOrderBean;
import com.drasalin.surplus.bean.MedicalInfoBean;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.util.ValidateIdCardUtils;
import com.drasalin.surplus.view.EasyPickerView;
import com.drasalin.surplus.view.TitleView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the callback for both of its own posts; the int tag passed to HttpManager.post picks the
 * branch in onSuccess.
 */
public class ChangeMedicalInfoActivity extends BaseActivity implements OnHttpCallBack {
    @BindView(R.id.et_mcard_name)
    EditText etName;
    @BindView(R.id.et_mcard_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_mcard_recommend)
    EditText etRecommend;
    @BindView(R.id.et_mcard_id_card)
    EditText etIdNum;
    @BindView(R.id.et_mcard_qq)
    EditText etQQ;
    @BindView(R.id.et_mcard_mailbox)
    EditText etMailbox;
    @BindView(R.id.medical_title)
    TitleView mTitle;
    @BindView(R.id.tv_time_picker)
    TextView tvBirthday;
    @BindView(R.id.spinner_main_info)
    Spinner spinnerMainCard;
    @BindView(R.id.rl_pic_age)
    RelativeLayout rlPicAge;
    @BindView(R.id.pick_age)
    EasyPickerView pickAge;
    @BindView(R.id.btn_change_mcard_info_commit)
    Button btnCommit;
    @BindView(R.id.ll_mcard_main_info)
    LinearLayout llMainInfo;
    @BindView(R.id.cb_male)
    CheckBox cbMale;
    @BindView(R.id.cb_female)
    CheckBox cbFemale;
    @BindView(R.id.spinner_main_relation)
    Spinner spinnerMainRelation;
    @BindView(R.id.spinner_id_card_area)
    Spinner spinnerIdCardArea;
    @BindView(R.id.iv_id_card_down_arrow)
    ImageView ivDownArrow;
    @BindView(R.id.ll_card_num)
    LinearLayout llCardNum;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.et_mcard_end_time)
    EditText etEndTime;
    @BindView(R.id.et_mcard_num)
    EditText etCardNum;
    /**
     * Replaced in initData by the intent's "infoBean" extra; every later step reads the
     * replacement.
     */
    private MedicalInfoBean bean = new MedicalInfoBean();
    private ArrayList<String> ageList = new ArrayList<>();
    private TimePickerView pvCustomTime;
    /**
     * Sent as "sex" on submit. The checkbox listeners keep it in step with the boxes; it starts as
     * "男".
     */
    private String sexy = "男";
    /**
     * Sent as main_card_id for card type "3". It is seeded from the bean in initMyData and
     * overwritten by a main-card spinner selection.
     */
    private String mainCardStr;
    /**
     * Sent as main_relation for card type "3". It is seeded in initMyData and overwritten by the
     * relation spinner.
     */
    private String mainCardRelation;
    /**
     * Holds "香港" or "大陆"; editChangeInfo maps 大陆 to user_area 0 and anything else to 1.
     */
    private String cardArea = "";

    @Override
    public int getContentId() {
        return R.layout.activity_change_medical_info;
    }

    @Override
    public void initView() {
        mTitle.getTitleName().setText("医疗卡信息");
        mTitle.getTitleMore().setVisibility(View.GONE);
        StringUtils.setText(mContext, mTitle.getTitleBack());
    }

    @Override
    public void initData() {
        // The bean must be read before both calls below, since each of them reads its fields.
        bean = (MedicalInfoBean) getIntent().getSerializableExtra("infoBean");
        getMainCardInfo();
        initMyView();
    }

    @Override
    public void initEvent() {
        mTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isBack) {
                if (isBack) {
                    finish();
                }
            }
        });
    }

    /**
     * Copies the bean into the form. The area rule: user_area "1" gives 香港, another non-empty
     * value gives 大陆, and an empty or missing value gives 香港.
     */
    private void initMyData() {
        etName.setText(notNullStr(bean.getUsername()));
        if (StringUtils.isNotEmpty(bean.getUser_area())) {
            if (bean.getUser_area().equals("1")) {
                cardArea = "香港";
            } else {
                cardArea = "大陆";
            }
        } else {
            cardArea = "香港";
        }

        // Sex "2" checks the male box, and any other value checks the female box. The checkbox
        // listeners are already attached at this point, so these calls also set sexy.
        if (bean.getSex().equals("2")) {
            cbMale.setChecked(true);
            cbFemale.setChecked(false);
        } else {
            cbMale.setChecked(false);
            cbFemale.setChecked(true);
        }
        // Overwrites today's date, which initTimePicker wrote into this view earlier.
        tvBirthday.setText(bean.getBirthday());
        etIdNum.setText(notNullStr(bean.getId_card()));
        // Only card type "3" shows the main-card block. Its values are seeded from the bean so a
        // submit carries them even if neither spinner is touched.
        if (bean.getCard_type().equals("3")) {
            llMainInfo.setVisibility(View.VISIBLE);
            mainCardStr = bean.getMain_card_id();
            mainCardRelation = bean.getMain_relation();
        } else {
            llMainInfo.setVisibility(View.GONE);
        }
        etQQ.setText(notNullStr(bean.getQQ()));
        etPhoneNum.setText(notNullStr(bean.getPhone()));
        etMailbox.setText(notNullStr(bean.getMailbox()));
        etRecommend.setText(notNullStr(bean.getMember_phone()));
    }

    /**
     * pay_state "1" is the only editable state: it shows the area spinner, its arrow and the
     * commit button. Every other state hides them and locks the form below.
     */
    private void initMyView() {
        if (bean.getPay_state().equals("1")) {
            spinnerIdCardArea.setVisibility(View.VISIBLE);
            ivDownArrow.setVisibility(View.VISIBLE);
            btnCommit.setVisibility(View.VISIBLE);
        } else {
            btnCommit.setVisibility(View.GONE);
            spinnerIdCardArea.setVisibility(View.GONE);
            ivDownArrow.setVisibility(View.GONE);
        }
        // pay_state "4" also reveals the card number and end time. These are set only here, not in
        // initMyData.
        if (bean.getPay_state().equals("4")) {
            llCardNum.setVisibility(View.VISIBLE);
            llEndTime.setVisibility(View.VISIBLE);
            etEndTime.setText(notNullStr(bean.getEndTime()));
            etCardNum.setText(notNullStr(bean.getCard_no()));
        }

        // Locks the fields without disabling them: the edit texts stop taking focus on touch, and
        // the birthday and gender views stop responding to clicks.
        if (!bean.getPay_state().equals("1")) {
            etName.setFocusableInTouchMode(false);
            etPhoneNum.setFocusableInTouchMode(false);
            etIdNum.setFocusableInTouchMode(false);
            etQQ.setFocusableInTouchMode(false);
            etMailbox.setFocusableInTouchMode(false);
            etRecommend.setFocusableInTouchMode(false);
            tvBirthday.setClickable(false);
            cbMale.setClickable(false);
            cbFemale.setClickable(false);
            // For card types "2" and "3" the main-card and relation spinners are disabled too.
            if (bean.getCard_type().equals("2") || bean.getCard_type().equals("3")) {
                spinnerMainCard.setEnabled(false);
                spinnerMainRelation.setEnabled(false);
            }
        }
        // Limits ID input to the digits and uppercase X, and shows the phone keypad through
        // TYPE_CLASS_PHONE.
        etIdNum.setKeyListener(new NumberKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }

            @Override
            protected char[] getAcceptedChars() {
                return new char[]{
                        '1', '2', '3', '4', '5', '6', '7', '8', '9', '0', 'X'
                };
            }
        });
        // Order matters here. initTimePicker sets the birthday text to today, and
        // initCheckBoxListener must attach before initMyData, which runs last to put the bean's
        // values over both.
        initTimePicker();
        initCheckBoxListener();
        final String[] relation = mContext.getResources().getStringArray(R.array.relationArray);
        ArrayAdapter<String> mainRelationAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, relation);
        mainRelationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spinnerMainRelation.setAdapter(mainRelationAdapter);
        // Preselects the stored relation only on editable type "3" cards. If a value appears
        // twice, the last matching index wins.
        if (bean.getPay_state().equals("1") && bean.getCard_type().equals("3")) {
            for (int i = 0; i < relation.length; i++) {
                if (bean.getMain_relation().equals(relation[i])) {
                    spinnerMainRelation.setSelection(i, true);
                }
            }
        }
        spinnerMainRelation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same array the adapter shows, so the chosen label is
                // stored directly.
                mainCardRelation = relation[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        final String[] area = mContext.getResources().getStringArray(R.array.card_area);
        ArrayAdapter<String> areaAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, area);
        areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spinnerIdCardArea.setAdapter(areaAdapter);
        String areaCard;
        // Unlike initMyData, an empty or missing user_area maps to 大陆 here, so the preselection
        // can differ from cardArea in that case.
        if ("1".equals(bean.getUser_area())) {
            areaCard = "香港";
        } else {
            areaCard = "大陆";
        }
        if (bean.getPay_state().equals("1")) {
            for (int i = 0; i < area.length; i++) {
                if (areaCard.equals(area[i])) {
                    spinnerIdCardArea.setSelection(i, true);
                }
            }
        }
        spinnerIdCardArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A user selection replaces the cardArea that initMyData derived from the bean.
                cardArea = area[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        initMyData();
    }


    /**
     * Builds the birthday picker. It opens on today, allows dates from 100 years before today up
     * to today, and shows only the year, month and day wheels.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat s = new SimpleDateFormat("yyyy - MM - dd");
        String curDate = s.format(selectedDate.getTime());
        tvBirthday.setText(curDate);
        Calendar startDate = Calendar.getInstance();
        // For example, if today is day D of month M in year Y, the start is D/M/(Y−100) and the
        // end is D/M/Y. Month stays zero-based because it is passed straight back into
        // Calendar.set.
        startDate.set(year - 100, month, day);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year, month, day);
        pvCustomTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvBirthday.setText(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own buttons. Finish calls returnData,
                        // which triggers onTimeSelect to write the date, then closes the picker;
                        // cancel only closes it.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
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
    }

    /**
     * Uses the same "yyyy - MM - dd" pattern, with spaces around each dash, as the initial text,
     * so the birthday text and the submitted value keep one format.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy - MM - dd");
        return format.format(date);
    }

    /**
     * Asks the server for the member's master cards. The member id is read from the "seqid" shared
     * preference, and tag 1 sends the response to onSuccess case 1.
     */
    private void getMainCardInfo() {
        Map map = new HashMap();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("member_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        HttpManager.post(mContext, 1, Constact.base + "pay/getMasterCards.do", map, this);
    }

    @Override
    public void onSuccess(int tag, String result, Object url) {

        switch (tag) {
            case 1:
                // Parses the master-card list; an empty or missing list leaves the main-card
                // spinner without an adapter.
                RootBean<MedicalInfoBean> beanRootBean = RootBean.fromJson(result, MedicalInfoBean.class);
                if (beanRootBean.getData() != null && beanRootBean.getData().size() > 0) {
                    for (int i = 0; i < beanRootBean.getData().size(); i++) {
                        initMainCardNum(beanRootBean.getData());
                    }
                }
                break;
            case 2:
                RootBean<GetOrderBean> bean = RootBean.fromJson(result, GetOrderBean.class);
                // Success needs both status and result_code to be "0"; any other response closes
                // nothing and shows no message.
                if (bean.getStatus().equals("0") && bean.getResult_code().equals("0")) {
                    ToastUtils.showToastShort(mContext, "操作成功");
                    // Returns RESULT_OK to the launching activity before closing.
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    /**
     * Keeps the two boxes exclusive and sexy in step. Checking male sets "男" and unchecks female.
     * That fires the female listener's unchecked branch, which sets "男" again. Calling
     * setChecked(true) on the box that is already checked changes nothing and fires no callback.
     */
    private void initCheckBoxListener() {
        cbMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sexy = "男";
                    cbMale.setChecked(true);
                    cbFemale.setChecked(false);
                } else {
                    // Unchecking male directly leaves the female box as it was but still records
                    // "女".
                    sexy = "女";
                    cbMale.setChecked(false);
                }
            }
        });
        cbFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sexy = "女";
                    cbFemale.setChecked(true);
                    cbMale.setChecked(false);
                } else {
                    sexy = "男";
                    cbFemale.setChecked(false);
                }
            }
        });

    }

    /**
     * Fills the main-card spinner with each master card's id_card value, in list order. A
     * selection stores that string in mainCardStr.
     */
    private void initMainCardNum(List<MedicalInfoBean> list) {
        final ArrayList<String> mainCardStrList = new ArrayList<>();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                MedicalInfoBean bean = list.get(i);
                String mainCard = bean.getId_card();
                mainCardStrList.add(mainCard);
            }
        }
        final String[] cards = mainCardStrList.toArray(new String[mainCardStrList.size()]);
        ArrayAdapter<String> mainCardAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, cards);
        mainCardAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerMainCard.setAdapter(mainCardAdapter);

        // Preselects the stored main card only for editable type "3" cards. If the id appears
        // twice, the last match wins.
        if (this.bean.getPay_state().equals("1") && this.bean.getCard_type().equals("3")) {
            for (int i = 0; i < cards.length; i++) {
                if (this.bean.getMain_card_id().equals(cards[i])) {
                    spinnerMainCard.setSelection(i, true);
                }
            }
        }
        spinnerMainCard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mainCardStr = cards[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onFail(int tag, String error, Object url) {
        // Shows the server's error text to the user and logs it.
        ToastUtils.showToastShort(mContext, error);
        Log.e("Lorin", error);
    }

    @Override
    public void onError(int tag) {

        Log.e("Lorin", "Error============" + tag);
    }

    @OnClick({R.id.tv_time_picker, R.id.btn_change_mcard_info_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time_picker:
                // Opens the picker anchored to the tapped birthday view; the picker was built in
                // initTimePicker during initData.
                pvCustomTime.show(view);
                break;
            case R.id.btn_change_mcard_info_commit:
                editChangeInfo();
                break;
        }
    }

    /**
     * Collects the form and the bean's identifiers into one request. Nothing is sent unless the ID
     * number passes validation.
     */
    private void editChangeInfo() {
        String name = etName.getText().toString();
        String memberPhone = etRecommend.getText().toString();
        String idCard = etIdNum.getText().toString();
        String birth = tvBirthday.getText().toString();
        String mailbox = etMailbox.getText().toString();
        String cardType = bean.getCard_type();
        String memberId = SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid");
        String phone = etPhoneNum.getText().toString();
        String qq = etQQ.getText().toString();
        String seqid = bean.getSeqid();
        // An invalid ID number only shows a toast, and no request is made.
        if (!ValidateIdCardUtils.validateCard(idCard)) {
            ToastUtils.showToastShort(mContext, "身份证号输入有误，请重新输入");
        } else {
            Map map = new HashMap();
            map.put("head", AppVersionUtils.getMap(mContext));
            map.put("username", name);
            map.put("member_phone", memberPhone);
            map.put("id_card", idCard);
            map.put("birthday", birth);
            map.put("sex", sexy);
            map.put("mailbox", mailbox);
            map.put("card_type", cardType);
            map.put("member_id", memberId);
            map.put("phone", phone);
            map.put("QQ", qq);
            map.put("seqid", seqid);
            map.put("branch_order_no", bean.getBranch_order_no());
            // Always sent as the integer 1, whatever the card's current pay_state.
            map.put("pay_state", 1);
            // user_area goes into the request only for editable cards: cardArea "大陆" sends 0 and
            // any other value sends 1.
            if (bean.getPay_state().equals("1")) {
                if (cardArea.equals("大陆")) {
                    map.put("user_area", 0);
                } else {
                    map.put("user_area", 1);
                }
            }
            // Main-card fields go into the request only for card type "3"; their values come from
            // the spinners or from the bean seed.
            if (bean.getCard_type().equals("3")) {
                map.put("main_card_id", mainCardStr);
                map.put("main_relation", mainCardRelation);
            }
            // Tag 2 sends the reply to onSuccess case 2.
            HttpManager.post(mContext, 2, Constact.base + "medical/editOrDelMedicalCard.do", map, this);
        }
    }

    /**
     * Reads a birth date out of an 18-character ID number. Characters at index 6–13 in yyyyMMdd
     * order become "yyyy年MM月dd日"; any other length, or an empty value, gives "".
     */
    private String getBirthByIdNum(String idNum) {
        String s;
        if (StringUtils.isNotEmpty(idNum) && idNum.length() == 18) {
            String year = idNum.substring(6, 10);
            String month = idNum.substring(10, 12);
            String day = idNum.substring(12, 14);
            s = year + "年" + month + "月" + day + "日";
        } else {
            s = "";
        }
        return s;
    }

    private String notNullStr(String str) {
        // Turns null and "" into "", so setText never receives null.
        return TextUtils.isEmpty(str) ? "" : str;
    }
}
