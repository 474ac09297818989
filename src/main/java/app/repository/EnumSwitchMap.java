/*
 * Builds a table from each PredominantPlatform ordinal to a case number from 1 to 5, so code can
 * switch on the enum by index.
 */
package app.repository;

import app.enums.PredominantPlatform;

public final class EnumSwitchMap {
    public static final int[] $SwitchMap$app$enums$PredominantPlatform;

    static {
        // The table is sized by values(), so any ordinal is in range, and a constant given no case
        // number keeps 0.
        int[] iArr = new int[PredominantPlatform.values().length];
        // Catching NoSuchFieldError lets the table still build if a named constant is absent at
        // run time.
        try {
            iArr[PredominantPlatform.WINDOWS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[PredominantPlatform.MACOS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[PredominantPlatform.MEDIA_SCAN_A_FILE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[PredominantPlatform.LINUX.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[PredominantPlatform.ANDROID.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$enums$PredominantPlatform = iArr;
    }
}
