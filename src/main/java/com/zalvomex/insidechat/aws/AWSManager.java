/*
 * Wraps Amazon SNS for the chat: getARN maps a project id to a platform application ARN,
 * subscribeToSNSTopic subscribes an endpoint to a topic, unSubscribeToSNSTopic removes a
 * subscription, and publishToSNSTopic sends an SNSMessage as JSON. Every network call goes through
 * the client returned by AWSController.getSNSClient(). Subscription ARNs are kept as a JSON string
 * set in SharedPreferences. A successful subscribe adds its ARN and a successful unsubscribe drops
 * it, so getSubscriptions lists subscriptions made and not yet removed through this class.
 * Subscribe and the first unsubscribe attempt block the caller's thread, while publishing and the
 * unsubscribe retry run on new background threads.
 */
package com.zalvomex.insidechat.aws;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.amazonaws.services.sns.AmazonSNSClient;
import com.amazonaws.services.sns.model.PublishRequest;
import com.amazonaws.services.sns.model.SubscribeRequest;
import com.amazonaws.services.sns.model.SubscribeResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvomex.insidechat.R;
import com.zalvomex.insidechat.callback.MessageCallback;
import com.zalvomex.insidechat.model.SNSMessage;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Class For Handling AWS services
 */

public class AWSManager {
    private static final String TAG = "AWS Manager";
    /**
     * These prefixes are public constants for callers; no method in this class prepends them to
     * anything itself.
     */
    public static final String USER_PREFIX = "usr_";
    public static final String RESELLER_PREFIX = "dm_";
    public static final String CHANNEL_PREFIX = "ch_";
    /**
     * A complete SNS topic ARN, unlike the app/GCM platform application ARNs below; the methods
     * here take topic ARNs as arguments instead of reading this constant.
     */
    public static final String WARN = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:inside-chat-core-topic";

    /**
     * Each PROJECT id below is paired with the ARN declared on the next line, and getARN turns one
     * into the other. Adding a pair here does nothing until a matching branch is also added to
     * getARN.
     */
    private static final String PROJECT_1_ID = "streannott-eedde.appspot.com";
    private static final String ARN1 = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/Garrilin-FCM";

    private static final String PROJECT_2_ID = "ott2-d0ad5.appspot.com";
    private static final String ARN2 = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/Garrilin-FCM-2";

    private static final String PROJECT_3_ID = "ott-tv-entertainment-3.appspot.com";
    private static final String ARN3 = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/Garrilin-FCM-3";

    private static final String PROJECT_4_ID = "ott-tv-entertainment-4.appspot.com";
    private static final String ARN4 = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/Garrilin-FCM-4";

    private static final String PROJECT_5_ID = "ott-tv-entertainment-5.appspot.com";
    private static final String ARN5  = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/Garrilin-FCM-5";

    private static final String PROJECT_6_ID = "ott-tv-entertainment-6.appspot.com";
    private static final String ARN6  = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/Garrilin-FCM-6";

    private static final String PROJECT_7_ID = "ott-tv-entertainment-7.appspot.com";
    private static final String ARN7 = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/Garrilin-FCM-7";

    private static final String PROJECT_8_ID = "ott-tv-entertainment-8.appspot.com";
    private static final String ARN8 = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/Garrilin-FCM-8";

    private static final String PROJECT_9_ID = "ott-tv-entertainment-9.appspot.com";
    private static final String ARN9 = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/Garrilin-FCM-9";

    private static final String PROJECT_RTV_ID = "rtv-news.appspot.com";
    private static final String ARN_RTV = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/RTVNews";

    private static final String PROJECT_E_VIDEO_NEWS_ID = "e-video-news.appspot.com";
    private static final String ARN_E_VIDEO_NEWS = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/EVideoNewsFCM";

    private static final String PROJECT_EUROPA_PLUS = "europa-c23ac.appspot.com";
    private static final String ARN_EUROPA_PLUS = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/EuropaMasFCM";

