package plan;

import android.content.Context;

import app.challenge.FastingPlanHelper;
import app.ui2.DateHelpers;
import config.FastingDefaults;
import model.FastRecord;
import model.PlanConfig;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;

/** Lays out the fasts of a plan being set up on a detail page. */
public final class PlanStateUpdater {
    private static final long HOUR_MILLIS = 3600000L;
    private static final long DAY_MILLIS = 24 * HOUR_MILLIS;

    private PlanStateUpdater() {
    }

    /** How long one fast of the plan lasts; a custom quick fast has no set end (the same span FastingManager gives it). */
    public static long fastLength(FastingPlanType type) {
        if (type == FastingPlanType.QUICK_FAST_CUSTOM) {
            return DateHelpers.DateHelper.toMillisOffset(0, 0, 6);
        }
        return FastingPlanHelper.INSTANCE.getPlanDurationHours(type) * HOUR_MILLIS;
    }

    /** A plan of one fast that starts at startMillis. */
    public static PlanConfig createPlan(Context context, FastingPlanType type, long startMillis, FastingDefaults mode) {
        PlanConfig config = new PlanConfig();
        config.mode = mode;
        config.period = 1;
        config.startTime = startMillis;
        config.endTime = startMillis + fastLength(type);
        config.records.add(new FastRecord(config.startTime, config.endTime));
        return config;
    }

    /** A plan of one fast a day over period days, the first starting now, each next one a day (or one fast, if longer) later. */
    public static PlanConfig buildConfig(Context context, FastingPlanType type, int period, FastingDefaults mode) {
        PlanConfig config = new PlanConfig();
        config.mode = mode;
        config.period = Math.max(1, period);
        long length = fastLength(type);
        long firstStart = System.currentTimeMillis();
        long step = Math.max(DAY_MILLIS, length);
        for (int i = 0; i < config.period; i++) {
            long start = firstStart + i * step;
            config.records.add(new FastRecord(start, start + length));
        }
        config.startTime = config.records.get(0).startTime;
        config.endTime = config.records.get(config.records.size() - 1).endTime;
        return config;
    }
}
