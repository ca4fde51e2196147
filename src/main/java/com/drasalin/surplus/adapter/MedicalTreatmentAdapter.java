/*
 * Renders MedicalInfoBean records as medical-card rows whose look depends on pay_state. The value
 * "4" shows the card photo, card number, expiry date and success background; any other value hides
 * them. Personal fields go through two setText helpers: one writes "-" in place of empty text, and
 * the other picks the QQ, mailbox or phone view from the label inside the string. setDataList
 * supplies the list, and setOnItemClickListener supplies a callback that gets the row view, the
 * position and the bean.
 */
package com.drasalin.surplus.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.bean.MedicalInfoBean;
import com.drasalin.surplus.util.StringUtils;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class MedicalTreatmentAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<MedicalInfoBean> list=new ArrayList<>();
    private OnItemClickListener listener = null;

    public MedicalTreatmentAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(layoutInflater.inflate(R.layout.adapter_medical_list, parent, false));
    }

    /**
     * context.getDrawable, used below for the row background, needs API 21, which this annotation
     * records for onBindViewHolder.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        MyViewHolder holders=(MyViewHolder)holder;
        // Captured as final so the click handler reports this exact bean even if the list is
        // replaced later.
        final MedicalInfoBean bean=list.get(position);
        // getPay_state and getSex are called with equals, so both must be non-null. The same "4"
        // test decides visibility here and the background and card details below.
        if(bean.getPay_state().equals("4")){
            holders.rlBg.setVisibility(View.GONE);
            holders.ivCardSuccess.setVisibility(View.VISIBLE);
            if(StringUtils.isNotEmpty(bean.getMedical_photo())){
                Picasso.with(context).load(bean.getMedical_photo()).into(holders.ivCardSuccess);
            }else{
                // With no medical_photo, the bundled e_card_photo drawable is loaded through
                // Picasso instead.
                Picasso.with(context).load( R.drawable.e_card_photo).into(holders.ivCardSuccess);
            }

        }else{
            holders.ivCardSuccess.setVisibility(View.GONE);
            holders.rlBg.setVisibility(View.VISIBLE);
        }

        setText(bean.getUsername(),holders.tvName);

        // Only "1" maps to "女"; every other value, including an empty one, shows "男".
        if(bean.getSex().equals("1")){
            holders.tvSex.setText("女");
        }else{
            holders.tvSex.setText("男");
        }

        if(bean.getPay_state().equals("4")){
            holders.rlBg.setBackgroundDrawable(context.getDrawable(R.drawable.bg_medical_treat_success));
            holders.tvMCardNum.setVisibility(View.VISIBLE);
            holders.tvMCardNum.setText("卡号："+bean.getCard_no());
            holders.tvEndTime.setVisibility(View.VISIBLE);
            // An empty end time still shows the label, with "-" as the value.
            if(StringUtils.isNotEmpty(bean.getEndTime())){
                holders.tvEndTime.setText("有效期："+bean.getEndTime());
            }else{
                holders.tvEndTime.setText("有效期："+"-");
            }

        }else{
            holders.rlBg.setBackgroundDrawable(context.getDrawable(R.drawable.bg_medical_treat));
            holders.tvMCardNum.setVisibility(View.GONE);
            holders.tvEndTime.setVisibility(View.GONE);
        }

        // A null or empty card type clears the label, the same as an unknown code.
        if(StringUtils.isNotEmpty(bean.getCard_type())){
            // Only codes "1" to "3" set a label; other codes clear the text.
            switch (bean.getCard_type()){
                case "1":
                    holders.tvCardType.setText("个人卡");
                    break;
                case "2":
                    holders.tvCardType.setText("家庭主卡");
                    break;
                case "3":
                    holders.tvCardType.setText("家庭副卡");
                    break;
                default:
                    holders.tvCardType.setText("");
                    break;
            }
        }else{
            holders.tvCardType.setText("");
        }

        setText(bean.getAge(),holders.tvAge);
        setText(bean.getBirthday(),holders.tvBirth);
        // The label is prepended before the emptiness check, so this call always sets the full
        // string; a null id_card shows as "身份证：null".
        setText("身份证："+bean.getId_card(),holders.tvIdNum);

        // Each call writes the view chosen by the label it contains. The helper tests the bean's
        // raw field rather than the labeled string, so the "-" fallback still applies.
        setText("邮箱："+bean.getMailbox(),bean,holders);
        setText("QQ："+bean.getQQ(),bean,holders);
        setText("手机号："+bean.getPhone(),bean,holders);

        // Set on the whole item view at each bind; listener is read at click time, so with a null
        // listener clicks are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onItemClick(v,position,bean);
                }
            }
        });
    }

    /**
     * Writes "-" whenever StringUtils.isNotEmpty rejects str, so a reused row does not keep an
     * earlier value in these views.
     */
    private void setText(String str,TextView textView){
        if(StringUtils.isNotEmpty(str)){
            textView.setText(str);
        }else{
            textView.setText("-");
        }
    }

    /**
     * The branches test str with contains and are not exclusive of each other; the phone line is
     * written into tvWechat.
     */
    private void setText(String str,MedicalInfoBean bean,MyViewHolder holders){
        if(str.contains("QQ")){
            if(StringUtils.isNotEmpty(bean.getQQ())){
                holders.tvQQ.setText(str);
            }else{
                holders.tvQQ.setText("QQ："+"-");
            }
        }

        if(str.contains("邮箱")){
            if(StringUtils.isNotEmpty(bean.getMailbox())){
                holders.tvEmail.setText(str);
            }else{
                holders.tvEmail.setText("邮箱："+"-");
            }
        }

        if(str.contains("手机号")){
            if(StringUtils.isNotEmpty(bean.getPhone())){
                holders.tvWechat.setText(str);
            }else{
                holders.tvWechat.setText("手机号："+"-");
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName,tvSex,tvAge,tvBirth,tvIdNum,tvQQ,tvWechat,tvEmail,tvCardType,tvMCardNum,tvEndTime;
        RelativeLayout rlBg;
        ImageView ivCardSuccess;
        private MyViewHolder(View itemView) {
            super(itemView);

            AutoUtils.autoSize(itemView);
            tvName =(TextView)itemView.findViewById(R.id.tv_medical_name);
            tvSex = (TextView)itemView.findViewById(R.id.tv_medical_sex);
            tvAge = (TextView)itemView.findViewById(R.id.tv_medical_age);
            tvBirth = (TextView)itemView.findViewById(R.id.tv_medical_birth);
            tvIdNum = (TextView)itemView.findViewById(R.id.tv_medical_id_num);
            tvQQ = (TextView)itemView.findViewById(R.id.tv_medical_qq);
            tvWechat = (TextView)itemView.findViewById(R.id.tv_medical_wechat);
            tvEmail = (TextView)itemView.findViewById(R.id.tv_medical_email);
            tvCardType = (TextView)itemView.findViewById(R.id.tv_card_type);
            rlBg=(RelativeLayout) itemView.findViewById(R.id.rl_bg);
            tvMCardNum = (TextView)itemView.findViewById(R.id.tv_mcard_num);
            tvEndTime = (TextView)itemView.findViewById(R.id.tv_end_time);
            ivCardSuccess=(ImageView)itemView.findViewById(R.id.iv_medical_card_success);
        }
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the list reference itself and redraws all rows; a null list makes getItemCount throw
     * NullPointerException.
     */
    public void setDataList( List<MedicalInfoBean> lists){
        this.list=lists;
        notifyDataSetChanged();
    }
    public interface OnItemClickListener{
        void onItemClick(View view, int postion, MedicalInfoBean bean);
    }
}
