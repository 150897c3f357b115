package com.welvimex.livevideochat.call;

import org.webrtc.VideoTrack;

/**
 * What CallClient reports to the call screen. It calls these on its socket's thread.
 */
public interface CallEventListener {
    void hideDialog();

    void onSocketConnected();

    void onRemoteStreamAdded(String endpoint, VideoTrack videoTrack);

    void onRemoteStreamRemoved(String endpoint);
}
