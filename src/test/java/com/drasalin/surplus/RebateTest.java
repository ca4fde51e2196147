/*
 * Tests distribution rebates, the team's monthly consumption and the team lists as member 1001
 * sees them, using screens reached from the My tab. teamOrders places one balance-paid order for
 * each of the two invited members. The rebate test then confirms receipt of member 1002's order so
 * that the rebate on it is paid out. backAndForth steps one month back and forward again, checking
 * that the list reloads and that the selected level is kept. It also checks that moving past the
 * current month is refused with a toast.
 */
package com.drasalin.surplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.drasalin.surplus.activity.InsertingCoilConsumeActivity;
import com.drasalin.surplus.activity.MyDistributionActivity;
import com.drasalin.surplus.activity.MyDistributionIntoDetailActivity;
import com.drasalin.surplus.activity.MyTeamActivity;
import com.drasalin.surplus.activity.MyTeamOneActivity;
import com.drasalin.surplus.activity.MyTeamTwoActivity;

import org.junit.Test;

import java.util.List;

/**
 * Distribution earnings, the team's consumption, my team. The seeded member 1001 invited
 * 小李 (1002), who invited 小王 (1003); each of them pays an order of 198.00 by balance.
 */
public class RebateTest extends AppTestBase {

    /** 小李's and 小王's orders; 小李's gather number. */
    private String teamOrders() {
        // Only member 1002's order number is kept, because only his order is later confirmed as
        // received, with -1 appended for the takeover request.
        String li = order("1002", cartRow("1002", "201", ""));
        order("1003", cartRow("1003", "201", ""));
        return li;
    }

    /** A month back and forth again keeps the selected tab's rows; past this month is refused. */
    private void backAndForth(View back, View next, View list, String shown) {
        click(back);
        // Waiting for the row to vanish first proves the earlier month really loaded before the
        // step forward is checked.
        waitFor(() -> !texts(list).contains(shown));
        click(next);
        waitFor(() -> texts(list).contains(shown));
        click(next);
        // A step forward from the current month loads nothing and only shows the toast.
        assertEquals("亲，不能查询未来的数据", toast());
    }

    @Test
    public void earningsFromTwoLevelsAndTheMonthlyDetailKeepTheSelectedState() throws Exception {
        String li = teamOrders();
        // the shop ships after 3 s; 小李's receipt pays out his inviter's rebate
        Thread.sleep(3100);
        // The receipt is posted as member 1002 himself, after the sleep above has let the shipping
        // happen.
        post("pay/takeover.do", "user_id", "1002", "order_no", li + "-1");
        MyDistributionActivity distribution = fromMyTab(R.id.tv_my_distribution, MyDistributionActivity.class);
        // 10% of 小李's order and 5% of 小王's
        waitFor(() -> text(distribution, R.id.tv_my_distribution_money).equals("29.70"));
        MyDistributionIntoDetailActivity detail = open(distribution, R.id.my_distribution_into_detail, MyDistributionIntoDetailActivity.class);
        View list = detail.findViewById(R.id.lre_my_distribution_detail);
        waitFor(() -> texts(list).contains("小李"));
        // The first level is selected by default, so only member 1002's rebate counts: 10 % of
        // 198.00 = 19.80.
        assertEquals("19.80", text(detail, R.id.my_distribution_detail_money));
        click(detail.findViewById(R.id.my_distribution_no_divided));
        // Switching level replaces the rows rather than appending them, so member 1002 must
        // disappear.
        waitFor(() -> texts(list).contains("小王") && !texts(list).contains("小李"));
        // 5 % of member 1003's 198.00 is 9.90, and 19.80 + 9.90 gives the 29.70 checked on the
        // distribution screen.
        assertEquals("9.90", text(detail, R.id.my_distribution_detail_money));
        assertTrue(texts(list).contains("返利：￥9.90"));

        backAndForth(detail.findViewById(R.id.bt_goback_my_distribution_detail),
                detail.findViewById(R.id.bt_next_my_distribution_detail), list, "小王");
    }

    @Test
    public void consumptionOfEachLevelByMonth() {
        teamOrders();
        MyDistributionActivity distribution = fromMyTab(R.id.tv_my_distribution, MyDistributionActivity.class);
        InsertingCoilConsumeActivity consume = open(distribution, R.id.inserting_coil_consume, InsertingCoilConsumeActivity.class);
        View list = consume.findViewById(R.id.lre_inserting_coil_consume);
        waitFor(() -> texts(list).contains("小李"));
        assertEquals("(1人)", text(consume, R.id.tv_inserting_coil_consume_pople_two));
        // The total is 198.00, one order's amount, not the 396.00 of both orders, so only the
        // selected level's member is counted.
        assertEquals("198.00", text(consume, R.id.tv_inserting_coil_consume_money));
        click(consume.findViewById(R.id.al_inserting_coil_consume_level_two));
        waitFor(() -> texts(list).contains("小王"));

        backAndForth(consume.findViewById(R.id.bt_goback_inserting_coil_consume),
                consume.findViewById(R.id.bt_next_inserting_coil_consume), list, "小王");
    }

    @Test
    public void teamOfInvitedMembersByLevel() {
        MyTeamActivity team = fromMyTab(R.id.tv_my_team, MyTeamActivity.class);
        // The team totals two: one direct invitee and the member he invited.
        waitFor(() -> text(team, R.id.tv_my_team_pople_number).equals("2"));
        assertEquals("1", text(team, R.id.tv_my_team_one_pople));
        MyTeamOneActivity one = open(team, R.id.ar_my_team_one, MyTeamOneActivity.class);
        waitFor(() -> texts(one.findViewById(R.id.lre_my_team_one)).contains("小李"));
        List<String> shown = texts(one.findViewById(R.id.lre_my_team_one));
        // The first-level list shows the seeded join time and leaves out the second-level member.
        assertTrue(shown.contains("2024-02-01 10:00:00") && !shown.contains("小王"));
        MyTeamTwoActivity two = open(team, R.id.al_my_team_two, MyTeamTwoActivity.class);
        waitFor(() -> texts(two.findViewById(R.id.lre_my_team_two)).contains("小王"));
        assertEquals("1", text(two, R.id.tv_my_team_two_pople));
    }
}
