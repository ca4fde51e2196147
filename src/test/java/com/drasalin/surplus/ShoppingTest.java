/*
 * Exercises the shopping flows against the test backend: category menus and goods lists, goods
 * detail with comments, favourites, sharing and the spec popup, the cart with selection, totals,
 * editing, checkout and deletion, and the overseas-purchase country and tag lists. detail opens a
 * goods detail and waits until its list is filled; addToCart builds on it to put goods in the cart
 * through the spec popup. Cart and favourite tests log in first, because those requests belong to
 * the signed-in member. Toasts are reset before actions whose message is awaited, so that an
 * earlier toast cannot satisfy the wait.
 */
package com.drasalin.surplus;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drasalin.surplus.activity.ClassificationActivity;
import com.drasalin.surplus.activity.CollectionActivity;
import com.drasalin.surplus.activity.CommodityActivity;
import com.drasalin.surplus.activity.CommodityDetailActivity;
import com.drasalin.surplus.activity.DaiGouActivity;
import com.drasalin.surplus.activity.DaiGouCommodityActivity;
import com.drasalin.surplus.activity.EntryOrderActivity;
import com.drasalin.surplus.activity.MainActivity;
import com.drasalin.surplus.activity.MasterInfoActivity;
import com.drasalin.surplus.activity.MedicalGoodsActivity;
import com.drasalin.surplus.activity.YSWebActivity;
import com.drasalin.surplus.adapter.DaiGouAdapter;
import com.drasalin.surplus.bean.DaiGouBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Categories and goods lists, goods detail, cart, favourites, DaiGou. */
public class ShoppingTest extends AppTestBase {

    private CommodityDetailActivity detail(String goodsId) {
        CommodityDetailActivity detail = start(CommodityDetailActivity.class,
                new Intent(app, CommodityDetailActivity.class).putExtra("seqid", goodsId));
        // The seqid extra carries the goods id, and waiting for more than three texts makes sure
        // the list is bound from the response before callers look up its rows.
        waitFor(() -> texts(detail.findViewById(R.id.commodity_detail_lrecycler)).size() > 3);
        return detail;
    }

    /** Adds the goods from its detail through the spec popup: the spec values to tap, then + count-1 times. */
    private void addToCart(String goodsId, int count, String... specs) {
        CommodityDetailActivity detail = detail(goodsId);
        click(detail.findViewById(R.id.commodity_detail_save_shopping_cart));
        // The spec popup is its own window, so its views are found through popup() and not through
        // the activity.
        View pop = popup();
        for (String spec : specs) {
            tap(pop, spec);
        }
        // The popup starts at a count of 1, so count 1 skips the loop and count 2 taps plus once.
        for (int i = 1; i < count; i++) {
            click(pop.findViewById(R.id.rl_pop_com_detail_shop_jia));
        }
        // Cleared so that the awaited success message comes from this entry click and not from an
        // earlier add.
        ShadowToast.reset();
        click(pop.findViewById(R.id.tv_pop_com_detail_shop_entry));
        toast("添加购物车成功");
    }

