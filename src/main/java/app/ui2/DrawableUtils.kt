package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import ui.blur
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

object DrawableUtils {
    /** A blurred picture of [view] (see [ui.blur]); null while the view has no size. */
    fun blurView(view: View, radius: Float): Bitmap? = view.blur(radius)

    /** A rounded rectangle of [color] with corner [radius] (px) and a 1 px border of [strokeColor]. */
    @JvmStatic
    fun createRoundBackground(color: Int, radius: Int, strokeColor: Int): android.graphics.drawable.GradientDrawable {
        val drawable = android.graphics.drawable.GradientDrawable()
        drawable.shape = android.graphics.drawable.GradientDrawable.RECTANGLE
        drawable.setColor(color)
        drawable.cornerRadius = radius.toFloat()
        drawable.setStroke(1, strokeColor)
        return drawable
    }

    /** The drawable resource in its own mutable copy, tinted with the colour. */
    @JvmStatic
    fun getTintedDrawable(context: Context, resId: Int, color: Int): Drawable? {
        val drawable = ContextCompat.getDrawable(context, resId) ?: return null
        val wrapped = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTint(wrapped, color)
        return wrapped
    }

    @JvmStatic
    fun tintedDrawable(context: Context, resId: Int, color: Int): Drawable? = getTintedDrawable(context, resId, color)

    /** The picture at the content uri decoded with the options, or null when it can't be read. */
    @JvmStatic
    fun decodeBitmap(context: Context, uri: Uri, options: BitmapFactory.Options): Bitmap? =
        try {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    /** A filled circle of the given colour and size. */
    @JvmStatic
    fun createDotDrawable(color: Int, width: Int, height: Int): android.graphics.drawable.GradientDrawable =
        android.graphics.drawable.GradientDrawable().apply {
            shape = android.graphics.drawable.GradientDrawable.OVAL
            setColor(color)
            setSize(width, height)
        }

    /** A rounded rectangle of the given colour with a 1 px outline. */
    @JvmStatic
    fun createCornerDrawable(color: Int, radius: Int, strokeColor: Int): android.graphics.drawable.GradientDrawable =
        android.graphics.drawable.GradientDrawable().apply {
            setColor(color)
            cornerRadius = radius.toFloat()
            setStroke(1, strokeColor)
        }

    /** The drawable resource [resId] decoded and scaled to [width] x [height] pixels; null if it can't be read. */
    @JvmStatic
    fun decodeScaledBitmap(context: Context, resId: Int, width: Int, height: Int): Bitmap? {
        val bitmap = BitmapFactory.decodeResource(context.resources, resId) ?: return null
        if (width <= 0 || height <= 0) return bitmap
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    /** An oval of [color] with a 1 px border of [strokeColor]; [size] (px) when not -1. */
    @JvmStatic
    fun createSolidDrawable(color: Int, strokeColor: Int, size: Int): android.graphics.drawable.GradientDrawable {
        val drawable = android.graphics.drawable.GradientDrawable()
        drawable.shape = android.graphics.drawable.GradientDrawable.OVAL
        drawable.setColor(color)
        drawable.setStroke(1, strokeColor)
        if (size != -1) drawable.setSize(size, size)
        return drawable
    }

    /** A round badge of [color] (the "locked" mark), [width] x [height] px when not -1. */
    @JvmStatic
    fun createBackground(color: Int, width: Int, height: Int): android.graphics.drawable.GradientDrawable {
        val drawable = android.graphics.drawable.GradientDrawable()
        drawable.shape = android.graphics.drawable.GradientDrawable.OVAL
        drawable.setColor(color)
        if (width != -1 && height != -1) drawable.setSize(width, height)
        return drawable
    }

    /** The circle behind a selected week day: a ring of [color], 32 dp across. */
    @JvmStatic
    fun createSelectBackground(color: Int, context: Context): Bitmap {
        val density = context.resources.displayMetrics.density
        val size = (32 * density).toInt()
        val stroke = 2 * density
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
        paint.style = android.graphics.Paint.Style.STROKE
        paint.strokeWidth = stroke
        paint.color = color
        android.graphics.Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f - stroke, paint)
        return bitmap
    }

    /** A rounded card of [color] (corner [radius] px) that shows taps in [rippleColor]. */
    @JvmStatic
    fun createRippleDrawable(color: Int, radius: Int, rippleColor: Int): android.graphics.drawable.RippleDrawable {
        val content = android.graphics.drawable.GradientDrawable()
        content.setColor(color)
        content.cornerRadius = radius.toFloat()
        return android.graphics.drawable.RippleDrawable(android.content.res.ColorStateList.valueOf(rippleColor), content, null)
    }

    /** A gradient from the start to the end colour along the orientation; a topRadius >= 0 rounds the top corners. */
    fun createGradient(
        gradientStartColor: Int,
        gradientEndColor: Int,
        topRadius: Float,
        orientation: android.graphics.drawable.GradientDrawable.Orientation,
    ): android.graphics.drawable.GradientDrawable {
        val drawable = android.graphics.drawable.GradientDrawable(orientation, intArrayOf(gradientStartColor, gradientEndColor))
        if (topRadius >= 0f) {
            drawable.cornerRadii = floatArrayOf(topRadius, topRadius, topRadius, topRadius, 0f, 0f, 0f, 0f)
        }
        return drawable
    }
}
