// Stand-in for the ad mediation SDK (its AdMob banner and full-screen adapters; obfuscated, named as the app's files name them; no registry serves it): it loads nothing.
// Why an ad did not load.
package aderror;

public final class AdErrorInfo {
    private final String message;

    public AdErrorInfo(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
