/*
 * A stateless single-instance callback that logs the applied flag under the "ConfigHelper" tag and
 * returns Unit.
 */
package a3;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Logs whether the remote config was applied. */
public final class ResultCode implements Function1<Boolean, Unit> {
    public static final ResultCode INSTANCE = new ResultCode();

    private ResultCode() {
    }

    @Override
    public Unit invoke(Boolean applied) {
        // A null flag is logged as the text "null".
        Log.d("ConfigHelper", "remote config applied: " + applied);
        return Unit.INSTANCE;
    }
}
