/*
 * Converts timed events into Bundles, one per event, in list order. Each bundle holds the event's
 * type under "event_type" and its timestamp under "event_timestamp". An empty list gives an empty
 * list, and construct supplies a new empty TreeMap for ResultUtils.
 */
package app.routing;

import android.os.Bundle;

import events.TimedEvent;

import factory.ResultUtils;

import java.util.ArrayList;
import java.util.TreeMap;

public final class EventBundles implements ResultUtils {
    @Override
    public Object construct() {
        return new TreeMap();
    }

    public static final ArrayList toBundles(ArrayList events) {
        ArrayList bundles = new ArrayList();
        // Every element must be a TimedEvent; any other type throws ClassCastException during
        // iteration.
        for (TimedEvent event : (ArrayList<TimedEvent>) events) {
            Bundle bundle = new Bundle();
            bundle.putInt("event_type", event.getType());
            bundle.putLong("event_timestamp", event.getTimestamp());
            bundles.add(bundle);
        }
        return bundles;
    }
}
