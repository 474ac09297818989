/*
 * A three-argument Kotlin callback that receives a weight and two flags, resets the activity's
 * label, and writes the rounded weight into the activity's food entry. It then asks the activity
 * to refresh its UI, but only when forced or when the rounded value differs from the weight
 * captured at construction.
 */
package app.galnevel;

import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity;

import app.model.DiaryEntry;
import app.text.Strings;
import app.ui2.ExtensionsKt;

public final class BarcodeProgressUpdater implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final BarcodeFoodDetailsActivity activity;
    /**
     * Weight captured when this callback was built. It is final, so every call compares against
     * this same value and never against the last value written.
     */
    public final double previousWeight;

    public BarcodeProgressUpdater(BarcodeFoodDetailsActivity barcodeFoodDetailsActivity, double previousWeight) {
        this.activity = barcodeFoodDetailsActivity;
        this.previousWeight = previousWeight;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments arrive untyped, so a first argument that is not a Double, or a null, throws
        // here.
        double doubleValue = (Double) obj;
        ((Boolean) obj2).getClass();
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        BarcodeFoodDetailsActivity.BarcodeFoodDetailsCompanion barcodeFoodDetailsCompanion = BarcodeFoodDetailsActivity.companion;
        String str = Strings.get("", "");
        BarcodeFoodDetailsActivity barcodeFoodDetailsActivity = this.activity;
        barcodeFoodDetailsActivity.setLabel(str);
        // The comparison below uses this rounded value rather than the raw input, so raw weights
        // that round alike cause no write and no refresh.
        double rounded = ExtensionsKt.roundTo(doubleValue, 2);
        // Only update when forced or the rounded weight actually changed
        if (booleanValue || rounded != this.previousWeight) {
            DiaryEntry diaryEntry = barcodeFoodDetailsActivity.foodEntry;
            // foodEntry may be null. The refresh below still runs in that case, with nothing
            // written.
            if (diaryEntry != null) {
                diaryEntry.setWeight(rounded);
            }
            BarcodeFoodDetailsActivity.refreshUi(barcodeFoodDetailsActivity, 63);
        }
        // Kotlin Unit fills the Function3 return type; callers get no useful result.
        return kotlin.Unit.INSTANCE;
    }
}
