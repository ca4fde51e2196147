/*
 * Exercises the content screens through the AppTestBase helpers: the home and trends tabs, search
 * with its history, hot activities, messages and the web pages other screens open. Each test
 * starts a screen and waits for text loaded from the server. It then taps by visible text or view
 * id and checks the intent the tap started: its target class and extras such as seqid, uplevel,
 * isDai, newsid and good_name. Web screens are checked by the URL their WebView last loaded. The
 * read counter and the message badge are read again after an action to show that the server state
 * changed.
 */
package com.drasalin.surplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasalin.surplus.activity.AdvertActivity;
import com.drasalin.surplus.activity.ClassificationActivity;
import com.drasalin.surplus.activity.CommodityActivity;
import com.drasalin.surplus.activity.CommodityDetailActivity;
import com.drasalin.surplus.activity.DaiGouTuiJianActivity;
import com.drasalin.surplus.activity.HotActivity;
import com.drasalin.surplus.activity.InformationDetailActivity;
import com.drasalin.surplus.activity.LoginActivity;
import com.drasalin.surplus.activity.MainActivity;
import com.drasalin.surplus.activity.MedicalGoodsActivity;
import com.drasalin.surplus.activity.MedicalIntroduceWebActivity;
import com.drasalin.surplus.activity.NewsActivity;
import com.drasalin.surplus.activity.RegisterHelpWebActivity;
import com.drasalin.surplus.activity.SearchActivity;
import com.drasalin.surplus.activity.SearchOneActivity;
import com.drasalin.surplus.activity.WebDetailActivity;
import com.drasalin.surplus.activity.WebDiSanFangActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** Home tab, trends tab, search, messages, hot activities, information, web pages. */
public class ContentTest extends AppTestBase {

    private MainActivity home() {
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        // The "120 阅读" read count is the text awaited as the sign that home data has arrived.
        waitFor(() -> texts(root(main)).contains("120 阅读"));
        return main;
    }

