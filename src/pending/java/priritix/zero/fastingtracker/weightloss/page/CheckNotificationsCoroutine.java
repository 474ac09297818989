package priritix.zero.fastingtracker.weightloss.page;

import a5.y_2;

import android.app.Activity;

import cl.a0_2;

import dialog.ActionDialog;

import ik.g_2;

import java.util.ArrayList;

import lk.d_2;

import nk.e_2;
import nk.i_2;

import notification.NotificationAction;

import source.ShowSource;

import tk.p_2;

@e_2(c = "priritix.zero.fastingtracker.weightloss.page.MainActivity$checkNotificationsAction$1$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class CheckNotificationsCoroutine extends i_2 implements p_2 {
    public final NotificationAction notification;
    public final MainActivity activity;

    public CheckNotificationsCoroutine(NotificationAction notification, MainActivity activity, d_2<? super CheckNotificationsCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.notification = notification;
        this.activity = activity;
    }

    @Override
    public final d_2<g_2> create(Object scope, d_2<?> completion) {
        return (d_2<g_2>) (d_2) new CheckNotificationsCoroutine(notification, activity, (d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CheckNotificationsCoroutine) (Object) create((a0_2) scope, (d_2) continuation)).invokeSuspend(g_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y_2.F0(result);
        NotificationAction notification = this.notification;
        if (notification != null) {
            // Only show the action while the activity is still alive
            Activity activity = this.activity;
            if (activity.isDestroyed()) {
                return g_2.a;
            }
            ArrayList list = new ArrayList();
            list.add(notification);
            g_2 unit = g_2.a;
            ActionDialog.Companion.show(activity, list, 0, ShowSource.MAIN_PAGE);
        }
        return g_2.a;
    }
}
