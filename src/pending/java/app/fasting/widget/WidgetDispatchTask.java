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
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingShareFragment;
import priritix.zero.fastingtracker.weightloss.widgets.FastingProgressMediumWidgetProvider;
import dialogkit.BaseDialog;

public final class WidgetDispatchTask implements ed.a_2 {
    public final int variant;
    public final Object target;
    public final Object subject;
    public final Object payload;

    public WidgetDispatchTask(Object obj, Object obj2, Object obj3, int i3) {
        this.variant = i3;
        this.target = obj;
        this.subject = obj2;
        this.payload = obj3;
    }

    @Override
    public final Object invoke() {
        Qc.q_2 unit = Qc.q_2.a;
        Object obj = this.subject;
        Object obj2 = this.target;
        Object obj3 = this.payload;
        switch (this.variant) {
            case 0: {
                FastingProgressMediumWidgetProvider.WidgetHelper helper = FastingProgressMediumWidgetProvider.helper;
                AppWidgetManager manager = (AppWidgetManager) obj2;
                if (manager != null) {
                    manager.updateAppWidget((int[]) obj, (RemoteViews) obj3);
                }
                return unit;
            }
            case 1: {
                ProcessingShareFragment.Companion companion = ProcessingShareFragment.Companion;
                ProcessingShareFragment shareFragment = (ProcessingShareFragment) obj2;
                LifecycleCoroutineScopeImpl lifecycleScope = AdHelper.getLifecycleScope(shareFragment);
                androidx.fragment.app.n_2 fragmentActivity = (androidx.fragment.app.n_2) obj3;
                View view = (View) obj;
                od.h_2.b(lifecycleScope, null, new ShareBitmapJob(shareFragment, view, fragmentActivity, null), 3);
                return unit;
            }
            default: {
                BaseDialog baseDialog = (DateTimePickerDialog) obj3;
                androidx.fragment.app.k_2 hostFragment = (ProcessingFragment) obj2;
                if (hostFragment.x()) {
                    androidx.fragment.app.M_2 owner = hostFragment.u();
                    owner.b();
                    if (owner.d.d.a(androidx.lifecycle.i.b_2.RESUMED)) {
                        Activity activity = (androidx.fragment.app.n_2) obj;
                        if (!activity.isFinishing() && !activity.isDestroyed() && !hostFragment.p().L()) {
                            try {
                                baseDialog.show();
                            } catch (Throwable th) {
                                C8.g_2.a().b(th);
                            }
                        }
                    }
                }
                return unit;
            }
        }
    }
}
