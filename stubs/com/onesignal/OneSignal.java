/*
 * Stand-in for the push notification SDK: it only takes its settings and reaches no push service.
 */
package com.onesignal;

import android.content.Context;

public class OneSignal {
    /** The settings of the last initialisation, or null before it. */
    public static Builder settings;

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /** How a notification is shown while the app is in focus. */
    public enum OSInFocusDisplayOption {
        Notification
    }

    public static class Builder {
        public OSInFocusDisplayOption displayOption;

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsDisabled(boolean unsubscribe) {
            return this;
        }

        /** Initialises the service with these settings. */
        public void init() {
            settings = this;
        }
    }
}
