package app.feedback3

import feedback.FeedbackConfig

/** The feedback page as the app's settings open it: the page's default questions and send rule. */
class FeedbackPageAdapter : FeedbackConfig()
