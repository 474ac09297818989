package model;

import java.io.Serializable;

/** One day of a weekly plan being edited: its title, its date key (yyyyMMdd) and its fasting start and end (milliseconds after midnight). */
public final class PlanDay implements Serializable {
    public String title;
    public long dateKey;
    public long startTime;
    public long endTime;

    public PlanDay(String title, long dateKey, long startTime, long endTime) {
        this.title = title;
        this.dateKey = dateKey;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /** The fasting start and end under the names of the range edit (ActionClickListener3 kind 1). */
    public long getStartMillis() {
        return startTime;
    }

    public void setStartMillis(long startMillis) {
        startTime = startMillis;
    }

    public long getEndMillis() {
        return endTime;
    }

    public void setEndMillis(long endMillis) {
        endTime = endMillis;
    }
}
