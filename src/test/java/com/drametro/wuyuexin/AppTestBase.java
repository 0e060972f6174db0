package com.drametro.wuyuexin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drametro.wuyuexin.model.LoginBean;
import com.drametro.wuyuexin.tools.Md5Utils;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * Base of the job tests: the real MyApplication (from the manifest), the stand-in server started fresh for each
 * test on one port per JVM (the app's pre-login URLs are built once from Global.getApiUrl()), and helpers that
 * wait for the app's asynchronous replies on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    private static int port;
    protected StubServer server;
    protected final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        if (port == 0) {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
        }
        server = StubServer.start(port);
        System.setProperty("wuyuexin.api.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        idle();
        server.stop();
    }

    /** Logs in at the server as the app does and stores the account as LoginActivity stores it. */
    protected LoginBean logIn(String phone, String password) throws IOException {
        JSONObject params = new JSONObject();
        params.put("userid", phone);
        params.put("password", Md5Utils.md5(password));
        JSONObject reply = post(server.baseUrl() + "/api/v1/login.html", params.toJSONString());
        LoginBean bean = JSON.parseObject(reply.getString("data"), LoginBean.class);
        assertNotNull("login reply " + reply, bean);
        SharedPrefsUtils.putObject(app(), "login_key", bean);
        SharedPrefsUtils.put(app(), "user_name", phone);
        SharedPrefsUtils.put(app(), "user_pwd", Md5Utils.md5(password));
        SharedPrefsUtils.put(app(), "login_time", System.currentTimeMillis());
        SharedPrefsUtils.put(app(), "user_id", bean.getUserid());
        return bean;
    }

    protected LoginBean logIn() throws IOException {
        return logIn(PHONE, PASSWORD);
    }

    /** A form POST with jsonstr, as the app sends it; for arranging server state in a test. */
    protected JSONObject post(String url, String jsonstr) throws IOException {
        Request request = new Request.Builder().url(url)
                .post(new FormBody.Builder().add("jsonstr", jsonstr).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }

    protected MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view and lets ButterKnife's click debounce re-arm. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Waits (up to 10 s) for a condition while the server answers and the main looper runs, its clock kept with real time. */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for the next activity the app starts, and returns its intent. */
    protected Intent waitForStarted(Class<? extends Activity> type) {
        final Intent[] found = new Intent[1];
        waitFor("start of " + type.getSimpleName(), () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Waits for a toast with this text; it is used up, so that the next wait needs a new toast. */
    protected static void waitForToast(final String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** Every text shown under a view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
