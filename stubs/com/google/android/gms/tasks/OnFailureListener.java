// Stand-in for Google Play services' com.google.android.gms.tasks.OnFailureListener (not served by any
// registry): only the members the app calls.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
