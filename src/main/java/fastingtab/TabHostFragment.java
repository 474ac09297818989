package fastingtab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import base.BaseFragment;
import priritix.zero.fastingtracker.weightloss.R;

/**
 * A page of the main screen's tabs: it shows the app page that {@link #createPage()} makes, as its
 * child, and refreshes or rebuilds it on request.
 */
public abstract class TabHostFragment extends BaseFragment {

    /** The page this tab shows. */
    protected abstract Fragment createPage();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(R.id.tab_child_container);
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getPage() == null) {
            reload();
        }
    }

    /** The page now shown, if any. */
    public Fragment getPage() {
        return getChildFragmentManager().findFragmentById(R.id.tab_child_container);
    }

    /** Shows a new page in place of the old one. */
    public void reload() {
        if (getView() == null || getChildFragmentManager().isStateSaved()) {
            return;
        }
        getChildFragmentManager().beginTransaction()
                .replace(R.id.tab_child_container, createPage())
                .commitAllowingStateLoss();
    }

    /** Lets the page shown bring its data up to date. */
    public void refresh() {
        Fragment page = getPage();
        if (page instanceof BaseFragment) {
            ((BaseFragment) page).refreshPage();
            ((BaseFragment) page).refreshContent();
        }
    }
}