    private static final String PROJECT_TVN_PASS = "tvn-pass.appspot.com";
    private static final String ARN_TVN_PASS = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/TVNPassFCM";

    private static final String PROJECT_KRAYON = "krayon-540c0.appspot.com";
    private static final String ARN_KRAYON = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/Krayon";

    private static final String PROJECT_PANAM_SPORTS_CHANNEL = "panam-sports-channel.appspot.com";
    private static final String ARN_PANAM_SPORTS_CHANNEL = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/PANAMSPORT_FCM";

    private static final String PROJECT_RETV = "retv-3de1c.appspot.com";
    private static final String ARN_RETV = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/RETV_FCM";

    private static final String PROJECT_VIVA_MAX = "vivamax-me.appspot.com";
    private static final String ARN_VIVA_MAX = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/Vivamax_FCM";

    private static final String PROJECT_ULTRA_CANAL = "ultra-canal.appspot.com";
    private static final String ARN_ULTRA_CANAL = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/ULTRACANALFCM";

    private static final String PROJECT_BRITTANY_DIXON = "creator-channel.example";
    private static final String ARN_BRITTANY_DIXON = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/Creator_Channel_FCM";

    private static final String PROJECT_THE_SCOOP_TV = "thescooptv-99fc5.appspot.com";
    private static final String ARN_THE_SCOOP_TV = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/ScoopTV";

    private static final String PROJECT_4U_STREAMING = "u-streaming.appspot.com";
    private static final String ARN_4U_STREAMING = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/4UStreamingFCM";

    private static final String PROJECT_RIDERS_TV = "riders-tv.appspot.com";
    private static final String ARN_RIDERS_TV = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/RidersTV_FCM";

    private static final String PROJECT_AGN = "agn-plus.appspot.com";
    private static final String ARN_AGN_PLUS = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/AGNPlus_FCM";

    private static final String PROJECT_VPI_TV = "vpitv-60db1.appspot.com";
    private static final String ARN_VPI_TV = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/VPITV_FCM";

    private static final String PROJECT_PLAYERS_TV = "players-tv.appspot.com";
    private static final String ARN_PLAYERS_TV = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/PlayersTV";

    private static final String PROJECT_THE_MEDIATOR = "the-mediator-76b1d.appspot.com";
    private static final String ARN_THE_MEDIATOR = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/TheMediator";

    private static final String PROJECT_HEKAYAPLUS = "hekayaplus.appspot.com";
    private static final String ARN_HEKAYAPLUS = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/Hekayaplus_FCM";

    private static final String PROJECT_THE_MINISTRY_NETWORKS = "the-ministry-networks.appspot.com";
    private static final String ARN_THE_MINISTRY_NETWORKS = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/Ministry_FCM";

    private static final String PROJECT_CITIZEN_STRINGER = "citizen-stringer.appspot.com";
    private static final String ARN_CITIZEN_STRINGER = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/Citizen_FCM";

    private static final String PROJECT_FANTASY_FOOTBALL = "fantasy-football-world-series.appspot.com";
    private static final String ARN_FANTASY_FOOTBALL_SERIES = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/FantasyFootball_FCM";

    private static final String PROJECT_TOURTOK = "tourtok-2b52a.appspot.com";
    private static final String ARN_TOURTOK = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/TourTok_FCM";

    private static final String PROJECT_BETHEL = "bethel-media.appspot.com";
    private static final String ARN_BETHEL = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/BETHEL_FCM";

    private static final String PROJECT_EDUFLIX = "eduflix-911a0.appspot.com";
    private static final String ARN_EDUFLIX = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/Eduflix_FCM";

    private static final String PROJECT_TELETICA = "td-mas.appspot.com";
    private static final String ARN_TELETICA = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/TDMAS_FCM";

    private static final String PROJECT_WIPR = "wipr-cd05e.appspot.com";
    private static final String ARN_WIPR = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/WIPR_FCM";

    private static final String PROJECT_KUARZO = "kuarzo-44fb7.appspot.com";
    private static final String ARN_KUARZO = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/Kuarzo_FCM";

