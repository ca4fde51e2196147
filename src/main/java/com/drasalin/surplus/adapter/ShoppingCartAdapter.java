/*
 * Binds each shopping-cart entry to a swipeable row that shows the image, name, spec text, unit
 * price and quantity. Rows switch between two content layouts depending on the edit flag.
 * Quantity, selection and delete taps change the shared bean list in place, report to the
 * registered OnItemClickListener, then rebind. The bulk actions delected, save and addOrder gather
 * the selected entries into a comma-joined id string for the listener. setDataList keeps the
 * caller's list reference, so every setCount or setSelected made here is visible to the caller.
 */
package com.drasalin.surplus.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.drasalin.surplus.R;
import com.drasalin.surplus.activity.CommodityDetailActivity;
import com.drasalin.surplus.bean.MyBean;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.SlideLayout;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The row list is the one passed to setDataList, not a copy, so entry changes made here reach the
 * caller's beans.
 */
public class ShoppingCartAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<MyBean.DataBean> list = new ArrayList<>();
    /**
     * The listener is set through setOnClickDeleterListener. Most callbacks check it for null, but
     * the row delete button calls it directly.
     */
    private OnItemClickListener listener;
    private boolean isSelectedAll = false;
    /**
     * When true, rows show the select-content layout instead of the normal content layout.
     */
    private boolean isEdit = false;
    private boolean isSelected = false;
    private SlideLayout slideLayout;
    private AutoLinearLayout ly_shopping_car_adapter_item_all;

    public ShoppingCartAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        slideLayout = new SlideLayout(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The latest inflated root is also kept in a field, but each row uses its own holder.
        ly_shopping_car_adapter_item_all = (AutoLinearLayout) layoutInflater.inflate(R.layout.layout_shopping_cart_adpter_item, parent, false);
        MyViewHolder holder = new MyViewHolder(ly_shopping_car_adapter_item_all);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position is captured as final, so every click handler below acts on the index the row
        // had when it was bound.
        final MyViewHolder holders = (MyViewHolder) holder;
        // An empty image URL skips the load and clears the image view.
        if (StringUtils.isNotEmpty(list.get(position).getGoodsInfo().getGoods_master_img())) {
            Picasso.with(context).load(list.get(position).getGoodsInfo().getGoods_master_img()).into(holders.shopping_cart_adapter_item_pic);
        } else {
            Picasso.with(context).cancelRequest(holders.shopping_cart_adapter_item_pic);
            holders.shopping_cart_adapter_item_pic.setImageDrawable(null);
        }
        // A tap on a row closes it when its slide state is 2. At state 0 it opens the detail
        // screen and passes goods_id as the "seqid" extra. Any other state does nothing.
        holders.content_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holders.slideLayout.getSlideState() == 2) {
                    holders.slideLayout.smoothCloseSlide();
                } else if (holders.slideLayout.getSlideState() == 0) {
                    Intent intent = new Intent(context, CommodityDetailActivity.class);
                    intent.putExtra("seqid", list.get(position).getGoods_id());
                    context.startActivity(intent);
                }
            }
        });
        // Deletes only this row's entry seqid through the listener and closes the slide. Removing
        // the entry from the data is left to the listener.
        holders.delete_shopping_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.delected(list.get(position).getSeqid());
                holders.slideLayout.smoothCloseSlide();
                notifyDataSetChanged();
            }
        });
        if (isEdit) {
            holders.shopping_car_adapter_item_content.setVisibility(View.GONE);
            holders.ly_shopping_car_adapter_item_select_content.setVisibility(View.VISIBLE);
        } else {
            holders.ly_shopping_car_adapter_item_select_content.setVisibility(View.GONE);
            holders.shopping_car_adapter_item_content.setVisibility(View.VISIBLE);
       }
        // An empty name leaves the reused holder's earlier text in place.
        if (StringUtils.isNotEmpty(list.get(position).getGoodsInfo().getGoods_name())) {
            holders.shopping_cart_adapter_item_name.setText(list.get(position).getGoodsInfo().getGoods_name());
        }
        // The unit price is held in hundredths and divided by 100 for display. With original_price
        // 1999 and no spec entries or discount, it shows "19.99".
        double danjia = list.get(position).getGoodsInfo().getOriginal_price();
        if (list.get(position).getGoodsInfo().getSelectlists() != null && list.get(position).getGoodsInfo().getSelectlists().size() > 0) {
            // Every spec entry with fee_attr 1 overwrites danjia, so the last matching entry
            // decides the price. With is_discount 1, member_discount 10 and rule_price "2000", the
            // price is 0.9 * 2000 = 1800, shown as "18.00". When is_discount is neither 0 nor 1,
            // danjia keeps original_price.
            for (int i = 0; i < list.get(position).getGoodsInfo().getSelectlists().size(); i++) {
                if (list.get(position).getGoodsInfo().getSelectlists().get(i).getFee_attr() == 1 && list.get(position).getGoodsInfo().getIs_discount() == 0) {
                    danjia = Double.parseDouble(list.get(position).getGoodsInfo().getSelectlists().get(i).getRule_price());
                } else if (list.get(position).getGoodsInfo().getSelectlists().get(i).getFee_attr() == 1 && list.get(position).getGoodsInfo().getIs_discount() == 1) {
                    danjia = (100 - list.get(position).getGoodsInfo().getMember_discount()) / 100.0 * Double.parseDouble(list.get(position).getGoodsInfo().getSelectlists().get(i).getRule_price());
                }
            }
        } else {
            // Without spec entries, the member discount applies to original_price instead. For
            // example, 1999 with member_discount 20 gives 1599.2, shown as "15.99".
            if (list.get(position).getGoodsInfo().getIs_discount() == 1) {
                danjia = (100 - list.get(position).getGoodsInfo().getMember_discount()) / 100.0 * Double.parseDouble(list.get(position).getGoodsInfo().getOriginal_price() + "");
            }
        }
        holders.shopping_cart_adapter_item_price.setText(String.format("%.2f",danjia / 100.0));
        // Each non-null spec entry adds "name:value" followed by three spaces, for example
        // "Color:Red   Size:L   ". Empty names or values leave only the colon.
        StringBuilder stb = new StringBuilder();
        stb.append("");
        if (list.get(position).getGoodsInfo().getSelectlists() != null && list.get(position).getGoodsInfo().getSelectlists().size() > 0) {
            for (int i = 0; i < list.get(position).getGoodsInfo().getSelectlists().size(); i++) {
                if (list.get(position).getGoodsInfo().getSelectlists().get(i) != null) {
                    if (!TextUtils.isEmpty(list.get(position).getGoodsInfo().getSelectlists().get(i).getRule_name())) {
                        stb.append(list.get(position).getGoodsInfo().getSelectlists().get(i).getRule_name());
                    } else {
                        stb.append("");
                    }
                    stb.append(":");
                    if (!TextUtils.isEmpty(list.get(position).getGoodsInfo().getSelectlists().get(i).getRule_value())) {
                        stb.append(list.get(position).getGoodsInfo().getSelectlists().get(i).getRule_value());
                    } else {
                        stb.append("");
                    }
                    stb.append("   ");
                }
            }
        }
        holders.shopping_cart_adapter_item_categray.setText(stb.toString());
        // Decrement stops at 1. For a count of 1 or less, only a toast shows and the listener is
        // not told. Otherwise a count of 3 becomes 2 and is reported as onAddOrSub(false, ...).
        // The row rebinds in both cases.
        holders.shopping_cart_adapter_item_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = list.get(position).getCount();
                if (count <= 1) {
                    ToastUtils.showToastShort(context, "受不了了，宝贝不能再减少了");
                } else {
                    if (--count > 0) {
                        list.get(position).setCount(count);
                    }
                    if (listener != null) {
                        listener.onAddOrSub(false, list.get(position), list);
                    }
                }
                notifyItemChanged(position);
            }
        });
        // Increment has no upper bound. It writes count + 1 into the bean, reports
        // onAddOrSub(true, ...) and rebinds.
        holders.shopping_cart_adapter_item_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = list.get(position).getCount();
                count++;
                list.get(position).setCount(count);
                if (listener != null) {
                    listener.onAddOrSub(true, list.get(position), list);
                }
                notifyItemChanged(position);
            }
        });
        // The click handler is chosen from the current selected state and always flips it.
        // notifyItemChanged then rebinds, which installs the opposite handler for the next tap.
        if (list.get(position).getGoodsInfo().isSelected()) {
            holders.shopping_cart_adapter_item_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    list.get(position).getGoodsInfo().setSelected(false);
                    if (listener != null) {
                        listener.onItemClick(false, list.get(position), list);
                    }
                    notifyItemChanged(position);
                }
            });
            // The iv_shixiao image stays hidden only when is_putaway is 1 and shows for any other
            // value. Both selection branches apply this.
            if (list.get(position).getGoodsInfo().getIs_putaway() == 1){
                holders.shixiao.setVisibility(View.GONE);
            }else {
                holders.shixiao.setVisibility(View.VISIBLE);
            }
            // Selected rows show the select_bg string in red. Unselected rows below show the
            // select string in dark gray.
            StringUtils.setText(context, holders.shopping_cart_adapter_item_select, R.string.select_bg, context.getResources().getColor(R.color.red));
        } else if (!list.get(position).getGoodsInfo().isSelected()) {
            holders.shopping_cart_adapter_item_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    list.get(position).getGoodsInfo().setSelected(true);
                    if (listener != null) {
                        listener.onItemClick(true, list.get(position), list);
                    }
                    notifyItemChanged(position);
                }
            });
            if (list.get(position).getGoodsInfo().getIs_putaway() == 1){
                holders.shixiao.setVisibility(View.GONE);
            }else {
                holders.shixiao.setVisibility(View.VISIBLE);
            }
            StringUtils.setText(context, holders.shopping_cart_adapter_item_select, R.string.select, context.getResources().getColor(R.color.gray_dark));
        }
        // The same count is written to two views, since each of the two content layouts has its
        // own count view.
        holders.shopping_cart_adapter_item_count.setText("" + list.get(position).getCount());
        holders.shopping_cart_adapter_item_num.setText("" + list.get(position).getCount());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The name says delete, but this sets the one listener used by every callback.
     */
    public void setOnClickDeleterListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The given list is stored by reference and the whole view is redrawn. It must not be null,
     * because getItemCount calls size() on it.
     */
    public void setDataList(List<MyBean.DataBean> lists) {
        list = lists;
        notifyDataSetChanged();
    }

    /**
     * 全选
     */
    public void setSelectedAll(boolean selcteall) {
        // The listener hears about select-all before the entries' selected flags are changed. Only
        // the deselect branch redraws the rows.
        isSelectedAll = selcteall;
        if (listener != null) {
            listener.onSelectedAll(isSelectedAll, list);
        }
        if (isSelectedAll) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).getGoodsInfo().setSelected(true);
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).getGoodsInfo().setSelected(false);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 进行编辑
     */
    public void setEdit(boolean edit) {
        // Redraws every row so each holder shows the layout that matches the new edit flag.
        isEdit = edit;
        notifyDataSetChanged();
    }

    /**
     * 删除
     */
    public void delected() {
        // Joins the seqid of each selected entry with commas. Two picks, 12 and 15, build "12,15,"
        // and trimming gives "12,15". A single pick, "7,", has length 2, so it is also trimmed, to
        // "7".
        StringBuilder stb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getGoodsInfo().isSelected()) {
                stb.append(list.get(i).getSeqid());
                stb.append(",");
            }
        }
        if (stb.length() > 1) {
            stb.delete(stb.lastIndexOf(","), stb.length());
        }
        // With nothing selected, the listener is not called and a toast asks the user to choose
        // items.
        if (stb.length() > 0) {

            if (listener != null) {
                listener.delected(stb.toString());
            }
        } else {
            ToastUtils.showToastShort(context, "您还没有选择商品！");
        }
        notifyDataSetChanged();
    }

    /**
     * 收藏
     */
    public void save() {
        // Same joining as delected, except the ids come from the goods info seqid rather than the
        // cart entry seqid.
        StringBuilder stb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getGoodsInfo().isSelected()) {
                stb.append(list.get(i).getGoodsInfo().getSeqid());
                stb.append(",");
            }
        }
        if (stb.length() > 1) {
            stb.delete(stb.lastIndexOf(","), stb.length());
        }
        if (stb.length() > 0) {
            if (listener != null) {
                listener.save(stb.toString());
            }
        } else {
            ToastUtils.showToastShort(context, "您还没有选择商品！");
        }
        notifyDataSetChanged();
    }

    /**
     * 添加订单
     */
    public void addOrder() {
        // Same joining as delected, using cart entry seqids, which are passed to the listener's
        // addOrder.
        StringBuilder stb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getGoodsInfo().isSelected()) {
                stb.append(list.get(i).getSeqid());
                stb.append(",");
            }
        }
        if (stb.length() > 1) {
            stb.delete(stb.lastIndexOf(","), stb.length());
        }
        if (stb.length() > 0) {
            if (listener != null) {
                listener.addOrder(stb.toString());
            }
        } else {
            ToastUtils.showToastShort(context, "您还没有选择商品！");
        }
        notifyDataSetChanged();
    }

    /**
     * Callbacks through which the adapter reports selection, quantity and bulk-action events. Each
     * event also passes the model or the whole backing list, so the host can recompute totals.
     */
    public interface OnItemClickListener {
        void onItemClick(boolean isSelected, MyBean.DataBean model, List<MyBean.DataBean> selectedList);

        void onSelectedAll(boolean isSelectedAll, List<MyBean.DataBean> list);

        void onAddOrSub(boolean isAdd, MyBean.DataBean model, List<MyBean.DataBean> list);

        void save(String ids);

        void addOrder(String ids);

        void delected(String ids);

        void showYanse(int num, MyBean.DataBean model);
    }

    /**
     * Caches the row's child views once per inflated item, so bind does not look them up again.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        // 控件
        LinearLayout shopping_car_adapter_item_content,ly_shopping_car_adapter_item_select_content;
        TextView shopping_cart_adapter_item_count, shopping_cart_adapter_item_select,
                shopping_cart_adapter_item_categray, tv_shopping_car_adapter_item_guige, shopping_cart_adapter_item_num;
        TextView shopping_cart_adapter_item_name, shopping_cart_adapter_item_price,
                shopping_cart_adapter_item_jian, shopping_cart_adapter_item_add;
        SelectableRoundedImageView shopping_cart_adapter_item_pic;
        ImageView shixiao;
        AutoLinearLayout delete_shopping_car;
        LinearLayout ly_shopping_car_adapter_item_all;
        SlideLayout slideLayout;
        AutoLinearLayout content_id;

        private MyViewHolder(View itemView) {
            super(itemView);
            // Scales the inflated row's sizes before the child views are looked up.
            AutoUtils.autoSize(itemView);
            shopping_cart_adapter_item_select = (TextView) itemView.findViewById(R.id.shopping_cart_adapter_item_select);
            shopping_cart_adapter_item_pic = (SelectableRoundedImageView) itemView.findViewById(R.id.shopping_cart_adapter_item_pic);
            shopping_cart_adapter_item_name = (TextView) itemView.findViewById(R.id.shopping_cart_adapter_item_name);
            shopping_cart_adapter_item_categray = (TextView) itemView.findViewById(R.id.shopping_cart_adapter_item_categray);
            shopping_cart_adapter_item_num = (TextView) itemView.findViewById(R.id.shopping_cart_adapter_item_num);
            shopping_cart_adapter_item_jian = (TextView) itemView.findViewById(R.id.shopping_cart_adapter_item_jian);
            shopping_cart_adapter_item_add = (TextView) itemView.findViewById(R.id.shopping_cart_adapter_item_add);
            shopping_cart_adapter_item_count = (TextView) itemView.findViewById(R.id.shopping_cart_adapter_item_count);
            ly_shopping_car_adapter_item_all = (LinearLayout) itemView.findViewById(R.id.ly_shopping_car_adapter_item_all);
            ly_shopping_car_adapter_item_select_content = (LinearLayout) itemView.findViewById(R.id.ly_shopping_car_adapter_item_select_content);
            shopping_car_adapter_item_content = (LinearLayout) itemView.findViewById(R.id.shopping_car_adapter_item_content);
            shopping_cart_adapter_item_price = (TextView) itemView.findViewById(R.id.shopping_cart_adapter_item_price);
            delete_shopping_car = (AutoLinearLayout) itemView.findViewById(R.id.delete_shopping_car);
            shixiao = (ImageView) itemView.findViewById(R.id.iv_shixiao);
            slideLayout = (SlideLayout) itemView.findViewById(R.id.slidelayout);
            content_id = (AutoLinearLayout) itemView.findViewById(R.id.content_id);
            StringUtils.setText(context,shopping_cart_adapter_item_jian);
            StringUtils.setText(context,shopping_cart_adapter_item_add);
        }
    }
}
