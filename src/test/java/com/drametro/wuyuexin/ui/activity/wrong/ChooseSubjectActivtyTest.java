/*
 * Checks the subject grid. A tenth subject is added to the server's list before launch, and the
 * test expects the nine seed subjects followed by it, each shown with its icon. Tapping 数学 opens
 * that subject's list with its id and name.
 */
package com.drametro.wuyuexin.ui.activity.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drametro.wuyuexin.R;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.util.Arrays;

public class ChooseSubjectActivtyTest extends WrongBookTestBase {

    private TextView cell(RecyclerView grid, int i) {
        return (TextView) grid.getChildAt(i).findViewById(R.id.subject_text);
    }

    private void assertIcon(int mipmap, TextView cell) {
        // Comparing ConstantState with assertSame shows the background comes from the same
        // resource, and the cell text labels any failure.
        assertSame(cell.getText().toString(),
                ContextCompat.getDrawable(app(), mipmap).getConstantState(), cell.getBackground().getConstantState());
    }

    @Test
    public void showsTheSubjectsWithTheirIconsAndATapOpensTheSubjectsList() {
        // The server state is changed under its lock before launch, so the first fetch already
        // includes the new subject.
        synchronized (server.state()) {
            JSONObject other = new JSONObject();
            other.put("subjectid", 10);
            other.put("subjectname", "信息技术");
            server.state().getJSONArray("subjects").add(other);
        }
        ChooseSubjectActivty activity = launch(ChooseSubjectActivty.class);
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.user_recycler);
        waitFor("subjects", () -> grid.getChildCount() == 10);
        assertEquals(Arrays.asList("语文", "数学", "英语", "物理", "化学", "生物", "历史", "地理", "政治", "信息技术"), texts(grid));
        assertIcon(R.mipmap.c12_btn2, cell(grid, 1));
        // The mapping is not in index order: cell 6, 历史, uses btn8, and cell 7, 地理, uses btn7.
        assertIcon(R.mipmap.c12_btn8, cell(grid, 6));
        assertIcon(R.mipmap.c12_btn7, cell(grid, 7));
        assertIcon(R.mipmap.c12_btn10, cell(grid, 9));

        click(cell(grid, 1));
        Intent list = waitForStarted(SubjectListActivity.class);
        // The subject id travels as the string "2" under "ids".
        assertEquals(MATH, list.getStringExtra("ids"));
        assertEquals("数学", list.getStringExtra("subject"));
    }
}
