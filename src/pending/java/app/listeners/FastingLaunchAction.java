/*
 * A one-argument Kotlin callback. It passes a new ShareFastingStatusJob, built from the held
 * fragment and view, to od.h_2.b together with Fc.g_2.f(fragment), and then returns Unit.INSTANCE.
 */
package app.listeners;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingBaseFragment;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingBaseFragment.ProcessingViewHolder;

/**
 * Launches the fasting status job in the fragment's scope.
 */
public final class FastingLaunchAction implements Function1 {

    private final ProcessingBaseFragment fragment;
    private final View view;

    public FastingLaunchAction(ProcessingBaseFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final Object invoke(Object p1) {
        View it = (View) p1;
        ProcessingViewHolder viewHolder = ProcessingBaseFragment.viewHolder;
        ProcessingBaseFragment fragment = this.fragment;
        
        // The job is built with the view captured at construction, not with the object passed to
        // invoke.
        od.h_2.b(Fc.g_2.f(fragment), null, new ShareFastingStatusJob(fragment, view, null), 3);
        
        return Unit.INSTANCE;
    }
}
