/*
 * Immutable holder of one message's sender, text and time, set only by the constructor.
 */
package com.zalvomex.insidechat.model;

public class SNSMessage {
    private final String sender;
    private final String text;
    private final long time;

    public SNSMessage(String sender, String text, long time) {
        this.sender = sender;
        this.text = text;
        this.time = time;
    }
}
