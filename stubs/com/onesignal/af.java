/*
 * Stand-in for the push notification SDK: it only takes its settings and reaches no push service.
 */
package com.onesignal;

import android.content.Context;

public class af {
    /** The settings of the last initialisation, or null before it. */
    public static b settings;

    /** Starts the settings. */
    public static b a(Context context) {
        return new b();
    }

    /** How a notification is shown while the app is in focus. */
    public enum h {
        Notification
    }

    public static class b {
        public h displayOption;

        public b a(h displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public b a(boolean unsubscribe) {
            return this;
        }

        /** Initialises the service with these settings. */
        public void a() {
            settings = this;
        }
    }
}
