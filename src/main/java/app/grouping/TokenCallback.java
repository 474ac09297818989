/*
 * Callback handed to the grouping service. It is built with the callback interface descriptor and
 * keeps the client and the TaskCompletionSource of the request it answers.
 */
package app.grouping;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.grouping.protocol.CallbackStub;

public final class TokenCallback extends CallbackStub {
    public final TaskCompletionSource completion;
    public final GroupingServiceClient service;

    public TokenCallback(GroupingServiceClient service, TaskCompletionSource completion) {
        super("com.google.android.play.core.grouping.protocol.IGroupingApiServiceCallback");
        this.service = service;
        this.completion = completion;
    }
}
