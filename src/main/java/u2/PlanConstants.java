package u2;

import java.util.Arrays;
import java.util.List;

/** Names of the analytics user properties that the app sets. */
public final class PlanConstants {
    public static final List<String> NAMES = Arrays.asList(
            "open_count", "notification_request_count", "fasting_mode", "notification_enabled");

    /** The same names, as the guide pages call them. */
    public static final List<String> KEYS = NAMES;

    /** The database files the app keeps (weigh-ins, body measurements). */
    public static final List<String> databaseNames = Arrays.asList("fasting_body_data.db", "body_data.db");

    private PlanConstants() {
    }
}
