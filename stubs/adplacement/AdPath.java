// Stand-in for the app's ad layer over the ad mediation SDK (no registry serves that SDK): an Ad Manager ad unit path.
package adplacement;

public final class AdPath {
    /** The SDK would put the value into a request; none is made, so it is not kept. */
    public AdPath(String value) {
    }
}