    @Test
    public void cartSelectsTotalsChangesDeletesAndChecksOut() {
        login();
        addToCart("201", 2);              // no specs; discounted 5 %: 19800 -> 18810
        addToCart("101", 1, "10片装");    // price from the spec, discounted: 18800 -> 17860
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        click(main.findViewById(R.id.ly_three));
        RecyclerView rows = main.findViewById(R.id.shopping_cart_recyclerview);
        waitFor(() -> rows.getChildCount() == 2);
        // The cart lists the newest goods first, so the spec goods added second is row 0.
        View lastAdded = rows.getChildAt(0);
        View first = rows.getChildAt(1);
        assertTrue(texts(first).contains("深海鱼油软胶囊"));
        // The unit price after the discount: 198.00 × 0.95 = 188.10.
        assertTrue(texts(first).contains("188.10"));
        assertTrue(texts(lastAdded).containsAll(asList("颜色:蓝色   规格:10片装   ", "178.60")));

        // With both rows selected, 2 × 188.10 + 1 × 178.60 = 554.80, and the pay button counts
        // units, 2 + 1 = 3.
        click(first.findViewById(R.id.shopping_cart_adapter_item_select));
        click(rows.getChildAt(0).findViewById(R.id.shopping_cart_adapter_item_select));
        TextView total = main.findViewById(R.id.shopping_cart_price);
        assertEquals("合计：￥554.80", total.getText().toString());
        assertEquals("结算(3)", ((TextView) main.findViewById(R.id.shopping_cart_pay)).getText().toString());

        click(main.findViewById(R.id.shopping_cart_edit));
        // Row 0 holds one unit, so minus is refused with a toast instead of reaching zero.
        click(rows.getChildAt(0).findViewById(R.id.shopping_cart_adapter_item_jian));
        assertEquals("受不了了，宝贝不能再减少了", toast());
        // Plus raises row 0 to 2 units, and the total follows while both rows stay selected:
        // 376.20 + 2 × 178.60 = 733.40.
        click(rows.getChildAt(0).findViewById(R.id.shopping_cart_adapter_item_add));
        toast("修改成功");
        assertEquals("合计：￥733.40", total.getText().toString());
        click(main.findViewById(R.id.shopping_cart_edit));

        click(main.findViewById(R.id.shopping_cart_pay));
        Intent order = awaitStarted(main, EntryOrderActivity.class);
        // The ids of both selected cart rows are passed as a comma-separated pair, together with
        // the rows themselves and isBuyNow 0.
        assertTrue(order.getStringExtra("shopcar").matches("\\d+,\\d+"));
        assertEquals(2, ((java.util.List<?>) order.getSerializableExtra("shopShoppingCarList")).size());
        assertEquals(0, order.getIntExtra("isBuyNow", -1));

        click(main.findViewById(R.id.shopping_cart_edit));
        // This tap deselects row 0, leaving only goods 201 selected, and the move button adds that
        // goods to favourites, as the check at the end confirms.
        click(rows.getChildAt(0).findViewById(R.id.shopping_cart_adapter_item_select));
        click(main.findViewById(R.id.tv_shopping_car_move_save));
        toast("添加成功");
        click(main.findViewById(R.id.shopping_cart_edit));
        click(main.findViewById(R.id.shopping_cart_select_all_bt));   // 全选
        // Select-all gives 733.40 again, so moving to favourites left both rows in the cart.
        assertEquals("合计：￥733.40", total.getText().toString());
        click(main.findViewById(R.id.shopping_cart_select_all_bt));   // 全不选
        click(main.findViewById(R.id.shopping_cart_edit));
        // With nothing selected, delete only shows a toast.
        click(main.findViewById(R.id.tv_shopping_car_deleted));
        assertEquals("您还没有选择商品！", toast());
        click(rows.getChildAt(0).findViewById(R.id.shopping_cart_adapter_item_select));
        click(main.findViewById(R.id.tv_shopping_car_deleted));
        // The toast and the row count are awaited together because the list changes only after the
        // delete request returns.
        waitFor(() -> "删除成功".equals(toast()) && rows.getChildCount() == 1);
        View favourites = start(CollectionActivity.class, new Intent(app, CollectionActivity.class)).findViewById(R.id.collection_listview);
        waitFor(() -> texts(favourites).contains("深海鱼油软胶囊"));
    }

    /** Taps cell n of the grid in the right list's row shown first after tapping left entry row. */
    private void tapCell(ClassificationActivity cls, int row, int n) {
        ListView left = cls.findViewById(R.id.classification_listview_categray);
        click(left.getChildAt(row).findViewById(R.id.classifition_adapter_left_item_super));
        // settle lets the right list rebind to the tapped category before its first row is read.
        settle();
        ListView right = cls.findViewById(R.id.classification_listview_detail);
        AdapterView<?> grid = right.getChildAt(0).findViewById(R.id.classification_adapter_right_item_gridview);
        // performItemClick runs the grid's item listener as a tap would, with the cell index as
        // both position and id.
        grid.performItemClick(grid.getChildAt(n), n, n);
    }

