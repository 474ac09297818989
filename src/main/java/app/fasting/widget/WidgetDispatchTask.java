/*
 * Runs one of three deferred actions, chosen by variant: 0 pushes RemoteViews to app widgets, 1
 * launches a bitmap-sharing coroutine in a fragment's lifecycle scope, and any other value shows a
 * date-time picker dialog hosted by a processing fragment. The three untyped fields are cast
 * separately in each branch, so callers must pass target, subject and payload in the roles the
 * chosen variant expects. The three-argument constructor fixes variant 0.
 */
package app.fasting.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.RemoteViews;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import ad.helper.AdHelper;
import app.dialog.DateTimePickerDialog;
import app.listeners.ShareBitmapJob;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment;
import priritix.zero.fastingtracker.weightloss.widgets.FastingProgressMediumWidgetProvider;
import app.base.BaseDialog;

public final class WidgetDispatchTask implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Picks the branch in invoke; every value other than 0 and 1 takes the dialog branch.
     */
    public final int variant;
    /**
     * AppWidgetManager in variant 0, the sharing Fragment in 1, the ProcessingFragment otherwise.
     */
    public final Object target;
    /**
     * Widget id array in variant 0, the View to share in 1, the FragmentActivity otherwise.
     */
    public final Object subject;
    /**
     * RemoteViews in variant 0, FragmentActivity in 1, DateTimePickerDialog otherwise.
     */
    public final Object payload;

    /**
     * Arguments are stored as given; a wrong type for the chosen variant only surfaces when invoke
     * casts it, as ClassCastException.
     */
    public WidgetDispatchTask(Object obj, Object obj2, Object obj3, int i3) {
        this.variant = i3;
        this.target = obj;
        this.subject = obj2;
        this.payload = obj3;
    }

    /** Posts the views to the given widgets (variant 0). */
    public WidgetDispatchTask(AppWidgetManager manager, int[] appWidgetIds, RemoteViews views) {
        this(manager, appWidgetIds, views, 0);
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object obj = this.subject;
        Object obj2 = this.target;
        Object obj3 = this.payload;
        switch (this.variant) {
            case 0: {
                FastingProgressMediumWidgetProvider.Companion helper = FastingProgressMediumWidgetProvider.Companion;
                AppWidgetManager manager = (AppWidgetManager) obj2;
                // A null manager skips the update, and Unit is still returned.
                if (manager != null) {
                    manager.updateAppWidget((int[]) obj, (RemoteViews) obj3);
                }
                return unit;
            }
            case 1: {
                androidx.fragment.app.Fragment shareFragment = (androidx.fragment.app.Fragment) obj2;
                androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(shareFragment);
                androidx.fragment.app.FragmentActivity fragmentActivity = (androidx.fragment.app.FragmentActivity) obj3;
                View view = (View) obj;
                // The job runs in the fragment's lifecycle scope, so it is cancelled when that
                // lifecycle is destroyed; invoke does not wait for it to finish.
                kotlinx.coroutines.BuildersKt.launch(lifecycleScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShareBitmapJob(shareFragment, view, fragmentActivity, null));
                return unit;
            }
            default: {
                BaseDialog baseDialog = (DateTimePickerDialog) obj3;
                androidx.fragment.app.Fragment hostFragment = (ProcessingFragment) obj2;
                // The dialog is shown only if every guard passes: fragment attached, view
                // lifecycle at least RESUMED, activity neither finishing nor destroyed, and
                // fragment manager state not yet saved; otherwise invoke does nothing.
                if (hostFragment.isAdded()) {
                    androidx.lifecycle.LifecycleOwner owner = hostFragment.getViewLifecycleOwner();
                    if (owner.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
                        Activity activity = (androidx.fragment.app.FragmentActivity) obj;
                        if (!activity.isFinishing() && !activity.isDestroyed() && !hostFragment.getParentFragmentManager().isStateSaved()) {
                            // Any throwable from show is reported to Crashlytics and swallowed, so
                            // invoke still returns Unit.
                            try {
                                baseDialog.show();
                            } catch (Throwable th) {
                                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(th);
                            }
                        }
                    }
                }
                return unit;
            }
        }
    }
}
