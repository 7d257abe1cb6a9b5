/*
 * Lazily builds one shared AmazonSNSClient on the first call to getSNSClient and returns that same
 * instance on every later call. The client's credentials, signer region and endpoint all come from
 * a properties resource at the classpath root. loadSettings reads that resource and fails with
 * IllegalStateException when it is absent or unreadable. In that case the exception leaves
 * getSNSClient, snsClient stays null, and the next call tries again.
 */
package com.zalvomex.insidechat.aws;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.sns.AmazonSNSClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Holds the one SNS client of the library, built on first use from insidechat.properties
 * (credentials, the region requests are signed for, and the endpoint).
 */
public class AWSController {
    private static final String SETTINGS = "/insidechat.properties";

    private static AmazonSNSClient snsClient;

    /**
     * Synchronized so that concurrent first calls build only one client. The field is assigned
     * only after the endpoint is set, so no caller ever receives a half-configured client.
     */
    public static synchronized AmazonSNSClient getSNSClient() {
        if (snsClient == null) {
            Properties settings = loadSettings();
            AmazonSNSClient client = new AmazonSNSClient(new BasicAWSCredentials(
                    settings.getProperty("aws.accessKey"), settings.getProperty("aws.secretKey")));
            client.setSignerRegionOverride(settings.getProperty("aws.region"));
            client.setEndpoint(settings.getProperty("sns.endpoint"));
            snsClient = client;
        }
        return snsClient;
    }

    private static Properties loadSettings() {
        Properties settings = new Properties();
        try (InputStream in = AWSController.class.getResourceAsStream(SETTINGS)) {
            // getResourceAsStream returns null rather than throwing for a missing resource. This
            // IllegalStateException is not an IOException, so the catch below lets it pass
            // unwrapped.
            if (in == null) {
                throw new IllegalStateException(SETTINGS + " is missing");
            }
            settings.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(SETTINGS + " is unreadable", e);
        }
        return settings;
    }
}
