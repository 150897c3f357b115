// Stand-in for org.webrtc (not runnable on a JVM): plain objects, no media; see README.
package org.webrtc;

/**
 * A description lists its stream's id and then its tracks' ids, one "kind id" a line. Once both
 * descriptions are set, the remote stream that the remote one lists goes to the observer.
 */
public class PeerConnection {
    public static class IceServer {
    }

    public interface Observer {
        void onIceCandidate(IceCandidate candidate);

        void onAddStream(MediaStream stream);
    }

    private final Observer observer;
    private MediaStream localStream;
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private boolean closed;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    public boolean addStream(MediaStream stream) {
        localStream = stream;
        return true;
    }

    private String describe() {
        StringBuilder description = new StringBuilder("stream " + localStream.getId());
        for (VideoTrack track : localStream.videoTracks) {
            description.append("\nvideo ").append(track.id());
        }
        for (AudioTrack track : localStream.audioTracks) {
            description.append("\naudio ").append(track.id());
        }
        return description.toString();
    }

    /**
     * Answers at once on the caller's thread with a plain track list, whereas org.webrtc answers
     * later on its own thread with SDP.
     */
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, describe()));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, describe()));
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        localDescription = description;
        sdpObserver.onSetSuccess();
        // Reports one fixed candidate for each call, where org.webrtc gathers candidates from the
        // network.
        observer.onIceCandidate(new IceCandidate("0", 0, "candidate:local"));
        connectIfReady();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        remoteDescription = description;
        sdpObserver.onSetSuccess();
        connectIfReady();
    }

    /**
     * Ignores the candidate itself.
     */
    public boolean addIceCandidate(IceCandidate candidate) {
        return !closed;
    }

    private void connectIfReady() {
        if (closed || localDescription == null || remoteDescription == null) {
            return;
        }
        MediaStream remote = null;
        for (String line : remoteDescription.description.split("\n")) {
            String[] parts = line.split(" ", 2);
            if (parts[0].equals("stream")) {
                remote = new MediaStream(parts[1]);
            } else if (parts[0].equals("video")) {
                remote.addTrack(new VideoTrack(parts[1]));
            } else {
                remote.addTrack(new AudioTrack(parts[1]));
            }
        }
        observer.onAddStream(remote);
    }

    public void close() {
        closed = true;
    }
}
