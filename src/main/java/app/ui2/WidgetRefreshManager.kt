package app.ui2

import android.content.Context
import android.os.Build
import a5.AppContextHolder
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository

/**
 * Keeps the theme the home-screen widgets are drawn in. Each widget records in
 * UserDataRepository.getWidgetLayoutIdMap() whether it was last drawn dark; a widget whose entry
 * differs from [getCurrentState] is redrawn.
 */
object WidgetRefreshManager {
    @Volatile
    private var isDark = false

    /** Themed widget layouts follow the system dark theme, which exists from Android 10. */
    @JvmStatic
    val isSupported: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /** Whether the widgets are to be drawn dark: the app's current theme. */
    @JvmStatic
    fun getCurrentState(): Boolean {
        refresh(AppContextHolder.context)
        return isDark
    }

    /** Reads the app's current theme. */
    @JvmStatic
    fun refresh(context: Context) {
        isDark = UserDataRepository.getInstance(context.applicationContext).isDarkTheme()
    }

    /** The layout of the widget [type]; records the theme it is drawn in now (see [getCurrentState]). */
    @JvmStatic
    fun getDailyFragmentLayoutId(context: Context, type: WidgetType): Int {
        refresh(context)
        UserDataRepository.getInstance(context.applicationContext).getWidgetLayoutIdMap()[type.name] = isDark
        return type.layoutId
    }

    /** The background under a widget's progress ring: the fasting ring while a fast runs, else none. */
    @JvmStatic
    fun getStateBackgroundResId(context: Context, state: app.model.FastingState, kind: WidgetSize): Int =
        if (state == app.model.FastingState.STARTED) R.drawable.widget_ring_fasting_bg else R.drawable.color_transparent

    /** As [getStateBackgroundResId] (the small widget's name for it). */
    @JvmStatic
    fun getWidgetBg(context: Context, state: app.model.FastingState, kind: WidgetSize): Int = getStateBackgroundResId(context, state, kind)

    /** Called before a widget intent is built: the theme is read anew. */
    @JvmStatic
    fun prepare(context: Context) = refresh(context)

    /** Another name of [prepare] (the weight widgets' update callback calls it so). */
    @JvmStatic
    fun initialize(context: Context) = refresh(context)

    /** Another name of [prepare] (the meal, water and weight widget's binder calls it so). */
    @JvmStatic
    fun ensureInit(context: Context) = refresh(context)
}
