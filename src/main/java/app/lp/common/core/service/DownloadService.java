package app.lp.common.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import uj.PrefsUtil;

/** The periodic check for new content: notes when it ran and stops. */
public final class DownloadService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PrefsUtil.getPrefs(this).edit().putLong("download_check_time", System.currentTimeMillis()).apply();
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
