/*
 * An AbstractInterstitialAd kept as one lazily created shared instance, constructed with a decoded
 * ad unit id; get and getInstance return the same object.
 */
package app.ads2;

import app.text.Strings;

public final class TrackerConfig extends AbstractInterstitialAd {
    public static volatile TrackerConfig instance;

    public TrackerConfig(String adUnitId) {
        super(adUnitId);
    }

    public static final class TrackerConfigAccessor {

        public final TrackerConfig getInstance() {
            TrackerConfig currentInstance = instance;
            if (currentInstance == null) {
                // Double-checked locking on the accessor: the second read under the lock stops a
                // second construction when two threads both saw null.
                synchronized (this) {
                    currentInstance = instance;
                    if (currentInstance == null) {
                        instance = currentInstance = new TrackerConfig(Strings.decode("", ""));
                    }
                }
            }
            return currentInstance;
        }

        public final TrackerConfig get() {
            return getInstance();
        }
    }

    public static final TrackerConfigAccessor accessor = new TrackerConfigAccessor();
}
