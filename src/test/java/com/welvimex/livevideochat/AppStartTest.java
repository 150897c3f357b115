package com.welvimex.livevideochat;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.welvimex.livevideochat.activity.StartAppActivtity;
import com.welvimex.livevideochat.constants.ApiUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The app starts as Android starts it: MyApplication, then the launcher activity. The README's
 * start command runs this test, which writes the launch screen to target/launch-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsLaunchScreenAndPrivacyDialog() throws Exception {
        TestSupport.startServers();
        StartAppActivtity activity = Robolectric.buildActivity(StartAppActivtity.class).setup().get();

        assertEquals(System.getenv("LIVEVIDEOCHAT_API"), ApiUrls.baseUrl);
        assertNotNull(activity.findViewById(R.id.btnStartApp));
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/launch-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
