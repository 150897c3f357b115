/*
 * Runs a one-to-one video call screen. On creation it asks a server for a channel (app id, channel
 * name, token), makes sure audio, camera and storage permissions are granted, then creates the RTC
 * engine, enables video, attaches the local preview and joins the channel. Engine callbacks are
 * moved onto the UI thread: the first decoded remote video switches the screen from waiting to
 * in-call, and a remote user going offline ends the call. The back, call-button, report and
 * remote-offline paths all end in finishCall, which stores a target name in
 * AdsConfig.currentActivityName and shows an interstitial; a later broadcast reads that name to
 * decide whether to open EndCallActivity or just finish. Server responses fill static fields of
 * AppConfig, which later steps read.
 */
package com.welvimex.livevideochat.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.welvimex.livevideochat.R;
import com.welvimex.livevideochat.constants.ApiUrls;
import com.welvimex.livevideochat.constants.AppConfig;
import com.welvimex.livevideochat.trendingapp.AdsConfig;
import com.welvimex.livevideochat.trendingapp.AdsManager;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.UnsupportedEncodingException;

public class Call_Agora_User_Activity extends WelcomeActivity {

    private final static String TAG = Call_Agora_User_Activity.class.getSimpleName();

    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only between those two calls.
     */
    public static Call_Agora_User_Activity instance = null;

    private RtcEngine rtcEngine;
    private boolean muted;
    private FrameLayout localVideoContainer;
    private RelativeLayout remoteVideoContainer;
    private RelativeLayout controlPanel;
    private RelativeLayout iconPadding;
    private SurfaceView localView;
    private SurfaceView remoteView;
    private ImageView callButton;
    private ImageView animationIcon;
    private ImageView muteButton;
    /**
     * Stays true until the first remote frame is decoded. It decides whether back does a full
     * teardown or only finishCall, and whether onDestroy leaves the channel. onCallClicked sets it
     * back to true.
     */
    private boolean waitingForRemote = true;
    private Handler handler;
    BroadcastReceiver receiver;
    TextView messageText;
    TextView dotText;
    ImageView menuImage;
    ImageView backImage;
    LinearLayout flagMessageLayout;
    TextView inappropriateText;
    TextView pornographicText;
    TextView languageText;
    TextView otherText;
    RelativeLayout videoChatView;
    /**
     * Holds the label text of the report option tapped last. That text is sent as the report
     * reason.
     */
    String reason;
    /**
     * Order matters: fetchChannelInfo checks these by index, and onRequestPermissionsResult checks
     * grantResults[0..2] in this same order.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public Call_Agora_User_Activity() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // "RateActivity" means finishCall chose the rate path, so this screen opens
                // EndCallActivity and closes. The name is cleared so a repeated broadcast does
                // nothing.
                if(AdsConfig.currentActivityName.equals("RateActivity"))
                {
                    Log.e("broadcast2", "receive");
                    Intent it = new Intent(Call_Agora_User_Activity.this, EndCallActivity.class);
                    Call_Agora_User_Activity.this.startActivity(it);
                    AdsConfig.currentActivityName = "";
                    Call_Agora_User_Activity.this.finish();
                }

                // The branch above has already cleared the name to "", so one broadcast can
                // trigger at most one branch. "RateActivity2" only clears the name and finishes.
                if(AdsConfig.currentActivityName.equals("RateActivity2"))
                {
                    Log.e("broadcast2", "receive");
                    AdsConfig.currentActivityName = "";
                    finish();
                }
            }
        };
    }

    // Here we'll initiate the RtcEngine instance
    private void initializeEngine() {
        Log.e(TAG, "initializeEngine");
        try {
            // appId was filled from the server's app_id in fetchChannelInfo. Any creation failure
            // is rethrown unchecked, so the activity never goes on with a null engine.
            rtcEngine = RtcEngine.create(this, AppConfig.appId, eventHandler);
        } catch (Exception e) {
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    // Here we'll register your callback to handle stream status changes
    private final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onError(int err) {
            super.onError(err);
        }

        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            // this is called in worker thread
            // hide waiting text
            // call when the remote user is ready for video call
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // setupRemoteVideo ignores a uid it has already rendered, so repeated
                    // callbacks add no duplicate view. The rest swaps the waiting UI (pulse icon,
                    // status text, dots) for the call UI (menu, back, controls, local preview).
                    setupRemoteVideo(uid);
                    waitingForRemote = false;
                    menuImage.setVisibility(View.VISIBLE);
                    backImage.setVisibility(View.VISIBLE);

                    controlPanel.setVisibility(View.VISIBLE);
                    iconPadding.setVisibility(View.VISIBLE);
                    localVideoContainer.setVisibility(View.VISIBLE);
                    animationIcon.setVisibility(View.GONE);
                    messageText.setVisibility(View.GONE);
                    dotText.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only updates the status text. The channel is joined, but no remote video has
                    // arrived yet.
                    messageText.setText("Connecting channel");
                }
            });

        }

        @Override
        public void onUserOffline(int uid, int reason) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // When the remote user leaves, this side ends too, through the same finishCall
                    // used by back. The channel itself is left later, in onDestroy, if
                    // waitingForRemote is false.
                    removeRemoteVideo();
                    finishCall();
                }
            });
        }
    };


    /**
     * Looks through the container for a child tagged with this uid and returns early if one
     * exists. Otherwise it creates a renderer, binds it to the uid in hidden mode (fill the view,
     * cropping the overflow) and tags it. Example: the first call with uid 42 adds a view tagged
     * 42, and a second call with 42 finds it and returns. remoteView keeps only the latest view
     * created.
     */
    private void setupRemoteVideo(int uid) {
        int childCount = remoteVideoContainer.getChildCount();
        View existing = null;
        for (int i = 0; i < childCount; i++) {
            View v = remoteVideoContainer.getChildAt(i);
            Object tag = v.getTag();
            if (tag instanceof Integer && ((Integer) tag).intValue() == uid) {
                existing = v;
            }
        }
        if (existing != null) {
            return;
        }
        remoteView = RtcEngine.CreateRendererView(getBaseContext());
        remoteVideoContainer.addView(remoteView);
        rtcEngine.setupRemoteVideo(new VideoCanvas(remoteView, Constants.RENDER_MODE_HIDDEN, uid));
        remoteView.setTag(uid);
    }

