/*
 * Checks the screen that compares one student's class and grade ranks across all of their exams,
 * driven against the test server that ScoreTestBase reaches. Each test logs in, launches the
 * activity and waits for the overall chart, because its data arrives asynchronously. The first
 * test reads the exam-name line, the subject tabs, the two rank lines and the numbered legend. The
 * second picks a subject tab, checks that its rank chart and knowledge table replace the overall
 * chart, and then returns to the overall view.
 */
package com.drametro.wuyuexin.ui.activity.main;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drametro.wuyuexin.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import org.junit.Test;

import java.util.List;

public class AllAnalyseActivityTest extends ScoreTestBase {

    /**
     * The compared exams in the order the screen lists them; the legend rows and the table columns
     * are checked against this order.
     */
    private static final List<String> EXAMS = asList(EXAM, "2018年4月八年级期中考试", "2018年3月八年级月考", "2017年7月七年级期末考试");

    /**
     * Logging in has to come before the launch, and waitShown polls until the container is
     * visible, so every test starts with the overall data loaded.
     */
    private AllAnalyseActivity open() throws Exception {
        logIn();
        AllAnalyseActivity a = launch(AllAnalyseActivity.class);
        waitShown(a.findViewById(R.id.analyse_barchart_view));
        return a;
    }

    @Test
    public void comparesTheRanksOfAllExams() throws Exception {
        AllAnalyseActivity a = open();
        assertEquals("对比考试名称：" + String.join("、", EXAMS), text(a, R.id.analyse_name));
        assertEquals(asList("全部科目", "语文", "数学", "英语", "物理"), rows(list(a, R.id.recycler_all)));
        LineData lines = ((LineChart) a.findViewById(R.id.barchart)).getData();
        assertEquals(asList("班级排名", "年级排名"),
                asList(lines.getDataSetByIndex(0).getLabel(), lines.getDataSetByIndex(1).getLabel()));
        // One point per exam, in the order of EXAMS; for example, the first exam has class rank 5
        // and grade rank 42.
        assertEquals(floats(5, 7, 9, 4), ys(lines.getDataSetByIndex(0)));
        assertEquals(floats(42, 58, 77, 33), ys(lines.getDataSetByIndex(1)));
        assertEquals(asList("1：" + EXAMS.get(0), "2：" + EXAMS.get(1), "3：" + EXAMS.get(2), "4：" + EXAMS.get(3)),
                rows(list(a, R.id.recycler_all1)));
    }

    @Test
    public void aSubjectShowsItsRankLinesAndKnowledgeTableAcrossExams() throws Exception {
        AllAnalyseActivity a = open();
        RecyclerView tabs = list(a, R.id.recycler_all);
        // Tab index 2 is 数学, because index 0 is 全部科目 and index 1 is 语文.
        click(row(tabs, 2).findViewById(R.id.search_text_item_view));
        assertEquals(View.GONE, a.findViewById(R.id.analyse_barchart_view).getVisibility());
        waitShown(a.findViewById(R.id.analyse_barchart1_view));
        waitShown(a.findViewById(R.id.analyse_barchart2_view));
        LineData lines = ((LineChart) a.findViewById(R.id.barchart1)).getData();
        assertEquals("数学班级排名", lines.getDataSetByIndex(0).getLabel());
        assertEquals(floats(3, 4, 6, 4), ys(lines.getDataSetByIndex(0)));
        assertEquals(floats(25, 31, 48, 33), ys(lines.getDataSetByIndex(1)));

        // columns are the compared exams; a point an exam did not test shows "-"
        assertEquals(asList("知识点", EXAMS.get(0), EXAMS.get(1), EXAMS.get(2), EXAMS.get(3), "平均得分率"),
                texts(a.findViewById(R.id.barchart2_header)));
        assertEquals(asList("一次函数", "全等三角形", "勾股定理"), texts(a.findViewById(R.id.barchart2_left)));
        // The 12 cells are 3 points times 4 exams, read row by row; the averages on the right
        // agree with leaving the "-" cells out, e.g. (70+65)/2 = 67.5 for 勾股定理, while
        // (100+93.3+84+90)/4 rounds to 91.8.
        assertEquals(asList("100.0", "93.3", "84.0", "90.0", "80.0", "72.0", "70.0", "76.0", "70.0", "65.0", "-", "-"),
                rows(list(a, R.id.barchart2)));
        assertEquals(asList("91.8", "74.5", "67.5"), texts(a.findViewById(R.id.barchart2_right)));

        // Tab 0, 全部科目, hides both subject views and brings the overall chart back.
        click(row(tabs, 0).findViewById(R.id.search_text_item_view));
        assertEquals(View.GONE, a.findViewById(R.id.analyse_barchart1_view).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.analyse_barchart2_view).getVisibility());
        waitShown(a.findViewById(R.id.analyse_barchart_view));
    }
}
