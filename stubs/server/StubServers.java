// Starts the stub servers of stubs/ once in this JVM (see README).
package server;

import com.welvimex.livevideochat.config.ApiConfig;

import java.io.File;
import java.net.URI;

public class StubServers {
    /**
     * The API server listens on the port of LIVEVIDEOCHAT_API, the signaling server on that of
     * ApiConfig.signalingUrl. A system property marks them started, since Robolectric loads this
     * class anew for each of its sandboxes.
     */
    public static synchronized void start() throws Exception {
        if (System.getProperty("stubs.started") != null) {
            return;
        }
        new ApiServer(URI.create(System.getenv("LIVEVIDEOCHAT_API")).getPort());
        new SignalingServer(URI.create(ApiConfig.signalingUrl).getPort());
        new AdsServer(new File("stubs/ads"));
        System.setProperty("stubs.started", "true");
    }
}
