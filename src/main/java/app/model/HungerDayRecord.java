package app.model;

/**
 * One day of the water history: its start {@code timestamp}, a {@code type} (6: a day with no data yet) and what was
 * drunk. A Java class, so that the first commit's Kotlin callers may use its getters and setters by name.
 */
public class HungerDayRecord {
    private long timestamp;
    private int type;
    /** Water drunk that day, in the current capacity unit. */
    private int amount;
    /** Cups logged that day. */
    private int count;
    /** Cups logged beyond the day's goal. */
    private int extraCount;
    /** The day's water goal, in the current capacity unit. */
    private int target;

    public HungerDayRecord() {
        this(0L, 0);
    }

    public HungerDayRecord(long timestamp) {
        this(timestamp, 0);
    }

    public HungerDayRecord(long timestamp, int type) {
        this.timestamp = timestamp;
        this.type = type;
    }

    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public int getExtraCount() { return extraCount; }
    public void setExtraCount(int extraCount) { this.extraCount = extraCount; }
    public int getTarget() { return target; }
    public void setTarget(int target) { this.target = target; }

    /** The day's goal under the name that the water history's day list gives it. */
    public int getLevel() { return target; }
    public void setLevel(int level) { this.target = level; }
}
