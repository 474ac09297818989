/*
 * Decides whether the device gets SplashActivity's longer launch delay and its wait for window
 * focus; the activity evaluates it once through the lazy shouldDelayLaunch. It returns true only
 * on API 30 to 32, and only when Build.MANUFACTURER matches, ignoring case, one of five names
 * returned by ActivityHelper.decode. Every other API level returns false.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import util.ActivityHelper;

import android.os.Build;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ManufacturerCheck extends Lambda implements Function0 {
    public static final ManufacturerCheck INSTANCE = new ManufacturerCheck();

    public ManufacturerCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean matches = true;
        if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT <= 32) {
            String manufacturer = Build.MANUFACTURER;
            if (!ActivityHelper.decode("", "").equalsIgnoreCase(manufacturer)
                    && !ActivityHelper.decode("", "").equalsIgnoreCase(manufacturer)
                    && !ActivityHelper.decode("", "").equalsIgnoreCase(manufacturer)
                    && !ActivityHelper.decode("", "").equalsIgnoreCase(manufacturer)
                    && !ActivityHelper.decode("", "").equalsIgnoreCase(manufacturer)) {
                matches = false;
            }
            return Boolean.valueOf(matches);
        }
        return Boolean.FALSE;
    }
}
