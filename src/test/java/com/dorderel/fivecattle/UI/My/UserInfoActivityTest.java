/*
 * One Robolectric test edits the seed user's profile end to end. It waits for the profile to load,
 * then changes the name and signature by typing, the sex through a wheel dialog and the birthday
 * through a confirm dialog. It sets a head picture by feeding an album result that points at a
 * real file, then saves and confirms. Finally it checks every field in the server's user record
 * and compares the uploaded image byte for byte with the file.
 */
package com.dorderel.fivecattle.UI.My;

import static com.dorderel.fivecattle.UI.My.Setting.Steps.await;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.click;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import backend.Rec;

public class UserInfoActivityTest extends AppTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A depth-first search returns the first NumberPicker under root, or null if there is none;
     * the sex dialog's wheel is reached this way without knowing its id.
     */
    private static NumberPicker wheel(View root) {
        if (root instanceof NumberPicker) {
            return (NumberPicker) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The profile loads; name, sex, birthday, signature and an album picture are saved to the stand-in. */
    @Test
    public void editsAndSavesTheProfile() throws Exception {
        appStarted();
        loggedInAsSeedUser();
        Application app = RuntimeEnvironment.getApplication();
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class, new Intent(app, UserInfoActivity.class)).setup().get();
        // The fields are filled only after the server answers, so the test waits for the loaded
        // name.
        await(() -> text(screen, R.id.edt_user_name).equals("张三"));
        assertEquals("男", text(screen, R.id.tv_sex));
        assertEquals("1990-1-1", text(screen, R.id.tv_birthday));

        type(screen, R.id.edt_user_name, "张三丰");
        type(screen, R.id.edt_signature, "太极");
        click(screen, R.id.tv_sex);
        Dialog sexPicker = ShadowDialog.getLatestDialog();
        // Value 1 is the second entry, which shows 女 and is saved as sex 2.
        wheel(sexPicker.getWindow().getDecorView()).setValue(1);
        click(viewWithText(sexPicker.getWindow().getDecorView(), "确定"));
        assertEquals("女", text(screen, R.id.tv_sex));
        click(screen, R.id.tv_birthday);
        // Confirming without moving the date still rewrites it, turning the loaded 1990-1-1 into
        // the zero-padded 1990-01-01 that is saved.
        click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("1990-01-01", text(screen, R.id.tv_birthday));

        // The picture is fetched from the server into the app's external Pictures directory, so
        // the album result points at a file that really exists.
        File picture = new File(app.getExternalFilesDir("Pictures"), "me.png");
        picture.getParentFile().mkdirs();
        try (InputStream in = new URL(server.baseUrl() + "images/camera_roll.png").openStream()) {
            Files.write(picture.toPath(), in.readAllBytes());
        }
        // With all three permissions granted, tapping the head picture goes straight to the choice
        // dialog instead of a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen, R.id.head_pic);
        // Item 0 is the choice that starts ACTION_GET_CONTENT, as the next assertion shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        // Returning RESULT_OK with the file's URI stands for the user picking that picture.
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        click(screen, R.id.tv_right);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cc_confirm));
        // Saving uploads the picture and the profile before the screen finishes, so finishing
        // marks the end of the save.
        await(screen::isFinishing);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        Rec user = server.state().users.get(1001);
        assertEquals("张三丰", user.s("user_name"));
        assertEquals(2, user.i("sex"));
        assertEquals("1990-01-01", user.s("birthday"));
        assertEquals("太极", user.s("signature"));
        // The server stores the uploaded picture under uploads/ and serves it from that same
        // relative path.
        assertTrue(user.s("head_pic"), user.s("head_pic").startsWith("uploads/"));
        try (InputStream served = new URL(server.baseUrl() + user.s("head_pic")).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), served.readAllBytes());
        }
    }
}
