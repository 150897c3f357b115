/*
 * Robolectric tests that build two Call_Webrtc_User_Activity screens in one run and let them pair
 * through the local API and signaling servers started in setUp. meet() builds an A screen and then
 * a B screen, each while ApiUrls.apiHost holds a fresh name. It waits until both show their
 * dialogLayout. Most tests start from that pair and then tap buttons, destroy screens or read logs
 * and toasts. ApiUrls.baseUrl is set again before each test because one test points it at
 * addresses that fail.
 */
package com.welvimex.livevideochat;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvimex.livevideochat.activity.Call_Webrtc_User_Activity;
import com.welvimex.livevideochat.activity.EndCallActivity;
import com.welvimex.livevideochat.constants.ApiUrls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static com.welvimex.livevideochat.TestSupport.app;
import static com.welvimex.livevideochat.TestSupport.assertOpened;
import static com.welvimex.livevideochat.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WebRTC calls between two call screens of one run, through the API and signaling stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class WebrtcCallTest {
    /**
     * Static, so it keeps counting from test to test; each meet() gets names unused before in the
     * run, e.g. the second call gives webrtcA2 and webrtcB2.
     */
    private static int users;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.startServers();
        // Undoes channelThatCannotBeHadClosesTheScreenWithAMessage, which leaves baseUrl at a
        // failing address.
        ApiUrls.baseUrl = System.getenv("LIVEVIDEOCHAT_API");
    }

    private ActivityController<Call_Webrtc_User_Activity> call(String user) throws InterruptedException {
        // Set before the screen is built, so each screen is created under its own name.
        ApiUrls.apiHost = user;
        ActivityController<Call_Webrtc_User_Activity> screen = Robolectric.buildActivity(Call_Webrtc_User_Activity.class).setup();
        // Lets the screen's first replies be handled before apiHost is changed for the next
        // screen.
        TestSupport.settle(300);
        return screen;
    }

    private List<ActivityController<Call_Webrtc_User_Activity>> meet() throws InterruptedException {
        users++;
        // Arrays.asList evaluates its arguments left to right, so the A screen is always built
        // before the B screen.
        List<ActivityController<Call_Webrtc_User_Activity>> pair = Arrays.asList(call("webrtcA" + users), call("webrtcB" + users));
        for (ActivityController<Call_Webrtc_User_Activity> screen : pair) {
            // Waits up to 20 seconds per screen; the dialog layout only turns visible once the
            // pair has met.
            TestSupport.waitForVisible(screen.get().dialogLayout);
        }
        return pair;
    }

    @Test
    public void twoUsersMeet() throws Exception {
        for (ActivityController<Call_Webrtc_User_Activity> screen : meet()) {
            // After meeting, the connecting view is hidden but keeps its place in the layout.
            assertEquals(View.INVISIBLE, screen.get().connectingView.getVisibility());
            for (int i = 0; i < screen.get().dialogLayout.getChildCount(); i++) {
                // Every child of the dialog layout must be drawn whole inside the window.
                TestSupport.assertWhole(screen.get().dialogLayout.getChildAt(i));
            }
        }
    }

    @Test
    public void muteSpeakerAndHeadsetToggleTheirIcons() throws Exception {
        Call_Webrtc_User_Activity screen = meet().get(0).get();
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        ImageView mute = screen.findViewById(R.id.muteAudio);
        click(mute);
        assertEquals(R.drawable.ic_mic_off, shadowOf(mute.getDrawable()).getCreatedFromResId());
        click(mute);
        assertEquals(R.drawable.ic_mic_on, shadowOf(mute.getDrawable()).getCreatedFromResId());

        // A new call starts with the speakerphone on.
        assertTrue(audio.isSpeakerphoneOn());
        ImageView speaker = screen.findViewById(R.id.spickerCall);
        click(speaker);
        assertEquals(R.drawable.ic_speaker_off, shadowOf(speaker.getDrawable()).getCreatedFromResId());
        assertFalse(audio.isSpeakerphoneOn());
        // Speaker is back on, so the headset broadcast below is what turns it off.
        click(speaker);
        assertEquals(R.drawable.ic_speaker_on, shadowOf(speaker.getDrawable()).getCreatedFromResId());

        // State 1 in ACTION_HEADSET_PLUG means a headset was plugged in.
        app().sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        TestSupport.idle();
        assertFalse(audio.isSpeakerphoneOn());
    }

    @Test
    public void reportReachesTheServerEndsTheCallAndBlocksTheOtherUser() throws Exception {
        List<ActivityController<Call_Webrtc_User_Activity>> pair = meet();
        Call_Webrtc_User_Activity reporter = pair.get(0).get();
        // meet() left apiHost at the B name, so the report has to go out under the reporter's
        // name.
        ApiUrls.apiHost = "webrtcA" + users;
        click(reporter.findViewById(R.id.btnReport));
        // The report button opens a popup window, and the reason is picked from its content view.
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.btnInappropriate));
        TestSupport.waitForFinish(reporter);
        // The log line carries the server's reply to the report.
        TestSupport.waitForLog("CallActivity", "sendReport: {\"Message\":\"The user is reported.\"}");
        for (ActivityController<Call_Webrtc_User_Activity> screen : pair) {
            // Both screens are closed before B calls again, so the next screen is the only one
            // that is open.
            screen.pause().stop().destroy();
        }

        // Kept so waitForDialog waits for a dialog shown after this point.
        Dialog before = ShadowDialog.getLatestDialog();
        Call_Webrtc_User_Activity blocked = call("webrtcB" + users).get();
        // The reported user, calling again, gets a dialog, and closing it finishes the screen.
        Dialog dialog = TestSupport.waitForDialog(before);
        click(dialog.findViewById(R.id.btnClose));
        TestSupport.waitForFinish(blocked);
    }

    @Test
    public void hangUpFreesTheChannelAndOpensTheRateScreenAsTheRotationSays() throws Exception {
        // One ad bundle with show_rate 0, show_rate_screen 1, a popup that does not redirect and
        // no trending apps; the hang-up's choice of next screen depends on these values.
        TestSupport.bundle(0, 1, 0);
        Call_Webrtc_User_Activity screen = meet().get(0).get();
        click(screen.findViewById(R.id.btnCallEnd));
        // The hang-up opens EndCallActivity and finishes the call screen.
        assertOpened(EndCallActivity.class);
        assertTrue(screen.isFinishing());
        // Freeing the channel is checked through the server's success reply in the log.
        TestSupport.waitForLog("CallActivity", "fetchRemoteData: {\"success\":\"1\"}");
    }

    @Test
    public void channelThatCannotBeHadClosesTheScreenWithAMessage() throws Exception {
        // For each base URL the channel request fails, so the screen must finish and toast the
        // message.
        for (String url : new String[]{"http://ads.example/Ads/popup.png", "http://localhost:1/"}) {
            ApiUrls.baseUrl = url;
            Call_Webrtc_User_Activity screen = Robolectric.buildActivity(Call_Webrtc_User_Activity.class).setup().get();
            TestSupport.waitForFinish(screen);
            assertEquals("Could not get a channel", ShadowToast.getTextOfLatestToast());
            // Cleared so the second pass reads only its own toast.
            ShadowToast.reset();
        }
    }

    @Test
    public void peerLeavingEndsTheCall() throws Exception {
        List<ActivityController<Call_Webrtc_User_Activity>> pair = meet();
        TextView message = pair.get(0).get().findViewById(R.id.txtMessage);
        pair.get(0).pause().stop().destroy();
        // Text on the destroyed screen is captured so the check below shows it stays the same for
        // 2 seconds of looper time.
        String shown = message.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(shown, message.getText().toString());
        pair.get(0).get().releaseResources();
        // The other screen must finish once the first screen's resources are released.
        TestSupport.waitForFinish(pair.get(1).get());
    }
}
