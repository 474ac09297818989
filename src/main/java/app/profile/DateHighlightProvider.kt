package app.profile

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.dialog.DateAdapter
import app.repository.UserProfileStore
import app.ui2.ThemeResources

/** Makes a drawable on first use; [kind] picks which, [color] tints it when given. */
class DateHighlightProvider(val target: Any, val color: Int?, val kind: Int) : Function0<Drawable> {

    override fun invoke(): Drawable = when (kind) {
        // the rounded mark behind the selected date of a DateAdapter, in the given colour or the theme's
        else -> {
            val adapter = target as DateAdapter
            val activity = adapter.activity
            val fill = color ?: activity.resources.getColor(
                ThemeResources.ThemeLookup.getHighlightResId(UserProfileStore.getInstance(activity).themeType),
                activity.theme
            )
            GradientDrawable().apply {
                cornerRadius = activity.resources.displayMetrics.density * 12
                setColor(fill)
            }
        }
    }
}
