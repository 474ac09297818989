package events;

import java.util.Collections;
import java.util.List;

/** Preference keys that the plan and main screens keep their flags under. */
public final class PlanConstants {
    public static final List<String> PREF_KEYS = Collections.emptyList();

    private PlanConstants() {
    }
}
