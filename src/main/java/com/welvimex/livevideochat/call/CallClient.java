/*
 * The constructor opens the socket at once and joins the default channel when it opens. Later,
 * startLocalVideo builds the local stream and joins the call's channel; until that stream exists,
 * every message but "left" is ignored. One peer connection is held with its peer's id: each
 * "joined" or "offer" replaces it through reset, and answers and candidates count only from that
 * id. handleMessage and reset lock on the client, and startLocalVideo sets the stream and channel
 * under the same lock, so the socket thread sees both together. Speaker routing goes straight to
 * AudioManager.
 */
package com.welvimex.livevideochat.call;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import com.welvimex.livevideochat.config.ApiConfig;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

import java.net.URI;
import java.util.ArrayList;

/**
 * The app's WebRTC client. Its signaling socket joins a channel on the signaling server; when the
 * server puts a peer in the same channel, the member that was there first sends the offer, the
 * two exchange answer and ICE candidates through the server, and the peer's video goes to the
 * listener. Messages are JSON objects with a type and the channel; the server adds "from".
 */
public class CallClient {
    private static final String TAG = "CallClient";

    /**
     * Only width, height and frame rate are read, in startLocalVideo.
     */
    private final CallConfig config;
    private final CallEventListener listener;
    private final AudioManager audioManager;
    private final PeerConnectionFactory factory;
    private final WebSocketClient socket;
    /**
     * Starts as the default channel and becomes the call's channel in startLocalVideo; every
     * outgoing message carries it and incoming ones are matched against it.
     */
    private String channel;
    private SurfaceViewRenderer localView;
    private CameraVideoCapturer capturer;
    private MediaStream localStream;
    private AudioTrack localAudioTrack;
    private PeerConnection peerConnection;
    /**
     * Null when no connection exists, so answers, candidates and "left" from anyone are then
     * dropped.
     */
    private String peerId;

    public CallClient(Context context, EglBase eglBase, CallConfig config, CallEventListener listener, String defaultChannel) {
        this.config = config;
        this.listener = listener;
        this.channel = defaultChannel;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        factory = PeerConnectionFactory.builder().createPeerConnectionFactory();
        socket = new WebSocketClient(URI.create(ApiConfig.signalingUrl)) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                // Joins whatever channel is set when the socket opens: the default one unless
                // startLocalVideo ran first.
                CallClient.this.send("join");
                CallClient.this.listener.onSocketConnected();
            }

