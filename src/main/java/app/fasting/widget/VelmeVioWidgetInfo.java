/*
 * Immutable value holder for one calorie widget state: a progress value, remaining and eaten
 * calorie counts, and two display flags. equals, hashCode and toString all cover all five fields,
 * so instances with equal values match in hash-based collections and print identically.
 */
package app.fasting.widget;

public final class VelmeVioWidgetInfo {
    public final float progress;
    public final int remainingCaloriesInt;
    public final boolean isDarkMode;
    public final boolean isEatenMode;
    public final int eatenCaloriesInt;

    public VelmeVioWidgetInfo(float progress, int remainingCaloriesInt, boolean isDarkMode, boolean isEatenMode, int eatenCaloriesInt) {
        this.progress = progress;
        this.remainingCaloriesInt = remainingCaloriesInt;
        this.isDarkMode = isDarkMode;
        this.isEatenMode = isEatenMode;
        this.eatenCaloriesInt = eatenCaloriesInt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VelmeVioWidgetInfo)) return false;
        VelmeVioWidgetInfo that = (VelmeVioWidgetInfo) other;
        // Float.compare is used instead of == so that NaN equals NaN and 0.0f differs from -0.0f,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(progress, that.progress) == 0 && remainingCaloriesInt == that.remainingCaloriesInt && isDarkMode == that.isDarkMode && isEatenMode == that.isEatenMode && eatenCaloriesInt == that.eatenCaloriesInt;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in declaration order as result = 31 * result + fieldHash; the
        // boolean hashes are 1231 for true and 1237 for false, so two states that differ only in
        // isDarkMode hash differently.
        int result = Float.hashCode(progress);
        result = 31 * result + Integer.hashCode(remainingCaloriesInt);
        result = 31 * result + Boolean.hashCode(isDarkMode);
        result = 31 * result + Boolean.hashCode(isEatenMode);
        result = 31 * result + Integer.hashCode(eatenCaloriesInt);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VelmeVioWidgetInfo(progress=").append(progress).append(", remainingCaloriesInt=").append(remainingCaloriesInt).append(", isDarkMode=").append(isDarkMode).append(", isEatenMode=").append(isEatenMode).append(", eatenCaloriesInt=").append(eatenCaloriesInt).append(")");
        return sb.toString();
    }
}
