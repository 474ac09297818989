// Stand-in for the ad mediation SDK (its AdMob banner and full-screen adapters; obfuscated, named as the app's files name them; no registry serves it): it loads nothing.
// PlanState is the mediation's app-open ad class (AdsConstants reads only its name).
package app.ads4;

public class PlanState {
}
