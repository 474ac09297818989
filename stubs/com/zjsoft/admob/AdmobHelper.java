// Stand-in for the ad mediation SDK's com.zjsoft.admob.AdmobHelper (no registry serves that SDK): whether ads may be
// personalized (kept, read by no request, as none is made), and the paid-event report, which has nothing to report.
package com.zjsoft.admob;

import android.content.Context;

import com.google.android.gms.ads.AdValue;

public final class AdmobHelper {
    private static boolean personalized = true;

    private AdmobHelper() {
    }

    public static void updatePersonalization(boolean personalized) {
        AdmobHelper.personalized = personalized;
    }

    public static void logPaidEvent(Context context, AdValue adValue, String unitId, String responseId, String tag, String placement) {
    }
}
