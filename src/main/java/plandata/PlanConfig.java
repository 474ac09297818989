/*
 * Holds a weekly plan as a start day, an end day, a plan type and a list of PlanEntry stretches,
 * and turns it to and from JSON. fromJson starts from the default week and then overwrites every
 * field it finds. toJson writes the type by enum name, which fromJson reads back with valueOf.
 * buildEntries clips a list of stretches to the plan's last day.
 */
package plandata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;

/** The user's own weekly plan: its first and last day (millis), its plan type and its stretches. */
public final class PlanConfig {
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;

    public long startDate;
    public long endDate;
    public FastingPlanType planType = FastingPlanType.WEEKLY_PLAN_USER_CUSTOM;
    public ArrayList<PlanEntry> entries = new ArrayList<>();

    /** A new plan with every value at its default (the Kotlin default-arguments constructor, mask 63): a week from today. */
    public PlanConfig(DefaultConstructorMarker marker, int mask) {
        // Clearing hour, minute, second and millisecond puts startDate at the start of today in
        // the device's time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        startDate = calendar.getTimeInMillis();
        // Adding six days, not seven, makes startDate..endDate cover seven day starts; for
        // example, a Monday start gives a Sunday endDate.
        calendar.add(Calendar.DAY_OF_YEAR, 6);
        endDate = calendar.getTimeInMillis();
    }

    public void setEntries(ArrayList<PlanEntry> entries) {
        this.entries = entries;
    }

    public void setPlanType(FastingPlanType planType) {
        this.planType = planType;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("startDate", startDate);
            json.put("endDate", endDate);
            json.put("planType", planType.name());
            JSONArray array = new JSONArray();
            for (PlanEntry entry : entries) {
                array.put(entry.toJson());
            }
            json.put("entries", array);
        } catch (JSONException e) {
            // A failed put is only printed, and the object returned keeps the keys put before it.
            e.printStackTrace();
        }
        return json;
    }

    public static final class Companion {
        private Companion() {
        }

        public PlanConfig fromJson(JSONObject json) throws JSONException {
            // Both dates are required, and getLong throws JSONException when either is missing.
            PlanConfig config = new PlanConfig(null, 63);
            config.startDate = json.getLong("startDate");
            config.endDate = json.getLong("endDate");
            // A missing planType falls back to the custom weekly type, and an unknown name makes
            // valueOf throw.
            config.planType = FastingPlanType.valueOf(json.optString("planType", FastingPlanType.WEEKLY_PLAN_USER_CUSTOM.name()));
            JSONArray array = json.optJSONArray("entries");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    config.entries.add(PlanEntry.fromJson(array.getJSONObject(i)));
                }
            }
            return config;
        }

        /** The stretches, ended at the plan's end day: a stretch past its end is cut there, one after it dropped. */
        public List<PlanEntry> buildEntries(long endDate, List<PlanEntry> entries) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(endDate);
            // planEnd is one day after endDate, so a stretch on the end day itself stays whole.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            long planEnd = calendar.getTimeInMillis();
            ArrayList<PlanEntry> list = new ArrayList<>();
            for (PlanEntry entry : entries) {
                if (entry.startTime >= planEnd) {
                    continue;
                }
                // The entry is shortened in place, so the caller's PlanEntry objects change too.
                if (entry.endTime > planEnd) {
                    entry.endTime = planEnd;
                }
                list.add(entry);
            }
            return list;
        }
    }
}
