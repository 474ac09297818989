// Stand-in for the app's ad layer over the ad mediation SDK (no registry serves that SDK): an ad placement's variant id.
package adplacement;

public final class AdVariant {
    private final String value;

    public AdVariant(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