    @Test
    public void homeTabShowsTheServersDataAndEachTapOpensItsScreen() {
        MainActivity main = home();
        List<String> shown = texts(root(main));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("美妆护肤", "医疗健康", "玻尿酸保湿面膜", "￥99.00",
                "健康资讯", "美妆课堂", "春季养生：多喝水，早睡早起", "2024-03-01")));

        tap(root(main), "玻尿酸保湿面膜");
        assertEquals("101", started(main, CommodityDetailActivity.class).getStringExtra("seqid"));
        tap(root(main), "美妆护肤");
        Intent cate = started(main, CommodityActivity.class);
        assertEquals("1", cate.getStringExtra("uplevel"));
        assertEquals("美妆护肤", cate.getStringExtra("name"));
        tap(root(main), "大师推荐");
        // Two home entries open the same ClassificationActivity and differ only by the isDai flag,
        // true for one and false for the other.
        assertTrue(started(main, ClassificationActivity.class).getBooleanExtra("isDai", false));
        tap(root(main), "命理服务");
        assertFalse(started(main, ClassificationActivity.class).getBooleanExtra("isDai", true));
        tap(root(main), "搜索商品");
        started(main, SearchOneActivity.class);
        tap(root(main), "热门活动");
        started(main, HotActivity.class);

        // 资讯：点一条打开详情；另一个分类有自己的列表
        tap(root(main), "体检报告怎么看");
        InformationDetailActivity detail = start(InformationDetailActivity.class, started(main, InformationDetailActivity.class));
        assertEquals("https://www.zhihu.com/", loaded(detail, R.id.information_detail_web));
        tap(root(main), "美妆课堂");
        // Switching the information tab replaces the list: the new article appears and the
        // previous one is gone.
        waitFor(() -> texts(root(main)).contains("敷面膜的正确步骤") && !texts(root(main)).contains("体检报告怎么看"));
    }

    @Test
    public void webPagesLoadTheAddressTheirCallerNames() {
        MainActivity main = home();
        View banner = main.findViewById(R.id.home_banner);
        View image = banner;
        // Follows first children down to the first ImageView in the banner; a non-group view on
        // the way would fail the cast.
        while (!(image instanceof ImageView)) {
            image = ((ViewGroup) image).getChildAt(0);
        }
        AdvertActivity advert = open(main, image, AdvertActivity.class);
        assertEquals(base() + "page/spring.html", loaded(advert, R.id.webview));
        assertTrue(texts(root(advert)).contains("春季焕新季"));

        tap(root(main), "代购推荐");
        DaiGouTuiJianActivity daigou = start(DaiGouTuiJianActivity.class, started(main, DaiGouTuiJianActivity.class));
        // No login runs in this test, so userid is empty; the trends test logs in first and gets
        // userid=1001.
        assertEquals("http://203.0.113.1/jsp/html5/CountryOfDaigou.html?userid=", loaded(daigou, R.id.web_daigoutuijian));

        tap(root(main), "医疗健康");
        MedicalGoodsActivity medical = start(MedicalGoodsActivity.class, started(main, MedicalGoodsActivity.class));
        waitFor(() -> texts(root(medical)).contains("医疗卡"));
        click(medical.findViewById(R.id.iv_medical_introduce));
        MedicalIntroduceWebActivity introduce =
                start(MedicalIntroduceWebActivity.class, started(medical, MedicalIntroduceWebActivity.class));
        assertEquals(base() + "page/medical.html", loaded(introduce, R.id.web_medical_introduce));

        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        RegisterHelpWebActivity help = open(login, R.id.iv_register_help, RegisterHelpWebActivity.class);
        assertEquals("http://www.shop.example/jsp/html5/BootPage.html", loaded(help, R.id.web_register_help));
    }

    @Test
    public void trendsTabOpensNewsWithItsReadCountAndThirdPartyPages() {
        login();
        MainActivity main = home();
        click(main.findViewById(R.id.ly_two));
        WebView feed = main.findViewById(R.id.web_dongtai);
        assertEquals("http://203.0.113.10/jsp/html5/dynamic.html?userid=1001", shadowOf(feed).getLastLoadedUrl());
        WebViewClient client = shadowOf(feed).getWebViewClient();

        String news = base() + "page/news.html?newsid=1";
        // The feed's client takes over the news link, opening WebDetailActivity with newsid 1
        // parsed from the query.
        assertTrue(client.shouldOverrideUrlLoading(feed, news));
        Intent intent = started(main, WebDetailActivity.class);
        assertEquals(1, intent.getIntExtra("newsid", 0));
        WebDetailActivity detail = start(WebDetailActivity.class, intent);
        assertEquals(news, loaded(detail, R.id.web_detail));
        MainActivity again = start(MainActivity.class, new Intent(app, MainActivity.class));
        // Opening the news adds one read, so a fresh home tab shows 121 where it showed 120.
        waitFor(() -> texts(root(again)).contains("121 阅读"));

        String other = "https://other.example/page.html";
        // A link on another host is taken over too, but opens WebDiSanFangActivity with the same
        // URL.
        assertTrue(client.shouldOverrideUrlLoading(feed, other));
        WebDiSanFangActivity page = start(WebDiSanFangActivity.class, started(main, WebDiSanFangActivity.class));
        assertEquals(other, loaded(page, R.id.web_disanfang));
    }

    @Test
    public void searchFromHotWordsKeepsAndClearsTheHistory() {
        SearchOneActivity one = start(SearchOneActivity.class, new Intent(app, SearchOneActivity.class));
        // 空关键字：照样打开结果页，不记入历史，清空时提示没有记录
        click(one.findViewById(R.id.tv_search_one_serach_start));
        assertEquals("", started(one, SearchActivity.class).getStringExtra("good_name"));
        click(one.findViewById(R.id.tv_search_one_delete));
        assertEquals("暂无任何搜索记录", toast());

        waitFor(() -> withText(one.findViewById(R.id.vg_search_one_hot), "玻尿酸保湿面膜") != null);
        tap(root(one), "玻尿酸保湿面膜");
        assertEquals("玻尿酸保湿面膜", ((TextView) one.findViewById(R.id.et_search_one_serach_con)).getText().toString());
        ((TextView) one.findViewById(R.id.et_search_one_serach_con)).setText("面");
        click(one.findViewById(R.id.tv_search_one_serach_start));
        Intent search = started(one, SearchActivity.class);
        assertEquals("面", search.getStringExtra("good_name"));
        settle();
        List<String> history = texts(one.findViewById(R.id.lv_search_one_near));
        // History holds only the searched "面"; tapping the hot word earlier only filled the box.
        assertEquals(Arrays.asList("面"), history);
        assertEquals(View.GONE, one.findViewById(R.id.tv_search_one_no_history).getVisibility());

        SearchActivity results = start(SearchActivity.class, search);
        waitFor(() -> texts(results.findViewById(R.id.lr_search)).contains("玻尿酸保湿面膜"));
        List<String> found = texts(results.findViewById(R.id.lr_search));
        // "面" matches goods whose names contain that character, so the lipstick is left out.
        assertTrue(found.toString(), found.contains("氨基酸洁面乳") && !found.contains("丝绒口红"));
        click(results.findViewById(R.id.tv_search_price));
        // Sorting by price puts the mask before the cleanser.
        waitFor(() -> texts(results.findViewById(R.id.lr_search)).indexOf("玻尿酸保湿面膜")
                < texts(results.findViewById(R.id.lr_search)).indexOf("氨基酸洁面乳"));

        // With history present, delete asks through a popup instead of the empty-history toast.
        click(one.findViewById(R.id.tv_search_one_delete));
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        click(pop.findViewById(R.id.tv_pop_delete_search_history_entry));
        assertTrue(texts(one.findViewById(R.id.lv_search_one_near)).isEmpty());
        assertEquals(View.VISIBLE, one.findViewById(R.id.tv_search_one_no_history).getVisibility());
    }

    @Test
    public void hotActivitiesOpenTheirGoods() {
        MainActivity main = home();
        tap(root(main), "热门活动");
        HotActivity hot = start(HotActivity.class, started(main, HotActivity.class));
        waitFor(() -> texts(root(hot)).contains("深海鱼油软胶囊"));
        tap(root(hot), "深海鱼油软胶囊");
        assertEquals("201", started(hot, CommodityDetailActivity.class).getStringExtra("seqid"));
    }

    @Test
    public void messagesFromTheMembersOrdersAreListedReadAndDeleted() throws Exception {
        MainActivity main = home();
        // The badge stays hidden until a member with messages logs in.
        assertEquals(View.GONE, main.findViewById(R.id.tv_home_news_num).getVisibility());
        // 下单并用余额支付：服务器给会员发消息
        order("1001", cartRow("1001", "102", "1021"));

        login();
        waitFor(() -> main.findViewById(R.id.tv_home_news_num).getVisibility() == View.VISIBLE);
        // Placing and paying the order leaves two messages, submitted and paid.
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_home_news_num)).getText().toString());

        click(main.findViewById(R.id.tv_home_news));
        Intent asked = started(main, NewsActivity.class);
        NewsActivity news = start(NewsActivity.class, asked);
        waitFor(() -> texts(root(news)).contains("订单支付成功"));
        assertTrue(texts(root(news)).contains("订单已提交"));
        tap(root(news), "订单已提交");
        settle();
        // The two rows are reached at different parent depths, matching where their texts sit in
        // each row.
        View read = (View) withText(root(news), "订单已提交").getParent();
        assertEquals(View.GONE, read.findViewById(R.id.iv_news_unread).getVisibility());
        View unread = (View) withText(root(news), "订单支付成功").getParent().getParent();
        click(unread.findViewById(R.id.tv_delete));
        // An unread message cannot be deleted; the read one, tapped above, can.
        assertEquals("此消息为未读，无法删除", toast());
        click(((View) read.getParent()).findViewById(R.id.tv_delete));
        waitFor(() -> !texts(root(news)).contains("订单已提交"));

        // 3 秒后发货；全部已读后重新拉取的列表里有发货消息
        Thread.sleep(3100);
        click(news.findViewById(R.id.tv_ignore_unread));
        waitFor(() -> texts(root(news)).contains("订单已发货"));
        // Returning RESULT_OK to the home tab hides the badge once all messages are read.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, null);
        waitFor(() -> main.findViewById(R.id.tv_home_news_num).getVisibility() == View.GONE);
    }
}
