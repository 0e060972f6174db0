/*
 * Checks the subject screen for one paper. The test first sets the server's per-item scores for
 * paper p3s2, then logs in and launches the screen with an intent for that paper. It waits for the
 * grid to fill and compares each item's background resource with the expected score pattern.
 * Finally it taps the third item and checks the extras of the answer screen that opens.
 */
package com.drametro.wuyuexin.ui.activity.main;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.PaperList;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SubjectActivityTest extends ScoreTestBase {

    @Test
    public void showsThePapersItemsColouredByScoreRateAndOpensOne() throws Exception {
        // The server state is edited under its lock, and before logIn and launch, so the screen's
        // first load already sees these four scores.
        synchronized (server.state()) {
            project("p3").getJSONObject("results").getJSONObject("2001").getJSONObject("papers")
                    .getJSONObject("p3s2").put("dfs", JSONArray.parseArray("[30, 24, 0, 16]"));
        }
        logIn();
        SubjectActivity a = launch(SubjectActivity.class, paperIntent(SubjectActivity.class, "p3s2", "数学"));
        RecyclerView grid = list(a, R.id.subject_list);
        // Rows appear only after the server replies, so the test polls until four children exist
        // instead of asserting at once.
        waitFor("items", () -> grid.getChildCount() == 4);
        assertEquals(asList("1", "2", "3", "4"), rows(grid));
        List<Integer> backgrounds = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // getCreatedFromResId gives the drawable resource each background came from, which
            // shows the look picked for each item's score.
            backgrounds.add(shadowOf(row(grid, i).findViewById(R.id.subject_text).getBackground()).getCreatedFromResId());
        }
        // full, partial, none, partial
        assertEquals(asList(R.mipmap.c7_ti3, R.mipmap.c7_ti1, R.mipmap.c7_ti2, R.mipmap.c7_ti1), backgrounds);

        // Index 2 is the third row, labelled 3, so the extras below expect item_position "2" and
        // item_id and item_name "3".
        click(row(grid, 2).findViewById(R.id.subject_text));
        Intent answer = waitForStarted(AnswerActivity.class);
        assertEquals(asList("p3", "p3s2", "3", "2", "3"), asList(answer.getStringExtra("project_id"),
                answer.getStringExtra("paper_id"), answer.getStringExtra("item_id"),
                answer.getStringExtra("item_position"), answer.getStringExtra("item_name")));
        PaperList paper = answer.getParcelableExtra("paper_list");
        assertEquals(4, paper.getItems().size());
    }
}
