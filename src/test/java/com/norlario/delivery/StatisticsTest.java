/*
 * Both tests log in first and read screens back as visible texts in order, so each assertion fixes
 * the layout order as well as the values. The first test goes from the day list into one day and
 * back; the second makes both screens fail, one through a cleared token and one through a date
 * with no tasks.
 */
package com.norlario.delivery;

import android.content.Intent;
import android.widget.ListView;

import com.norlario.delivery.me.activity.DayDeliveryActivity;
import com.norlario.delivery.me.activity.StatisticsActivity;
import com.norlario.delivery.view.BaseTitleBar;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Statistics lists the days the server computed from the postman's finished tasks (data file:
 * 12-10 one of 45 min, 12-09 two of 20 and 40 min, 12-08 one of 30 min); a day lists its tasks.
 */
public class StatisticsTest extends AppTestBase {

    @Test
    public void statisticsListsDaysAndADayItsTasks() throws Exception {
        logIn();
        StatisticsActivity statistics = open(StatisticsActivity.class, null).get();
        ListView days = statistics.findViewById(R.id.lv_statistics);
        // Three child rows are expected, one for each day in the data file.
        waitFor("the days", () -> days.getChildCount() == 3);
        // The 12-09 average is (20 + 40) / 2 = 30 minutes; each single-task day shows its one
        // duration as the average.
        assertEquals(Arrays.asList("返回", "统计报表", "2026-12-10", "完成 1 单", "平均 45 分钟", "2026-12-09", "完成 2 单", "平均 30 分钟",
                "2026-12-08", "完成 1 单", "平均 30 分钟"), showScreen(statistics, "statistics"));

        // Child 1 is the second row, 12-09, whose two tasks are listed next.
        days.performItemClick(days.getChildAt(1), 1, 1);
        DayDeliveryActivity day = followNextActivity();
        ListView tasks = day.findViewById(R.id.lv_day_delivery);
        waitFor("the day's tasks", () -> tasks.getChildCount() == 2);
        // The later order comes first, and only the 20-minute order carries the 到付 amount.
        assertEquals(Arrays.asList("返回", "2026-12-09",
                "订单号:", "2026120900002", "下单:", "16:00", "要求送达:", "17:00", "用时40分钟",
                "订单号:", "2026120900001", "到付25.00元", "下单:", "14:00", "要求送达:", "15:00", "用时20分钟"),
                showScreen(day, "day"));

        BaseTitleBar bar = statistics.findViewById(R.id.baseTitleBar);
        bar.findViewById(R.id.ll_back).performClick();
        assertTrue(statistics.isFinishing());
        // After back, the title bar no longer holds its activity.
        assertNull(bar.getActivity());
    }

    @Test
    public void failuresShowNoDataOrTheServersMessage() throws Exception {
        logIn().setLoginToken(null);
        StatisticsActivity statistics = open(StatisticsActivity.class, null).get();
        waitFor("the message", () -> statistics.findViewById(R.id.tv_fail).isShown());
        assertEquals(Arrays.asList("返回", "统计报表", "登录已失效，请重新登录"), visibleTexts(statistics.getWindow().getDecorView()));

        logIn();
        // A day with no tasks still shows its date, reformatted from 20261201 to 2026-12-01,
        // together with the no-data text.
        DayDeliveryActivity day = open(DayDeliveryActivity.class, new Intent().putExtra(DayDeliveryActivity.EXTRA_DATE, "20261201")).get();
        waitFor("the message", () -> day.findViewById(R.id.tv_fail).isShown());
        List<String> texts = visibleTexts(day.getWindow().getDecorView());
        assertEquals(Arrays.asList("返回", "2026-12-01", "暂无数据"), texts);
    }
}