    private static final String PROJECT_SWARMIO = "swarmio-media.appspot.com";
    private static final String ARN_SWARMIO = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/SwarmioMedia_FCM";

    private static final String PROJECT_SVG = "sports-video-group.appspot.com";
    private static final String ARN_SVG = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/SVG_FCM";

    private static final String PROJECT_PEITV = "peitv-fd01d.appspot.com";
    private static final String ARN_PEITV = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/PEITV_FCM";

    private static final String PROJECT_BKS = "bks-media.appspot.com";
    private static final String ARN_BKS = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/GaiaPop_FCM";

    private static final String PROJECT_THREE_COMMAS = "three-commas.appspot.com";
    private static final String ARN_THREE_COMMAS = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/Three_Commas_FCM";

    private static final String PROJECT_AMERICANO_MEDIA = "americano-media.appspot.com";
    private static final String ARN_AMERICANO_MEDIA = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/AMERICANO_FCM";

    private static final String PROJECT_HERFLIX = "herflix-60b2d.appspot.com";
    private static final String ARN_HERFLIX = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/HERFLIX_FCM";

    private static final String PROJECT_TALKING_WEALTH = "talking-wealth.appspot.com";
    private static final String ARN_TALKING_WEALTH = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/Talking_Wealth_FCM";

    private static final String PROJECT_FAMIPLAY = "famiplay-53115.appspot.com";
    private static final String ARN_FAMIPLAY = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/FAMIPLAY_FCM";

    private static final String PROJECT_LEN_TV = "lentv-90e26.appspot.com";
    private static final String ARN_LEN_TV = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/LENTV_FCM";

    private static final String PROJECT_SELF_MADE_TV = "self-made-tv.appspot.com";
    private static final String ARN_SELF_MADE_TV = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/SELF_MADE_FCM";

    private static final String PROJECT_WTI = "wti-tv.appspot.com";
    private static final String ARN_WTI = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/WTI_FCM";

    private static final String PROJECT_PLYMOUTH = "plymouthrocktv-b9ffc.appspot.com";
    private static final String ARN_PLYMOUTH = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/Plymouth_FCM";

    private static final String PROJECT_UMBRA = "umbra-morbido-tv.appspot.com";
    private static final String ARN_UMBRA = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/Umbra_FCM";

    private static final String PROJECT_EMMANUEL = "emmanuel-tv-daf24.appspot.com";
    private static final String ARN_EMMANUEL = "";

    private static final String PROJECT_RTHTV = "rock-the-harbor-tv-rthtv.appspot.com";
    private static final String ARN_RTHTV = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/RTHTV_FCM";

    private static final String PROJECT_OTUNE = "otune-7cd7c.appspot.com";
    private static final String ARN_OTUNE = "arn:aws:sns:us-east-1:YOUR_AWS_ACCOUNT_ID:app/GCM/Otune_FCM";

