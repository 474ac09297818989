/*
 * Builds a provider chain: the Context goes through zzx.zzb, that provider feeds a
 * GroupingServiceProvider, and that feeds a TokenRequesterProvider passed to zzv.zzb. The two
 * provider constructors only store their inputs.
 */
package app.grouping;

import android.content.Context;

import com.google.android.gms.internal.play_grouping.zzv;
import com.google.android.gms.internal.play_grouping.zzw;
import com.google.android.gms.internal.play_grouping.zzx;
import com.google.android.gms.internal.play_grouping.zzy;

public final class GroupingDependencies {
    public final zzw contextProvider;
    public final zzy tokenRequesterProvider;

    public GroupingDependencies(Context context) {
        super();
        this.contextProvider = zzx.zzb(context);
        GroupingServiceProvider serviceProvider = new GroupingServiceProvider(this.contextProvider);
        this.tokenRequesterProvider = zzv.zzb(new TokenRequesterProvider(serviceProvider));
    }
}
