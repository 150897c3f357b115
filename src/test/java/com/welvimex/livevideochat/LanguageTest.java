/*
 * Checks that LanguageActivity marks the stored language, saves a newly picked one and applies its
 * locale. Its restart dialog must set SKIP and relaunch the start screen in a fresh task. The
 * second test applies a stored language through MyApplication.setLanguage.
 */
package com.welvimex.livevideochat;

import android.content.Intent;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.welvimex.livevideochat.activity.LanguageActivity;
import com.welvimex.livevideochat.activity.StartAppActivtity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import static com.welvimex.livevideochat.TestSupport.app;
import static com.welvimex.livevideochat.TestSupport.assertOpened;
import static com.welvimex.livevideochat.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Test
    public void pickStoresTheLanguageAndRestartRelaunchesWithSkip() {
        TestSupport.reset();
        // Hindi, stored beforehand, should appear checked as the second of seven rows.
        PrefsHelper.putString(app(), "LANGUAGE", "Hindi");
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = language.findViewById(R.id.recyclerView);
        // A manual measure and layout makes the RecyclerView create its row views; without it,
        // getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 320, 1000);
        assertEquals(7, list.getAdapter().getItemCount());
        assertFalse(((RadioButton) list.getChildAt(0).findViewById(R.id.radioSelected)).isChecked());
        assertTrue(((RadioButton) list.getChildAt(1).findViewById(R.id.radioSelected)).isChecked());

        // Row 6 is Tamil; picking it changes both the preference and the default locale at once.
        click(list.getChildAt(6));
        assertEquals("Tamil", PrefsHelper.getString(app(), "LANGUAGE", ""));
        assertEquals("ta", Locale.getDefault().getLanguage());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnRestartApp));
        assertTrue(PrefsHelper.getBoolean(app(), "SKIP", false));
        Intent relaunch = assertOpened(StartAppActivtity.class);
        // FLAG_ACTIVITY_CLEAR_TASK must be set so the relaunch replaces the old task rather than
        // stacking on it.
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(language.isFinishing());
    }

    @Test
    public void storedMarathiStartsTheAppInMarathi() {
        PrefsHelper.putString(app(), "LANGUAGE", "Marathi");
        ((MyApplication) app()).setLanguage();
        // Marathi maps to the language code mr.
        assertEquals("mr", Locale.getDefault().getLanguage());
    }
}
