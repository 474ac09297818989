// Stand-in for the app's ad layer over the ad mediation SDK (no registry serves that SDK): the name of an ad placement (what the reports call it).
package adplacement;

public final class PlacementName {
    private final String value;

    public PlacementName(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
