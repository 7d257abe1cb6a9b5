/*
 * Stand-in for Amazon SNS (Simple Notification Service), listening on this machine: the SNS Query API's
 * Subscribe, Unsubscribe and Publish actions (HTTP POST, form-encoded, Action=...), answered with the XML
 * the AWS SDK reads. Subscriptions per topic and the messages published to each topic are kept in memory.
 * Rules: a topic ARN must read arn:aws:sns:<region>:<account>:<name> (name: letters, digits, '-', '_'),
 * else InvalidParameter (400); a publish needs a message (else InvalidParameter); an unknown subscription
 * ARN gives NotFound (404). Run: main [port] (default 8086).
 */
package stubs.sns;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public class SnsServer {
    private static final String XMLNS = "http://sns.amazonaws.com/doc/2010-03-31/";
    /**
     * Accepts only standard topic names; SNS also allows FIFO topics whose names end in .fifo, and
     * this pattern rejects those.
     */
    private static final Pattern TOPIC_ARN = Pattern.compile("arn:aws:sns:[a-z0-9-]+:[^:]+:[A-Za-z0-9_-]{1,256}");

    private final HttpServer server;
    private final Map<String, List<String>> subscriptions = new HashMap<>();
    private final Map<String, List<String>> messages = new HashMap<>();
    private final Map<String, Integer> calls = new HashMap<>();

    private SnsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static SnsServer start(int port) throws IOException {
        SnsServer sns = new SnsServer(port);
        sns.server.start();
        return sns;
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<String> subscriptions(String topicArn) {
        return new ArrayList<>(subscriptions.getOrDefault(topicArn, new ArrayList<>()));
    }

    public synchronized List<String> messages(String topicArn) {
        return new ArrayList<>(messages.getOrDefault(topicArn, new ArrayList<>()));
    }

    public synchronized int calls(String action) {
        return calls.getOrDefault(action, 0);
    }

    /**
     * No request signature or credentials are checked here, unlike SNS, which rejects unsigned
     * requests.
     */
    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String action = params.getOrDefault("Action", "");
        String requestId = UUID.randomUUID().toString();
        int status = 200;
        String xml;
        try {
            String result = perform(action, params);
            xml = "<" + action + "Response xmlns=\"" + XMLNS + "\">" + result
                    + "<ResponseMetadata><RequestId>" + requestId + "</RequestId></ResponseMetadata></" + action + "Response>";
        } catch (SnsError e) {
            status = e.status;
            xml = "<ErrorResponse xmlns=\"" + XMLNS + "\"><Error><Type>Sender</Type><Code>" + e.code
                    + "</Code><Message>" + escape(e.getMessage()) + "</Message></Error><RequestId>" + requestId
                    + "</RequestId></ErrorResponse>";
        }
        byte[] body = xml.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml");
        exchange.getResponseHeaders().set("x-amzn-RequestId", requestId);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized String perform(String action, Map<String, String> params) throws SnsError {
        calls.merge(action, 1, Integer::sum);
        switch (action) {
            case "Subscribe": {
                // Protocol and Endpoint are ignored, and any well-formed topic ARN is accepted,
                // while SNS requires Protocol and answers NotFound for a topic that does not
                // exist.
                String topicArn = topic(params);
                String subscriptionArn = topicArn + ":" + UUID.randomUUID();
                subscriptions.computeIfAbsent(topicArn, k -> new ArrayList<>()).add(subscriptionArn);
                return "<SubscribeResult><SubscriptionArn>" + escape(subscriptionArn) + "</SubscriptionArn></SubscribeResult>";
            }
            case "Unsubscribe": {
                String subscriptionArn = params.get("SubscriptionArn");
                for (List<String> topicSubscriptions : subscriptions.values()) {
                    if (topicSubscriptions.remove(subscriptionArn)) {
                        return "";
                    }
                }
                throw new SnsError(404, "NotFound", "Subscription does not exist");
            }
            case "Publish": {
                String topicArn = topic(params);
                String message = params.get("Message");
                if (message == null || message.isEmpty()) {
                    throw new SnsError(400, "InvalidParameter", "Invalid parameter: Empty message");
                }
                // No size limit is applied here; SNS rejects messages over 256 KB.
                messages.computeIfAbsent(topicArn, k -> new ArrayList<>()).add(message);
                return "<PublishResult><MessageId>" + UUID.randomUUID() + "</MessageId></PublishResult>";
            }
            default:
                throw new SnsError(400, "InvalidAction", "Unknown action " + action);
        }
    }

    private static String topic(Map<String, String> params) throws SnsError {
        String topicArn = params.get("TopicArn");
        if (topicArn == null || !TOPIC_ARN.matcher(topicArn).matches()) {
            throw new SnsError(400, "InvalidParameter", "Invalid parameter: TopicArn");
        }
        return topicArn;
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> params = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static class SnsError extends Exception {
        final int status;
        final String code;

        SnsError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8086;
        start(port);
        System.out.println("SNS stand-in listening on port " + port);
    }
}
