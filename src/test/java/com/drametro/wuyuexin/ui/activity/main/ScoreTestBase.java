package com.drametro.wuyuexin.ui.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drametro.wuyuexin.AppTestBase;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the score and analysis job tests. */
abstract class ScoreTestBase extends AppTestBase {

    static final String EXAM = "2018年6月八年级期末考试";

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static RecyclerView list(Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    /** The texts of the laid-out rows of a list, one string a row, its texts joined by "|". */
    static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(String.join("|", texts(list.getChildAt(i))));
        }
        return out;
    }

    static View row(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    static void waitShown(View view) {
        waitFor("view shown", () -> view.getVisibility() == View.VISIBLE);
    }

    /** The y values of a chart series. */
    static List<Float> ys(IDataSet<?> set) {
        List<Float> out = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            out.add(set.getEntryForIndex(i).getY());
        }
        return out;
    }

    static List<Float> floats(double... values) {
        List<Float> out = new ArrayList<>();
        for (double v : values) {
            out.add((float) v);
        }
        return out;
    }

    /** A project of the server's live state. */
    JSONObject project(String id) {
        for (Object p : server.state().getJSONArray("projects")) {
            if (id.equals(((JSONObject) p).getString("projectid"))) {
                return (JSONObject) p;
            }
        }
        throw new AssertionError(id);
    }

    /** The intent a score row hands to the per-paper screens. */
    static Intent paperIntent(Class<?> type, String paper, String paperName) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("project_id", "p3")
                .putExtra("paper_id", paper).putExtra("paper_name", paperName)
                .putExtra("paper_score", "82.0").putExtra("project_name", EXAM);
    }
}
