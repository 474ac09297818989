package events;

import java.util.Collections;
import java.util.List;

/** Preference keys that the plan and main screens keep their flags under. */
public final class PlanConstants {
    public static final List<String> PREF_KEYS = Collections.emptyList();
    /** The same keys under the name the weekly plan editor reads. */
    public static final List<String> KEYS = PREF_KEYS;

    private PlanConstants() {
    }
}
