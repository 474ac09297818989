package callback

/** What the rating dialog tells about the user's choice (the dialog reads it as the host of the prompt, app.ui2.DailyHost). */
interface RateCallback
