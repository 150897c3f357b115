// Small working replacement for the WebRTC signaling server; see README.
package server;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

/**
 * Each socket is in at most one channel. {"type":"join","channel":c} moves it there and tells the
 * members "joined"; a socket that closes or moves on is "left" to the members it leaves. Any other
 * message goes to the other members of the sender's channel. Every message that it sends carries
 * "from", the sender's id.
 */
public class SignalingServer extends WebSocketServer {
    private final Map<WebSocket, String> channels = new HashMap<>();
    private int lastId;

    public SignalingServer(int port) {
        super(new InetSocketAddress("localhost", port));
        setReuseAddr(true);
        start();
    }

    @Override
    public synchronized void onOpen(WebSocket socket, ClientHandshake handshake) {
        socket.setAttachment(String.valueOf(++lastId));
    }

    @Override
    public synchronized void onMessage(WebSocket socket, String text) {
        try {
            JSONObject message = new JSONObject(text).put("from", socket.<String>getAttachment());
            if (message.getString("type").equals("join")) {
                leave(socket);
                channels.put(socket, message.getString("channel"));
                message.put("type", "joined");
            }
            relay(socket, message);
        } catch (JSONException e) {
            socket.close();
        }
    }

    private void relay(WebSocket sender, JSONObject message) throws JSONException {
        String channel = channels.get(sender);
        message.put("channel", channel);
        for (Map.Entry<WebSocket, String> member : channels.entrySet()) {
            if (member.getKey() != sender && member.getValue().equals(channel)) {
                member.getKey().send(message.toString());
            }
        }
    }

    private void leave(WebSocket socket) throws JSONException {
        if (channels.containsKey(socket)) {
            relay(socket, new JSONObject().put("type", "left").put("from", socket.<String>getAttachment()));
            channels.remove(socket);
        }
    }

    @Override
    public synchronized void onClose(WebSocket socket, int code, String reason, boolean remote) {
        try {
            leave(socket);
        } catch (JSONException e) {
            channels.remove(socket);
        }
    }

    @Override
    public void onError(WebSocket socket, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public void onStart() {
    }
}
