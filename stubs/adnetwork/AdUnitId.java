// Stand-in for the app's ad layer over the ad mediation SDK (no registry serves that SDK): an AdMob ad unit id.
package adnetwork;

public final class AdUnitId {
    /** The SDK would put the value into a request; none is made, so it is not kept. */
    public AdUnitId(String value) {
    }
}
