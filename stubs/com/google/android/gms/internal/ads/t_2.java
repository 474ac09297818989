// Stand-in for a Google Play services ads internal class (not served by any registry) that also
// holds the app's "local data changed" notice; only the member the app calls.
package com.google.android.gms.internal.ads;

import org.greenrobot.eventbus.EventBus;

public final class t_2 {
    private t_2() {
    }

    /** Tells the subscribers of the bus that the user's local data has changed. */
    public static void b(EventBus bus) {
        bus.post(new app.events.LocalDataChangedEvent());
    }
}