    /**
     * Resolves a project id to its platform application ARN by walking an if/else chain of exact
     * string comparisons and returning on the first match. For example, "ott2-d0ad5.appspot.com"
     * matches the second branch and yields ARN2. Any id with no branch, including an empty string,
     * falls through to ARN5. projectId must be non-null, because the first comparison calls equals
     * on it and a null would throw NullPointerException.
     */
    public static String getARN(String projectId) {
        // String.equals is case-sensitive and allows no trimming, so an id that differs only in
        // case or has extra whitespace misses every branch and resolves to ARN5 instead of its own
        // ARN.
        if (projectId.equals(PROJECT_1_ID)) {
            return ARN1;
        } else if (projectId.equals(PROJECT_2_ID)) {
            return ARN2;
        } else if (projectId.equals(PROJECT_3_ID)) {
            return ARN3;
        } else if (projectId.equals(PROJECT_4_ID)) {
            return ARN4;
        } else if (projectId.equals(PROJECT_5_ID)) {
            return ARN5;
        } else if (projectId.equals(PROJECT_6_ID)) {
            return ARN6;
        } else if (projectId.equals(PROJECT_7_ID)) {
            return ARN7;
        } else if (projectId.equals(PROJECT_8_ID)) {
            return ARN8;
        } else if (projectId.equals(PROJECT_9_ID)) {
            return ARN9;
        } else if (projectId.equals(PROJECT_RTV_ID)) {
            return ARN_RTV;
        } else if (projectId.equals(PROJECT_E_VIDEO_NEWS_ID)) {
            return ARN_E_VIDEO_NEWS;
        } else if (projectId.equals(PROJECT_EUROPA_PLUS)) {
            return ARN_EUROPA_PLUS;
        } else if (projectId.equals(PROJECT_TVN_PASS)) {
            return ARN_TVN_PASS;
        } else if (projectId.equals(PROJECT_KRAYON)) {
            return ARN_KRAYON;
        } else if (projectId.equals(PROJECT_PANAM_SPORTS_CHANNEL)) {
            return ARN_PANAM_SPORTS_CHANNEL;
        }  else if (projectId.equals(PROJECT_RETV)) {
            return ARN_RETV;
        } else if (projectId.equals(PROJECT_VIVA_MAX)) {
            return ARN_VIVA_MAX;
        } else if (projectId.equals(PROJECT_ULTRA_CANAL)) {
            return ARN_ULTRA_CANAL;
        } else if (projectId.equals(PROJECT_BRITTANY_DIXON)) {
            return ARN_BRITTANY_DIXON;
        } else if (projectId.equals(PROJECT_THE_SCOOP_TV)){
            return ARN_THE_SCOOP_TV;
        } else if (projectId.equals(PROJECT_4U_STREAMING)){
            return ARN_4U_STREAMING;
        } else if (projectId.equals(PROJECT_RIDERS_TV)){
            return ARN_RIDERS_TV;
        } else if (projectId.equals(PROJECT_AGN)){
            return ARN_AGN_PLUS;
        } else if (projectId.equals(PROJECT_VPI_TV)) {
            return ARN_VPI_TV;
        } else if (projectId.equals(PROJECT_PLAYERS_TV)) {
            return ARN_PLAYERS_TV;
        } else if (projectId.equals(PROJECT_THE_MEDIATOR)) {
            return ARN_THE_MEDIATOR;
        } else if (projectId.equals(PROJECT_HEKAYAPLUS)) {
            return ARN_HEKAYAPLUS;
        } else if (projectId.equals(PROJECT_THE_MINISTRY_NETWORKS)) {
            return ARN_THE_MINISTRY_NETWORKS;
        } else if (projectId.equals(PROJECT_CITIZEN_STRINGER)) {
            return ARN_CITIZEN_STRINGER;
        } else if (projectId.equals(PROJECT_FANTASY_FOOTBALL)) {
            return ARN_FANTASY_FOOTBALL_SERIES;
        } else if (projectId.equals(PROJECT_TOURTOK)) {
            return ARN_TOURTOK;
        } else if (projectId.equals(PROJECT_BETHEL)) {
            return ARN_BETHEL;
        } else if (projectId.equals(PROJECT_EDUFLIX)) {
            return ARN_EDUFLIX;
        } else if (projectId.equals(PROJECT_TELETICA)) {
            return ARN_TELETICA;
        } else if (projectId.equals(PROJECT_WIPR)) {
            return ARN_WIPR;
        } else if (projectId.equals(PROJECT_KUARZO)) {
            return ARN_KUARZO;
        } else if (projectId.equals(PROJECT_SWARMIO)) {
            return ARN_SWARMIO;
        } else if (projectId.equals(PROJECT_SVG)) {
            return ARN_SVG;
        } else if (projectId.equals(PROJECT_PEITV)) {
            return ARN_PEITV;
        } else if (projectId.equals(PROJECT_BKS)) {
            return ARN_BKS;
        } else if (projectId.equals(PROJECT_THREE_COMMAS)) {
            return ARN_THREE_COMMAS;
        } else if (projectId.equals(PROJECT_AMERICANO_MEDIA)) {
            return ARN_AMERICANO_MEDIA;
        } else if (projectId.equals(PROJECT_HERFLIX)) {
            return ARN_HERFLIX;
        } else if (projectId.equals(PROJECT_TALKING_WEALTH)) {
            return ARN_TALKING_WEALTH;
        } else if (projectId.equals(PROJECT_FAMIPLAY)) {
            return ARN_FAMIPLAY;
        } else if (projectId.equals(PROJECT_LEN_TV)) {
            return ARN_LEN_TV;
        } else if (projectId.equals(PROJECT_SELF_MADE_TV)) {
            return ARN_SELF_MADE_TV;
        } else if (projectId.equals(PROJECT_WTI)) {
            return ARN_WTI;
        } else if (projectId.equals(PROJECT_PLYMOUTH)) {
            return ARN_PLYMOUTH;
        } else if (projectId.equals(PROJECT_UMBRA)) {
            return ARN_UMBRA;
        } else if (projectId.equals(PROJECT_RTHTV)) {
            return ARN_RTHTV;
        } else if (projectId.equals(PROJECT_OTUNE)) {
            // Any new project must get its branch before the final else; otherwise its id resolves
            // to ARN5 without any error.
            return ARN_OTUNE;
        } else {
            // Unknown projects fall back to the fifth shared platform application
            return ARN5;
        }
    }

