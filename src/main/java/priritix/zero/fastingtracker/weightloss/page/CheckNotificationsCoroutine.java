/*
 * Runs a coroutine body that opens a single content item in the insight list screen, as long as an
 * item was given and the activity has not been destroyed. create makes a fresh instance carrying
 * the same item and activity for each completion continuation. invoke builds that instance and
 * runs invokeSuspend straight away with Unit. The body never suspends: it either returns at once
 * or starts the screen and then returns Unit.
 */
package priritix.zero.fastingtracker.weightloss.page;

import kotlin.ResultKt;

import android.app.Activity;

import kotlinx.coroutines.CoroutineScope;

import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightListActivity;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import model.ContentItem;


import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.MainActivity$checkNotificationsAction$1$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class CheckNotificationsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContentItem notification;
    public final MainActivity activity;

    // The arity of 2 matches Function2, whose two arguments are the coroutine scope and the
    // continuation.
    public CheckNotificationsCoroutine(ContentItem notification, MainActivity activity, Continuation<? super CheckNotificationsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.notification = notification;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        // Each launch gets its own instance, so the state of one run is never shared with another.
        return (Continuation<Unit>) (Continuation) new CheckNotificationsCoroutine(notification, activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // There is no resumed state to feed in, so Unit is passed as the starting result.
        return ((CheckNotificationsCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the incoming result holds a failure, it is rethrown here before any work is done.
        ResultKt.throwOnFailure(result);
        ContentItem notification = this.notification;
        // With a null item nothing is opened, and the coroutine just completes with Unit.
        if (notification != null) {
            // Only show the action while the activity is still alive
            Activity activity = this.activity;
            if (activity.isDestroyed()) {
                return Unit.INSTANCE;
            }
            // The target screen takes a list, so the single item is wrapped in a new one-element
            // list. Its title is passed separately.
            ArrayList list = new ArrayList();
            list.add(notification);
            Unit unit = Unit.INSTANCE;
            LearnInsightListActivity.Companion.start(activity, notification.title, list, true);
        }
        return Unit.INSTANCE;
    }
}
