package app.crash;

import app.cloud.CloudChallengeDownloadHelper;

import android.text.TextUtils;

import priritix.zero.fastingtracker.weightloss.base.BaseApplication;

import firebase.installations.DownloadManager;
import firebase.installations.JsonReader2;
import firebase.installations.PrefsStore;

public final class CrashReporter {
    public static CrashReporter instance;
    public BaseApplication.Listener listener;

    public static CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    public final void logEvent(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                PrefsStore prefsStore = CloudChallengeDownloadHelper.getInstance().prefsStore;
                DownloadManager downloadManager = new DownloadManager(prefsStore.jsonReader, System.currentTimeMillis() - prefsStore.startTime, str);
                JsonReader2 jsonReader2 = prefsStore.jsonReader;
                jsonReader2.eventSink.submit(downloadManager);
                BaseApplication.Listener listener = this.listener;
                if (listener != null) {
                    listener.onLog(str);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void reportError(Throwable th) {
        try {
            th.printStackTrace();
            CloudChallengeDownloadHelper.getInstance().logError(th);
            BaseApplication.Listener listener = this.listener;
            if (listener != null) {
                listener.onError(th);
            }
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
    }
}
