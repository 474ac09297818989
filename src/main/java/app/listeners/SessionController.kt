package app.listeners

import androidx.fragment.app.DialogFragment

/** The about dialog of the settings: its share button (ActionClickListener kind 1) shares the app from the dialog's activity. */
open class SessionController : DialogFragment()
