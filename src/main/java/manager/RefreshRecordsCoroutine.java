package manager;

import android.content.Context;

import app.model.FastingHistory;
import app.repository.AppStartupManager;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Background step after a record changed (ResultActivity.deleteRecord): the record repository
 * reloads its records from the database. records is the list the caller saw (kept for callers
 * that read it). Launched with BuildersKt.launch(scope, context, start, new RefreshRecordsCoroutine(ctx, list, null)).
 */
public final class RefreshRecordsCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final Context context;
    public final ArrayList<FastingHistory> records;

    public RefreshRecordsCoroutine(Context context, ArrayList<FastingHistory> records, Continuation<?> completion) {
        this.context = context == null ? null : context.getApplicationContext();
        this.records = records;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        if (context != null) {
            AppStartupManager.Companion.getInstance(context).refresh(context);
        }
        return Unit.INSTANCE;
    }
}
