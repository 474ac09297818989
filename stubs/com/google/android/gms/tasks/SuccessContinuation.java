// Stand-in for Google Play services' com.google.android.gms.tasks.SuccessContinuation (not served by any
// registry): only the members the app calls.
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
