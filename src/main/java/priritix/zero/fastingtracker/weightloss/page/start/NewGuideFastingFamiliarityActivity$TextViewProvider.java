/*
 * Supplies the activity's text views on demand for its lazy properties. The id picks which layout
 * view findViewById returns: 0 experienced, 1 never, 2 the next button, 3 skip, 4 occasionally.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewGuideFastingFamiliarityActivity$TextViewProvider extends Lambda<TextView> implements Function0<TextView> {
    public final int id;
    public final Object target;

    public NewGuideFastingFamiliarityActivity$TextViewProvider(int id, Object target) {
        super(0);
        this.id = id;
        this.target = target;
    }

    @Override
    public final TextView invoke() {
        // The lookup runs when the lazy is first read, so the layout must already be set or
        // findViewById yields null. Any id above 4 throws NullPointerException.
        switch(this.id) {
            case 0: {
                return (TextView) ((NewGuideFastingFamiliarityActivity) this.target).findViewById(R.id.expeienced_faster_tv);
            }
            case 1: {
                return (TextView) ((NewGuideFastingFamiliarityActivity) this.target).findViewById(R.id.never_tv);
            }
            case 2: {
                return (TextView) ((NewGuideFastingFamiliarityActivity) this.target).findViewById(R.id.tv_bt_next);
            }
            case 3: {
                return (TextView) ((NewGuideFastingFamiliarityActivity) this.target).findViewById(R.id.tv_skip);
            }
            case 4: {
                return (TextView) ((NewGuideFastingFamiliarityActivity) this.target).findViewById(R.id.yes_occasionally_tv);
            }
            default: {
                throw null;
            }
        }
    }
}
