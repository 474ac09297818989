/*
 * Looks up one of the first-meal page's text views by index, the title for 0, the 12h label for 1
 * and the 24h label for 2, for the activity's lazy view fields.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TextViewProvider extends Lambda<TextView> implements Function0<TextView> {
    public final int index;
    public final Object owner;

    @Override
    public final TextView invoke() {
        int i = this.index;
        if (i == 0) {
            return (TextView) ((NewGuideFirstMealActivity) this.owner).findViewById(R.id.tv_title);
        }
        if (i == 1) {
            return (TextView) ((NewGuideFirstMealActivity) this.owner).findViewById(R.id.tv_unit_12);
        }
        if (i == 2) {
            return (TextView) ((NewGuideFirstMealActivity) this.owner).findViewById(R.id.tv_unit_24);
        }
        // Other indexes throw a NullPointerException; the owner must be a
        // NewGuideFirstMealActivity or the cast fails.
        throw null;
    }

    public TextViewProvider(int i, Object obj) {
        super(0);
        this.index = i;
        this.owner = obj;
    }
}
