/*
 * Checks the single-exam analysis screen, which is opened with a project id and name as intent
 * extras. Project p3 has full data, including joint ranks, and is used to check the combined score
 * chart, the three rank charts and the sharing of a screenshot. Project p1 has no joint ranks: its
 * joint chart must stay hidden without any toast, and its labels switch from ranks to positions.
 */
package com.drametro.wuyuexin.ui.activity.main;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.drametro.wuyuexin.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.CombinedData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class AnalyseActivityTest extends ScoreTestBase {

    /**
     * Logs in first, then launches with the extras the screen reads; the project name is a fixed
     * placeholder.
     */
    private AnalyseActivity open(String project) throws Exception {
        logIn();
        return launch(AnalyseActivity.class, new Intent(RuntimeEnvironment.getApplication(), AnalyseActivity.class)
                .putExtra("project_id", project).putExtra("project_name", "考试"));
    }

    @Test
    public void chartsTheExamAgainstAveragesAndRanks() throws Exception {
        AnalyseActivity a = open("p3");
        // Each chart container loads on its own, so the test waits for all four before reading any
        // data.
        for (int id : new int[]{R.id.analyse_barchart_view, R.id.analyse_barchart2_view, R.id.analyse_barchart3_view,
                R.id.analyse_barchart4_view}) {
            waitShown(a.findViewById(id));
        }
        // the combined chart leaves out the last (total) row: bars of the class and grade averages, a line of my scores
        CombinedData combined = ((CombinedChart) a.findViewById(R.id.barchart4)).getData();
        assertEquals(floats(71.8, 67.6, 76.9, 66.8), ys(combined.getBarData().getDataSetByIndex(0)));
        assertEquals(floats(74.6, 70.2, 76.8, 68.9), ys(combined.getBarData().getDataSetByIndex(1)));
        assertEquals(floats(80, 82, 78, 75), ys(combined.getLineData().getDataSetByIndex(0)));
        assertEquals(asList("班级平均分", "年级平均分", "科目得分"), asList(combined.getBarData().getDataSetByIndex(0).getLabel(),
                combined.getBarData().getDataSetByIndex(1).getLabel(), combined.getLineData().getDataSetByIndex(0).getLabel()));
        assertEquals(asList("1：语文", "2：数学", "3：英语", "4：物理"), rows(list(a, R.id.recycler_all)));
        // rank bars are plotted as size - rank
        assertEquals(floats(37, 42, 35, 39, 40), ys(((BarChart) a.findViewById(R.id.barchart)).getData().getDataSetByIndex(0)));
        assertEquals(floats(4300, 4870, 4150, 4500, 4590),
                ys(((BarChart) a.findViewById(R.id.barchart3)).getData().getDataSetByIndex(0)));
        assertEquals("5：总分", rows(list(a, R.id.recycler_all1)).get(4));
        assertEquals(asList("学生班级排名图", "学生校级排名图", "学生联考排名图"),
                asList(text(a, R.id.tv_class), text(a, R.id.tv_school), text(a, R.id.tv_liankao)));
    }

    @Test
    public void anExamWithoutJointRanksHidesThatChartSilently() throws Exception {
        AnalyseActivity a = open("p1");
        // The joint-rank container is not awaited here, because it is expected never to show.
        for (int id : new int[]{R.id.analyse_barchart_view, R.id.analyse_barchart2_view, R.id.analyse_barchart4_view}) {
            waitShown(a.findViewById(id));
        }
        // Sleeping and then idling the main looper lets a late reply for the joint chart arrive
        // and be handled, so the GONE and no-toast checks cannot pass only because that reply has
        // not come in yet.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, a.findViewById(R.id.analyse_barchart3_view).getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
        // With no joint ranks, the titles read 位置 (position) rather than 排名 (rank).
        assertEquals(asList("学生班级位置图", "学生校级位置图"), asList(text(a, R.id.tv_class), text(a, R.id.tv_school)));
    }

    @Test
    public void sharesAScreenshot() throws Exception {
        AnalyseActivity a = open("p3");
        waitShown(a.findViewById(R.id.analyse_barchart4_view));
        View share = a.findViewById(R.id.share);
        click(share);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Sharing writes a file ending in screenshot.jpg to external storage, and exactly one such
        // file must exist.
        File[] shots = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith("screenshot.jpg"));
        assertEquals(1, shots.length);
        // The share button is disabled while sharing and becomes clickable again only after two
        // seconds of main-looper time.
        assertFalse(share.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertTrue(share.isClickable());
    }
}
