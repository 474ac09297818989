// Stand-in for Firebase Storage's com.google.firebase.storage.FirebaseStorage (not served by any
// registry): only the members the app calls. There is no storage service behind it.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
