package entity;

/** One weigh-in: when, and the weight in kilograms. */
public final class WeightRecord {
    public final long time;
    public final float weight;

    public WeightRecord(long time, float weight) {
        this.time = time;
        this.weight = weight;
    }
}
