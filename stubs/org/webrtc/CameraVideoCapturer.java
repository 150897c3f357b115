// Stand-in for org.webrtc (not runnable on a JVM): plain objects, no media; see README.
package org.webrtc;

/**
 * Captures nothing.
 */
public class CameraVideoCapturer {
    public interface CameraEventsHandler {
    }

    public interface CameraSwitchHandler {
    }

    public void startCapture(int width, int height, int framerate) {
    }

    public void stopCapture() {
    }

    public void switchCamera(CameraSwitchHandler switchHandler) {
    }

    public void dispose() {
    }
}
