package model;

/** The body measurements of the body-data page, in the order of their rows. */
public enum MeasurementType {
    BUST(0),
    WAIST(1),
    HIPS(2),
    THIGH(3);

    /** Row of the measurement in the list (without the header row). */
    public final int position;

    MeasurementType(int position) {
        this.position = position;
    }
}