    @Test
    public void categoriesRouteByIsDgAndListTheGoodsOfATab() {
        login();
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        View menu = main.findViewById(R.id.rv_home_cate);
        waitFor(() -> texts(menu).contains("大师推荐"));
        tap(menu, "大师推荐");
        // The menu entry launches ClassificationActivity, which is then built from that intent so
        // the masters list inside it can be checked.
        ClassificationActivity onMasters = start(ClassificationActivity.class, started(main, ClassificationActivity.class));
        ListView masters = onMasters.findViewById(R.id.list_dashi);
        waitFor(() -> masters.getChildCount() == 2);
        masters.performItemClick(masters.getChildAt(1), 1, 1);
        // The second master's page URL carries its answerer id and the logged-in member 1001.
        assertTrue(started(onMasters, MasterInfoActivity.class).getStringExtra("url").contains("answererid=602&userid=1001"));

        ClassificationActivity cls = open(main, R.id.tv_home_classification, ClassificationActivity.class);
        ListView right = cls.findViewById(R.id.classification_listview_detail);
        waitFor(() -> right.getChildCount() > 0);
        // containsAll is used because the order of the left entries is not asserted.
        assertTrue(texts(cls.findViewById(R.id.classification_listview_categray)).containsAll(
                asList("美妆护肤", "海外代购", "医疗健康", "命理服务", "大师推荐")));

        // Different left rows route their cells to different screens: DaiGou with a country id,
        // medical goods with a parent level, a web page with the member id and the cell title, or
        // the goods list.
        tapCell(cls, 2, 0);
        assertEquals("31", started(cls, DaiGouActivity.class).getStringExtra("countyid"));
        tapCell(cls, 3, 1);
        assertEquals("4", started(cls, MedicalGoodsActivity.class).getStringExtra("uplevel"));
        tapCell(cls, 4, 3);
        Intent web = started(cls, YSWebActivity.class);
        assertEquals("jsp/html5/Tarot.html?userid=1001", web.getStringExtra("url"));
        assertEquals("塔罗占卜", web.getStringExtra("title"));

        tapCell(cls, 0, 1);
        Intent goods = started(cls, CommodityActivity.class);
        // A grid cell opens the goods list with refresh_secord 1, and the row's find-more link
        // opens it with 0; the cell's intent is the one started below.
        assertEquals(1, goods.getIntExtra("refresh_secord", -1));
        View more = right.getChildAt(0).findViewById(R.id.classifition_adpater_right_item_find_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        click(more);
        assertEquals(0, started(cls, CommodityActivity.class).getIntExtra("refresh_secord", -1));
        CommodityActivity list = start(CommodityActivity.class, goods);
        View grid = list.findViewById(R.id.commodity_lrecycler);
        waitFor(() -> texts(grid).contains("丝绒口红"));
        assertEquals("美妆护肤", ((TextView) list.findViewById(R.id.title_name)).getText().toString());
        RecyclerView tabs = list.findViewById(R.id.commodity_indecator);
        // The goods list's tabs are the category's subcategories, and tapping the first one
        // reloads the grid with its goods.
        assertEquals(asList("面部护理", "彩妆"), texts(tabs));
        click(tabs.getChildAt(0).findViewById(R.id.commodity_categray_adapter_item_name));
        waitFor(() -> texts(grid).containsAll(asList("玻尿酸保湿面膜", "氨基酸洁面乳")));
        assertTrue(texts(grid).contains("99.00"));
        tap(grid, "氨基酸洁面乳");
        // Tapping a grid item opens its detail with the goods id as seqid.
        assertEquals("102", started(list, CommodityDetailActivity.class).getStringExtra("seqid"));
    }

    @Test
    public void detailShowsSpecsCommentsFavouriteShareAndTheSpecPopup() {
        login();
        CommodityDetailActivity detail = detail("103");
        View rows = detail.findViewById(R.id.commodity_detail_lrecycler);
        assertTrue(texts(rows).containsAll(asList("丝绒口红", "158.00", "198.00")));
        ViewGroup banner = detail.findViewById(R.id.commodity_two_detail_adapter_header_banner);
        // This goods has a single banner page.
        assertEquals(1, ((android.support.v4.view.ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        click(detail.findViewById(R.id.commodity_detail_ping));
        // The comments tab puts the count and a comment into the detail list, and see-all opens
        // the full comment panel.
        waitFor(() -> texts(rows).containsAll(asList("评论（2）", "质地滋润，不拔干")));
        tap(rows, "查看全部评论");
        View comments = detail.findViewById(R.id.comment_recyclerview);
        waitFor(() -> texts(comments).containsAll(asList("颜色很正，很显气色", "质地滋润，不拔干")));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.comment_can_show).getVisibility());
        // The back key is sent straight to onKeyDown, and it hides the comment panel.
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, detail.findViewById(R.id.comment_can_show).getVisibility());

        click(detail.findViewById(R.id.commodity_detail_save_all));
        toast("已添加收藏");
        // A fresh detail screen shows the saved favourite with the filled collection icon, and
        // tapping again removes the favourite.
        CommodityDetailActivity again = detail("103");
        ImageView save = again.findViewById(R.id.commodity_detail_save);
        assertEquals(R.drawable.collection, shadowOf(save.getDrawable()).getCreatedFromResId());
        click(again.findViewById(R.id.commodity_detail_save_all));
        toast("取消收藏成功");

        click(again.findViewById(R.id.commodity_detial_more_pic));
        click(popup().findViewById(R.id.ly_pop_more_share));
        settle();
        // Sharing reports its result only through the log, so the test reads the share_log
        // entries.
        assertTrue(ShadowLog.getLogsForTag("share_log").toString().contains("分享结果"));

        CommodityDetailActivity mask = detail("101");
        click(mask.findViewById(R.id.commodity_detail_save_shopping_cart));
        View pop = popup();
        TextView price = pop.findViewById(R.id.tv_pop_com_detail_shop_price);
        TextView chosen = pop.findViewById(R.id.tv_pop_com_detail_shop_yixuan);
        assertEquals("库存200件", ((TextView) pop.findViewById(R.id.tv_pop_com_detail_shop_kucun)).getText().toString());
        // Before any tap the popup shows the stock and already has a colour and a size selected.
        assertEquals("已选：蓝色 5片装", chosen.getText().toString());
        tap(pop, "10片装");
        tap(pop, "粉色");
        assertEquals("已选：粉色 10片装", chosen.getText().toString());
        // The price follows the chosen size, with the discount applied: 188.00 × 0.95 = 178.60.
        assertEquals("￥178.60", price.getText().toString());
        // Plus, then minus twice: 1 → 2 → 1 → 1, since the count does not drop below 1.
        click(pop.findViewById(R.id.rl_pop_com_detail_shop_jia));
        click(pop.findViewById(R.id.rl_pop_com_detail_shop_jian));
        click(pop.findViewById(R.id.rl_pop_com_detail_shop_jian));
        assertEquals("1", ((TextView) pop.findViewById(R.id.tv_pop_com_detail_shop_num)).getText().toString());
    }

    @Test
    public void favouritesListOpenAndDelete() {
        login();
        for (String goods : new String[]{"101", "202"}) {
            click(detail(goods).findViewById(R.id.commodity_detail_save_all));
            toast("已添加收藏");
            ShadowToast.reset();
        }
        CollectionActivity favourites = open(myTab(), R.id.tv_my_collection, CollectionActivity.class);
        RecyclerView list = favourites.findViewById(R.id.collection_listview);
        // The favourites list shows prices with a space after the currency sign.
        waitFor(() -> texts(list).containsAll(asList("坚果礼盒", "玻尿酸保湿面膜", "￥ 99.00")));
        tap(list, "坚果礼盒");
        assertEquals("202", started(favourites, CommodityDetailActivity.class).getStringExtra("seqid"));
        tap(list, "取消收藏");
        // The removed row is goods 202, as the checks show, and the other favourite stays.
        waitFor(() -> "删除成功".equals(toast()) && !texts(list).contains("坚果礼盒"));
        assertTrue(texts(list).contains("玻尿酸保湿面膜"));
    }

    @Test
    public void daiGouCountriesTagsAndGoods() {
        DaiGouActivity daiGou = start(DaiGouActivity.class, new Intent(app, DaiGouActivity.class));
        RecyclerView countries = daiGou.findViewById(R.id.daigou_recyclerview);
        // Country names, their English names and their tags all appear in one list.
        waitFor(() -> texts(countries).containsAll(asList("日本", "JAPAN", "日本零食", "韩国", "韩国美妆")));
        tap(countries, "日本零食");
        Intent tag = started(daiGou, DaiGouCommodityActivity.class);
        // A tag opens its goods list with the tag's id as uplevel.
        assertEquals("31", tag.getStringExtra("uplevel"));
        DaiGouCommodityActivity goods = start(DaiGouCommodityActivity.class, tag);
        View grid = goods.findViewById(R.id.daigou_commodity_lrecycler);
        waitFor(() -> texts(grid).containsAll(asList("抹茶饼干", "36.00")));
        // The goods screen's tabs are the country's tags.
        assertEquals(asList("日本药妆", "日本零食"), texts(goods.findViewById(R.id.daigou_commodity_indecator)));
        tap(grid, "抹茶饼干");
        assertEquals("302", started(goods, CommodityDetailActivity.class).getStringExtra("seqid"));

        // a row bound again, as the list recycles it, to a country without categories of its own
        DaiGouBean.DataBean.GoodsCategoryBean snacks = new DaiGouBean.DataBean.GoodsCategoryBean();
        snacks.setCategory_name("日本零食");
        DaiGouBean.DataBean japan = new DaiGouBean.DataBean();
        japan.setCategory_name("日本");
        japan.setGoodsCategory(asList(snacks));
        DaiGouBean.DataBean usa = new DaiGouBean.DataBean();
        usa.setCategory_name("美国");
        DaiGouAdapter adapter = new DaiGouAdapter(daiGou);
        adapter.setData(asList(japan, usa));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(countries, 0);
        adapter.onBindViewHolder(row, 0);
        // The second bind is for a country without goodsCategory set, so the tag views from the
        // first bind must be cleared and not left showing.
        adapter.onBindViewHolder(row, 1);
        assertFalse(texts(row.itemView).contains("日本零食"));
    }
}
