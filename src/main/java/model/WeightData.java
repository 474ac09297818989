package model;

/** One weight the user logged: when, and how much in kg. */
public final class WeightData {
    public final long time;
    public final float weight;

    public WeightData(long time, float weight) {
        this.time = time;
        this.weight = weight;
    }
}
