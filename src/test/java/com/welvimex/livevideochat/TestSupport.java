package com.welvimex.livevideochat;

import android.os.Looper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stub servers and lets the main looper run while the app waits on them.
 */
public class TestSupport {
    public static void startServers() throws Exception {
        server.StubServers.start();
    }

    /**
     * Runs the main looper's tasks for the given time, as the app's replies and ads arrive.
     */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
