// Stand-in for the ad mediation SDK's com.zjsoft.admob.AdTypes (no registry serves that SDK):
// the ad type names that the app's ad requests carry.
package com.zjsoft.admob;

public final class AdTypes {
    public static final String SIMPLE = "simple";
    public static final String POSITIONED = "positioned";
    public static final String NATIVE = "native";

    private AdTypes() {
    }
}
