/*
 * Callback told either that an SNSMessage was delivered, or that an error occurred.
 */
package com.zalvomex.insidechat.callback;

import com.zalvomex.insidechat.model.SNSMessage;

public interface MessageCallback {
    void delivered(SNSMessage message);

    void error();
}
