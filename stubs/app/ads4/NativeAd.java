// Stand-in for the ad mediation SDK (its AdMob banner and full-screen adapters; obfuscated, named as the app's files name them; no registry serves it): it loads nothing.
// NativeAd is the mediation's full-screen ad class (AdsConstants reads only its name).
package app.ads4;

public class NativeAd {
}
