/*
 * Implements the sync callbacks with empty start and complete hooks; an update only rejects a null
 * diff, and a message is ignored apart from one decoder call.
 */
package priritix.zero.fastingtracker.weightloss.page.mine;

import kotlin.jvm.internal.Intrinsics;

import codec.StringDecoder;

import sync.SyncListener;

public final class BackupListener implements SyncListener {
    @Override
    public final void onStart() {
    }

    @Override
    public void onUpdate(String diff) {
        // Throws when the diff is null, so callers must always pass a value.
        Intrinsics.checkNotNullParameter(diff, StringDecoder.decode("", ""));
    }

    @Override
    public final void onMessage(String message) {
        StringDecoder.decode("", "");
    }

    @Override
    public void onComplete() {
    }
}
