/*
 * Tests the profile screen: it shows the seed user's name, phone, area and avatar, and the phone
 * row leads to the phone change. For the avatar, gallery() writes a picture and points the picker
 * at its folder through a system property, which is cleared after each test. crop() then answers
 * the app's crop request by writing an 80×80 JPEG where the request asked for output and returning
 * RESULT_OK. The area test walks the picker dialog down to a class, confirms, and checks both the
 * shown names and the ids the server stored.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.tools.UserHelper;
import com.drametro.wuyuexin.ui.activity.MainActivity;
import com.drametro.wuyuexin.widget.adressdialog.AddressPickerDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

public class UserMsgActivityTest extends UserCenterTestBase {

    /**
     * The seed user's area as the screen shows it: the names of each level joined with no
     * separator.
     */
    private static final String AREA = "北京市北京市东城区第一中学八年级2班";

    @After
    public void forgetGallery() {
        // Without this, a later test would still see this test's temporary gallery folder.
        System.clearProperty("picture.gallery.dir");
    }

    @Test
    public void profileShowsTheUserAndTheArea() throws Exception {
        logIn();
        openMeTab();
        UserMsgActivity msg = launch(UserMsgActivity.class);
        // The area appears only after loading, so the test waits for it first and then reads the
        // name and phone directly.
        waitForText(root(msg), AREA);
        assertEquals("张三", ((TextView) msg.findViewById(R.id.user_name)).getText().toString());
        assertEquals(PHONE, ((TextView) msg.findViewById(R.id.user_phone)).getText().toString());
        final ImageView photo = (ImageView) msg.findViewById(R.id.user_photo);
        waitFor("avatar", () -> photo.getDrawable() != null);
        click(msg.findViewById(R.id.user_phone_view));
        waitForStarted(UpdatePhoneActivity.class);
    }

    @Test
    public void galleryPictureIsCroppedUploadedAndShownOnTheMeTab() throws Exception {
        // The picture and the property must exist before the picker is opened.
        File picture = gallery();
        logIn();
        MainActivity main = openMeTab();
        // Kept so the test can wait until the cached avatar URL changes.
        String before = UserHelper.getAvatar(app());
        UserMsgActivity msg = launch(UserMsgActivity.class);
        click(msg.findViewById(R.id.update_photo));
        click(dialogView().findViewById(R.id.dialog_choose));
        crop(msg, picture);
        waitForToast("头像更改成功");
        waitFor("new avatar cached", () -> !before.equals(UserHelper.getAvatar(app())));
        // After the upload, the new URL is also stored under "photos", and the me tab uses up that
        // entry when it resumes.
        assertEquals(UserHelper.getAvatar(app()), SharedPrefsUtils.getObject(app(), "photos"));
        assertTrue(user("1001").getString("avatar").contains("upload/avatar_1001_"));
        // back on the "me" tab: the header is drawn again with the new (80 px) picture, once
        controllers.get(0).pause().resume();
        assertFalse(SharedPrefsUtils.contains2(app(), "photos"));
        final ImageView photo = (ImageView) main.findViewById(R.id.user_photo);
        // 80 px is the width crop() writes, so this proves the header now shows the cropped
        // picture.
        waitFor("avatar redrawn", () -> photo.getDrawable() instanceof RoundedBitmapDrawable
                && ((RoundedBitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 80);
    }

    @Test
    public void cameraPhotoGoesThroughTheSameCrop() throws Exception {
        File picture = gallery();
        logIn();
        openMeTab();
        UserMsgActivity msg = launch(UserMsgActivity.class);
        click(msg.findViewById(R.id.update_photo));
        // crop() requires the crop input to be the same gallery file, so the camera choice must
        // hand over that picture too.
        click(dialogView().findViewById(R.id.dialog_camera));
        crop(msg, picture);
        waitForToast("头像更改成功");
        assertTrue(user("1001").getString("avatar").contains("upload/avatar_1001_"));
    }

    @Test
    public void areaPickedInThePickerIsSavedAfterConfirming() throws Exception {
        logIn();
        openMeTab();
        UserMsgActivity msg = launch(UserMsgActivity.class);
        // Tapping the area row before the lists have loaded would open the picker with nothing to
        // show.
        waitFor("area lists", () -> msg.hasAddressData);
        click(msg.findViewById(R.id.ll_area));
        assertTrue(dialog() instanceof AddressPickerDialog);
        // Tapping 八年级 and then 七年级 changes the grade choice, and the class tab must reset to 请选择
        // ("please choose") for the new grade.
        tap(dialogView(), "八年级");
        tap(dialogView(), "七年级");
        final TabLayout tabs = (TabLayout) dialogView().findViewById(R.id.tablayout);
        // Tab index 5 is the sixth level, the class, after province, city, district, school and
        // grade.
        waitFor("classes of the grade", () -> "请选择".equals(String.valueOf(tabs.getTabAt(5).getText())));
        tap(dialogView(), "1班");
        waitForText(dialogView(), "您确定要修改吗？");
        click(dialogView().findViewById(R.id.dialog_sure));
        waitForToast("修改成功");
        assertEquals("北京市北京市东城区第一中学七年级1班", ((TextView) msg.findViewById(R.id.tv_area)).getText().toString());
        // The server stores one id per level joined by underscores, while the screen shows the
        // names.
        assertEquals("11_1101_110101_s1_s1g7_s1g7c1", user("1001").getString("area"));
    }

    /** A picture in the folder the picture picker shows. */
    private static File gallery() throws Exception {
        // A blank 120×80 PNG in a fresh temporary folder. deleteOnExit removes entries in reverse
        // order of registration, so the file goes first and then the folder, which is empty by
        // then.
        File dir = Files.createTempDirectory("gallery").toFile();
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        File file = new File(dir, "photo.png");
        dir.deleteOnExit();
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        System.setProperty("picture.gallery.dir", dir.getPath());
        return file;
    }

    /** Plays the system's crop screen: the picked picture comes in, the cropped one goes out. */
    private static void crop(Activity activity, File picture) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        // The crop request is started asynchronously after the choice, so the test waits for it.
        waitFor("crop request", () -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", request.intent.getAction());
        assertEquals(Uri.fromFile(picture), request.intent.getData());
        Uri out = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(out);
        // The app reads the result from the file named by EXTRA_OUTPUT, because the returned
        // Intent carries no data.
        ImageIO.write(new BufferedImage(80, 80, BufferedImage.TYPE_INT_RGB), "jpg", new File(out.getPath()));
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        // Runs the pending work so the upload starts before the test waits for its toast.
        idle();
    }
}
