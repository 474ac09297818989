package admodel;

/** Stand-in for the ad mediation library (interstitial ads), which no registry serves: it loads nothing. What an ad network reported about a loaded ad. */
public final class AdInfo {
}