            @Override
            public void onMessage(String message) {
                handleMessage(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                Log.e(TAG, "onClose: " + reason);
            }

            @Override
            public void onError(Exception ex) {
                Log.e(TAG, "onError: ", ex);
            }
        };
        // connect returns without waiting; onOpen and onMessage then run on the socket's own
        // thread.
        socket.connect();
    }

    /**
     * pairs alternate key and value, so their count must be even; send("answer", "sdp", s) builds
     * type answer, the current channel and sdp s.
     */
    private void send(String type, String... pairs) {
        try {
            JSONObject message = new JSONObject().put("type", type).put("channel", channel);
            for (int i = 0; i < pairs.length; i += 2) {
                message.put(pairs[i], pairs[i + 1]);
            }
            socket.send(message.toString());
        } catch (JSONException e) {
            Log.e(TAG, "send: " + type, e);
        }
    }

    /**
     * Locked so a message cannot interleave with reset or with the stream and channel being set in
     * startLocalVideo.
     */
    private synchronized void handleMessage(String text) {
        try {
            JSONObject message = new JSONObject(text);
            String type = message.getString("type");
            // A message without "from" throws here and is only logged.
            String from = message.getString("from");
            // "left" is checked before the stream and channel, so a leave from the current peer
            // ends the call whatever channel it names; a leave from anyone else is ignored.
            if (type.equals("left")) {
                if (from.equals(peerId)) {
                    listener.hideDialog();
                    listener.onRemoteStreamRemoved(from);
                    // Keeps localStream and channel, so a later "joined" or "offer" can start a
                    // new call.
                    reset();
                }
            } else if (localStream == null || !channel.equals(message.getString("channel"))) {
                Log.d(TAG, "handleMessage: not in this call: " + text);
            } else if (type.equals("joined")) {
                // "joined" makes this side the offerer; SdpAdapter sends the offer once it is
                // created.
                createPeerConnection(from);
                peerConnection.createOffer(new SdpAdapter(), new MediaConstraints());
            } else if (type.equals("offer")) {
                // An offer replaces the current connection, even one with a different peer.
                createPeerConnection(from);
                // The remote offer must be set before createAnswer can answer it.
                peerConnection.setRemoteDescription(new SdpAdapter(), new SessionDescription(SessionDescription.Type.OFFER, message.getString("sdp")));
                peerConnection.createAnswer(new SdpAdapter(), new MediaConstraints());
            } else if (type.equals("answer") && from.equals(peerId)) {
                peerConnection.setRemoteDescription(new SdpAdapter(), new SessionDescription(SessionDescription.Type.ANSWER, message.getString("sdp")));
            } else if (type.equals("candidate") && from.equals(peerId)) {
                // sdpMLineIndex arrives as text because send takes strings; getInt converts a
                // numeric string, so "0" becomes 0.
                peerConnection.addIceCandidate(new IceCandidate(message.getString("sdpMid"), message.getInt("sdpMLineIndex"), message.getString("candidate")));
            }
        } catch (JSONException e) {
            Log.e(TAG, "handleMessage: " + text, e);
        }
    }

    private void createPeerConnection(final String id) {
        // The old connection is closed and peerId cleared before the new peer is recorded.
        reset();
        peerId = id;
        // The ICE server list is empty, so only candidates the device gathers itself are offered.
        peerConnection = factory.createPeerConnection(new ArrayList<PeerConnection.IceServer>(), new PeerConnection.Observer() {
            @Override
            public void onIceCandidate(IceCandidate candidate) {
                send("candidate", "sdpMid", candidate.sdpMid, "sdpMLineIndex", String.valueOf(candidate.sdpMLineIndex), "candidate", candidate.sdp);
            }

            @Override
            public void onAddStream(MediaStream stream) {
                // Only the first video track is passed on, tagged with the peer id captured at
                // creation.
                listener.onRemoteStreamAdded(id, stream.videoTracks.get(0));
            }
        });
        // localStream is non-null here because handleMessage reaches this only after
        // startLocalVideo.
        peerConnection.addStream(localStream);
    }

    /**
     * Sets each description it creates as the local one and sends it to the peer.
     */
    private class SdpAdapter implements SdpObserver {
        @Override
        public void onCreateSuccess(SessionDescription description) {
            // The same adapter observes the local set, and its onSetSuccess does nothing.
            peerConnection.setLocalDescription(this, description);
            // canonicalForm gives "offer" or "answer", the same types handleMessage reads.
            send(description.type.canonicalForm(), "sdp", description.description);
        }

        @Override
        public void onSetSuccess() {
        }

        @Override
        public void onCreateFailure(String error) {
            Log.e(TAG, "onCreateFailure: " + error);
        }

        @Override
        public void onSetFailure(String error) {
            Log.e(TAG, "onSetFailure: " + error);
        }
    }

    /**
     * If the stream exists the view is attached now; otherwise startLocalVideo attaches it, so
     * either order works.
     */
    public void setLocalView(SurfaceViewRenderer view, int index) {
        localView = view;
        if (localStream != null) {
            localStream.videoTracks.get(0).addSink(view);
        }
    }

    /**
     * Starts the camera into the local view and joins the call's channel.
     */
    public void startLocalVideo(String channel) {
        Camera1Enumerator enumerator = new Camera1Enumerator(false);
        // Uses the first camera Camera1 reports, with no event handler.
        capturer = enumerator.createCapturer(enumerator.getDeviceNames()[0], null);
        capturer.startCapture(config.videoWidth, config.videoHeight, config.videoFps);
        VideoTrack videoTrack = factory.createVideoTrack("video0", factory.createVideoSource(false));
        // Attaches to the view from setLocalView if that ran first.
        videoTrack.addSink(localView);
        localAudioTrack = factory.createAudioTrack("audio0", factory.createAudioSource(new MediaConstraints()));
        // Stream and channel change together under handleMessage's lock, so no message sees the
        // new stream with the old channel.
        synchronized (this) {
            localStream = factory.createLocalMediaStream("stream0");
            localStream.addTrack(videoTrack);
            localStream.addTrack(localAudioTrack);
            this.channel = channel;
        }
        // Joins only after the stream exists, so the "joined" or "offer" it prompts can be
        // handled.
        send("join");
    }

    public void switchCamera() {
        capturer.switchCamera(null);
    }

    public void toggleMute() {
        // Muting disables the track, which stays in the stream, so unmuting needs no
        // renegotiation.
        localAudioTrack.setEnabled(!localAudioTrack.enabled());
    }

    public boolean isMuted() {
        return !localAudioTrack.enabled();
    }

    public void toggleSpeakerphone() {
        // Speakerphone is a device-wide AudioManager setting, not tied to this call.
        audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
    }

    public boolean isSpeakerphoneOn() {
        return audioManager.isSpeakerphoneOn();
    }

    public void onHeadsetPlugged() {
        audioManager.setSpeakerphoneOn(false);
    }

    public void onHeadsetUnplugged() {
        audioManager.setSpeakerphoneOn(true);
    }

    /**
     * Closes the peer connection and keeps the signaling socket.
     */
    public synchronized void reset() {
        // With no connection, this only clears peerId.
        if (peerConnection != null) {
            peerConnection.close();
            peerConnection = null;
        }
        peerId = null;
    }

    public void stopCapture() {
        if (capturer != null) {
            // Does nothing before startLocalVideo has created a capturer.
            capturer.stopCapture();
        }
    }

    public void dispose() {
        // The connection closes first and the factory is released last, after the objects it
        // created.
        reset();
        socket.close();
        if (capturer != null) {
            capturer.dispose();
        }
        factory.dispose();
    }
}
