package app.food.coroutines;

import android.content.Context;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.functions.Function1;

public final class FileSizeCallback implements Function1 {
    public final File $file;
    public final SafeContinuation $continuation;
    public final Context $context;

    public FileSizeCallback(SafeContinuation continuation, Context context, File file) {
        this.$file = file;
        this.$continuation = continuation;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        com.google.firebase.storage.b_2.a_2 snapshot = (com.google.firebase.storage.b_2.a_2) obj;
        long length = this.$file.length();
        SafeContinuation continuation = this.$continuation;
        if (length > 100L) {
            continuation.resumeWith(Boolean.TRUE);
        } else {
            ImageHelper helper = ImageHelper.instance;
            String message = b3.b_2.b("", "");
            ImageHelper.logDebug(helper, this.$context, message);
            continuation.resumeWith(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
