// Stand-in for Google Mobile Ads (Play services ads; no registry serves it): no ad is ever loaded or shown.
// What an ad network answered; a() is the response id (obfuscated name, as the app calls it). No ad loads, so none is made.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String responseId;

    public ResponseInfo(String responseId) {
        this.responseId = responseId;
    }

    public String a() {
        return responseId;
    }
}
