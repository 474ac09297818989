/*
 * A Runnable that calls logPageShow on the held fragment with the held activity, but only while
 * that fragment is both visible and resumed; in every other state running it does nothing.
 */
package app.listeners;

import androidx.fragment.app.FragmentActivity;

import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment;

/**
 * Records the pause time if the fragment is still attached.
 */
public final class DelayedStopRunnable implements Runnable {

    private final FragmentActivity activity;
    private final FastingProcessingFragment processor;

    public DelayedStopRunnable(FragmentActivity activity, FastingProcessingFragment processor) {
        this.processor = processor;
        this.activity = activity;
    }

    @Override
    public final void run() {
        FastingProcessingFragment processor = this.processor;
        // The state is checked when the runnable runs, not when it is built, so a late run after
        // the fragment was hidden or paused logs nothing.
        if (processor.isVisible() && processor.isResumed()) {
            processor.logPageShow(activity);
        }
    }
}
