/*
 * Turns the raw task of a grouping token request into its final task. A successful Bundle whose
 * error is 0 passes through; any other outcome becomes a failed task carrying a
 * GroupingApiException code or the original exception.
 */
package app.grouping;

import android.os.Bundle;

import com.google.android.gms.internal.play_grouping.zzd;
import com.google.android.gms.internal.play_grouping.zzp;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.grouping.service.GroupingApiException;

public final class TaskResultMapper implements Continuation {
    @Override  // com.google.android.gms.tasks.Continuation
    public final Object then(Task rawResult) {
        zzd logger = GroupingServiceClient.LOGGER;
        Task forException;
        if(rawResult.isSuccessful()) {
            Object result = rawResult.getResult();
            Bundle bundle = (Bundle)result;
            // Bundle.getInt returns 0 for a missing key, so a Bundle without "error" counts as
            // success.
            int error = bundle.getInt("error");
            if(error != 0) {
                return Tasks.forException(new GroupingApiException(error));
            }
            return Tasks.forResult(bundle);
        }
        if(rawResult.isCanceled()) {
            // A cancelled task gets code 3, the same as a failure with no exception.
            return Tasks.forException(new GroupingApiException(3));
        }
        Exception exception = rawResult.getException();
        if(exception != null) {
            // A zzp exception becomes code 2; any other exception is passed on unchanged.
            return exception instanceof zzp ? Tasks.forException(new GroupingApiException(2)) : Tasks.forException(exception);
        }
        forException = Tasks.forException(new GroupingApiException(3));
        return forException;
    }
}
