// Stand-in for OneSignal push: init() only records that push was started.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    // Read by tests: whether init() ran and with which display option.
    public static boolean started;
    public static OSInFocusDisplayOption displayOption;

    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        private OSInFocusDisplayOption option;

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            this.option = option;
            return this;
        }

        /**
         * This stub drops the flag; OneSignal's builder keeps it for init.
         */
        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        public void init() {
            displayOption = option;
            started = true;
        }
    }
}
