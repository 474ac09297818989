// Stand-in for Firebase Storage's com.google.firebase.storage.StorageException (not served by any
// registry): the failure that the stand-in's transfers report, with its error code.
package com.google.firebase.storage;

public class StorageException extends Exception {
    public static final int ERROR_UNKNOWN = -13000;
    public static final int ERROR_OBJECT_NOT_FOUND = -13010;

    private final int errorCode;

    public StorageException(String message) {
        this(ERROR_UNKNOWN, message, null);
    }

    StorageException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
