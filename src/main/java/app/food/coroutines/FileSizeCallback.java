/*
 * Callback that receives a Firebase download snapshot and resumes a waiting coroutine with a
 * Boolean. The Boolean depends only on the size of the downloaded file on disk. Files over 100
 * bytes resume it with TRUE. Anything smaller is logged through FoodNetworkApi and resumes it with
 * FALSE.
 */
package app.food.coroutines;

import android.content.Context;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class FileSizeCallback implements Function1 {
    public final File $file;
    public final Continuation $continuation;
    public final Context $context;

    public FileSizeCallback(Continuation continuation, Context context, File file) {
        this.$file = file;
        this.$continuation = continuation;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        com.google.firebase.storage.FileDownloadTask.TaskSnapshot snapshot = (com.google.firebase.storage.FileDownloadTask.TaskSnapshot) obj;
        long length = this.$file.length();
        Continuation continuation = this.$continuation;
        // The comparison is strict. A file of exactly 100 bytes fails, and so does a file that
        // does not exist, since File.length() returns 0 for it.
        if (length > 100L) {
            continuation.resumeWith(Boolean.TRUE);
        } else {
            FoodNetworkApi helper = FoodNetworkApi.INSTANCE;
            String message = b3.b_2.b("", "");
            helper.logDebug(this.$context, message);
            continuation.resumeWith(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
