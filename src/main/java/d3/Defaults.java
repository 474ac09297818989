package d3;

/** Defaults of the remote-config values the splash reads. */
public final class Defaults {
    public static final String PRIMARY_VALUE = "0";
    public static final String SECONDARY_VALUE = "0";

    private Defaults() {
    }
}
