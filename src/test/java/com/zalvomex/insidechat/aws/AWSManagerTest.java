/*
 * Tests AWSManager's ARN lookup, SNS subscribe and unsubscribe, and publish against an in-process
 * SnsServer, which is started once for the class on the port of the sns.endpoint setting in
 * insidechat.properties. All tests share that one server, so its subscriptions, messages and
 * per-action call counts build up from test to test. Tests therefore use different topic suffixes,
 * and they read a call count at their start to see whether AWSManager sent a request at all.
 * Publish results come back through MessageCallback, and the Outcome helper waits for them on a
 * latch. The ARNs that AWSManager keeps locally are read back through getSubscriptions(context).
 */
package com.zalvomex.insidechat.aws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.amazonaws.logging.LogFactory;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvomex.insidechat.callback.MessageCallback;
import com.zalvomex.insidechat.model.SNSMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubs.sns.SnsServer;

@RunWith(RobolectricTestRunner.class)
public class AWSManagerTest {
    /**
     * Prefix only: tests add their own suffix so that each topic's subscriptions and messages on
     * the shared server belong to one test. The result matches SnsServer's topic ARN pattern.
     */
    private static final String TOPIC = "arn:aws:sns:us-east-1:123456789012:inside-chat-";
    /**
     * Not shaped like an ARN, so SnsServer answers Subscribe and Publish on it with
     * InvalidParameter (400). That is how these tests make the service itself fail.
     */
    private static final String REFUSED_TOPIC = "inside-chat-core-topic";
    private static SnsServer server;

    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        LogFactory.setLevel(LogFactory.Level.WARN);
        Properties settings = new Properties();
        try (InputStream in = AWSManagerTest.class.getResourceAsStream("/insidechat.properties")) {
            settings.load(in);
        }
        // URI.getPort gives -1 when the configured endpoint has no explicit port, and
        // InetSocketAddress rejects -1, so the setting must include one.
        server = SnsServer.start(URI.create(settings.getProperty("sns.endpoint")).getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void getARNMapsProjectIdToItsPlatformApplication() {
        assertEquals("arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/RTVNews", AWSManager.getARN("rtv-news.appspot.com"));
    }

    @Test
    public void getARNFallsBackToTheFifthAndRejectsNull() {
        String arn5 = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/Garrilin-FCM-5";
        assertEquals(arn5, AWSManager.getARN("unknown.appspot.com"));
        // An upper-case variant of a known project id also falls back, so the lookup the test
        // expects is exact and case-sensitive.
        assertEquals(arn5, AWSManager.getARN("RTV-NEWS.appspot.com"));
        try {
            // Null must throw rather than fall back like an unknown id.
            AWSManager.getARN(null);
            throw new AssertionError("expected NullPointerException");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void subscribeReturnsAndStoresTheSubscriptionArn() {
        String arn = AWSManager.subscribeToSNSTopic(TOPIC + "subscribe", "device-token", context);

        // The returned ARN must be the very one the server generated, and it must be the only
        // subscription on that topic.
        assertEquals(Collections.singletonList(arn), server.subscriptions(TOPIC + "subscribe"));
        assertEquals(Collections.singleton(arn), AWSManager.getSubscriptions(context));
    }

    @Test
    public void subscribeWithoutTopicOrTokenOrToARefusedTopicReturnsNull() {
        int calls = server.calls("Subscribe");

        assertNull(AWSManager.subscribeToSNSTopic("", "device-token", context));
        assertNull(AWSManager.subscribeToSNSTopic(TOPIC + "subscribe-none", null, context));
        // An empty topic and a null token are both refused before any request is sent: the
        // Subscribe count has not moved.
        assertEquals(calls, server.calls("Subscribe"));
        assertNull(AWSManager.subscribeToSNSTopic(REFUSED_TOPIC, "device-token", context));
        // A well-formed call to a refused topic does reach the server once, and its error response
        // still yields null.
        assertEquals(calls + 1, server.calls("Subscribe"));
        // After only failed subscribes, nothing has been stored, and the test expects null here
        // rather than an empty set (compare the empty set expected after an unsubscribe).
        assertNull(AWSManager.getSubscriptions(context));
    }

    @Test
    public void unsubscribeRemovesTheSubscriptionThereAndHere() {
        String arn = AWSManager.subscribeToSNSTopic(TOPIC + "unsubscribe", "device-token", context);

        AWSManager.unSubscribeToSNSTopic(arn, context);

        assertTrue(server.subscriptions(TOPIC + "unsubscribe").isEmpty());
        // Once the only ARN is removed, the stored set is expected to be empty, not null.
        assertTrue(AWSManager.getSubscriptions(context).isEmpty());
    }

    @Test
    public void unsubscribeOfEmptyArnDoesNothing() {
        String arn = AWSManager.subscribeToSNSTopic(TOPIC + "unsubscribe-empty", "device-token", context);
        int calls = server.calls("Unsubscribe");

        AWSManager.unSubscribeToSNSTopic("", context);
        AWSManager.unSubscribeToSNSTopic(null, context);

        // Null and empty ARNs send no Unsubscribe request at all.
        assertEquals(calls, server.calls("Unsubscribe"));
        assertEquals(Collections.singleton(arn), AWSManager.getSubscriptions(context));
    }

    @Test
    public void failedUnsubscribeIsRetriedOnceAndKeepsTheArn() throws Exception {
        String arn = AWSManager.subscribeToSNSTopic(TOPIC + "unsubscribe-retry", "device-token", context);
        // Removes the subscription on the server directly through the SDK client, so AWSManager's
        // own Unsubscribe gets NotFound (404) back.
        AWSController.getSNSClient().unsubscribe(arn);
        int calls = server.calls("Unsubscribe");

        AWSManager.unSubscribeToSNSTopic(arn, context);

        // The retry is expected to happen asynchronously, so the loop polls for up to 10 s until
        // two Unsubscribe calls arrive: the first attempt and one retry.
        long deadline = System.currentTimeMillis() + 10000;
        while (server.calls("Unsubscribe") < calls + 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // Waits a little longer so that a third, unwanted attempt would be counted before the
        // exact count of two is checked.
        Thread.sleep(300);
        assertEquals(calls + 2, server.calls("Unsubscribe"));
        // A failed unsubscribe must leave the ARN in local storage.
        assertEquals(Collections.singleton(arn), AWSManager.getSubscriptions(context));
    }

    @Test
    public void publishSendsTheMessageAsJsonAndReportsDelivered() throws Exception {
        SNSMessage message = new SNSMessage("alice", "hello", 1700000000000L);

        Outcome outcome = Outcome.await(TOPIC + "publish", message);

        // The callback must get back the same instance that was passed in, not a copy.
        assertSame(message, outcome.delivered);
        List<String> published = server.messages(TOPIC + "publish");
        assertEquals(1, published.size());
        // The server stores the raw Message parameter; the test expects a JSON object with sender,
        // text and time fields.
        JsonObject json = JsonParser.parseString(published.get(0)).getAsJsonObject();
        assertEquals("alice", json.get("sender").getAsString());
        assertEquals("hello", json.get("text").getAsString());
        assertEquals(1700000000000L, json.get("time").getAsLong());
    }

    @Test
    public void publishToEmptyOrRefusedTopicReportsError() throws Exception {
        Outcome empty = new Outcome();
        AWSManager.publishToSNSTopic("", new SNSMessage("alice", "hello", 1L), empty);
        // Checked at once without waiting, so an empty topic is expected to report the error
        // before publishToSNSTopic returns.
        assertTrue(empty.error);

        Outcome refused = Outcome.await(REFUSED_TOPIC, new SNSMessage("alice", "hello", 1L));
        assertTrue(refused.error);
        assertNull(refused.delivered);
        // The server rejects the publish, so it keeps no message for that topic.
        assertTrue(server.messages(REFUSED_TOPIC).isEmpty());
    }

    /**
     * Records which callback fired. The latch starts at one, so whichever of delivered or error
     * comes first releases await.
     */
    private static class Outcome implements MessageCallback {
        private final CountDownLatch done = new CountDownLatch(1);
        private SNSMessage delivered;
        private boolean error;

        static Outcome await(String topicArn, SNSMessage message) throws InterruptedException {
            Outcome outcome = new Outcome();
            AWSManager.publishToSNSTopic(topicArn, message, outcome);
            // Fails the test if no callback arrives within 10 s, rather than going on with empty
            // fields.
            assertTrue(outcome.done.await(10, TimeUnit.SECONDS));
            return outcome;
        }

        @Override
        public void delivered(SNSMessage message) {
            delivered = message;
            done.countDown();
        }

        @Override
        public void error() {
            error = true;
            done.countDown();
        }
    }
}
