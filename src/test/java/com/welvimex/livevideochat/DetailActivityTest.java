/*
 * Walks DetailActivity's single-screen onboarding, where each Next button checks its input, saves
 * it to preferences and moves the seek bar on. Progress goes 2, 3, 4 as name, age and gender are
 * accepted, and the permission step then logs the user in and opens home. A second test shows a
 * logged-in user leaving from the gender step.
 */
package com.welvimex.livevideochat;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.shawnlin.numberpicker.NumberPicker;
import com.welvimex.livevideochat.activity.DetailActivity;
import com.welvimex.livevideochat.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.welvimex.livevideochat.TestSupport.app;
import static com.welvimex.livevideochat.TestSupport.assertOpened;
import static com.welvimex.livevideochat.TestSupport.assertSnackbar;
import static com.welvimex.livevideochat.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The four onboarding steps in one screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void fourStepsLeadHome() {
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        SeekBar progress = detail.findViewById(R.id.seekbarPage);
        // With no name typed, Next only shows a snackbar and stays on the name step.
        click(detail.findViewById(R.id.btnNextUsername));
        assertSnackbar(detail, app().getString(R.string.enter_your_username));
        ((EditText) detail.findViewById(R.id.etUsername)).setText("Sam");
        click(detail.findViewById(R.id.btnNextUsername));
        assertEquals(2, progress.getProgress());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutAgeSelection).getVisibility());
        assertEquals("Sam", PrefsHelper.getString(app(), "USERNAME", ""));

        NumberPicker picker = detail.findViewById(R.id.numberPickerView);
        // The picker's default value is saved untouched, as a string.
        click(detail.findViewById(R.id.btnNextAgePicker));
        assertEquals(3, progress.getProgress());
        assertEquals(String.valueOf(picker.getValue()), PrefsHelper.getString(app(), "AGE", ""));
        // Gender has no default, so Next refuses until one is tapped.
        click(detail.findViewById(R.id.btnNextGender));
        assertSnackbar(detail, app().getString(R.string.select_your_gender));
        click(detail.findViewById(R.id.imgGenderMale));
        click(detail.findViewById(R.id.btnNextGender));
        assertEquals(4, progress.getProgress());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutPermission).getVisibility());
        assertEquals("Male", PrefsHelper.getString(app(), "GENDER", ""));

        // Back steps the bar from 4 to 3; Next then moves forward again because the gender choice
        // is kept.
        click(detail.findViewById(R.id.btnBack));
        assertEquals(3, progress.getProgress());
        click(detail.findViewById(R.id.btnNextGender));
        // Granted before Next, since the permission step only logs in when these are held.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(detail.findViewById(R.id.btnNextPermission));
        assertTrue(PrefsHelper.getBoolean(app(), "IS_LOGIN", false));
        assertOpened(MainActivity.class);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void loggedInGenderStepGoesHomeThroughAnInterstitial() {
        // With IS_LOGIN already set, the gender step finishes into MainActivity instead of moving
        // on to permissions.
        PrefsHelper.putBoolean(app(), "IS_LOGIN", true);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        click(detail.findViewById(R.id.imgGenderFemale));
        click(detail.findViewById(R.id.btnNextGender));
        assertOpened(MainActivity.class);
        assertEquals("Female", PrefsHelper.getString(app(), "GENDER", ""));
        assertTrue(detail.isFinishing());
    }
}
