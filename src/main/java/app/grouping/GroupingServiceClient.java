/*
 * Records the app's package name and, when zzs.zza(context) is true, creates a zzo client with
 * GroupingIntents.BIND_INTENT and a ServiceListener. Otherwise client stays null, and
 * TokenRequesterImpl turns that into error code 1.
 */
package app.grouping;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.play_grouping.zzd;
import com.google.android.gms.internal.play_grouping.zzo;
import com.google.android.gms.internal.play_grouping.zzq;
import com.google.android.gms.internal.play_grouping.zzs;

public final class GroupingServiceClient {
    public static final zzd LOGGER;
    public final String packageName;
    public final zzo client;

    static {
        LOGGER = new zzd("GroupingnApiService");
    }

    public GroupingServiceClient(Context context) {
        super();
        this.packageName = context.getPackageName();
        if(zzs.zza(context)) {
            Context serviceContext = zzq.zza(context);
            Intent intent = GroupingIntents.BIND_INTENT;
            ServiceListener serviceListener = new ServiceListener();
            // The same tag string names both the logger and this client.
            this.client = new zzo(serviceContext, GroupingServiceClient.LOGGER, "GroupingnApiService", intent, serviceListener, null);
            return;
        }
        this.client = null;
    }
}
