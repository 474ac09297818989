package app.challenge

import android.content.Context

/** Gives a widget's updater the app context through which the widget's saved state is read. */
class WidgetStateProvider(val context: Context)
