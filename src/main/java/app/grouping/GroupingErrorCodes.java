/*
 * Maps each grouping API error code from 0 to 17 to a constant-style name and a message. The
 * static initializer fills both maps through putError. Both maps get the same Integer keys, so a
 * code has a name exactly when it has a message. The maps are raw, public and mutable, and a later
 * putError with an existing code replaces both entries.
 */
package app.grouping;

import java.util.HashMap;

public final class GroupingErrorCodes {
    public static final HashMap ERROR_MESSAGES;
    public static final HashMap ERROR_NAMES;

    static {
        HashMap names = new HashMap();
        // Both maps are assigned before the first putError call, because putError writes into the
        // static fields directly.
        ERROR_NAMES = names;
        HashMap messages = new HashMap();
        ERROR_MESSAGES = messages;
        GroupingErrorCodes.putError(12, "API_NOT_AVAILABLE", "Grouping SDK or API is not available.");
        GroupingErrorCodes.putError(13, "APP_NOT_IN_FOREGROUND", "The calling app must be in the foreground when requesting an API token.");
        GroupingErrorCodes.putError(9, "APP_UID_MISMATCH", "The calling app UID (user id) does not match the one from Package Manager.");
        GroupingErrorCodes.putError(7, "INTERNAL_ERROR", "Unspecified internal error.");
        GroupingErrorCodes.putError(10, "INVALID_ARGUMENT_PACKAGE_NAME", "The input app package name is invalid.");
        GroupingErrorCodes.putError(11, "INVALID_ARGUMENT_PERSONA", "The input persona is invalid.");
        GroupingErrorCodes.putError(15, "INVALID_ARGUMENT_WINDOW_TOKEN", "The input window token is invalid.");
        GroupingErrorCodes.putError(8, "NETWORK_ERROR", "No available network is found.");
        GroupingErrorCodes.putError(0, "NO_ERROR", "");
        GroupingErrorCodes.putError(14, "PLAY_STORE_ACCOUNT_NOT_FOUND", "The user does not have a Play Store account or credentials are expired.");
        GroupingErrorCodes.putError(3, "SERVICE_CALL_EXECUTION_FAILURE", "Service call ended with an execution failure, such as receiving an android.os.RemoteException.");
        GroupingErrorCodes.putError(5, "SERVICE_CALL_INVALID_ARGUMENT", "An input argument is invalid.");
        GroupingErrorCodes.putError(4, "SERVICE_CALL_PERMISSION_DENIED", "The calling package is not allowed to make this call.");
        GroupingErrorCodes.putError(6, "SERVICE_CALL_RESOURCE_EXHAUSTED", "The service call is made too frequently and throttling limit is reached.");
        // This package raises code 2 when the service interface cannot be reached or the call
        // fails with zzp. It raises code 3 on a RemoteException, a cancelled call, or a failure
        // that carries no exception.
        GroupingErrorCodes.putError(2, "SERVICE_NOT_AVAILABLE", "Service is not available to bind on the current device.");
        // TokenRequesterImpl reports code 1 when GroupingServiceClient set up no client.
        GroupingErrorCodes.putError(1, "SERVICE_NOT_FOUND", "Service is not enabled in the Play Store on the current device.");
        GroupingErrorCodes.putError(16, "USER_NOTICE_NOT_FULLY_VISIBLE", "The user notice snackbar view is not fully visible.");
        GroupingErrorCodes.putError(17, "USER_NOTICE_NOT_SHOWN", "The user notice snackbar view is not shown due to a runtime error.");
    }

    public static void putError(int errorCode, String errorName, String errorMessage) {
        // Autoboxing gives one Integer key for both maps; a lookup such as get(5) also autoboxes
        // and finds the entry.
        Integer key = errorCode;
        GroupingErrorCodes.ERROR_NAMES.put(key, errorName);
        GroupingErrorCodes.ERROR_MESSAGES.put(key, errorMessage);
    }
}
