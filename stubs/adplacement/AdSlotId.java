// Stand-in for the app's ad layer over the ad mediation SDK (no registry serves that SDK): an ad network's slot id.
package adplacement;

public final class AdSlotId {
    private final String value;

    public AdSlotId(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
