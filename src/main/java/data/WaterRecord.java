package data;

/**
 * One cup of the water settings page: an amount in a unit (0 ml, 1 fl oz). A record whose id is
 * below 0 is not saved yet.
 */
public final class WaterRecord {
    public long id;
    public int unit;
    public int amount;
    public int type;
    public long time;

    /** The last argument is the default-arguments mask of the first commit's call; it sets nothing. */
    public WaterRecord(long id, int unit, int amount, int type, long time, int defaults) {
        this.id = id;
        this.unit = unit;
        this.amount = amount;
        this.type = type;
        this.time = time;
    }
}
