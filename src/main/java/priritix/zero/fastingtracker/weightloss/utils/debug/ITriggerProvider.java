package priritix.zero.fastingtracker.weightloss.utils.debug;

import androidx.fragment.app.FragmentActivity;

/** A debug page whose buttons trigger app states by hand; they act on the page's activity (a fragment's getActivity()). */
public interface ITriggerProvider {
    FragmentActivity getActivity();
}
