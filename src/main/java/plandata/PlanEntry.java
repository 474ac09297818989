/*
 * Holds one segment of a weekly plan as four public mutable fields and converts it to and from a
 * flat JSON object. toJson and fromJson share four keys, and both enums are stored by constant
 * name, so the two methods must stay in step.
 */
package plandata;

import org.json.JSONException;
import org.json.JSONObject;

import model.PlanSegmentType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;

/** One stretch of the user's own weekly plan: its kind, plan type and start and end (millis). */
public final class PlanEntry {
    public PlanSegmentType type;
    public FastingPlanType planType;
    public long startTime;
    public long endTime;

    public PlanEntry(PlanSegmentType type, FastingPlanType planType, long startTime, long endTime) {
        this.type = type;
        this.planType = planType;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Both enum fields must be non-null here, since name() is called on them.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", type.name());
        json.put("planType", planType.name());
        json.put("startTime", startTime);
        json.put("endTime", endTime);
        return json;
    }

    /**
     * A missing key makes getString or getLong throw JSONException, and an unknown constant name
     * makes valueOf throw IllegalArgumentException.
     */
    public static PlanEntry fromJson(JSONObject json) throws JSONException {
        return new PlanEntry(PlanSegmentType.valueOf(json.getString("type")), FastingPlanType.valueOf(json.getString("planType")),
                json.getLong("startTime"), json.getLong("endTime"));
    }
}
