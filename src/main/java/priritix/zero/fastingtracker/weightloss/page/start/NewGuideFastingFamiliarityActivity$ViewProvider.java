/*
 * Supplies the three option container views for the activity's lazy properties: id 0 for
 * experienced, 1 for never and 2 for occasionally. These containers carry the option click
 * listeners and the selected or unselected background.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewGuideFastingFamiliarityActivity$ViewProvider extends Lambda<View> implements Function0<View> {
    public final int id;
    public final Object target;

    public NewGuideFastingFamiliarityActivity$ViewProvider(int id, Object target) {
        super(0);
        this.id = id;
        this.target = target;
    }

    @Override
    public final View invoke() {
        // The lookup happens only on the first lazy read. Any id other than 0, 1 or 2 throws
        // NullPointerException.
        switch(this.id) {
            case 0: {
                return ((NewGuideFastingFamiliarityActivity) this.target).findViewById(R.id.expeienced_faster_view);
            }
            case 1: {
                return ((NewGuideFastingFamiliarityActivity) this.target).findViewById(R.id.never_view);
            }
            case 2: {
                return ((NewGuideFastingFamiliarityActivity) this.target).findViewById(R.id.yes_occasionally_view);
            }
            default: {
                throw null;
            }
        }
    }
}
