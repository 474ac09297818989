package model;

import java.util.ArrayList;
import java.util.List;

import config.FastingDefaults;

/** The times of a custom/quick plan being set up: its start and end (millis) and its fasts, first one first. */
public final class PlanConfig {
    public long startTime;
    public long endTime;
    public final List<FastRecord> records = new ArrayList<>();
    /** The same list as records, under the name the plan detail pages use. */
    public final List<FastRecord> periods = records;
    /** Which meal the plan's eating window leaves out. */
    public FastingDefaults mode = FastingDefaults.DEFAULT;
    /** How many days the plan's fasts are laid out over (1 for a single fast, 7 for a week). */
    public int period = 1;

    /** The plan's fasts (the same list as records). */
    public List<FastRecord> getPeriods() {
        return records;
    }

    public void setMode(FastingDefaults mode) {
        this.mode = mode;
    }
}
