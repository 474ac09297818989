package fastingtab;

import androidx.fragment.app.Fragment;

import data.FastingDataManager;
import types.FastingStatus;

/**
 * The fasting tab of the main screen: it shows the page for the state of the fast (begin, start,
 * running, eating window, ended) and keeps the page shown in its field.
 */
public final class FastingFragment extends TabHostFragment {
    /** Page of the tab last shown (0 after a fresh start of the main screen). */
    public static int lastPage;

    public FastingStateFragment stateFragment;
    public FastingEatingFragment eatingFragment;
    public FastingEndFragment endFragment;
    public FastingStartFragment startFragment;
    public FastingBeginFragment beginFragment;

    @Override
    protected Fragment createPage() {
        stateFragment = null;
        eatingFragment = null;
        endFragment = null;
        startFragment = null;
        beginFragment = null;
        FastingDataManager manager = FastingDataManager.Companion.getInstance(requireContext());
        if (manager.isFasting()) {
            lastPage = 3;
            return stateFragment = new FastingStateFragment();
        }
        if (manager.isEating()) {
            lastPage = 4;
            return eatingFragment = new FastingEatingFragment();
        }
        if (manager.status == FastingStatus.COMPLETED) {
            lastPage = 5;
            return endFragment = new FastingEndFragment();
        }
        if (lastPage == 0 || lastPage == 1) {
            lastPage = 1;
            return beginFragment = new FastingBeginFragment();
        }
        lastPage = 2;
        return startFragment = new FastingStartFragment();
    }

    /** Shows the page for the fast's state now, or refreshes the one shown if the state is unchanged. */
    @Override
    public void refresh() {
        int shown = lastPage;
        if (getView() == null) {
            return;
        }
        Fragment before = getPage();
        Fragment next = createPage();
        if (before != null && before.getClass() == next.getClass()) {
            restoreField(before);
            lastPage = shown;
            super.refresh();
            return;
        }
        getChildFragmentManager().beginTransaction()
                .replace(priritix.zero.fastingtracker.weightloss.R.id.tab_child_container, next)
                .commitAllowingStateLoss();
    }

    private void restoreField(Fragment page) {
        stateFragment = page instanceof FastingStateFragment ? (FastingStateFragment) page : null;
        eatingFragment = page instanceof FastingEatingFragment ? (FastingEatingFragment) page : null;
        endFragment = page instanceof FastingEndFragment ? (FastingEndFragment) page : null;
        startFragment = page instanceof FastingStartFragment ? (FastingStartFragment) page : null;
        beginFragment = page instanceof FastingBeginFragment ? (FastingBeginFragment) page : null;
    }
}
