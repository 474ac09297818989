package helper;

/** Fasting plan helpers of the main screen. */
public final class PlanUtils {
    private PlanUtils() {
    }

    /** A plan event opens the plan tab when it names a plan (id above 0), else the fasting tab. */
    public static boolean shouldOpenPlan(int planId) {
        return planId > 0;
    }
}
