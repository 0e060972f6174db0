/*
 * Robolectric tests of help and feedback: the question list and keyword search, one answer with
 * its single vote, a vote on a missing question, and sending feedback. Each test logs in before it
 * launches a screen. The server's JSON state is shared with the server, so every read or change of
 * it happens under its lock. The feedback test keeps the help screen's controller so it can stop
 * that screen, change the server's problems, and restart it to see the list reload.
 */
package com.drametro.wuyuexin.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Help and feedback: the questions, the search, a question's answer and its vote, the feedback. */
public class HelpActivityTest extends SettingTestBase {

    @Test
    public void questionsLoadAndTheSearchFindsByKeyword() throws Exception {
        logIn();
        HelpActivity help = launch(HelpActivity.class);
        // The fixture holds four questions; rows returns a condition on the adapter count, so this
        // waits for the first load to finish.
        waitFor("the questions", rows(help, 4));
        assertTrue(texts(root(help)).contains("如何绑定准考证号？"));
        EditText search = (EditText) help.findViewById(R.id.search_text);

        // The keyword matches one question only; tapping it must start the detail screen with rid
        // "3", that question's id in the server state.
        search.setText("密码");
        click(help.findViewById(R.id.tv_search));
        waitFor("one found", rows(help, 1));
        assertTrue(texts(root(help)).contains("忘记密码怎么办？"));
        tap(root(help), "忘记密码怎么办？");
        Intent detail = waitForStarted(HelpDetailActivity.class);
        assertEquals("3", detail.getStringExtra("rid"));

        // Clearing the text brings back all four rows without pressing search, while pressing
        // search on an empty box gives a prompt toast at once.
        search.setText("");
        waitFor("all again", rows(help, 4));
        click(help.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        // The keyboard's search action is a second way to search; a keyword that matches nothing
        // empties the adapter, shows the no-data toast and hides the hot view as INVISIBLE, not
        // GONE.
        search.setText("没有这个问题");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForToast("暂无数据！");
        assertEquals(0, ((RecyclerView) help.findViewById(R.id.help_list)).getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, help.findViewById(R.id.hot_view).getVisibility());
    }

    @Test
    public void anAnswerTakesOneVote() throws Exception {
        logIn();
        HelpDetailActivity detail = launch(HelpDetailActivity.class,
                new Intent(app(), HelpDetailActivity.class).putExtra("rid", "3"));
        final TextView name = (TextView) detail.findViewById(R.id.help_detail_name);
        waitFor("the answer", () -> name.getText().length() > 0);
        assertEquals("忘记密码怎么办？", name.getText().toString());
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.help_detail_list)).getLastLoadDataWithBaseURL().data
                .contains("通过短信验证码重置"));

        // After a vote for helpful, the later vote for unhelpful is refused locally and its toast
        // appears at once; the server counts stay at 1 and 0.
        click(detail.findViewById(R.id.help_detail_ok));
        waitForToast("感谢您的建议，我们会尽快解决");
        click(detail.findViewById(R.id.help_detail_no));
        assertEquals("您已提交过啦", ShadowToast.getTextOfLatestToast());
        JSONObject problem = problem(3);
        assertEquals(1, problem.getIntValue("helpful"));
        assertEquals(0, problem.getIntValue("unhelpful"));
    }

    @Test
    public void aRefusedVoteMayBeSentAgain() throws Exception {
        logIn();
        HelpDetailActivity detail = launch(HelpDetailActivity.class,
                new Intent(app(), HelpDetailActivity.class).putExtra("rid", "9"));
        waitForToast("问题不存在");
        assertEquals(View.GONE, detail.findViewById(R.id.view).getVisibility());
        // A refused vote is not recorded as given, so both clicks bring the server error again;
        // the toasts are reset each time so waitForToast cannot match an earlier toast.
        ShadowToast.reset();
        click(detail.findViewById(R.id.help_detail_no));
        waitForToast("问题不存在");
        ShadowToast.reset();
        click(detail.findViewById(R.id.help_detail_no));
        waitForToast("问题不存在");
    }

    @Test
    public void feedbackGoesWithTheUsersPhoneAndTheListReloads() throws Exception {
        logIn();
        openMeTab();
        HelpActivity help = launch(HelpActivity.class);
        // The help screen was the last one launched, so the last controller is its own; it is kept
        // to pause, stop and later restart the screen the way a user leaving and coming back
        // would.
        ActivityController<?> helpScreen = controllers.get(controllers.size() - 1);
        waitFor("the questions", rows(help, 4));
        click(help.findViewById(R.id.help_feedback));
        waitForStarted(FeedBackActivity.class);
        helpScreen.pause().stop();

        FeedBackActivity feedback = launch(FeedBackActivity.class);
        // The title is checked before the content; each empty field is refused with a toast on the
        // click, with no request sent.
        click(feedback.findViewById(R.id.release_card_goto));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.release_card_title)).setText("成绩");
        click(feedback.findViewById(R.id.release_card_goto));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.release_card_content)).setText("成绩页打不开");
        click(feedback.findViewById(R.id.release_card_goto));
        waitForToast("感谢您的建议，我们会尽快解决");
        assertTrue(feedback.isFinishing());
        synchronized (server.state()) {
            // The newest entry in feedbacks is the one just sent; its phone and userid must be
            // those of the logged-in account 1001.
            JSONObject sent = server.state().getJSONArray("feedbacks").getJSONObject(
                    server.state().getJSONArray("feedbacks").size() - 1);
            assertEquals("成绩", sent.getString("title"));
            assertEquals("成绩页打不开", sent.getString("content"));
            assertEquals(PHONE, sent.getString("phone"));
            assertEquals("1001", sent.getString("userid"));
            // Adding a fifth problem while the help screen is stopped lets the reload after
            // restart be seen as five rows instead of four.
            server.state().getJSONArray("problems").add(new JSONObject()
                    .fluentPut("problemid", 5).fluentPut("problemdescription", "成绩页打不开怎么办？")
                    .fluentPut("problemanswer", "<p>请稍后再试。</p>"));
        }

        // Restarting and resuming the stopped screen must fetch the list again; after that the
        // help_success preference must not be stored.
        helpScreen.restart().resume();
        waitFor("the list reloaded", rows(help, 5));
        assertFalse(SharedPrefsUtils.contains2(app(), "help_success"));
    }

    /**
     * Returns a condition rather than a count, so each call reads the adapter as it is at that
     * moment.
     */
    private static Callable<Boolean> rows(final HelpActivity help, final int count) {
        return () -> ((RecyclerView) help.findViewById(R.id.help_list)).getAdapter().getItemCount() == count;
    }

    /**
     * Scans the problems by id under the state lock; no match throws AssertionError, so a missing
     * fixture fails the test instead of returning null.
     */
    private JSONObject problem(int id) {
        synchronized (server.state()) {
            for (Object p : server.state().getJSONArray("problems")) {
                if (((JSONObject) p).getIntValue("problemid") == id) {
                    return (JSONObject) p;
                }
            }
        }
        throw new AssertionError("no problem " + id);
    }
}
