package insight;

import androidx.fragment.app.Fragment;

import app.galnevel.WaterLearnTabsFragment;
import fastingtab.TabHostFragment;

/** The learn tab of the main screen: the water and learn pages. */
public final class LearnFragment extends TabHostFragment {
    @Override
    protected Fragment createPage() {
        return new WaterLearnTabsFragment();
    }
}
