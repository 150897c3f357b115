/*
 * Runs one video call screen: on creation it asks the API server for a channel name while a
 * pulsing connecting message plays, and a reply with success "1" builds the call settings, an
 * EglBase and a CallClient. The CallClient then drives the screen through the CallEventListener
 * callbacks: onSocketConnected attaches or tears down the local preview, and the remote stream
 * callbacks show or drop the peer's video on the shared EGL context. Each way of ending the call
 * goes through hangUp, which frees the media, shows an interstitial and stores a route name that
 * endCallReceiver later reads.
 */
package com.welvimex.livevideochat.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvimex.livevideochat.R;
import com.welvimex.livevideochat.call.CallClient;
import com.welvimex.livevideochat.call.CallConfig;
import com.welvimex.livevideochat.call.CallEventListener;
import com.welvimex.livevideochat.config.ApiConfig;
import com.welvimex.livevideochat.trendingapp.AdsConfig;
import com.welvimex.livevideochat.trendingapp.AdsManager;
import com.welvimex.livevideochat.constants.ApiUrls;
import com.google.android.material.snackbar.Snackbar;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

/**
 * Serves as the CallEventListener of its own CallClient and as the click listener of every call
 * control wired in onCreate.
 */
public class Call_Webrtc_User_Activity extends WelcomeActivity implements CallEventListener, View.OnClickListener {

    private static final String TAG = "CallActivity";

    private ImageView switchCameraButton, muteAudioButton, speakerButton, callEndButton, backButton, backWhiteButton, reportButton, animationIcon;
    private TextView messageText;
    RelativeLayout mainLayout;
    private LinearLayout backLayout;
    /**
     * Hidden by hideDialog and made visible again once the peer's video arrives in
     * onRemoteStreamAdded.
     */
    public LinearLayout dialogLayout;
    /**
     * Given to the CallClient constructor; the per-call channelName from the server is a separate
     * value.
     */
    private String defaultChannel = ApiConfig.defaultChannel;

    private SurfaceViewRenderer localRenderer;
    private SurfaceViewRenderer remoteRenderer;
    private EglBase eglBase;
    private CallClient callClient;

    /**
     * Maps a remote endpoint id to the view showing it; onRemoteStreamRemoved acts only for
     * endpoints found here.
     */
    private HashMap<String, View> remoteRenderers;
    /**
     * localRendererActive picks attach or teardown in onSocketConnected; remoteRendererActive
     * records that peer video arrived and gates the leave request, the headset receiver
     * unregistering and the rating route; hangupRequested gates startCall, and the shown code only
     * ever sets it true.
     */
    private boolean localRendererActive = false, remoteRendererActive = false, hangupRequested = true;
    private CallConfig callConfig;
    public RelativeLayout connectingView;
    /**
     * Empty until the channel reply fills it; reports, the leave request and startLocalVideo all
     * read this value.
     */
    private String channelName = "";
    /**
     * Created by startConnectingAnimation, which onCreate calls, and emptied in onDestroy.
     */
    private Handler connectingHandler;