    /**
     * Returns true if the permission is already granted. Otherwise it requests all three
     * PERMISSIONS at once, not just the one passed, and returns false. In fetchChannelInfo the &&
     * chain stops at the first missing permission, so only one request is made, and the join then
     * happens in onRequestPermissionsResult.
     */
    private boolean checkPermission(String permission, int requestCode) {
        int permissionStatus = ContextCompat.checkSelfPermission(this, permission);
        if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS,
                    requestCode);
            return false;
        }
        return true;
    }

    private void removeRemoteVideo() {
        removeRemoteView();
    }

    /**
     * Posts to the UI thread, so it can be called from the engine and HTTP callbacks.
     */
    private void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void joinChannel() {
        Log.e(TAG, "joinChannel");
            // Joins with the server-issued token and channel name, passing ApiUrls.apiHost as the
            // user account string.
            rtcEngine.joinChannelWithUserAccount(AppConfig.token,AppConfig.channelName, ApiUrls.apiHost);
    }

    private void leaveChannel() {
        // The engine may not exist yet, for example if the channel fetch failed or permissions are
        // still pending.
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }
    }

    /**
     * Detaches both renderers and leaves the channel, but keeps the engine. The engine is
     * destroyed only in onDestroy or before it is created again.
     */
    private void releaseCall() {
        removeLocalView();
        removeRemoteView();
        leaveChannel();
    }

    private void removeLocalView() {
        if (localView != null) {
            localVideoContainer.removeView(localView);
        }
        // Nulling the field makes a second call a no-op.
        localView = null;
    }

    private void removeRemoteView() {
        if (remoteView != null) {
            remoteVideoContainer.removeView(remoteView);
        }
        remoteView = null;
    }

    private void setupLocalVideo() {
        Log.e(TAG, "setupVideoConfig");

        localView = RtcEngine.CreateRendererView(getBaseContext());

        // Puts this SurfaceView above the full-screen remote SurfaceView, so the small preview is
        // not hidden behind it. Uid 0 in the canvas below means the local user.
        localView.setZOrderMediaOverlay(true);
        localVideoContainer.addView(localView);
        rtcEngine.setupLocalVideo(new VideoCanvas(localView, Constants.RENDER_MODE_HIDDEN, 0));
    }

    private void setupVideoConfig() {
        Log.e(TAG, "setupVideoConfig");

        // enable video module and set up video encoding configs
        rtcEngine.enableVideo();

        // 640x360 at 15 fps, in fixed portrait so the encoded video does not rotate with the
        // device.
        rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
        ));
    }

    private void initEngineAndJoinChannel() {
        Log.e(TAG, "initEngineAndJoinChannel");
        if(AdsManager.isNetworkAvailable(Call_Agora_User_Activity.this)) {
            // Destroys any previous engine so that create starts fresh.
            if (rtcEngine != null) {
                RtcEngine.destroy();
            }

            // Order is required: the calls after this dereference rtcEngine, so it must be created
            // first, and the join comes last, after video and the local canvas are set up. With no
            // network only a toast is shown, and the screen stays in the waiting state.
            initializeEngine();
            setupVideoConfig();
            setupLocalVideo();
            joinChannel();
        }
        else {
            Toast.makeText(Call_Agora_User_Activity.this,"Please check your internet connection...",Toast.LENGTH_LONG).show();
        }
    }

    private void initUI() {
        Log.e(TAG, "initUI");

        localVideoContainer = findViewById(R.id.local_video_view_container);
        remoteVideoContainer = findViewById(R.id.remote_video_view_container);
        controlPanel = findViewById(R.id.control_panel);
        iconPadding = findViewById(R.id.icon_padding);
        callButton = findViewById(R.id.btn_call);
        muteButton = findViewById(R.id.btn_mute);
        ImageView switchCameraButton = findViewById(R.id.btn_switch_camera);
        messageText = findViewById(R.id.txt_msg);
        dotText = findViewById(R.id.txt_dot);
        flagMessageLayout = findViewById(R.id.lin_flg_msg);
        inappropriateText = findViewById(R.id.txt_inappropriate);
        pornographicText = findViewById(R.id.txt_pornographic);
        languageText = findViewById(R.id.txt_language);
        otherText = findViewById(R.id.txt_other);
        animationIcon = findViewById(R.id.animationIcon);

        // Each of the four report options stores its own label as the reason and sends the report.
        inappropriateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reason = inappropriateText.getText().toString();
                reportUser(reason);
            }
        });

        pornographicText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reason = pornographicText.getText().toString();
                reportUser(reason);
            }
        });

        languageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reason = languageText.getText().toString();
                reportUser(reason);
            }
        });

        otherText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reason = otherText.getText().toString();
                reportUser(reason);
            }
        });

        flagMessageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the toast and hides the panel; no request is made here.
                Toast.makeText(Call_Agora_User_Activity.this,"User Reported Successfully.",Toast.LENGTH_SHORT).show();
                flagMessageLayout.setVisibility(View.GONE);
            }
        });

        videoChatView = findViewById(R.id.lin_video_chat_view);
        videoChatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flagMessageLayout.setVisibility(View.GONE);
            }
        });
        menuImage = findViewById(R.id.img_menu);
        backImage = findViewById(R.id.IV_Back);

        // The menu opens the report panel. Tapping the video area hides it again.
        menuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flagMessageLayout.setVisibility(View.VISIBLE);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishCall();
            }
        });

        // animates the waiting dots while no remote user is connected
        handler = new Handler();
        // Dot cycle: the first run, after 1 s, sets counter 1 and shows ".". Runs every 2 s after
        // that show ".." and "...", then counter resets to 0, so the next run shows "." again. The
        // runnable keeps posting itself until onDestroy removes the handler's callbacks.
        handler.postDelayed(new Runnable() {
            int counter = 0;
            @Override
            public void run() {
                counter++;
                if(counter == 1)
                {
                    dotText.setText(".");
                }else if (counter == 2)
                {
                    dotText.setText("..");
                }else if (counter == 3)
                {
                    dotText.setText("...");
                }
                if(counter == 3)
                {
                    counter = 0;
                }


                handler.postDelayed(this, 2000);
            }
        }, 1000);

    }

    /**
     * Tells the server that the channel is being left. The request is asynchronous: onCallClicked
     * calls finishCall without waiting. Only a success clears AppConfig.channelName; a failure is
     * only logged.
     */
    public void clearChannel()
    {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams rp = new RequestParams();
        rp.put("channel",AppConfig.channelName);
        client.get(ApiUrls.baseUrl +ApiUrls.leavePath, rp, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.e("onFailure","Failurecode"+statusCode);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Log.e("onSuccess", "Successcode " + statusCode);
                AppConfig.channelName = "";

            }
        });
    }

    /**
     * POSTs a report with the device id, the current channel and the reason. On success it decodes
     * the UTF-8 body, stores its "Message" in AppConfig.message, shows it and ends the call. A
     * body that is not JSON, or that has no Message, is caught and the call goes on. A failure is
     * only logged.
     */
    public void reportUser(String reasonKey)
    {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams rp = new RequestParams();
        rp.put("method","report");
        rp.put("unique_id",ApiUrls.apiHost);
        rp.put("channel",AppConfig.channelName);
        rp.put("reason",reasonKey);
        messageText.setText("Getting channel");
        client.post(ApiUrls.baseUrl, rp, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.e("onFailure", "postgetdataFailurecode" + statusCode);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Log.e("onSuccess", "postgetdataSuccesscode " + responseBody.toString());
                String str_res = "";
                try {
                    str_res = new String(responseBody, "UTF-8");
                    Log.e("str_res",str_res);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject jsonParser = new JSONObject(str_res);
                    AppConfig.message = jsonParser.getString("Message");
                    Toast.makeText(Call_Agora_User_Activity.this,""+AppConfig.message,Toast.LENGTH_LONG).show();
                    Log.e("isMessage", AppConfig.message);
                    finishCall();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void finishCall()
    {
        // The rate path is taken only when the first config entry's showRateScreen value is at
        // least 1 and nextRotationIndex() returns 0. Because && short-circuits,
        // nextRotationIndex() is called only after every earlier check passes. Example: value 1
        // with index 0 leads to "RateActivity" and then EndCallActivity; value 0 leads to
        // "RateActivity2", which only finishes. Both paths make the window ignore touches until
        // the broadcast receiver finishes the activity.
        AdsConfig.loadingAds = true;
        // Every link of the ads config is null-checked before getValue(). A missing entry falls
        // through to "RateActivity2".
        if (AdsConfig.entries != null && AdsConfig.entries.size() > 0 && AdsConfig.entries.get(0).getConfig() != null && AdsConfig.entries.get(0).getConfig().getShowRateScreen() != null && AdsConfig.entries.get(0).getConfig().getShowRateScreen().getValue() >= 1 && nextRotationIndex() == 0)
        {
            AdsConfig.currentActivityName = "RateActivity";
            AdsManager.showInterstitial(Call_Agora_User_Activity.this);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        }else {
            AdsConfig.currentActivityName = "RateActivity2";
            AdsManager.showInterstitial(Call_Agora_User_Activity.this);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Once connected, back does the full teardown. While still waiting, it only calls
        // finishCall, and onDestroy destroys the engine.
        if(!waitingForRemote) {
            onCallClicked(callButton);
        }
        else {
            finishCall();
        }
    }

    // Call Button
    public void onCallClicked(View view) {
        // Leaves the channel and tells the server. Setting waitingForRemote back to true means
        // onDestroy will not leave the channel a second time.
        releaseCall();
        clearChannel();
        waitingForRemote = true;
        finishCall();
    }

    // Switch camera
    public void onSwitchCameraClicked(View view) {
        // The button can be tapped before the engine exists.
        if (rtcEngine != null) {
            rtcEngine.switchCamera();
        }
    }

    // Toggle microphone's mute state
    public void onLocalAudioMuteClicked(View view) {
        try {
            // Flips the flag, then mutes or unmutes and picks the matching icon: muted shows
            // btn_mute. The catch also covers the engine not existing yet.
            muted = !muted;
            rtcEngine.muteLocalAudioStream(muted);
            int res = muted ? R.drawable.btn_mute : R.drawable.btn_unmute;
            muteButton.setImageResource(res);
        } catch (Exception e) {
            e.getMessage();
            Log.e("onLocalAudioMuteClicked","not supported");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the call from appearing in screenshots, screen recordings and the
        // recent-apps preview. KEEP_SCREEN_ON stops the display from sleeping during the call.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_call__agora__user_);
        instance = this;
        // initUI must run before fetchChannelInfo, which uses animationIcon and messageText.
        initUI();
        fetchChannelInfo();
    }

    @Override
    protected void onDestroy() {
        // Leaves only when a remote user connected and onCallClicked has not already reset the
        // flag.
        if(!waitingForRemote) {
            leaveChannel();
        }
        if (rtcEngine != null) {
            RtcEngine.destroy();
        }
        // Stops the dot loop, which would otherwise keep posting itself.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // receiver is null if the permission-denied path already unregistered it.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        instance = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 22 is the request code that fetchChannelInfo passes to checkPermission. All three
        // permissions must be granted, in PERMISSIONS order, before the engine starts. Otherwise
        // the screen unregisters the receiver and nulls it so onDestroy skips it, then finishes.
        if (requestCode == 22) {
            if (grantResults.length == PERMISSIONS.length && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                initEngineAndJoinChannel();
            } else {
                showToast("Need permissions " + Manifest.permission.RECORD_AUDIO +
                        "/" + Manifest.permission.CAMERA + "/" + Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (receiver != null){unregisterReceiver(receiver); receiver = null;}
                finish();
            }
        }
    }

    @Override
    public void setTurnScreenOn(boolean turnScreenOn) {
        super.setTurnScreenOn(turnScreenOn);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers the same receiver for two actions built from the package name, one per
        // finishCall target. This runs on every resume.
        registerReceiver(receiver, new IntentFilter(getPackageName() + ".RateActivity"));
        registerReceiver(receiver, new IntentFilter(getPackageName() + ".RateActivity2"));
    }

    /**
     * Shows a non-cancelable dialog with the server's block message. Close releases the call and
     * runs the superclass back behaviour, which bypasses this class's onBackPressed and its
     * finishCall.
     */
    public void showBlockDialog(Activity context, final String msg) {
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.block_user_diloag);
        TextView unBlockMsg= dialog.findViewById(R.id.txtBlockMsg);
        TextView btnClose = dialog.findViewById(R.id.btnClose);
        unBlockMsg.setText(msg);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                releaseCall();
                Call_Agora_User_Activity.super.onBackPressed();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    public void fetchChannelInfo()
    {
        Log.e("pppppp",getPackageName());
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams rp = new RequestParams();
        // Sends the device id, the package name and a fixed app_version of "1.5". The pulse
        // animation and status text show while the request is pending.
        rp.put("unique_id",ApiUrls.apiHost);
        rp.put("bundle_id", getPackageName());
        rp.put("app_version", "1.5");
        Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoominout);
        animationIcon.startAnimation(myAnim);
        messageText.setText("Getting channel");
        client.get(ApiUrls.baseUrl + ApiUrls.getChannelPath, rp, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Without a channel there is nothing to join, so the screen closes.
                Log.e("onFailure", "postgetdataFailurecode" + statusCode);
                showToast("Could not get a channel");
                finish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String str_res = "";
                try {
                    str_res = new String(responseBody, "UTF-8");

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject jsonParser = new JSONObject(str_res);
                    AppConfig.success = jsonParser.getString("success");
                    // A success of "0" means the user is blocked, so the dialog shows the server's
                    // message and no channel fields are read.
                    if (AppConfig.success.equals("0")) {
                        AppConfig.message = jsonParser.getString("Message");
                        Log.e("blocked", AppConfig.message);
                        showBlockDialog(Call_Agora_User_Activity.this,AppConfig.message);
                    }
                    else
                    {
                        // Stores the channel details that initializeEngine and joinChannel read.
                        // If any permission is missing, the join waits for
                        // onRequestPermissionsResult.
                        AppConfig.appId = jsonParser.getString("app_id");
                        AppConfig.channelName = jsonParser.getString("channel_name");
                        AppConfig.isRequested = jsonParser.getString("is_requested");
                        AppConfig.isConnected = jsonParser.getString("is_connected");
                        AppConfig.token = jsonParser.getString("token");
                        if (checkPermission(PERMISSIONS[0], 22) &&
                                checkPermission(PERMISSIONS[1],
                                        22) && checkPermission(PERMISSIONS[2], 22)) {
                            initEngineAndJoinChannel();
                        }
                    }
                    Log.e("postgetdata",AppConfig.channelName);
                    Log.e("success", AppConfig.success);

                } catch (JSONException e) {
                    // A missing key or a body that is not JSON ends the screen the same way as a
                    // network failure.
                    e.printStackTrace();
                    showToast("Could not get a channel");
                    finish();
                }
            }
        });
    }

}
