// Small working replacement for the app's API server (channels, leave, report, block); see README.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * getChannel pairs a user into the channel of one waiting user, or else opens a new channel to
 * wait in; leave frees a channel, so nobody is paired into it; report blocks the other user of a
 * channel from then on, also after the call.
 */
public class ApiServer {
    private final Map<String, List<String>> channels = new HashMap<>();
    private final Deque<String> waiting = new ArrayDeque<>();
    private final Set<String> blocked = new HashSet<>();
    private int lastChannel;

    public ApiServer(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> params = Http.params(exchange.getRequestURI().getRawQuery());
                params.putAll(Http.params(new String(exchange.getRequestBody().readAllBytes(), "UTF-8")));
                JSONObject answer = answer(params);
                Http.send(exchange, answer == null ? 404 : 200, answer == null ? "" : answer.toString());
            }
        });
        server.start();
    }

    synchronized JSONObject answer(Map<String, String> params) {
        String method = String.valueOf(params.get("method"));
        Map<String, String> answer = new HashMap<>();
        String uniqueId = params.get("unique_id");
        String channel = params.get("channel");
        if (method.equals("getChannel") && blocked.contains(uniqueId)) {
            answer.put("success", "0");
            answer.put("Message", "You are blocked after a report from another user.");
        } else if (method.equals("getChannel")) {
            channel = waiting.poll();
            boolean paired = channel != null;
            if (!paired) {
                channel = "channel" + (++lastChannel);
                channels.put(channel, new ArrayList<String>());
                waiting.add(channel);
            }
            channels.get(channel).add(uniqueId);
            answer.put("success", "1");
            answer.put("app_id", params.get("bundle_id"));
            answer.put("channel_name", channel);
            answer.put("is_requested", paired ? "0" : "1");
            answer.put("is_connected", paired ? "1" : "0");
            answer.put("token", UUID.randomUUID().toString());
        } else if (method.equals("leave")) {
            waiting.remove(channel);
            answer.put("success", "1");
        } else if (method.equals("report") && channels.containsKey(channel)) {
            for (String member : channels.get(channel)) {
                if (!member.equals(uniqueId)) {
                    blocked.add(member);
                }
            }
            answer.put("Message", "The user is reported.");
        } else if (method.equals("report")) {
            answer.put("Message", "No such channel.");
        } else {
            return null;
        }
        return new JSONObject(answer);
    }
}
