/*
 * Screen with a top bar and a preview image. When initViews runs, the image's clicks are given to
 * OptionClickListener kind 2.
 */
package priritix.zero.fastingtracker.weightloss.page.mine.setting;

import listeners.OptionClickListener;

import priritix.zero.fastingtracker.weightloss.R;

import base.BaseActivity;

public final class DrinkingWidgetActivity extends BaseActivity {
    public static final int main;

    static {
        main = 0;
    }

    @Override // f3.ActivityHost
    public final int getLayoutId() {
        return 2131427452;
    }

    @Override // f3.ActivityHost
    public final void initTopBar() {
        setTopBarView(2131232622);
    }

    @Override // f3.ActivityHost
    public final void initViews() {
        // iv_preview must exist in the loaded layout, since the result is used without a null
        // check.
        findViewById(R.id.iv_preview).setOnClickListener(new OptionClickListener(this, 2));
    }
}
