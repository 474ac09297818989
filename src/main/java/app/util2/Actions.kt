package app.util2

import android.content.Context
import b3.ActionUtils

/** An intent action private to this app. */
fun qualifyAction(context: Context, action: String): String = ActionUtils.buildAction(context, action)
