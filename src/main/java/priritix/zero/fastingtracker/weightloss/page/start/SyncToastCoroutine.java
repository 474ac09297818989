/*
 * Runs on the main dispatcher after a sync-success reload. It posts v1_2 for the activity, one
 * second later, on a Handler.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import util.ActivityHelper;

import android.os.Handler;

import o3.v1_2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity$onEventMessage$1$1", f = "GuideIntroActivity.kt", l = {}, m = "invokeSuspend")
public final class SyncToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  // Passed from the sync-success coroutine and carried into each copy that create makes.
  public final GuideIntroActivity activity;

  public SyncToastCoroutine(GuideIntroActivity activity, Continuation<? super SyncToastCoroutine> continuation) {
    super(2, (Continuation) continuation);
    this.activity = activity;
  }
  
  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new SyncToastCoroutine(this.activity, (Continuation) continuation);
  }
  
  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((SyncToastCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    ActivityHelper.throwOnFailure(result);
    (new Handler()).postDelayed(new v1_2(this.activity, 7), 1000L);
    return Unit.INSTANCE;
  }
}
