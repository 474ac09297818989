// Stand-in for the ad mediation SDK (its AdMob banner and full-screen adapters; obfuscated, named as the app's files name them; no registry serves it): it loads nothing.
// Why an ad did not load (no listener reads its message, so it is not kept).
package aderror;

public final class AdErrorInfo {
    public AdErrorInfo(String message) {
    }
}
