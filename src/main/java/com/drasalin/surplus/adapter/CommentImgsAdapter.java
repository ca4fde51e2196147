/*
 * Shows up to five review image URLs as thumbnails and opens a zoomable dialog for the tapped one.
 * setDataList takes the caller's URL list and getItemCount caps it at five. onBindViewHolder loads
 * the URL at the bound index into the cell's single image view with Picasso. A click listener set
 * on each bind opens an RxDialogScaleView for that same URL.
 */
package com.drasalin.surplus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.RoundImageView;
import com.drasalin.surplus.view.RxDialogScaleView;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentImgsAdapter extends RecyclerView.Adapter {


    /**
     * Empty until setDataList runs, so getItemCount returns 0 and no cells are bound.
     */
    private List<String> list = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;
    private OnItemClickListener listener;


    public CommentImgsAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every cell uses one layout that holds a single image view.
        return new MyViewHolder(layoutInflater.inflate(R.layout.layout_adpter_comment_img_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder holders = (MyViewHolder) holder;
        // For a list of one or more URLs, each bound position (at most five) loads the URL at that
        // same index into the holder's single image view.
        if (list.size() == 1) {
            if (position == 0) {
                Picasso.with(context).load(list.get(position)).into(holders.rv_item_report_traffic_one);
            }
        } else if (list.size() == 2) {
            if (position == 0) {
                Picasso.with(context).load(list.get(position)).into(holders.rv_item_report_traffic_one);
            }
            if (position == 1) {
                Picasso.with(context).load(list.get(position)).into(holders.rv_item_report_traffic_one);
            }
        } else if (list.size() == 3) {
            if (position == 0) {
                Picasso.with(context).load(list.get(position)).into(holders.rv_item_report_traffic_one);
            }
            if (position == 1) {
                Picasso.with(context).load(list.get(position)).into(holders.rv_item_report_traffic_one);
            }
            if (position == 2) {
                Picasso.with(context).load(list.get(position)).into(holders.rv_item_report_traffic_one);
            }
        } else if (list.size() == 4) {
            if (position == 0) {
                Picasso.with(context).load(list.get(position)).into(holders.rv_item_report_traffic_one);
            }
            if (position == 1) {
                Picasso.with(context).load(list.get(position)).into(holders.rv_item_report_traffic_one);
            }
            if (position == 2) {
                Picasso.with(context).load(list.get(position)).into(holders.rv_item_report_traffic_one);
            }
            if (position == 3) {
                Picasso.with(context).load(list.get(position)).into(holders.rv_item_report_traffic_one);
            }
        } else if (list.size() >= 5) {
            if (position == 0) {
                Picasso.with(context).load(list.get(position)).into(holders.rv_item_report_traffic_one);
            }
            if (position == 1) {
                Picasso.with(context).load(list.get(position)).into(holders.rv_item_report_traffic_one);
            }
            if (position == 2) {
                Picasso.with(context).load(list.get(position)).into(holders.rv_item_report_traffic_one);
            }
            if (position == 3) {
                Picasso.with(context).load(list.get(position)).into(holders.rv_item_report_traffic_one);
            }
            if (position == 4) {
                Picasso.with(context).load(list.get(position)).into(holders.rv_item_report_traffic_one);
            }
        }

        // The listener is attached again on every bind so that it captures this bind's position.
        // Each tap builds a new dialog showing list.get(position).
        holders.rv_item_report_traffic_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxDialogScaleView rxDialogScaleView = new RxDialogScaleView(context);
                rxDialogScaleView.setImagePath(list.get(position));
                rxDialogScaleView.show();
            }
        });
    }




    // at most five images are shown
    @Override
    public int getItemCount() {
        // Worked through: 3 URLs give 3 cells, 5 give 5 and 8 give 5, so indices 5 to 7 are never
        // bound. A null list throws NullPointerException.
        return list.size() < 5 ? list.size() : 5;
    }

    public void setOnClickDeleterListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list with the caller's object, not a copy, and redraws all cells.
     */
    public void setDataList(List<String> imgeList) {
        list = imgeList;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Bound to the view with id rv_item_refund_pic; it serves as both the image target and the
         * click target.
         */
        RoundImageView rv_item_report_traffic_one;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Scales the cell through AutoUtils before looking up its image view.
            AutoUtils.autoSize(itemView);
            rv_item_report_traffic_one = (RoundImageView) itemView.findViewById(R.id.rv_item_refund_pic);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position, int deletePos);
    }
}
