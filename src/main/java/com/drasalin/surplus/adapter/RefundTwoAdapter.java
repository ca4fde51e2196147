/*
 * Draws a horizontal progress track of refund steps in a RecyclerView, where each row has a step
 * name, an icon and connector lines on its left and right. The caller sets the steps through
 * setdata and the reached step through setSelectedPosition, and each call triggers a full rebind.
 * onBindViewHolder colors each row red or gray by comparing its position with selectedPosition. It
 * also hides the outer connector on the first and last rows and pushes their content to the edges,
 * so the track looks closed at both ends.
 */
package com.drasalin.surplus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.bean.RefundTwoBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class RefundTwoAdapter extends RecyclerView.Adapter{

    private Context context;
    private LayoutInflater layoutInflater;
    private List<RefundTwoBean> list=new ArrayList<>();
    /**
     * Reached step index, read by every bind. It starts at 0, so until setSelectedPosition is
     * called only the first step is drawn as reached. onBindViewHolder handles only the values 0
     * to 4; any other value sets the step name and nothing else.
     */
    private int selectedPosition;
    public RefundTwoAdapter(Context context){
        this.context=context;
        layoutInflater=LayoutInflater.from(context);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach false lets the row take layout params from the
        // RecyclerView, while the RecyclerView still adds the row itself.
        return new MyViewHolder(layoutInflater.inflate(R.layout.layout_refund_two_adpter_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder holders= (MyViewHolder) holder;
        holders.tv_refund_two_item_content.setText(list.get(position).getName());
        // selectedPosition is the current refund step; steps up to it are highlighted
        if(selectedPosition==4){
            holders.tv_refund_two_item_content.setTextColor(context.getResources().getColor(R.color.red));
            // Every branch uses the same gravity rule: the first row goes to the start, the last
            // to the end and middle rows are centered. In a one-row list the last-row check runs
            // second, so END wins and both lines are hidden.
            if(position==0){
                holders.v_refund_two_line_start.setVisibility(View.GONE);
                holders.ly_refund_two_item_all.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }else{
                holders.v_refund_two_line_start.setVisibility(View.VISIBLE);
                holders.ly_refund_two_item_all.setGravity(Gravity.CENTER);
                holders.v_refund_two_line_start.setBackgroundColor(context.getResources().getColor(R.color.red));
            }
            holders.iv_refund_two_pic.setImageResource(R.drawable.refund_two_finish);
            if(position==list.size()-1){
                holders.v_refund_two_line_end.setVisibility(View.GONE);
                holders.ly_refund_two_item_all.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            }else{
                // This guard keeps the START gravity already given to the first row from being
                // overwritten by CENTER.
                if(position!=0){
                    holders.ly_refund_two_item_all.setGravity(Gravity.CENTER);
                }
                holders.v_refund_two_line_end.setVisibility(View.VISIBLE);
                holders.v_refund_two_line_end.setBackgroundColor(context.getResources().getColor(R.color.red));

            }

        }else if(selectedPosition==3){
            // At step 3, rows 0 to 3 get the finished icon and red text, and later rows get the
            // default icon and dark gray text.
            if(position<=3){
                holders.iv_refund_two_pic.setImageResource(R.drawable.refund_two_finish);
                holders.tv_refund_two_item_content.setTextColor(context.getResources().getColor(R.color.red));
            }else{
                holders.iv_refund_two_pic.setImageResource(R.drawable.refund_two_defaul);
                holders.tv_refund_two_item_content.setTextColor(context.getResources().getColor(R.color.gray_dark));
            }
            if(position==0){
                holders.v_refund_two_line_start.setVisibility(View.GONE);
                holders.ly_refund_two_item_all.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }else{
                holders.v_refund_two_line_start.setVisibility(View.VISIBLE);
                holders.ly_refund_two_item_all.setGravity(Gravity.CENTER);
                // A start line is the segment leading into this row, so it is red exactly when
                // this row is reached.
                if(position<=3){
                    holders.v_refund_two_line_start.setBackgroundColor(context.getResources().getColor(R.color.red));

                }else{
                    holders.v_refund_two_line_start.setBackgroundColor(context.getResources().getColor(R.color.gray_white));

                }
            }
            if(position==list.size()-1){
                holders.v_refund_two_line_end.setVisibility(View.GONE);
                holders.ly_refund_two_item_all.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            }else{
                holders.v_refund_two_line_end.setVisibility(View.VISIBLE);
                if(position!=0){
                    holders.ly_refund_two_item_all.setGravity(Gravity.CENTER);
                }
                // An end line is red only when the next row is also reached, so its bound is one
                // less than the step. At step 3, row 3 is red but its end line is gray.
                if(position<=2){
                    holders.v_refund_two_line_end.setBackgroundColor(context.getResources().getColor(R.color.red));

                }else{
                    holders.v_refund_two_line_end.setBackgroundColor(context.getResources().getColor(R.color.gray_white));

                }
            }
        }else if(selectedPosition==2){
            // Worked case with five rows at step 2: rows 0 to 2 are red. The start lines of rows 1
            // and 2 and the end lines of rows 0 and 1 are red. Row 2's end line and row 3's start
            // line are gray, so the track changes color exactly between rows 2 and 3.
            if(position<=2){
                holders.iv_refund_two_pic.setImageResource(R.drawable.refund_two_finish);
                holders.tv_refund_two_item_content.setTextColor(context.getResources().getColor(R.color.red));
            }else{
                holders.iv_refund_two_pic.setImageResource(R.drawable.refund_two_defaul);
                holders.tv_refund_two_item_content.setTextColor(context.getResources().getColor(R.color.gray_dark));
            }
            if(position==0){
                holders.v_refund_two_line_start.setVisibility(View.GONE);
                holders.ly_refund_two_item_all.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }else{
                holders.v_refund_two_line_start.setVisibility(View.VISIBLE);
                holders.ly_refund_two_item_all.setGravity(Gravity.CENTER);
                if(position<=2){
                    holders.v_refund_two_line_start.setBackgroundColor(context.getResources().getColor(R.color.red));

                }else{
                    holders.v_refund_two_line_start.setBackgroundColor(context.getResources().getColor(R.color.gray_white));

                }
            }
            if(position==list.size()-1){
                holders.v_refund_two_line_end.setVisibility(View.GONE);
                holders.ly_refund_two_item_all.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            }else{
                holders.v_refund_two_line_end.setVisibility(View.VISIBLE);
                if(position!=0){
                    holders.ly_refund_two_item_all.setGravity(Gravity.CENTER);
                }
                // This is the one-less bound for step 2: only the segments 0 to 1 and 1 to 2 are
                // red.
                if(position<=1){
                    holders.v_refund_two_line_end.setBackgroundColor(context.getResources().getColor(R.color.red));

                }else{
                    holders.v_refund_two_line_end.setBackgroundColor(context.getResources().getColor(R.color.gray_white));

                }
            }
        }else if(selectedPosition==1){
            if(position<=1){
                holders.iv_refund_two_pic.setImageResource(R.drawable.refund_two_finish);
                holders.tv_refund_two_item_content.setTextColor(context.getResources().getColor(R.color.red));
            }else{
                holders.iv_refund_two_pic.setImageResource(R.drawable.refund_two_defaul);
                holders.tv_refund_two_item_content.setTextColor(context.getResources().getColor(R.color.gray_dark));
            }
            if(position==0){
                holders.ly_refund_two_item_all.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                holders.v_refund_two_line_start.setVisibility(View.GONE);
            }else{
                holders.ly_refund_two_item_all.setGravity(Gravity.CENTER);
                holders.v_refund_two_line_start.setVisibility(View.VISIBLE);
                if(position<=1){
                    holders.v_refund_two_line_start.setBackgroundColor(context.getResources().getColor(R.color.red));

                }else{
                    holders.v_refund_two_line_start.setBackgroundColor(context.getResources().getColor(R.color.gray_white));
                }
            }
            if(position==list.size()-1){
                holders.ly_refund_two_item_all.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                holders.v_refund_two_line_end.setVisibility(View.GONE);
            }else{
                if(position!=0){
                    holders.ly_refund_two_item_all.setGravity(Gravity.CENTER);
                }
                holders.v_refund_two_line_end.setVisibility(View.VISIBLE);
                // Checking position==0 here is the one-less bound for step 1: only the segment
                // from row 0 to row 1 is red.
                if(position==0){
                    holders.v_refund_two_line_end.setBackgroundColor(context.getResources().getColor(R.color.red));

                }else{
                    holders.v_refund_two_line_end.setBackgroundColor(context.getResources().getColor(R.color.gray_white));

                }
            }
        }else if(selectedPosition==0){
            if(position==0){
                holders.iv_refund_two_pic.setImageResource(R.drawable.refund_two_finish);
                holders.tv_refund_two_item_content.setTextColor(context.getResources().getColor(R.color.red));
            }else{
                holders.iv_refund_two_pic.setImageResource(R.drawable.refund_two_defaul);
                holders.tv_refund_two_item_content.setTextColor(context.getResources().getColor(R.color.gray_dark));
            }
            // No segment is reached at step 0, so both lines are painted gray on every row before
            // their visibility is decided.
            holders.v_refund_two_line_end.setBackgroundColor(context.getResources().getColor(R.color.gray_white));
            holders.v_refund_two_line_start.setBackgroundColor(context.getResources().getColor(R.color.gray_white));
            if(position==0){
                holders.ly_refund_two_item_all.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                holders.v_refund_two_line_start.setVisibility(View.GONE);
            }else{
                holders.ly_refund_two_item_all.setGravity(Gravity.CENTER);
                holders.v_refund_two_line_start.setVisibility(View.VISIBLE);
            }
            if(position==list.size()-1){
                holders.ly_refund_two_item_all.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                holders.v_refund_two_line_end.setVisibility(View.GONE);
            }else{
                if(position!=0){
                    holders.ly_refund_two_item_all.setGravity(Gravity.CENTER);
                }
                holders.v_refund_two_line_end.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public int getItemCount() {
        // The count follows whatever list setdata last stored.
        return list.size();
    }
    /**
     * Rebinds the whole list because a new step can recolor every row, not just one.
     */
    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition=selectedPosition;
        notifyDataSetChanged();
    }
    public void setdata(List<RefundTwoBean> list){
        // Stores the caller's list itself, not a copy. Later edits to that list appear on screen
        // only after another notify.
        this.list=list;
        notifyDataSetChanged();
    }
    /**
     * Finds the five child views once per inflated row so that each bind avoids searching the view
     * tree. AutoUtils.autoSize runs on the whole row before the lookups.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder{
         View v_refund_two_line_start;
         View v_refund_two_line_end;
         ImageView iv_refund_two_pic;
         TextView tv_refund_two_item_content;
         LinearLayout ly_refund_two_item_all;
        private MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            // The two connector views are kept as plain View because they are only recolored and
            // shown or hidden.
            v_refund_two_line_start= itemView.findViewById(R.id.v_refund_two_item_line_start);
            v_refund_two_line_end= itemView.findViewById(R.id.v_refund_two_item_line_end);
            iv_refund_two_pic= (ImageView) itemView.findViewById(R.id.iv_refund_two_item_pic);
            tv_refund_two_item_content= (TextView) itemView.findViewById(R.id.tv_refund_two_item_content);
            ly_refund_two_item_all= (LinearLayout) itemView.findViewById(R.id.ly_refund_two_item_all);
        }
    }
}
