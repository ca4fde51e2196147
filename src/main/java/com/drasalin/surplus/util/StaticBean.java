/*
 * Process-wide static holder for an order list and four integer counters shared between screens.
 */
package com.drasalin.surplus.util;

import com.drasalin.surplus.bean.GetOrderBean;

import java.util.ArrayList;
import java.util.List;

public class StaticBean {
    public static List<GetOrderBean.DataBean.EtorderlistBean> wait_pay_list = new ArrayList<>();
    public static int order_state, total_count, is_refund, total_pay;
}
