package feedback

/** One reason the user can tick on the feedback page: the app's FeedbackReason, as its openers hand them in. */
typealias ReasonItem = app.feedback4.FeedbackReason