    /**
     * Subscribes deviceToken to topicARN and returns the new subscription ARN, or null. The call
     * is synchronous and goes over the network on the calling thread, so on Android it has to be
     * made off the main thread. On success the subscription ARN is stored locally before it is
     * returned.
     */
    public static String subscribeToSNSTopic(String topicARN, String deviceToken, Context context) {
        try {
            // If either argument is null or empty, nothing is sent and nothing is stored; control
            // goes straight to the null return.
            if(!TextUtils.isEmpty(topicARN) && !TextUtils.isEmpty(deviceToken)) {
                // The "application" protocol tells SNS to deliver to a mobile application
                // endpoint, and deviceToken is passed as that endpoint value unchanged.
                SubscribeResult result = AWSController.getSNSClient().subscribe(new SubscribeRequest(topicARN, "application", deviceToken));
                // The ARN is recorded before returning, so the stored set includes this
                // subscription even if the caller discards the return value. Later unsubscribes
                // rely on it being there.
                saveSubscription(context, result.getSubscriptionArn());
                return result.getSubscriptionArn();
            }
        } catch (Exception e) {
            // Every exception is caught here, whether it comes from the network, the service or
            // the preference write. The caller only sees the null return below.
            e.printStackTrace();
        }
        // Null means either empty input or a failed request; callers cannot tell these two cases
        // apart from the return value.
        return null;
    }

    /**
     * This is the entry point for a first attempt: isRetry is false, so one background retry is
     * still allowed if the call fails.
     */
    public static void unSubscribeToSNSTopic(final String subscriptionARN, final Context context) {
        unSubscribeToSNSTopic(subscriptionARN, context, false);
    }

