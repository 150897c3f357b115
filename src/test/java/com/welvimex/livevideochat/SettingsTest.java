/*
 * Checks SettingsActivity and EditProfileActivity. Each settings row opens its screen, an outside
 * link or a share intent, and the edit screens reached from the profile behave in settings mode. A
 * picked picture's path is stored and the image loaded, and a rate dialog appears on a repeat
 * visit. Results are read from preferences and from the intents Robolectric records, so no opened
 * screen is actually followed.
 */
package com.welvimex.livevideochat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvimex.livevideochat.activity.AboutActivity;
import com.welvimex.livevideochat.activity.EditAgeActivity;
import com.welvimex.livevideochat.activity.EditGenderActivity;
import com.welvimex.livevideochat.activity.EditNameActivity;
import com.welvimex.livevideochat.activity.EditProfileActivity;
import com.welvimex.livevideochat.activity.LanguageActivity;
import com.welvimex.livevideochat.activity.PrivacyPolicyActivity;
import com.welvimex.livevideochat.activity.SettingsActivity;
import com.welvimex.livevideochat.config.ApiConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static com.welvimex.livevideochat.TestSupport.app;
import static com.welvimex.livevideochat.TestSupport.assertOpened;
import static com.welvimex.livevideochat.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings and Edit profile.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void settingsRowsOpenTheirScreensAndActions() {
        // Stored before the screen is built so the header can show it.
        PrefsHelper.putString(app(), "USERNAME", "Sam");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Sam", ((TextView) settings.findViewById(R.id.txtUserName)).getText().toString());
        click(settings.findViewById(R.id.btnEditProfile));
        assertOpened(EditProfileActivity.class);
        click(settings.findViewById(R.id.btnSelectLanguage));
        assertOpened(LanguageActivity.class);
        click(settings.findViewById(R.id.btnPrivacyPolicy));
        assertOpened(PrivacyPolicyActivity.class);
        View about = settings.findViewById(R.id.btnAbout);
        ((ScrollView) about.getParent().getParent()).scrollTo(0, about.getTop());
        TestSupport.assertWhole(about);
        click(about);
        assertOpened(AboutActivity.class);

        click(settings.findViewById(R.id.btnRate));
        // Rate uses ApiConfig.shareUrl plus the package name, the same link the share text
        // carries.
        assertEquals(ApiConfig.shareUrl + app().getPackageName(), shadowOf(app()).getNextStartedActivity().getDataString());
        click(settings.findViewById(R.id.btnMoreApp));
        assertEquals(ApiConfig.moreAppUrl, shadowOf(app()).getNextStartedActivity().getDataString());
        click(settings.findViewById(R.id.btnShareApp));
        // Share goes through a chooser, so the text sits in the intent wrapped in EXTRA_INTENT.
        Intent share = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(ApiConfig.shareUrl + app().getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void editProfileRowsOpenTheEditScreensInSettingsMode() {
        // A SettingsActivity is built first; after it, the name screen below labels its button
        // Save and finishes on save, without opening the age step as it does in onboarding.
        Robolectric.buildActivity(SettingsActivity.class).setup();
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        click(profile.findViewById(R.id.btnName));
        assertOpened(EditNameActivity.class);
        click(profile.findViewById(R.id.btnAge));
        assertOpened(EditAgeActivity.class);
        click(profile.findViewById(R.id.btnGender));
        assertOpened(EditGenderActivity.class);

        EditNameActivity name = Robolectric.buildActivity(EditNameActivity.class).setup().get();
        TextView save = name.findViewById(R.id.btnSave);
        assertEquals(app().getString(R.string.save), save.getText().toString());
        ((TextView) name.findViewById(R.id.etUsername)).setText("Kim");
        click(save);
        assertTrue(name.isFinishing());
        // Nothing is started, unlike the onboarding flow, where saving a name opens
        // EditAgeActivity.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals("Kim", PrefsHelper.getString(app(), "USERNAME", ""));
    }

    @Test
    public void pickedPictureIsStoredAndShown() throws Exception {
        // A decodable 8 by 8 PNG written to the cache directory, so the screen is given an image
        // it can load.
        File picture = new File(app().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        click(profile.findViewById(R.id.btnPickImage));
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        // The picker is launched through a chooser; that intent is then answered with the file's
        // Uri.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(profile).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(picture.getPath(), PrefsHelper.getString(app(), "IMAGE_PATH", ""));
        ImageView shown = profile.findViewById(R.id.ProfileImageView);
        // Polls for up to 500 rounds while the view still holds a ColorDrawable, which the test
        // treats as the placeholder shown before the bitmap loads.
        for (int i = 0; i < 500 && shown.getDrawable() instanceof ColorDrawable; i++) {
            TestSupport.settle(20);
        }
        assertTrue(shown.getDrawable() instanceof BitmapDrawable);
        // The progress bar must be hidden once loading ends.
        assertEquals(View.GONE, profile.findViewById(R.id.progresbar).getVisibility());
    }

    @Test
    public void pickedPictureWithoutAPathStoresNone() {
        // A content Uri, so the screen has to resolve it through the content resolver's cursor.
        Uri picked = Uri.parse("content://photos.example/picture/7");
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        // moveToFirst succeeds but every column reads null, so the lookup finds a row with no file
        // path.
        shadowOf(profile.getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return null;
            }

            @Override
            public void close() {
            }
        });
        click(profile.findViewById(R.id.btnPickImage));
        shadowOf(profile).receiveResult(shadowOf(app()).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        // The default of unset would show if the key were never written; an empty string means the
        // empty path was stored.
        assertEquals("", PrefsHelper.getString(app(), "IMAGE_PATH", "unset"));
    }

    @Test
    public void rateDialogComesOnTheNthVisitToEditProfile() {
        // With bundle(0, 2, 0), the first visit shows no dialog and the second shows the rate
        // dialog.
        TestSupport.bundle(0, 2, 0);
        Robolectric.buildActivity(EditProfileActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        Robolectric.buildActivity(EditProfileActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.txtNothanks) != null);
    }
}
