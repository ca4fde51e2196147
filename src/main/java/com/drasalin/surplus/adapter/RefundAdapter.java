package com.drasalin.surplus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.RoundImageView;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class RefundAdapter extends RecyclerView.Adapter {

    private LayoutInflater layoutInflater;
    /**
     * Starts empty rather than null, so before setDataList the adapter already reports one cell,
     * the add tile, and binds it through the size-0 branch.
     */
    private List<String> list=new ArrayList<>();
    private Context context;
    /**
     * Stays null until setOnClickDeleterListener is called; every click handler checks it, so taps
     * before then do nothing.
     */
    private OnItemClickListener listener;
    public RefundAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every cell uses the same layout; only the bind step decides whether a cell is an image
        // or the add tile.
        return new MyViewHolder(layoutInflater.inflate(R.layout.layout_adpter_refund_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder holders=(MyViewHolder)holder;

        // For a list of n paths, with n from 0 to 4, positions 0 to n-1 are image cells and
        // position n is the add tile; with five paths all five cells are images. Sizes above five
        // match no branch, so binding leaves the holder's views as they were.
        if (list.size()==0){
            // The only cell here is the add tile, and it reports the literal position 0.
            if (position==0){
                holders.iv_item_report_traffic_one.setVisibility(View.GONE);
                // Hide the close text and show the add drawable; the listener set next also makes
                // the image clickable again if a recycled image cell had turned clicking off.
                holders.rv_item_report_traffic_one.setImageResource(R.drawable.traffic_add_pic);
                holders.rv_item_report_traffic_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener field is read when the tap happens, not when the cell is
                        // bound, so a listener registered after binding is still used.
                        if (listener!=null){
                            listener.onItemClick(1,0);
                        }
                    }
                });
            }
        }else if (list.size()==1){
            if (position==0){
                holders.iv_item_report_traffic_one.setVisibility(View.VISIBLE);
                Picasso.with(context).load("file://"+list.get(position)).into(holders.rv_item_report_traffic_one);
                // Turning clicking off on the image stops a listener left over from when this
                // recycled view was an add tile from firing; on image cells only the close text
                // reacts.
                holders.rv_item_report_traffic_one.setClickable(false);
                // A tap on the close text passes id 2 and this cell's position, which is also the
                // index of its path in the list.
                holders.iv_item_report_traffic_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            if (listener!=null){
                                listener.onItemClick(2,position);
                            }
                    }
                });
            }
            // With one path held, the add tile sits at position 1 and reports id 1 with that
            // position.
            if (position==1){
                holders.iv_item_report_traffic_one.setVisibility(View.GONE);
                holders.rv_item_report_traffic_one.setImageResource(R.drawable.traffic_add_pic);
                holders.rv_item_report_traffic_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            listener.onItemClick(1,position);
                        }
                    }
                });
            }
        }else if (list.size()==2){
            // With two paths, cells 0 and 1 are images and cell 2 is the add tile; each image
            // branch repeats the same setup with its own position.
            if (position==0){
                holders.iv_item_report_traffic_one.setVisibility(View.VISIBLE);
                holders.rv_item_report_traffic_one.setClickable(false);
                Picasso.with(context).load("file://"+list.get(position)).into(holders.rv_item_report_traffic_one);
                holders.iv_item_report_traffic_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            listener.onItemClick(2,position);
                        }
                    }
                });
            }
            if (position==1){
                holders.iv_item_report_traffic_one.setVisibility(View.VISIBLE);
                Picasso.with(context).load("file://"+list.get(position)).into(holders.rv_item_report_traffic_one);
                holders.rv_item_report_traffic_one.setClickable(false);
                holders.iv_item_report_traffic_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            listener.onItemClick(2,position);
                        }
                    }
                });
            }
            // With two paths, getItemCount gives 3, so position 2 is the last cell and becomes the
            // add tile.
            if (position==2){
                holders.iv_item_report_traffic_one.setVisibility(View.GONE);
                holders.rv_item_report_traffic_one.setImageResource(R.drawable.traffic_add_pic);
                holders.rv_item_report_traffic_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            listener.onItemClick(1,position);
                        }
                    }
                });
            }
        }else if (list.size()==3){
            // Three paths fill positions 0 to 2, and the add tile moves to position 3.
            if (position==0){
                holders.iv_item_report_traffic_one.setVisibility(View.VISIBLE);
                holders.rv_item_report_traffic_one.setClickable(false);
                Picasso.with(context).load("file://"+list.get(position)).into(holders.rv_item_report_traffic_one);
                holders.iv_item_report_traffic_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            listener.onItemClick(2,position);
                        }
                    }
                });
            }
            if (position==1){
                holders.iv_item_report_traffic_one.setVisibility(View.VISIBLE);
                holders.rv_item_report_traffic_one.setClickable(false);
                Picasso.with(context).load("file://"+list.get(position)).into(holders.rv_item_report_traffic_one);
                holders.iv_item_report_traffic_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            listener.onItemClick(2,position);
                        }
                    }
                });
            }
            if (position==2){
                holders.iv_item_report_traffic_one.setVisibility(View.VISIBLE);
                holders.rv_item_report_traffic_one.setClickable(false);
                Picasso.with(context).load("file://"+list.get(position)).into(holders.rv_item_report_traffic_one);
                holders.iv_item_report_traffic_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            listener.onItemClick(2,position);
                        }
                    }
                });
            }
            // Position 3 is the fourth and last cell for a three-path list, because 3 is below 4
            // and the count is 3 + 1.
            if (position==3) {
                holders.iv_item_report_traffic_one.setVisibility(View.GONE);
                holders.rv_item_report_traffic_one.setImageResource(R.drawable.traffic_add_pic);
                holders.rv_item_report_traffic_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            listener.onItemClick(1,position);
                        }
                    }
                });
            }


        }else if (list.size()==4){
            // Four paths take positions 0 to 3; the count is 5, so the add tile fills the fifth
            // and last cell.
            if (position==0){
                holders.iv_item_report_traffic_one.setVisibility(View.VISIBLE);
                holders.rv_item_report_traffic_one.setClickable(false);
                Picasso.with(context).load("file://"+list.get(position)).into(holders.rv_item_report_traffic_one);
                holders.iv_item_report_traffic_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            listener.onItemClick(2,position);
                        }
                    }
                });
            }
            if (position==1){
                holders.iv_item_report_traffic_one.setVisibility(View.VISIBLE);
                Picasso.with(context).load("file://"+list.get(position)).into(holders.rv_item_report_traffic_one);
                holders.rv_item_report_traffic_one.setClickable(false);
                holders.iv_item_report_traffic_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            listener.onItemClick(2,position);
                        }
                    }
                });
            }
            if (position==2){
                holders.iv_item_report_traffic_one.setVisibility(View.VISIBLE);
                Picasso.with(context).load("file://"+list.get(position)).into(holders.rv_item_report_traffic_one);
                holders.rv_item_report_traffic_one.setClickable(false);
                holders.iv_item_report_traffic_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            listener.onItemClick(2,position);
                        }
                    }
                });
            }
            if (position==3){
                holders.iv_item_report_traffic_one.setVisibility(View.VISIBLE);
                Picasso.with(context).load("file://"+list.get(position)).into(holders.rv_item_report_traffic_one);
                holders.rv_item_report_traffic_one.setClickable(false);
                holders.iv_item_report_traffic_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            listener.onItemClick(2,position);
                        }
                    }
                });
            }
            // Position 4 is the add tile only in this branch; with five paths it becomes an image
            // instead.
            if (position==4){
                holders.iv_item_report_traffic_one.setVisibility(View.GONE);
                holders.rv_item_report_traffic_one.setImageResource(R.drawable.traffic_add_pic);
                holders.rv_item_report_traffic_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            listener.onItemClick(1,position);
                        }
                    }
                });
            }
        }else if (list.size()==5){
            // With five paths, all five cells are images and no add tile is bound, so id 1 cannot
            // be reported until setDataList is given a shorter list.
            if (position==0){
                holders.iv_item_report_traffic_one.setVisibility(View.VISIBLE);
                holders.rv_item_report_traffic_one.setClickable(false);
                Picasso.with(context).load("file://"+list.get(position)).into(holders.rv_item_report_traffic_one);
                holders.iv_item_report_traffic_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            listener.onItemClick(2,position);
                        }
                    }
                });
            }
            if (position==1){
                holders.iv_item_report_traffic_one.setVisibility(View.VISIBLE);
                Picasso.with(context).load("file://"+list.get(position)).into(holders.rv_item_report_traffic_one);
                holders.rv_item_report_traffic_one.setClickable(false);
                holders.iv_item_report_traffic_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            listener.onItemClick(2,position);
                        }
                    }
                });
            }
            if (position==2){
                holders.iv_item_report_traffic_one.setVisibility(View.VISIBLE);
                Picasso.with(context).load("file://"+list.get(position)).into(holders.rv_item_report_traffic_one);
                holders.rv_item_report_traffic_one.setClickable(false);
                holders.iv_item_report_traffic_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            listener.onItemClick(2,position);
                        }
                    }
                });
            }
            if (position==3){
                holders.iv_item_report_traffic_one.setVisibility(View.VISIBLE);
                Picasso.with(context).load("file://"+list.get(position)).into(holders.rv_item_report_traffic_one);
                holders.rv_item_report_traffic_one.setClickable(false);
                holders.iv_item_report_traffic_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            listener.onItemClick(2,position);
                        }
                    }
                });
            }
            // The fifth image cell; position 4 indexes the last of the five paths.
            if (position==4){
                holders.iv_item_report_traffic_one.setVisibility(View.VISIBLE);
                Picasso.with(context).load("file://"+list.get(position)).into(holders.rv_item_report_traffic_one);
                holders.rv_item_report_traffic_one.setClickable(false);
                holders.iv_item_report_traffic_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            listener.onItemClick(2,position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        int count;
        // Worked counts: 0 paths give 1 cell, 3 give 4, 4 give 5, and 5 or more give 5, so at most
        // five cells are ever shown.
        count=list.size()<4?list.size()+1:5;
        return count;
    }

    /**
     * Registers the receiver for both add-tile taps (id 1) and close taps (id 2); a later call
     * replaces the earlier listener.
     */
    public void setOnClickDeleterListener(OnItemClickListener listener){
        this.listener=listener;
    }
    /**
     * Not static because its constructor reads the outer context for StringUtils.setText.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        /**
         * The TextView found by tv_item_refund_close; it is hidden on the add tile and shown on
         * image cells, where a tap on it reports id 2.
         */
        TextView iv_item_report_traffic_one;
        /**
         * The RoundImageView found by rv_item_refund_pic; it shows either the picked image or the
         * add drawable.
         */
        com.drasalin.surplus.view.RoundImageView rv_item_report_traffic_one;
        public MyViewHolder(View itemView) {
            super(itemView);
            // Runs once per created holder, so the AutoLayout size adjustment is not repeated when
            // the holder is rebound.
            AutoUtils.autoSize(itemView);
            iv_item_report_traffic_one=(TextView) itemView.findViewById(R.id.tv_item_refund_close);
            rv_item_report_traffic_one=(com.drasalin.surplus.view.RoundImageView)itemView.findViewById(R.id.rv_item_refund_pic);
            StringUtils.setText(context,iv_item_report_traffic_one);
        }
    }


    /**
     * Keeps the given list itself rather than a copy and redraws every cell, because a new size
     * changes both the cell count and which cell is the add tile.
     */
    public void setDataList(List<String> lists){
        this.list=lists;
        notifyDataSetChanged();
    }
    /**
     * An id of 1 means the add tile was tapped and 2 means the close text of an image; position is
     * the tapped cell's index.
     */
    public interface OnItemClickListener {
        void onItemClick(int id, int position);
    }
}
