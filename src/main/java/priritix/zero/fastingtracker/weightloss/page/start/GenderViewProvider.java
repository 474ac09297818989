/*
 * Looks up one of two TextViews in the owning NewGuideGenderActivity by id, chosen by viewType. It
 * serves as a lazy initializer, so the lookup runs once, on first access after the layout is set.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GenderViewProvider extends Lambda<TextView> implements Function0<TextView> {

    // 0 = other gender info text, 1 = skip button
    public final int viewType;
    public final Object owner;

    public GenderViewProvider(int viewType, Object owner) {
        super(0);
        this.viewType = viewType;
        this.owner = owner;
    }

    @Override
    public final TextView invoke() {
        int type = this.viewType;
        if (type == 0) {
            return (TextView) ((NewGuideGenderActivity) this.owner).findViewById(R.id.tv_other_gender_info);
        }
        if (type == 1) {
            return (TextView) ((NewGuideGenderActivity) this.owner).findViewById(R.id.tv_skip);
        }
        // Any other viewType throws a NullPointerException when the lazy is first read.
        throw null;
    }
}
