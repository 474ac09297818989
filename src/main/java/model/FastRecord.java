package model;

/** One fast of a plan config: when it starts and ends (millis). */
public final class FastRecord {
    public long startTime;
    public long endTime;

    public FastRecord(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
