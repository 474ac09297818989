// Stand-in for the Play grouping API's error (no registry serves it): a failed token request, with
// the API's error code.
package com.google.android.play.core.grouping.service;

public class GroupingApiException extends Exception {
    private final int errorCode;

    public GroupingApiException(int errorCode) {
        super("Grouping API error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
