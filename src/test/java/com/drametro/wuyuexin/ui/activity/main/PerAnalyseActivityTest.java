/*
 * Checks the per-paper analysis screen, opened with paperIntent for paper p3s2 (数学). The screen's
 * two tables, the item table and the knowledge table, are read as rows joined by "|", and the
 * bottom button must hand all five extras on to the item grid. One test renames a knowledge point
 * in the server state before logging in, to check that tapping a cell too narrow for its text
 * shows that text in a toast. Another checks that an unknown paper leaves both tables hidden and
 * shows the server's message.
 */
package com.drametro.wuyuexin.ui.activity.main;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.drametro.wuyuexin.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PerAnalyseActivityTest extends ScoreTestBase {

    @Test
    public void showsThePapersItemAndKnowledgeTables() throws Exception {
        logIn();
        PerAnalyseActivity a = launch(PerAnalyseActivity.class, paperIntent(PerAnalyseActivity.class, "p3s2", "数学"));
        waitShown(a.findViewById(R.id.analyse_barchart_view));
        waitShown(a.findViewById(R.id.analyse_knowlege_view));
        // The exam name, subject and score come from the intent extras.
        assertEquals(asList(EXAM, "数学：", "82.0"),
                asList(text(a, R.id.analyse_name), text(a, R.id.analyse_name1), text(a, R.id.analyse_name2)));
        // The first row is the subject title and the second is the header; 与均分差 is score minus
        // class average, e.g. 30 - 24.0 = 6.0 and 12 - 12.8 = -0.8.
        assertEquals(asList("数学", "题号|得分|班级均分|得分率|满分|与均分差", "1|30|24.0|100%|30|6.0", "2|24|19.3|80%|30|4.7",
                "3|12|12.8|60%|20|-0.8", "4|16|11.5|80%|20|4.5"), rows(list(a, R.id.analyse_barchart_recycle)));
        // one row per item, the point's figures repeated on each of its items
        assertEquals(asList("数学", "知识点|题号|班级均分|得分|班级掌握度|得分率|满分|掌握度",
                "一次函数|1|24.0|30|80%|100%|30|100%", "全等三角形|2|19.3|24|64%|80%|30|80%",
                "勾股定理|3|12.8|12|61%|60%|20|70%", "勾股定理|4|11.5|16|61%|80%|20|70%"),
                rows(list(a, R.id.analyse_knowlege_recycle)));

        click(a.findViewById(R.id.bottom_analyse));
        // The extras pass through unchanged from the intent this screen was opened with.
        Intent items = waitForStarted(SubjectActivity.class);
        assertEquals(asList("p3", "p3s2", "数学", "82.0", EXAM), asList(items.getStringExtra("project_id"),
                items.getStringExtra("paper_id"), items.getStringExtra("paper_name"), items.getStringExtra("paper_score"),
                items.getStringExtra("project_name")));
    }

    @Test
    public void aTapOnALongCellShowsItsText() throws Exception {
        // wider than the 120dp cell (Robolectric measures a character as one pixel)
        String longName = new String(new char[6]).replace("\0", "全等三角形的判定与性质及其在几何证明中的综合应用");
        // The server state is changed before logging in, so the screen loads the long name; point
        // 202 is the one shown in table row 3.
        synchronized (server.state()) {
            for (Object k : server.state().getJSONArray("knowledge")) {
                if (((JSONObject) k).getIntValue("knowledgeid") == 202) {
                    ((JSONObject) k).put("knowledgename", longName);
                }
            }
        }
        logIn();
        PerAnalyseActivity a = launch(PerAnalyseActivity.class, paperIntent(PerAnalyseActivity.class, "p3s2", "数学"));
        waitShown(a.findViewById(R.id.analyse_knowlege_view));
        RecyclerView table = list(a, R.id.analyse_knowlege_recycle);
        // Row 2 holds a short name that fits its cell, so tapping it shows no toast.
        click(row(table, 2).findViewById(R.id.table1_name1));
        assertNull(ShadowToast.getTextOfLatestToast());
        click(row(table, 3).findViewById(R.id.table1_name1));
        assertEquals(longName, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownPaperShowsTheServersMessageAndNoTable() throws Exception {
        logIn();
        // p3s9 is a paper id the server has no scores for.
        PerAnalyseActivity a = launch(PerAnalyseActivity.class, paperIntent(PerAnalyseActivity.class, "p3s9", "数学"));
        waitForToast("没有该试卷的成绩");
        assertEquals(View.GONE, a.findViewById(R.id.analyse_barchart_view).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.analyse_knowlege_view).getVisibility());
    }
}
