package p4;

import p3.BackupPrefs;
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIntroActivity;

/** The intro page's answer to the backup check: the login line then reads "sync" or "log in". */
public final class SyncCallback implements BackupPrefs.Listener {
    public final YGuideIntroActivity activity;

    public SyncCallback(YGuideIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSyncChecked(boolean hasBackup) {
        if (!activity.isFinishing()) {
            activity.updateLoginText();
        }
    }
}
