/*
 * Gives a new GroupingServiceClient on each zza call and reads the Context from the wrapped
 * provider at that moment, not at construction.
 */
package app.grouping;

import android.content.Context;

import com.google.android.gms.internal.play_grouping.zzw;

public final class GroupingServiceProvider implements zzw<GroupingServiceClient> {
    public final zzw contextProvider;

    public GroupingServiceProvider(zzw contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override  // com.google.android.gms.internal.play_grouping.zzw
    public final GroupingServiceClient zza() {
        Context context = (Context)this.contextProvider.zza();
        return new GroupingServiceClient(context);
    }
}
