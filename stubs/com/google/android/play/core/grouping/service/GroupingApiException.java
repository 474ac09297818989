// Stand-in for the Play grouping API's error (no registry serves it): a failed token request, with
// the API's error code.
package com.google.android.play.core.grouping.service;

public class GroupingApiException extends Exception {
    public GroupingApiException(int errorCode) {
        super("Grouping API error " + errorCode);
    }
}