    /**
     * isRetry limits the call to two attempts in total. The first attempt runs on the caller's
     * thread, and the only retry runs on a new thread with isRetry set to true.
     */
    public static void unSubscribeToSNSTopic(final String subscriptionARN, final Context context, boolean isRetry) {
        // A null or empty ARN returns immediately. No request is sent and no retry is scheduled.
        if(TextUtils.isEmpty(subscriptionARN)) {
            return;
        }
        try {
            AWSController.getSNSClient().unsubscribe(subscriptionARN);
            // The stored entry is removed only after the server call succeeds. If the call fails,
            // the ARN stays in the set that getSubscriptions returns.
            removeSubscription(context, subscriptionARN);
        } catch (Exception e) {
            // A failed first attempt is retried once on a background thread
            if(!isRetry) {
                // The retry thread calls this method again with isRetry true, so a second failure
                // cannot start a third thread. After that failure the stored entry simply remains.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        unSubscribeToSNSTopic(subscriptionARN, context, true);
                    }
                }).start();
            }
            // The stack trace is printed on every failed attempt, whether or not a retry was
            // started.
            e.printStackTrace();
        }
    }

    /**
     * Publishes message to topicArn without blocking the caller and reports the outcome through
     * callback, which may be null. Exactly one of delivered or error is called per invocation when
     * callback is non-null.
     */
    public static void publishToSNSTopic(final String topicArn, final SNSMessage message, final MessageCallback callback) {
        // An empty topic is rejected before any thread is started. In that case error is called
        // synchronously on the caller's own thread, unlike the background-thread callbacks below.
        if (TextUtils.isEmpty(topicArn)) {
            if(callback != null) {
                callback.error();
            }
            return;
        }

        // The client and the request are built on the caller's thread. They are captured as finals
        // so the worker thread uses exactly these objects.
        final AmazonSNSClient snsClient = AWSController.getSNSClient();
        final PublishRequest publishRequest = new PublishRequest();
        publishRequest.setTopicArn(topicArn);

        // The whole SNSMessage is serialized with Gson into the SNS message body. Serialization
        // happens before the thread starts, so a later change to the object does not affect what
        // is sent, although delivered still receives the same object.
        publishRequest.setMessage(new Gson().toJson(message));

        // Each publish starts its own thread, and delivered and error are called on that thread.
        // Callers that touch UI from the callback have to hand the work back to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    snsClient.publish(publishRequest);
                    if(callback != null) {
                        // delivered is only called after publish returns without throwing, and it
                        // receives the original object, not the JSON string.
                        callback.delivered(message);
                    }
                } catch (Exception e) {
                    // Any publish failure, such as a network or service error, ends up here and is
                    // reported as error with no retry.
                    e.printStackTrace();
                    if(callback != null) {
                        callback.error();
                    }
                }
            }
        }).start();
    }

    /**
     * This is a read-modify-write on the stored set. The method is synchronized on the class,
     * together with removeSubscription, so a save and a remove running at the same time, for
     * example during a background unsubscribe retry, cannot overwrite each other's changes.
     */
    private static synchronized void saveSubscription(Context context, String subscriptionArn) {
        Set<String> subscriptions = getSubscriptions(context);
        // getSubscriptions returns null until anything has been stored, because Gson gives null
        // for a null JSON string. The first save therefore starts from a new insertion-ordered
        // set.
        if(subscriptions == null) {
            subscriptions = new LinkedHashSet<>();
        }
        // Because this is a set, subscribing again with the same ARN leaves one entry instead of a
        // duplicate.
        subscriptions.add(subscriptionArn);
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        // apply() writes to disk asynchronously but updates the in-memory preferences at once. A
        // getSubscriptions call right after this therefore already sees the new set.
        sharedPreferences.edit().putString("snsSubscriptions", new Gson().toJson(subscriptions)).apply();
    }

    /**
     * This mirrors saveSubscription under the same class lock. The whole set is rewritten without
     * the given ARN.
     */
    private static synchronized void removeSubscription(Context context, String subscriptionArn) {
        Set<String> subscriptions = getSubscriptions(context);
        // If nothing has ever been stored, there is nothing to remove, and no empty set is
        // written.
        if(subscriptions == null) {
            return;
        }
        subscriptions.remove(subscriptionArn);
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("snsSubscriptions", new Gson().toJson(subscriptions)).apply();
    }

    /**
     * Returns a newly deserialized set on each call, so changing it has no effect on storage. It
     * returns null when no subscription has ever been saved, rather than an empty set. This method
     * takes no lock; it reads whatever the preferences hold at that moment.
     */
    public static Set<String> getSubscriptions(Context context) {
        // The preferences file is named by the app_name string resource. If that resource changes,
        // a different file is used and previously stored subscriptions can no longer be found.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        return new Gson().fromJson(sharedPreferences.getString("snsSubscriptions", null), new TypeToken<Set<String>>() {
        }.getType());
    }


}
