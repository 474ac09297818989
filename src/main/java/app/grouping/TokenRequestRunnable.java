/*
 * Carries out one token request. It packs the package name, persona and window token into a
 * Bundle, gets the GroupingApiService from the client, and sends the request with a TokenCallback
 * holding the request's completion. If no service is returned the completion fails with code 2,
 * and if the call throws RemoteException it fails with code 3.
 */
package app.grouping;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.play_grouping.zze;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.grouping.service.GroupingApiException;

import app.grouping.protocol.GroupingApiService;

public final class TokenRequestRunnable extends zze {
    public final TaskCompletionSource completion;
    public final String persona;
    public final GroupingServiceClient service;
    public final IBinder windowToken;

    /**
     * TokenRequesterImpl passes the same TaskCompletionSource twice: once to the zze superclass
     * and once as completion.
     */
    public TokenRequestRunnable(GroupingServiceClient service, TaskCompletionSource taskCompletionSource, String persona, IBinder windowToken, TaskCompletionSource completion) {
        super(taskCompletionSource);
        this.persona = persona;
        this.windowToken = windowToken;
        this.completion = completion;
        this.service = service;
    }

    @Override  // com.google.android.gms.internal.play_grouping.zze
    public final void zza() {
        String persona = this.persona;
        IBinder windowToken = this.windowToken;
        TaskCompletionSource completion = this.completion;
        GroupingServiceClient service = this.service;
        try {
            Bundle bundle = new Bundle();
            bundle.putString("package.name", service.packageName);
            bundle.putString("persona", persona);
            bundle.putBinder("window.token", windowToken);
            // service.client is non-null here, because TokenRequesterImpl builds this runnable
            // only after checking it.
            GroupingApiService apiService = (GroupingApiService)service.client.zze();
            if(apiService != null) {
                TokenCallback callback = new TokenCallback(service, completion);
                apiService.requestGroupingApiToken(bundle, callback);
                // On success completion is not set here; only TokenCallback holds it from now on.
                return;
            }
            // trySetException leaves a completion that is already settled unchanged and throws
            // nothing, unlike setException.
            completion.trySetException(new GroupingApiException(2));
        }
        catch(RemoteException e) {
            // The persona is logged with the exception, and the request then fails with code 3.
            GroupingServiceClient.LOGGER.zza(e, "requestGroupingApiToken(%s)", new Object[]{persona});
            completion.trySetException(new GroupingApiException(3));
        }
    }
}
