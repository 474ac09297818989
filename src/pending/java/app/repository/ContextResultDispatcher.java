/*
 * If the medal manager has fasting info, builds medal data for the held context and gives it to
 * the medal callback. A null info means no build and no callback. The result is always Unit.
 */
package app.repository;

import android.content.Context;
import app.medal.MedalCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextResultDispatcher implements Function0<Object> {
    public final MedalManager repository;
    public final Context context;
    public final MedalCallback callback;

    public ContextResultDispatcher(MedalManager medalManager, MedalCallback medalCallback, Context context) {
        this.repository = medalManager;
        this.callback = medalCallback;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Read into a local so the null check and buildMedalsData see the same info.
        MedalManager.FastingInfo info = repository.info;
        if (info != null) {
            MedalManager.MedalsData medalsData = this.repository.buildMedalsData(context, info);
            this.callback.invoke(medalsData);
        }
        return Unit.INSTANCE;
    }
}
