/*
 * Settings screen that attaches a click handler to one view and fills a title text from a
 * formatted string resource. Both views are resolved lazily the first time initViews reads them.
 */
package priritix.zero.fastingtracker.weightloss.page.mine;

import app.ui.lookup.ViewProvider2;
import app.ui.lookup.ViewSupplier4;

import clicks.ItemClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.view.View;
import android.widget.TextView;

import base.BaseActivity;

public final class FitSettingActivity extends BaseActivity {
    public static final int main;
    public final Lazy actionViewLazy;
    public final Lazy titleViewLazy;

    static {
        main = 0;
    }

    public FitSettingActivity() {
        Lazy actionViewLazy = LazyKt.lazy(new ViewProvider2(this, 9));
        Lazy titleViewLazy = LazyKt.lazy(new ViewSupplier4(this, 8));
        this.actionViewLazy = actionViewLazy;
        this.titleViewLazy = titleViewLazy;
    }

    @Override // f3.ActivityHost
    public final int getLayoutId() {
        return 2131427398;
    }

    @Override // f3.ActivityHost
    public final void initTopBar() {
    }

    @Override // f3.ActivityHost
    public final void initViews() {
        View view = (View) this.actionViewLazy.getValue();
        // Either lookup may yield null. Each view is then skipped on its own without affecting the
        // other.
        if (view != null) {
            view.setOnClickListener(new ItemClickListener(this, 0));
        }
        TextView titleView = (TextView) this.titleViewLazy.getValue();
        if (titleView != null) {
            // The title resource is a format string, filled with two other string resources as its
            // arguments in the order shown.
            titleView.setText(getString(2131821183, new Object[]{getString(2131822969), getString(2131822729)}));
        }
    }
}
