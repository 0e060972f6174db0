// The start of the app here: Android is the app's host, and Robolectric stands in for it. This runs the
// stand-in server, launches SplashActivity with the real MyApplication, follows the app as a person would (the
// guide pages, then the seed student's log-in) and prints each screen that opens and the texts on the last one.
// Run it with the README's start command; `mvn test` leaves it out (its name is not a test's).
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.ui.activity.MainActivity;
import com.drametro.wuyuexin.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("stub.port", 8080));
        System.setProperty("wuyuexin.api.url", server.baseUrl());
        System.out.println("Stand-in server at " + server.baseUrl());
        Activity screen = open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        try {
            for (int step = 0; step < 10 && !(screen instanceof MainActivity); step++) {
                act(screen);
                Intent next = waitForNextScreen();
                if (next == null) {
                    break;
                }
                screen = open(next);
            }
            run(3000);
            System.out.println("Texts on " + screen.getClass().getSimpleName() + ":");
            print(screen.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog over it:");
                print(dialog.getWindow().getDecorView());
            }
        } finally {
            server.stop();
        }
    }

    /** What a person does on a screen to go on: leaves the guide pages, logs in with the seed student. */
    private static void act(Activity screen) {
        View start = screen.findViewById(R.id.lead_start);
        if (start != null) {
            ViewPager pager = (ViewPager) screen.findViewById(R.id.lead_viewpager);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            System.out.println("  swipes to the last guide page and taps the start button");
            start.performClick();
        }
        View login = screen.findViewById(R.id.login);
        if (login != null) {
            ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000001");
            ((EditText) screen.findViewById(R.id.et_pwd)).setText("123456");
            System.out.println("  types 13800000001 / 123456 and taps log-in");
            login.performClick();
        }
        run(20);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("Screen: " + type.getSimpleName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        run(20);
        return activity;
    }

    private static Intent waitForNextScreen() {
        for (int i = 0; i < 500; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            run(20);
        }
        return null;
    }

    /** Lets the main looper run for this long, its clock kept with real time while the server answers. */
    private static void run(long millis) {
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
