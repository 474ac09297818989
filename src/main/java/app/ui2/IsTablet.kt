package app.ui2

import android.content.Context
import android.content.res.Configuration

/** True on a large screen (the screen-size class is large or bigger). */
val Context.isTablet: Boolean
    get() = (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
