// Stand-in for Google Play services' advertising id client (not served by any registry; an ad
// service, not rebuilt): this build has no Play services, so the device has no advertising id.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    /** The device's advertising id info: none here (no Play services), so its id is null. */
    public static Info getAdvertisingIdInfo(Context context) {
        return new Info(null);
    }

    /** An advertising id, as the client hands it out. */
    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
