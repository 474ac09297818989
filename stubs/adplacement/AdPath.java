// Stand-in for the app's ad layer over the ad mediation SDK (no registry serves that SDK): an Ad Manager ad unit path.
package adplacement;

public final class AdPath {
    private final String value;

    public AdPath(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
