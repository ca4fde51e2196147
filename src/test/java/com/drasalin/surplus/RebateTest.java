package com.drasalin.surplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.drasalin.surplus.activity.InsertingCoilConsumeActivity;
import com.drasalin.surplus.activity.MainActivity;
import com.drasalin.surplus.activity.MyDistributionActivity;
import com.drasalin.surplus.activity.MyDistributionIntoDetailActivity;
import com.drasalin.surplus.activity.MyTeamActivity;
import com.drasalin.surplus.activity.MyTeamOneActivity;
import com.drasalin.surplus.activity.MyTeamTwoActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * J46 distribution earnings, J47 the team's consumption, J48 my team. The seeded member 1001 invited
 * 小李 (1002), who invited 小王 (1003); each of them pays an order of 198.00 by balance.
 */
public class RebateTest extends AppTestBase {

    /** Logs in, opens the my tab of the app's start and the screen that one of its rows starts. */
    static <T extends Activity> T fromMyTab(AppTestBase test, int row, Class<T> cls) {
        test.login();
        MainActivity main = test.start(MainActivity.class, new Intent(test.app, MainActivity.class));
        test.click(main.findViewById(R.id.ly_four));
        test.click(main.findViewById(row));
        return test.start(cls, test.started(main, cls));
    }

    /** Posts to the shop's server as the app's HttpManager does; answers the reply's data. */
    static JsonArray post(AppTestBase test, String path, Object... kv) {
        try {
            Map<String, Object> body = new HashMap<>();
            for (int k = 0; k < kv.length; k += 2) {
                body.put((String) kv[k], kv[k + 1]);
            }
            HttpURLConnection c = (HttpURLConnection) new URL(test.base() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            JsonObject reply = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(reply.toString(), 0, reply.get("result_code").getAsInt());
            return reply.getAsJsonArray("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A cart row of one goods, as the detail's buy-now makes it. */
    static String cartRow(AppTestBase test, String user, String goods, String att) {
        return post(test, "pay/buynow.do", "user_id", user, "goods_id", goods, "att_id", att, "count", 1)
                .get(0).getAsJsonObject().get("id").getAsString();
    }

    /** Orders the cart rows to a new address and pays by balance, as the order screen does; the gather number. */
    static String order(AppTestBase test, String user, String rows) {
        String address = post(test, "user/addshipaddress.do", "user_id", user, "nickname", "收货人", "user_phone", "13600136000",
                "province", "广东省", "city", "广州市", "area", "天河区", "detailed_address", "体育西路1号", "px", 1)
                .get(0).getAsJsonObject().get("seqid").getAsString();
        String gather = post(test, "pay/makeOrder.do", "user_id", user, "shopcar", rows, "orderaddress", address)
                .get(0).getAsJsonObject().get("out_trade_no").getAsString();
        post(test, "pay/walletPay.do", "user_id", user, "balance_pwd", PAY_PASSWORD, "gather_order_no", gather);
        return gather;
    }

    /** 小李's and 小王's orders; 小李's gather number. */
    private String teamOrders() {
        String li = order(this, "1002", cartRow(this, "1002", "201", ""));
        order(this, "1003", cartRow(this, "1003", "201", ""));
        return li;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A month back and forth again keeps the selected tab's rows; past this month is refused. */
    private void backAndForth(View back, View next, View list, String shown) {
        click(back);
        waitFor(() -> !texts(list).contains(shown));
        click(next);
        waitFor(() -> texts(list).contains(shown));
        click(next);
        assertEquals("亲，不能查询未来的数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void earningsFromTwoLevelsAndTheMonthlyDetailKeepTheSelectedState() throws Exception {
        String li = teamOrders();
        // the shop ships after 3 s; 小李's receipt pays out his inviter's rebate
        Thread.sleep(3100);
        post(this, "pay/takeover.do", "user_id", "1002", "order_no", li + "-1");
        MyDistributionActivity distribution = fromMyTab(this, R.id.tv_my_distribution, MyDistributionActivity.class);
        // 10% of 小李's order and 5% of 小王's
        waitFor(() -> text(distribution, R.id.tv_my_distribution_money).equals("29.70"));
        click(distribution.findViewById(R.id.my_distribution_into_detail));
        MyDistributionIntoDetailActivity detail = start(MyDistributionIntoDetailActivity.class,
                started(distribution, MyDistributionIntoDetailActivity.class));
        View list = detail.findViewById(R.id.lre_my_distribution_detail);
        waitFor(() -> texts(list).contains("小李"));
        assertEquals("19.80", text(detail, R.id.my_distribution_detail_money));
        click(detail.findViewById(R.id.my_distribution_no_divided));
        waitFor(() -> texts(list).contains("小王") && !texts(list).contains("小李"));
        assertEquals("9.90", text(detail, R.id.my_distribution_detail_money));
        assertTrue(texts(list).contains("返利：￥9.90"));

        backAndForth(detail.findViewById(R.id.bt_goback_my_distribution_detail),
                detail.findViewById(R.id.bt_next_my_distribution_detail), list, "小王");
    }

    @Test
    public void consumptionOfEachLevelByMonth() {
        teamOrders();
        MyDistributionActivity distribution = fromMyTab(this, R.id.tv_my_distribution, MyDistributionActivity.class);
        click(distribution.findViewById(R.id.inserting_coil_consume));
        InsertingCoilConsumeActivity consume = start(InsertingCoilConsumeActivity.class,
                started(distribution, InsertingCoilConsumeActivity.class));
        View list = consume.findViewById(R.id.lre_inserting_coil_consume);
        waitFor(() -> texts(list).contains("小李"));
        assertEquals("(1人)", text(consume, R.id.tv_inserting_coil_consume_pople_two));
        assertEquals("198.00", text(consume, R.id.tv_inserting_coil_consume_money));
        click(consume.findViewById(R.id.al_inserting_coil_consume_level_two));
        waitFor(() -> texts(list).contains("小王"));

        backAndForth(consume.findViewById(R.id.bt_goback_inserting_coil_consume),
                consume.findViewById(R.id.bt_next_inserting_coil_consume), list, "小王");
    }

    @Test
    public void teamOfInvitedMembersByLevel() {
        MyTeamActivity team = fromMyTab(this, R.id.tv_my_team, MyTeamActivity.class);
        waitFor(() -> text(team, R.id.tv_my_team_pople_number).equals("2"));
        assertEquals("1", text(team, R.id.tv_my_team_one_pople));
        click(team.findViewById(R.id.ar_my_team_one));
        MyTeamOneActivity one = start(MyTeamOneActivity.class, started(team, MyTeamOneActivity.class));
        waitFor(() -> texts(one.findViewById(R.id.lre_my_team_one)).contains("小李"));
        List<String> shown = texts(one.findViewById(R.id.lre_my_team_one));
        assertTrue(shown.contains("2024-02-01 10:00:00") && !shown.contains("小王"));
        click(team.findViewById(R.id.al_my_team_two));
        MyTeamTwoActivity two = start(MyTeamTwoActivity.class, started(team, MyTeamTwoActivity.class));
        waitFor(() -> texts(two.findViewById(R.id.lre_my_team_two)).contains("小王"));
        assertEquals("1", text(two, R.id.tv_my_team_two_pople));
    }
}
