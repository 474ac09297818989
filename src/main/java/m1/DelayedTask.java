package m1;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.start.SplashActivity;

/** On the first splash of a process: fades the splash's description in; [which] 3: the fasting status page shows its content. */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int which;

    public DelayedTask(Object activity, int which) {
        this.target = activity;
        this.which = which;
    }

    @Override
    public void run() {
        if (which == 3) {
            // the fasting status page: its content shows after the short wait
            ((priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.FastingStatusActivity) target)
                    .findViewById(priritix.zero.fastingtracker.weightloss.R.id.content_cl).setVisibility(View.VISIBLE);
            return;
        }
        SplashActivity activity = (SplashActivity) target;
        View description = activity.findViewById(priritix.zero.fastingtracker.weightloss.R.id.splash_description);
        if (description != null && !activity.isFinishing()) {
            description.setAlpha(0f);
            description.setVisibility(View.VISIBLE);
            description.animate().alpha(1f).setDuration(500L).start();
        }
    }
}
