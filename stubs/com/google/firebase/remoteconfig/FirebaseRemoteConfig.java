// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.FirebaseRemoteConfig (not
// served by any registry): only the members the app calls. A small working replacement with no service
// behind it: the values last activated on the device are kept in a file of the app's own
// (files/firebase_remote_config.json, one JSON object of key and value), as the real API keeps them
// between runs; a key without a value has the static default, "" for a string. Nothing is fetched.
package com.google.firebase.remoteconfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.json.JSONObject;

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
        try {
            File values = new File(a5.AppContextHolder.getContext().getFilesDir(), "firebase_remote_config.json");
            if (!values.isFile()) {
                return "";
            }
            return new JSONObject(new String(Files.readAllBytes(values.toPath()), StandardCharsets.UTF_8)).optString(key, "");
        } catch (Exception e) {
            return "";
        }
    }

    /** Fetches and activates the config: there is no service to reach, so the task fails at once. */
    public com.google.android.gms.tasks.Task<Boolean> fetchAndActivate() {
        return com.google.android.gms.tasks.Tasks.forException(new Exception("no remote config service"));
    }
}
