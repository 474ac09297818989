/*
 * Starts a token request on the service client and returns a task already passed through
 * TaskResultMapper. Callers get either a result Bundle or a failed task with a
 * GroupingApiException code or the underlying exception.
 */
package app.grouping;

import android.os.IBinder;

import com.google.android.gms.internal.play_grouping.zzo;
import com.google.android.gms.internal.play_grouping.zzu;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.grouping.service.GroupingApiException;

public final class TokenRequesterImpl implements TokenRequester {
    public final GroupingServiceClient service;

    public TokenRequesterImpl(GroupingServiceClient service) {
        this.service = service;
    }

    @Override  // app.grouping.TokenRequester
    public final Task requestToken(IBinder windowToken, String persona) {
        GroupingServiceClient service = this.service;
        zzo client = service.client;
        Task task;
        // With no client, because zzs.zza was false in GroupingServiceClient, the task fails at
        // once with code 1 and nothing is queued.
        if(client == null) {
            task = Tasks.forException(new GroupingApiException(1));
        } else {
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            client.zzs(new TokenRequestRunnable(service, taskCompletionSource, persona, windowToken, taskCompletionSource), taskCompletionSource);
            // TaskResultMapper runs on the executor from zzu.zza once the runnable's completion is
            // settled.
            task = taskCompletionSource.getTask().continueWithTask(zzu.zza(), new TaskResultMapper());
        }
        return task;
    }
}
