// Stand-in for Agora RTC 3.x (an engine, renderer and cloud that are not rebuilt); see README.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the process's channels, so that engines in one process meet as phones would: a join
 * reports onJoinChannelSuccess, two engines in one channel each get onFirstRemoteVideoDecoded
 * with the other's uid, and leaving tells the ones left onUserOffline. Renders nothing.
 */
public class RtcEngine {
    private static final Map<String, List<RtcEngine>> channels = new HashMap<>();
    private static int lastUid;

    private final IRtcEngineEventHandler handler;
    private final int uid = ++lastUid;
    private String channel;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        return new RtcEngine(handler);
    }

    /**
     * Releases nothing here, while Agora frees the engine.
     */
    public static void destroy() {
    }

    /**
     * Returns a plain SurfaceView that never shows video, unlike Agora's renderer view.
     */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int enableVideo() {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int joinChannelWithUserAccount(String token, String channelName, String userAccount) {
        List<RtcEngine> members;
        synchronized (channels) {
            leaveChannel();
            channel = channelName;
            members = channels.get(channelName);
            if (members == null) {
                members = new ArrayList<>();
                channels.put(channelName, members);
            }
            members.add(this);
            members = new ArrayList<>(members);
        }
        handler.onJoinChannelSuccess(channelName, uid, 0);
        for (RtcEngine other : members) {
            if (other != this) {
                // The size is fixed at 640x360 and the elapsed time at 0, where Agora reports the
                // real decoded size and delay.
                other.handler.onFirstRemoteVideoDecoded(uid, 640, 360, 0);
                handler.onFirstRemoteVideoDecoded(other.uid, 640, 360, 0);
            }
        }
        return 0;
    }

    public int leaveChannel() {
        List<RtcEngine> left;
        synchronized (channels) {
            if (channel == null) {
                return 0;
            }
            left = channels.get(channel);
            left.remove(this);
            channel = null;
            left = new ArrayList<>(left);
        }
        for (RtcEngine other : left) {
            other.handler.onUserOffline(uid, 0);
        }
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }
}
