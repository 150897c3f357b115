/*
 * Drives pairs of call screens in one Robolectric run against the API server that TestSupport
 * starts. setUp resets shared state, starts the servers and points ApiUrls at them. call() builds
 * one user's screen and polls until it has a channel or shows a dialog, and meet() builds two such
 * screens and waits until both show the in-call menu. ApiUrls.apiHost, ApiUrls.baseUrl and
 * AppConfig.channelName are static and shared by every screen, so each test sets them right before
 * the screen or click that should use them. The tests then cover muting, reporting and blocking,
 * ending the call, leaving early, denied permissions and bad server replies.
 */
package com.welvimex.livevideochat;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvimex.livevideochat.activity.Call_Agora_User_Activity;
import com.welvimex.livevideochat.activity.EndCallActivity;
import com.welvimex.livevideochat.constants.ApiUrls;
import com.welvimex.livevideochat.constants.AppConfig;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Agora calls between two call screens of one run, as two phones would make them, through the
 * API server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AgoraCallTest {
    /**
     * Counts meet() calls so each pair gets names no earlier pair used; the third pair, for
     * example, is agoraA3 and agoraB3, and the report test uses the current count to rebuild
     * exactly the reported user.
     */
    private static int users;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.startServers();
        // Read again on every setUp because some tests point baseUrl at unusable addresses, which
        // would otherwise carry over into the next test.
        ApiUrls.baseUrl = System.getenv("LIVEVIDEOCHAT_API");
        // Granted up front so call screens get past their permission check; the denied-permission
        // test revokes camera after this.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * A call screen of a new user, who waits for the API server's channel.
     */
    private ActivityController<Call_Agora_User_Activity> call(String user) throws InterruptedException {
        // apiHost is static, so it must name this user before setup builds the screen.
        ApiUrls.apiHost = user;
        // Cleared so the wait below ends on a channel handed to this screen, not on one left by an
        // earlier call.
        AppConfig.channelName = "";
        ActivityController<Call_Agora_User_Activity> screen = Robolectric.buildActivity(Call_Agora_User_Activity.class).setup();
        // Polls for at most 1000 rounds of settle(20), stopping early once a channel name arrives
        // or any dialog, such as the blocked notice, appears; on timeout the screen is returned as
        // it is.
        for (int i = 0; i < 1000 && AppConfig.channelName.isEmpty() && ShadowDialog.getLatestDialog() == null; i++) {
            TestSupport.settle(20);
        }
        return screen;
    }

    /**
     * Two users who start calls and meet.
     */
    private List<ActivityController<Call_Agora_User_Activity>> meet() throws InterruptedException {
        users++;
        // The A screen is built and waited on before the B screen, so get(0) is always A, and
        // apiHost is left naming B afterwards.
        List<ActivityController<Call_Agora_User_Activity>> pair = Arrays.asList(call("agoraA" + users), call("agoraB" + users));
        for (ActivityController<Call_Agora_User_Activity> screen : pair) {
            // The menu icon becoming visible is what marks both ends as being in the call.
            TestSupport.waitForVisible(screen.get().findViewById(R.id.img_menu));
        }
        return pair;
    }

    @Test
    public void twoUsersMeet() throws Exception {
        for (ActivityController<Call_Agora_User_Activity> controller : meet()) {
            Call_Agora_User_Activity screen = controller.get();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.IV_Back).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.txt_msg).getVisibility());
            // Exactly one remote view is expected: the other user's.
            assertEquals(1, ((RelativeLayout) screen.findViewById(R.id.remote_video_view_container)).getChildCount());
        }
    }

    @Test
    public void muteTogglesItsIcon() throws Exception {
        Call_Agora_User_Activity screen = meet().get(0).get();
        ImageView mute = screen.findViewById(R.id.btn_mute);
        click(mute);
        // The first click mutes and shows btn_mute; the second restores btn_unmute.
        assertEquals(R.drawable.btn_mute, shadowOf(mute.getDrawable()).getCreatedFromResId());
        click(mute);
        assertEquals(R.drawable.btn_unmute, shadowOf(mute.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void reportEndsTheCallAndTheReportedUserIsBlocked() throws Exception {
        Call_Agora_User_Activity reporter = meet().get(0).get();
        // meet() left apiHost at agoraB<n>, so without this line the report would go out under the
        // reported user's name.
        ApiUrls.apiHost = "agoraA" + users;
        click(reporter.findViewById(R.id.img_menu));
        click(reporter.findViewById(R.id.txt_inappropriate));
        TestSupport.waitForFinish(reporter);
        assertEquals("The user is reported.", ShadowToast.getTextOfLatestToast());

        // Calling again as the reported user; call() stops waiting as soon as the blocked dialog
        // appears.
        Call_Agora_User_Activity blocked = call("agoraB" + users).get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("You are blocked after a report from another user.", TestSupport.findText(dialog.getWindow().getDecorView(), "You are blocked after a report from another user.").getText().toString());
        // Closing the blocked notice must also finish the call screen.
        click(dialog.findViewById(R.id.btnClose));
        assertTrue(blocked.isFinishing());
    }

    @Test
    public void endCallFreesTheChannelAndLeadsOnAsTheRotationSays() throws Exception {
        // Set before meet() so both screens are built with this bundle.
        TestSupport.bundle(0, 1, 0);
        Call_Agora_User_Activity screen = meet().get(0).get();
        click(screen.findViewById(R.id.btn_call));
        assertOpened(EndCallActivity.class);
        assertTrue(screen.isFinishing());
        // Polls until the ended call's channel name is cleared, since that can happen after the
        // screen is already finishing.
        for (int i = 0; i < 1000 && !AppConfig.channelName.isEmpty(); i++) {
            TestSupport.settle(20);
        }
        assertEquals("", AppConfig.channelName);
    }

    @Test
    public void backWhileWaitingLeavesWithoutTheRateScreen() throws Exception {
        // A lone user never gets a partner, so the screen stays in its waiting state.
        Call_Agora_User_Activity screen = call("agoraWaiting").get();
        screen.onBackPressed();
        TestSupport.idle();
        assertTrue(screen.isFinishing());
        // No activity is started at all, unlike ending a call in progress, which opens
        // EndCallActivity.
        assertNull(shadowOf(app()).getNextStartedActivity());
        // Frees the lone user's channel directly and waits, so it is not left over for a later
        // call.
        screen.clearChannel();
        TestSupport.settle(200);
    }

    @Test
    public void otherUserLeavingEndsTheCall() throws Exception {
        List<ActivityController<Call_Agora_User_Activity>> pair = meet();
        TextView dots = pair.get(0).get().findViewById(R.id.txt_dot);
        // Tears the first screen all the way down, as if that user left.
        pair.get(0).pause().stop().destroy();
        String shown = dots.getText().toString();
        // Advances the main looper 4 seconds; the dots text must not change once its screen is
        // destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(shown, dots.getText().toString());
        // The remaining screen must notice the departure and finish.
        TestSupport.waitForFinish(pair.get(1).get());
    }

    @Test
    public void deniedPermissionsCloseTheScreen() throws Exception {
        shadowOf(app()).denyPermissions(Manifest.permission.CAMERA);
        Call_Agora_User_Activity screen = call("agoraDenied").get();
        // One denied result among three is enough to finish the screen; the permission names are
        // left null.
        screen.onRequestPermissionsResult(22, new String[3], new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertTrue(screen.isFinishing());
        screen.clearChannel();
        TestSupport.settle(200);
    }

    @Test
    public void channelThatCannotBeHadClosesTheScreenWithAMessage() throws Exception {
        // One address answers with something that is not a channel reply and the other refuses the
        // connection; both must end with the same toast.
        for (String url : new String[]{"http://ads.example/Ads/popup.png", "http://localhost:1/"}) {
            ApiUrls.baseUrl = url;
            Call_Agora_User_Activity screen = Robolectric.buildActivity(Call_Agora_User_Activity.class).setup().get();
            TestSupport.waitForFinish(screen);
            assertEquals("Could not get a channel", ShadowToast.getTextOfLatestToast());
            // Cleared so the second address is checked against its own toast.
            ShadowToast.reset();
        }
    }

    @Test
    public void replyThatDoesNotParseLeavesTheCallOpen() throws Exception {
        Call_Agora_User_Activity screen = meet().get(0).get();
        // Points the next request at an address whose reply does not parse.
        ApiUrls.baseUrl = "http://ads.example/Ads/popup.png";
        click(screen.findViewById(R.id.img_menu));
        click(screen.findViewById(R.id.txt_other));
        // Gives the failed report time to come back; the call must still be open.
        TestSupport.settle(1000);
        assertFalse(screen.isFinishing());
        // Restored so that ending the call reaches the API server again and the channel is freed.
        ApiUrls.baseUrl = System.getenv("LIVEVIDEOCHAT_API");
        click(screen.findViewById(R.id.btn_call));
    }
}
