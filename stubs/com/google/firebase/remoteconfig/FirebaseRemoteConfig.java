// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.FirebaseRemoteConfig (not
// served by any registry): only the members the app calls. Nothing is fetched, so every key has
// the static default value, "" for a string, as in the real API before a fetch.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public String getString(String key) {
        return "";
    }

    /** Fetches and activates the config: there is no service to reach, so the task fails at once. */
    public com.google.android.gms.tasks.Task<Boolean> fetchAndActivate() {
        return com.google.android.gms.tasks.Tasks.forException(new Exception("no remote config service"));
    }
}
