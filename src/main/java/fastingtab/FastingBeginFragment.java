package fastingtab;

import androidx.fragment.app.Fragment;

import app.listeners.FastingPageFragment;

/** The first page of the fasting tab, before the user's first fast. */
public final class FastingBeginFragment extends TabHostFragment {
    @Override
    protected Fragment createPage() {
        return new FastingPageFragment();
    }
}
