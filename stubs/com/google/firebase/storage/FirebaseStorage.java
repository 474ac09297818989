// Stand-in for Firebase Storage's com.google.firebase.storage.FirebaseStorage (not served by any
// registry): only the members the app calls. A small working replacement with no service behind it:
// the bucket is a folder of the app's own (files/firebase_storage), where uploads are kept and
// whence downloads are handed back.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    /** The folder that holds the bucket's files. */
    static File bucketFolder() {
        return new File(a5.AppContextHolder.getContext().getFilesDir(), "firebase_storage");
    }
}
