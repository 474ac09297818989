// Stand-in for Firebase Storage's com.google.firebase.storage.StorageException (not served by any
// registry): the failure that the stand-in tasks report.
package com.google.firebase.storage;

public class StorageException extends Exception {
    public StorageException(String message) {
        super(message);
    }
}
