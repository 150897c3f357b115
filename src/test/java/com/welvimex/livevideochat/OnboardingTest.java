/*
 * Runs the separate onboarding screens one at a time, each built by hand, since Robolectric only
 * records the intent for the next screen. The name, age and gender screens save to preferences and
 * open the next step, and the permission screen sets IS_LOGIN and opens home. Other tests cover
 * refusals (a name of spaces, no gender chosen, no permission granted), each of which shows a
 * snackbar and starts nothing, and a logged-in user going from gender straight home.
 */
package com.welvimex.livevideochat;

import android.Manifest;
import android.widget.EditText;

import com.welvimex.livevideochat.activity.EditAgeActivity;
import com.welvimex.livevideochat.activity.EditGenderActivity;
import com.welvimex.livevideochat.activity.EditNameActivity;
import com.welvimex.livevideochat.activity.MainActivity;
import com.welvimex.livevideochat.activity.PermissionActivity;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Name, age, gender and permission, each step through an interstitial, then home.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void stepsLeadFromNameToHome() {
        EditNameActivity name = Robolectric.buildActivity(EditNameActivity.class).setup().get();
        ((EditText) name.findViewById(R.id.etUsername)).setText("Sam");
        click(name.findViewById(R.id.btnSave));
        assertEquals("Sam", PrefsHelper.getString(app(), "USERNAME", ""));
        assertOpened(EditAgeActivity.class);

        EditAgeActivity age = Robolectric.buildActivity(EditAgeActivity.class).setup().get();
        // Saving without touching the picker stores its default of 18.
        click(age.findViewById(R.id.btnSave));
        assertEquals("18", PrefsHelper.getString(app(), "AGE", ""));
        assertOpened(EditGenderActivity.class);

        EditGenderActivity gender = Robolectric.buildActivity(EditGenderActivity.class).setup().get();
        click(gender.findViewById(R.id.imgGenderFemale));
        click(gender.findViewById(R.id.btnSave));
        assertEquals("Female", PrefsHelper.getString(app(), "GENDER", ""));
        assertOpened(PermissionActivity.class);

        // Granted before the permission screen is built, so Next finds them held.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        click(permission.findViewById(R.id.btnNextPermission));
        assertTrue(PrefsHelper.getBoolean(app(), "IS_LOGIN", false));
        assertOpened(MainActivity.class);
        assertTrue(permission.isFinishing());
    }

    @Test
    public void emptyNameAndNoGenderShowSnackbars() {
        EditNameActivity name = Robolectric.buildActivity(EditNameActivity.class).setup().get();
        ((EditText) name.findViewById(R.id.etUsername)).setText("  ");
        click(name.findViewById(R.id.btnSave));
        assertSnackbar(name, "Enter Your Username");
        assertNull(shadowOf(app()).getNextStartedActivity());

        EditGenderActivity gender = Robolectric.buildActivity(EditGenderActivity.class).setup().get();
        click(gender.findViewById(R.id.btnSave));
        assertSnackbar(gender, app().getString(R.string.select_your_gender));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void deniedPermissionShowsSnackbar() {
        // Nothing is granted here, since setUp only resets, so Next must refuse.
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        click(permission.findViewById(R.id.btnNextPermission));
        assertSnackbar(permission, app().getString(R.string.no_camera_permission));
        assertTrue(!PrefsHelper.getBoolean(app(), "IS_LOGIN", false));
    }

    @Test
    public void loggedInUserGoesFromGenderStraightHome() {
        PrefsHelper.putBoolean(app(), "IS_LOGIN", true);
        // A stored gender lets Save pass without a tap, and with IS_LOGIN set it goes home rather
        // than to the permission step.
        PrefsHelper.putString(app(), "GENDER", "Male");
        EditGenderActivity gender = Robolectric.buildActivity(EditGenderActivity.class).setup().get();
        click(gender.findViewById(R.id.btnSave));
        assertOpened(MainActivity.class);
        assertTrue(gender.isFinishing());
    }
}
