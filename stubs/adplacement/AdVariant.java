// Stand-in for the app's ad layer over the ad mediation SDK (no registry serves that SDK): an ad placement's variant id.
package adplacement;

public final class AdVariant {
    /** The SDK would put the value into a request; none is made, so it is not kept. */
    public AdVariant(String value) {
    }
}
