/*
 * Gives a new TokenRequesterImpl on each zza call, asking GroupingServiceProvider for a new
 * GroupingServiceClient each time, so each call builds its own client.
 */
package app.grouping;

import com.google.android.gms.internal.play_grouping.zzw;

public final class TokenRequesterProvider implements zzw<TokenRequesterImpl> {
    public final GroupingServiceProvider serviceProvider;

    public TokenRequesterProvider(GroupingServiceProvider serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override  // com.google.android.gms.internal.play_grouping.zzw
    public final TokenRequesterImpl zza() {
        GroupingServiceClient service = (GroupingServiceClient)this.serviceProvider.zza();
        return new TokenRequesterImpl(service);
    }
}
