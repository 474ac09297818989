package app.repository

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import app.reminder.ReminderType

/**
 * What a reminder notification shows, and the pictures and intents it is built from.
 * Gap of the first commit, written from its caller (app.galnevel.ReminderNotificationFactory).
 */
object ReminderNotifier {

    /** One reminder: its title, its text, its large picture and its kind. */
    class ReminderItem(
        @JvmField val title: String,
        @JvmField val content: String,
        @JvmField val bitmap: Bitmap?,
        @JvmField val type: ReminderType
    )

    object ReminderBitmaps {
        /** The picture [resId] as a notification's large icon: [scaled] to that size, [circle] cut round. */
        fun loadBitmap(context: Context, resId: Int, circle: Boolean, scaled: Boolean): Bitmap? {
            var bitmap = BitmapFactory.decodeResource(context.resources, resId) ?: return null
            if (scaled) {
                val res = context.resources
                bitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    res.getDimensionPixelSize(android.R.dimen.notification_large_icon_width),
                    res.getDimensionPixelSize(android.R.dimen.notification_large_icon_height),
                    true
                )
            }
            if (circle) {
                val round = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                Canvas(round).drawCircle(bitmap.width / 2f, bitmap.height / 2f, minOf(bitmap.width, bitmap.height) / 2f, paint)
                bitmap = round
            }
            return bitmap
        }

        /** The app's start (its launcher page), for a user who has not finished the guide yet. */
        fun getLaunchIntent(context: Context): Intent? =
            context.packageManager.getLaunchIntentForPackage(context.packageName)
    }
}
