package app.ui2

import android.app.Activity
import kotlin.jvm.internal.Ref

/** The screen that asked for a rating: [flag] is set once the user went on to rate the app. */
interface DailyHost {
    val flag: Ref.BooleanRef
    val context: Activity
}
