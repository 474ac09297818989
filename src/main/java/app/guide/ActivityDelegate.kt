package app.guide

import android.app.Activity

/**
 * A part of a guide page that acts for its [activity] (app/jalribex/ButtonActionHandler's last kind: the page's
 * button goes on to the main page). Gap of the first commit, written from its caller.
 */
open class ActivityDelegate(val activity: Activity)