    /**
     * Pulses the icon and cycles dots after the connecting text until the screen is destroyed.
     */
    private void startConnectingAnimation(){
        Animation pulseAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoominout);
        animationIcon.startAnimation(pulseAnim);
        connectingHandler = new Handler();
        long firstDelay = 500;
        // The counter runs 1 to 4 and resets, giving one, two and three dots and then a bare
        // trailing space; ticks fall at 0.5, 1.5, 2.5 and 3.5 seconds, so the one-dot text returns
        // at 4.5 seconds.
        connectingHandler.postDelayed(new Runnable() {
            int counter = 0;

            @Override
            public void run() {
                counter++;
                if(counter == 1) {
                    messageText.setText(" " + getResources().getString(R.string.connecting_call) + ".");
                }else if(counter == 2) {
                    messageText.setText("  " + getResources().getString(R.string.connecting_call) + "..");
                } else if(counter == 3){
                    messageText.setText("   " + getResources().getString(R.string.connecting_call) + "...");
                } else if(counter == 4){
                    messageText.setText(" " + getResources().getString(R.string.connecting_call) + " ");
                }
                if(counter == 4) {
                    counter = 0;
                }
                // The runnable reposts itself with no stop condition; only
                // removeCallbacksAndMessages in onDestroy ends the loop.
                connectingHandler.postDelayed(this, 1000);
            }
        }, firstDelay);
    }

    /**
     * Needs eglBase, so it does nothing before startCall has run, and nothing once
     * releaseResources has nulled localRenderer.
     */
    private void attachLocalRenderer() {
        if (localRenderer != null && eglBase != null) {
            // Binds the preview to the same EGL context that onRemoteStreamAdded later uses for
            // the remote renderer.
            localRenderer.init(eglBase.getEglBaseContext(), null);
            localRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
            localRenderer.setZOrderOnTop(false);
            localRenderer.setZOrderOnTop(true);
            // Media-overlay ordering keeps the preview surface drawn above the full-screen remote
            // surface.
            localRenderer.setZOrderMediaOverlay(true);
            localRenderer.setEnableHardwareScaler(false);
            localRenderer.setMirror(true);
            localRenderer.setBackground(null);
            // The view is registered with the client before local video starts on channelName, and
            // the flag is set so the next onSocketConnected takes the teardown branch.
            callClient.setLocalView(localRenderer, 0);
            localRendererActive = true;
            callClient.startLocalVideo(channelName);
        }
    }


    /**
     * Does nothing until startCall has created the client.
     */
    private void switchCamera() {
        if (callClient != null) {
            callClient.switchCamera();
        }
    }

    private void createCallConfig() {
        Point displaySize = new Point();
        getWindowManager().getDefaultDisplay().getSize(displaySize);

        // The measured display size is replaced by a fixed 1280x720
        displaySize.set(1280, 720);

        // The constructor receives width 1280 and height 720 from displaySize and the codec names
        // "VP9" and "OPUS"; every other argument is a literal.
        callConfig = new CallConfig(true, false, false,
                displaySize.x, displaySize.y, 30,
                0, "VP9", true,
                false, 0, "OPUS", false,
                false, false, false,
                false, false, false,
                false, false, true);
    }


    /**
     * Called from the channel reply; the config must exist before the client since the constructor
     * takes it, and the eglBase made here is shared by both renderers.
     */
    private void startCall() {
        createCallConfig();
        eglBase = EglBase.create();
        callClient = new CallClient(getApplicationContext(), eglBase, callConfig, this,defaultChannel);

    }


    /**
     * Releases the media and sends the leave request before the ad, so the call ends whatever the
     * ad step does.
     */
    public void hangUp() {

        releaseResources();
        AdsConfig.loadingAds = true;
        // The rating route needs remote video to have arrived, a first ads entry whose
        // showRateScreen value is at least 1, and nextRotationIndex() returning 0; e.g. value 1
        // with index 0 stores "EndCallActivity", while a call that never got remote video stores
        // "EndCallActivity2".
        if(remoteRendererActive && (AdsConfig.entries != null) && (AdsConfig.entries.size() > 0) && (AdsConfig.entries.get(0).getConfig() != null) && (AdsConfig.entries.get(0).getConfig().getShowRateScreen() != null)
                && (AdsConfig.entries.get(0).getConfig().getShowRateScreen().getValue() >= 1) && (nextRotationIndex() == 0)) {
            AdsConfig.currentActivityName = "EndCallActivity";
            AdsManager.showInterstitial(this);
            // Both branches make the window ignore touches so no control fires after the call
            // ends; onResume clears this flag again.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }else {
            AdsConfig.currentActivityName = "EndCallActivity2";
            AdsManager.showInterstitial(this);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Builds a fresh popup on each press of the report button, offering four fixed reasons.
     */
    public PopupWindow createReportPopup(){
        final PopupWindow popup = new PopupWindow(this);
        popup.setBackgroundDrawable(getResources().getDrawable(R.drawable.report_background));
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.report_layout,null);

        TextView btnInappropriate = view.findViewById(R.id.btnInappropriate);
        TextView btnPornographic = view.findViewById(R.id.btnPornographic);
        TextView btnLanguage = view.findViewById(R.id.btnLanguage);
        TextView btnOther = view.findViewById(R.id.btnOther);

        // Each reason dismisses the popup, reports the current channelName, then ends the call;
        // only the reason string differs between the four handlers.
        btnInappropriate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                sendReport(channelName,"Inappropriate Behaviour");
                hangUp();
            }
        });

        btnPornographic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                sendReport(channelName,"Pornographic Behaviour");
                hangUp();

            }
        });

        btnLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                sendReport(channelName,"Language Violence");
                hangUp();

            }
        });

        btnOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                sendReport(channelName,"Other Issue");
                hangUp();
            }
        });

        // Focusable so the popup takes input while shown; sizes wrap the inflated layout set as
        // content.
        popup.setFocusable(true);
        popup.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        popup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popup.setContentView(view);

        return popup;
    }

    /**
     * The request is asynchronous, so onCreate goes straight on to start the animation while it is
     * pending.
     */
    public void requestChannel(){
        AsyncHttpClient client;
        client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // The server receives ApiUrls.apiHost as unique_id, the package name as bundle_id and a
        // fixed app_version.
        params.put("unique_id", ApiUrls.apiHost);
        params.put("bundle_id", getPackageName());
        params.put("app_version", "1.5");
        client.get(ApiUrls.baseUrl + ApiUrls.getChannelPath, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body is decoded with the platform default charset.
                String response = new String(responseBody);
                try {
                    JSONObject channelResponse = new JSONObject(response);
                    // A "success" of "1" carries the channel, "0" carries a block message for the
                    // dialog, and any other value only shows a snackbar. A parse error or network
                    // failure shows a message and closes the screen.
                    if(channelResponse.getString("success").equals("1")){
                        // A missing "success" or "channel_name" key makes getString throw
                        // JSONException, which lands in the catch below and closes the screen.
                        channelName = channelResponse.getString("channel_name");
                        if(hangupRequested)
                            startCall();
                    } else if(channelResponse.getString("success").equals("0")){
                        String message = channelResponse.getString("Message");
                        // The blocked dialog cannot be cancelled; its Close button ends the call
                        // through hangUp.
                        showBlockedDialog(Call_Webrtc_User_Activity.this,message);
                    }
                    else {
                        Snackbar.make(getWindow().getDecorView().getRootView(), "somthing went to wrong", Snackbar.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Could not get a channel", Toast.LENGTH_LONG).show();
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Any HTTP error status or network failure logs, shows a toast and closes the
                // screen without a retry.
                Log.e(TAG, "onFailure: " + error );
                Toast.makeText(getApplicationContext(), "Could not get a channel", Toast.LENGTH_LONG).show();
                finish();

            }
        });
    }

    /**
     * Reports the other user of the channel to the API server, as the Agora screen's reportUser
     * does.
     */
    public void sendReport(String channel, String reason) {
        // The reply is only logged through logResponse; the caller goes on to hangUp without
        // waiting.
        RequestParams params = new RequestParams();
        params.put("method", "report");
        params.put("unique_id", ApiUrls.apiHost);
        params.put("channel", channel);
        params.put("reason", reason);
        new AsyncHttpClient().post(ApiUrls.baseUrl, params, logResponse("sendReport"));
    }

    /**
     * Tells the API server that the channel is left, as the Agora screen's clearChannel does.
     */
    public void fetchRemoteData(String channel) {
        // Called from releaseResources only when peer video had arrived.
        RequestParams params = new RequestParams();
        params.put("channel", channel);
        new AsyncHttpClient().get(ApiUrls.baseUrl + ApiUrls.leavePath, params, logResponse("fetchRemoteData"));
    }

    /**
     * Builds a handler tagged with the request label; results and errors only reach the log,
     * nothing is retried or shown to the user.
     */
    private AsyncHttpResponseHandler logResponse(final String request) {
        return new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Log.e(TAG, request + ": " + new String(responseBody));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.e(TAG, request + " onFailure: " + error);
            }
        };
    }

    /**
     * Turns headset plug broadcasts into CallClient audio routing; registered only in
     * onRemoteStreamAdded.
     */
    BroadcastReceiver headsetReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before the client exists are ignored.
            if (callClient == null) {
                return;
            }
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
                // A missing extra reads as -1, falls to the default branch and is treated like an
                // unplugged headset.
                int state = intent.getIntExtra("state", -1);
                switch (state) {
                    case 0:
                        Log.d(TAG, "Headset is unplugged");
                        callClient.onHeadsetUnplugged();
                        break;
                    case 1:
                        callClient.onHeadsetPlugged();
                        Log.d(TAG, "Headset is plugged");
                        break;
                    default:
                        callClient.onHeadsetUnplugged();
                        Log.d(TAG, "I have no idea what the headset state is");
                }
            }
        }
    };

    /**
     * Registered in onResume for the package name plus ".EndCallActivity" and ".EndCallActivity2";
     * the name hangUp stored, not the broadcast action, picks the route, and any other stored name
     * is ignored.
     */
    BroadcastReceiver endCallReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AdsConfig.currentActivityName.equals("EndCallActivity")) {
                Intent i = new Intent(Call_Webrtc_User_Activity.this, EndCallActivity.class);
                startActivity(i);
                // Clearing the name makes a repeated broadcast do nothing.
                AdsConfig.currentActivityName = "";
                finish();
            }else if(AdsConfig.currentActivityName.equals("EndCallActivity2")) {
                AdsConfig.currentActivityName = "";
                Call_Webrtc_User_Activity.super.finish();
            }
        }
    };

    /**
     * Posted to the UI thread since view changes must happen there, whatever thread the client
     * calls from.
     */
    @Override
    public void hideDialog(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialogLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onSocketConnected(){
        Log.e(TAG, "onSocketConnected: " );
        if(localRendererActive) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (localRenderer != null){
                            // The client is reset before the renderer is released, and the black
                            // background covers the last drawn frame.
                            resetCallClient();
                            localRenderer.clearImage();
                            localRenderer.setBackground(new ColorDrawable(getResources().getColor(R.color.colorBlack)));
                            localRenderer.release();
                        }
                        localRendererActive = false;
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }

                }
            });
        }else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    attachLocalRenderer();
                }
            });
        }
    }

    @Override
    public void onRemoteStreamAdded(final String endpoint, final VideoTrack videoTrack) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The connecting view is hidden once the first remote stream arrives.
                connectingView.setVisibility(View.INVISIBLE);
                dialogLayout.setVisibility(View.VISIBLE);
                remoteRendererActive = true;
                // Uses the eglBase created in startCall, the same context the preview uses.
                remoteRenderer.init(eglBase.getEglBaseContext(), null);
                remoteRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
                remoteRenderers.put(endpoint, remoteRenderer);
                videoTrack.addSink(remoteRenderer);

                // Audio starts on the unplugged route; ACTION_HEADSET_PLUG is a sticky broadcast,
                // so registering delivers the current plug state at once and corrects that
                // default.
                if(callClient !=null){
                    callClient.onHeadsetUnplugged();
                    IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
                    registerReceiver(headsetReceiver, filter);
                }
            }
        });
    }

    @Override
    public void onRemoteStreamRemoved(final String endpoint) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Unknown endpoints are ignored, so a repeated removal for the same endpoint does
                // not hang up twice.
                final SurfaceViewRenderer videoView = (SurfaceViewRenderer) remoteRenderers.get(endpoint);
                if (videoView != null) {

                    // Release the remote video stream and destroy the related view.
                    remoteRenderer.release();
                    remoteRenderers.remove(endpoint);
                    videoView.release();

                    connectingView.setVisibility(View.INVISIBLE);
                    // The peer leaving ends the call the same way the user's buttons do.
                    hangUp();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        hangUp();
    }

    @Override
    public void onClick (View view){
        switch (view.getId()) {

            case R.id.btnCallEnd:
                hangupRequested = true;
                hangUp();
                break;

            case R.id.switchCamera:
                switchCamera();
                break;

            // Toggles first, then reads the new state back to pick the icon, so the icon follows
            // the client's state.
            case R.id.muteAudio:
                callClient.toggleMute();
                if (callClient.isMuted()) {
                    muteAudioButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_mic_off));
                } else {
                    muteAudioButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_mic_on));
                }
                break;

            case R.id.spickerCall:
                callClient.toggleSpeakerphone();
                if (callClient.isSpeakerphoneOn()) {
                    speakerButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_speaker_on));
                } else {
                    speakerButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_speaker_off));
                }
                break;

            case R.id.btnBack:
                hangupRequested = true;
                hangUp();
                break;

            // Goes through onBackPressed, which reaches the same hangUp as the other back button.
            case R.id.btnBack_white:
                hangupRequested = true;
                onBackPressed();
                break;

            case R.id.btnReport:
                PopupWindow pw = createReportPopup();
                // Drops the popup below the report button, shifted 5 pixels left.
                pw.showAsDropDown(reportButton, -5, 0);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the platform's navigation bar height dimen; a result of 0 means it is absent
        // and the margin step below is skipped.
        int id = getResources().getIdentifier("navigation_bar_height","dimen", "android");
        getBaseContext().setTheme(R.style.AppTheme_NoActionBar2);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // FLAG_SECURE keeps the call window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.call_activity);
        dialogLayout = findViewById(R.id.LLDialog);
        switchCameraButton = findViewById(R.id.switchCamera);
        mainLayout = findViewById(R.id.RLMain);
        muteAudioButton = findViewById(R.id.muteAudio);
        speakerButton = findViewById(R.id.spickerCall);
        callEndButton = findViewById(R.id.btnCallEnd);
        backButton = findViewById(R.id.btnBack);
        backWhiteButton = findViewById(R.id.btnBack_white);
        reportButton = findViewById(R.id.btnReport);
        messageText = findViewById(R.id.txtMessage);
        animationIcon = findViewById(R.id.animationIcon);
        backLayout = findViewById(R.id.LLBack);
        backLayout.setPadding(10,10,10,10);

        connectingView = findViewById(R.id.conttectingView);
        switchCameraButton.setOnClickListener(this);
        muteAudioButton.setOnClickListener(this);
        callEndButton.setOnClickListener(this);
        speakerButton.setOnClickListener(this);
        backWhiteButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        reportButton.setOnClickListener(this);
        connectingView.setVisibility(View.VISIBLE);

        localRenderer = findViewById(R.id.localVideo);
        remoteRenderer = findViewById(R.id.remoteVideoLl);
        remoteRenderers = new HashMap<String, View>();
        // The renderers and the endpoint map are in place before the channel request goes out, and
        // the animation starts alongside it.
        requestChannel();
        startConnectingAnimation();

        // Adds a bottom margin equal to the navigation bar height when the device lacks a hardware
        // back or home key, so the controls sit above the on-screen bar.
        if(needsNavigationBarPadding() && id > 0){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0,0,0, getResources().getDimensionPixelSize(id));
            mainLayout.setLayoutParams(params);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (localRenderer != null) {
            localRenderer.release();
            localRenderer = null;
        }

        // Stops the dot animation loop, which otherwise keeps posting every second.
        connectingHandler.removeCallbacksAndMessages(null);
        // Unregisters only when remote video arrived, matching the one place that registers this
        // receiver.
        if(headsetReceiver != null && remoteRendererActive)
            unregisterReceiver(headsetReceiver);
        if(endCallReceiver != null)
            unregisterReceiver(endCallReceiver);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both end-call actions are registered on each resume, before the route broadcast can
        // arrive.
        IntentFilter endCallFilter = new IntentFilter(getPackageName() + ".EndCallActivity");
        this.registerReceiver(endCallReceiver, endCallFilter);
        IntentFilter endCallFilter2 = new IntentFilter(getPackageName() + ".EndCallActivity2");
        registerReceiver(endCallReceiver, endCallFilter2);
        // Hands the preview back to the client after returning to the screen while it is active.
        if(localRendererActive)
            callClient.setLocalView(localRenderer, 0);
        // Undoes the touch block hangUp set, so the screen responds again when it returns to the
        // foreground.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }


    /**
     * Shows the server's block message in a dialog that only its Close button can dismiss, which
     * also ends the call.
     */
    public void showBlockedDialog( Activity activity ,String message){
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.block_user_diloag);
        TextView msg = dialog.findViewById(R.id.txtBlockMsg);
        TextView btnClose = dialog.findViewById(R.id.btnClose);
        msg.setText(message);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hangUp();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Needs callClient to exist, which holds once startCall has run.
     */
    public void resetCallClient(){
        callClient.reset();
    }
    /**
     * Shared teardown for hangUp: nulling localRenderer makes attachLocalRenderer and onDestroy
     * skip it, and the leave request is sent only if peer video arrived.
     */
    public void releaseResources() {


        if (localRenderer != null) {
            localRenderer.release();
            localRenderer = null;
        }

        if (remoteRenderer != null) {
            remoteRenderer.release();
        }
        if(callClient != null){
            callClient.stopCapture();
            callClient.dispose();
        }
        if(remoteRendererActive)
            fetchRemoteData(channelName);
        Log.d(TAG, "endCall: Cut");
    }


    /**
     * Returns true when either hardware key is absent, e.g. a device with only on-screen
     * navigation buttons.
     */
    public boolean needsNavigationBarPadding() {
        boolean noBackKey = !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        boolean noHomeKey = !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);
        return (noBackKey || noHomeKey);
    }
}
