// Stand-in for the app's ad layer over the ad mediation SDK (no registry serves that SDK): an AdMob ad unit id.
package adnetwork;

public final class AdUnitId {
    private final String value;

    public AdUnitId(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
