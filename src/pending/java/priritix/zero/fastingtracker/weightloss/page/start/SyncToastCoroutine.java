package priritix.zero.fastingtracker.weightloss.page.start;

import a5.ActivityHelper;

import android.os.Handler;

import androidx.appcompat.widget.v1_2;

import cl.CoroutineScope;

import ik.Unit;

import lk.Continuation;

import nk.DebugMetadata;
import nk.SuspendLambda;

import tk.Function2;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity$onEventMessage$1$1", f = "GuideIntroActivity.kt", l = {}, m = "invokeSuspend")
public final class SyncToastCoroutine extends SuspendLambda implements Function2 {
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
    return ((SyncToastCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.a);
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    ActivityHelper.throwOnFailure(result);
    (new Handler()).postDelayed(new v1_2(this.activity, 7), 1000L);
    return Unit.a;
  }
}
