// Stand-in for the Kochava attribution SDK's tracker (com.kochava.base.Tracker): logs each event.
package com.kochava.base;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Tracker {

    public static final int EVENT_TYPE_REGISTRATION_COMPLETE = 10;

    /**
     * Only logs the event, unlike Kochava, which sends it to its servers.
     */
    public static void sendEvent(Event event) {
        Log.i("Kochava", event.type + " " + event.data);
    }

    public static final class Event {

        private final int type;
        private final Map<String, String> data = new LinkedHashMap<>();

        public Event(int type) {
            this.type = type;
        }

        public Event setUserId(String userId) {
            data.put("user_id", userId);
            return this;
        }

        public Event setUserName(String userName) {
            data.put("user_name", userName);
            return this;
        }

        public Event setName(String name) {
            data.put("name", name);
            return this;
        }
    }
}
