/*
 * Kotlin callback that takes a string, stores it in a shared JSON object under a key built by
 * Strings.join, then reports the updated object through IapReportHelper.reportPayInfo with the
 * flag true. Exceptions from either step leave invoke through sneakyThrow.
 */
package app.billing;

import android.content.Context;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.text.Strings;

public final class JsonPutCallback implements Function1 {
    /**
     * Owned by the caller and changed in place, so each call overwrites the same key in that
     * object.
     */
    public final JSONObject $json;
    public final Context $this_queryInappDetails;

    public JsonPutCallback(Context context, JSONObject jsonObject) {
        this.$json = jsonObject;
        this.$this_queryInappDetails = context;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            // A non-String argument fails here with ClassCastException, before anything is put or
            // reported.
            String str = (String) value;
            this.$json.put(Strings.join("", ""), str);
            IapReportHelper.reportPayInfo(this.$this_queryInappDetails, this.$json, true);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword exists only to satisfy the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception (e.g. from JSONObject.put) without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
