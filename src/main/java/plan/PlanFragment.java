package plan;

import androidx.fragment.app.Fragment;

import app.fasting.plans.FastingHomeFragment;
import app.fasting.plans.PlanAdapter;
import fastingtab.TabHostFragment;
import kotlin.Lazy;
import kotlin.LazyKt;

/** The plan tab of the main screen: the plans page and its list. */
public final class PlanFragment extends TabHostFragment {
    /** Adapter of the plans list of the page shown. */
    public final Lazy<PlanAdapter> adapterLazy = LazyKt.lazy(() -> ((FastingHomeFragment) getPage()).getAdapter());

    @Override
    protected Fragment createPage() {
        return new FastingHomeFragment();
    }
}
