/*
 * Draws a circular fasting countdown on the canvas and hosts one child, an inflated fire badge
 * that sits on the ring. updateProgress (and the alias methods that forward to it) stores the
 * CountdownState, turns elapsed and duration into a progress ratio, may animate toward it, places
 * the fire badge, and asks MedalHelper to refresh medals. The refreshed list comes back through
 * progressCallback, which copies it into medals and triggers a redraw. dispatchDraw then paints,
 * in order, the track arc, a center-cropped background, the progress arc, the glow at the arc tip
 * and the medal icons, before the child. Sizes read from dimens in init land in companion fields
 * that every instance shares.
 */
package priritix.zero.fastingtracker.weightloss.views.countdown

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import app.binding.ChoreographerFrameClock
import app.listeners.ClickHandler
import anim.FireScaleProperty
import priritix.zero.fastingtracker.weightloss.R
import app.ui.callbacks.ClickHandler4
import com.airbnb.lottie.LottieAnimationView
import countdown.CountdownState
import countdown.CountdownStyle
import logging.DebugLog
import mappers.ThemeTypeMapper
import app.repository.MedalManager
import app.repository.UserProfileStore
import app.model.ThemeType
import app.ui2.DrawableUtils
import app.ui2.ThemeResources
import java.util.ArrayList
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

class FastingCountdownNewView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Drives finishAngle from 35 to 325 degrees over 1.5 s; null whenever no finish animation is
     * running.
     */
    var finishAnimator: ValueAnimator? = null
    /**
     * Rotation, in degrees, of the textured overtime arc while finishing is true; 325 with
     * finishing false is read by getFinishAnimProgress as "done".
     */
    var finishAngle = 0 + 45f
    /**
     * Last state passed to updateProgress; until it is set, dispatchDraw returns before drawing
     * anything, children included.
     */
    var progressState: CountdownState? = null
    /**
     * elapsedMillis / durationMillis. It can exceed 1, and above 1 dispatchDraw switches to the
     * full, textured arc.
     */
    var progress = 0f
    var medalBgBitmap: Bitmap? = null
    var medalDarkBgBitmap: Bitmap? = null
    var fireListener: FireClickListener? = null
    var medalListener: MedalClickListener? = null
    val paint = Paint().apply { isAntiAlias = true }
    /**
     * Copied from the state. When true the arc is drawn from the start up to the sweep; when false
     * the part after the sweep is drawn instead.
     */
    var fillToEnd = true
    val userProfile: ThemeType
    var darkMode = false
    /**
     * Set when the fire progress in progressView is started and cleared by stopFireAnimations;
     * updateFireLayout uses it to avoid restyling the badge while that progress runs.
     */
    var fireAnimating = false
    var fireStatic = false
    /**
     * Replaced wholesale by progressCallback; only read while drawing.
     */
    val medals = ArrayList<MedalManager.CountdownItem>()
    var showMedal = true
    var updateMedalListener: MedalUpdateListener? = null
    var finishing = false
    /**
     * Shader, matrix, lastAngle and lastWidth form a cache: the matrix is rebuilt only when the
     * angle or width differs from the last draw. lastAngle starts as NaN, which never compares
     * equal, so the first draw always builds it.
     */
    var progressShader: BitmapShader? = null
    var shaderMatrix = Matrix()
    var lastAngle = Float.NaN
    var lastWidth = -1f
    var shaderBitmap: Bitmap? = null
    /**
     * Scale applied to the glow bitmap, only when progress is at least 1; set to 1.2 when the
     * finish animation ends, the same start value the spring is given.
     */
    var fireScale = 1f
    val fireGlow: Bitmap?
    val fireGlowDim: Bitmap?
    val progressCallback: MedalUpdateListener = object : MedalUpdateListener {
        override fun onMedalsUpdated(newMedals: ArrayList<MedalManager.CountdownItem>) {
            medals.clear()
            medals.addAll(newMedals)

            invalidate()

            updateMedalListener?.onMedalsUpdated(newMedals)
        }
    }

    var progressAnimator: ValueAnimator? = null
    /**
     * Off by default, so updates jump straight to the new progress until
     * setEnableProgressAnim(true).
     */
    var progressAnimEnabled = false
    var springAnimation: SpringAnimation? = null
    /**
     * Recycled and nulled on detach; drawMedalBackground returns early when it is null or
     * recycled.
     */
    var backgroundBitmap: Bitmap? = null
    var fireView: View
    var fireCard: CardView
    var fireImage: ImageView
    var fireAnimView: LottieAnimationView
    var progressView: FastingStutasProgressView
    val gestureDetector: GestureDetector

    val countdownFireView: View
        get() = fireView

    /**
     * Each constructor rewrites the companion fields below, so all instances share the values from
     * the most recent one.
     */
    init {
        val fireIconWidth = context.resources.getDimension(R.dimen._16sdp).toInt()
        fireIconHeight = context.resources.getDimension(R.dimen._12sdp).toInt()
        ringStrokeWidth = context.resources.getDimension(R.dimen._4sdp).toInt()
        progressStrokeWidth = context.resources.getDimension(R.dimen._6sdp).toInt()
        shaderOffset = context.resources.getDimension(R.dimen._14sdp).toInt()
        ringInset = context.resources.getDimension(R.dimen._11sdp).toInt()
        medalBgSize = context.resources.getDimension(R.dimen._32sdp).toInt()
        medalOffsetY = context.resources.getDimension(R.dimen._15sdp).toInt()
        medalIconSize = context.resources.getDimension(R.dimen._26sdp).toInt()
        fireViewSize = context.resources.getDimension(R.dimen._32sdp).toInt()
        medalOverlapInset = context.resources.getDimension(R.dimen._16sdp).toInt()

        // The glow is decoded at 16sdp by 12sdp; the dim variant replaces it in the eating styles.
        fireGlow = DrawableUtils.decodeScaledBitmap(
            context, R.drawable.ic_bg_active_no_dim, fireIconWidth, fireIconHeight
        )
        fireGlowDim = DrawableUtils.decodeScaledBitmap(
            context, R.drawable.ic_bg_active, fireIconWidth, fireIconHeight
        )

        userProfile = UserProfileStore.getInstance(context).themeType
        // Only theme indexes 0 and 1 are handled; any other index throws from the constructor.
        when (ThemeTypeMapper.toIndex(ThemeResources.instance, userProfile, "themeType")) {
            0 -> ringColor = context.resources.getColor(R.color.color_ringColor_gray)
            1 -> ringColor = context.resources.getColor(R.color.color_ringColor)
            else -> throw NoWhenBranchMatchedException()
        }

        // darkMode is still false here, so bg_gradiant2 is what gets loaded; updateProgress
        // reloads it when a state brings a different darkMode.
        try {
            if (context != null) {
                backgroundBitmap =
                    if (darkMode) BitmapFactory.decodeResource(context.resources, R.drawable.bg_gradiant)
                    else BitmapFactory.decodeResource(context.resources, R.drawable.bg_gradiant2)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            backgroundBitmap = null
        }

        gestureDetector = GestureDetector(context, CountdownGestureListener(this))

        // With left gravity, the margins set in updateFireLayout act as x and y offsets from the
        // view's top-left corner.
        gravity = Gravity.LEFT
        // Inflated without attaching, then added with a square fireViewSize size; its position is
        // set later only through margins.
        fireView = LayoutInflater.from(context).inflate(R.layout.layout_fire_view, this, false)
        fireCard = fireView as CardView
        fireCard.setCardBackgroundColor(ThemeResources.instance.getGridColor(userProfile))
        fireImage = fireView.findViewById(R.id.fireImage)
        fireAnimView = fireView.findViewById(R.id.fireLottie)
        progressView = fireView.findViewById(R.id.fireProgress)

        addView(fireView, LayoutParams(fireViewSize, fireViewSize))

        fireView.setOnClickListener(ClickHandler4(this, 4))
    }

    /**
     * Radius of the ring's centre line, matching the RectF inset by ringInset/2 in dispatchDraw.
     * Example: width 300 and inset 30 give 135. Width is used for both axes, so the view is
     * treated as square.
     */
    private fun getBackgroundRadius(): Float = width / 2f - ringInset / 2f

    fun setClickFireListener(listener: FireClickListener?) {
        fireListener = listener
    }

    fun setClickMedalListener(listener: MedalClickListener?) {
        medalListener = listener
    }

    fun setOnUpdateMedalListener(listener: MedalUpdateListener?) {
        updateMedalListener = listener
    }

    /**
     * Decoded once on first use and kept; the dark variant below works the same way.
     */
    private fun getMedalBg(): Bitmap {
        if (medalBgBitmap == null) {
            medalBgBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.medal_1_bg_light)
        }
        return medalBgBitmap!!
    }

    private fun getMedalDarkBg(): Bitmap {
        if (medalDarkBgBitmap == null) {
            medalDarkBgBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.medal_1_bg_dark)
        }
        return medalDarkBgBitmap!!
    }


    /**
     * Removes listeners before cancelling the finish animator, so its end callback does not start
     * the spring; each step sits in one try, so an exception skips the steps after it.
     */
    fun stopAnimations() {
        try {
            cancelProgressAnimator()
            if (finishAnimator != null) {
                finishAnimator!!.removeAllUpdateListeners()
                finishAnimator!!.removeAllListeners()
                finishAnimator!!.cancel()
                finishAnimator = null
            }
            if (springAnimation != null) {
                springAnimation!!.cancel()
                springAnimation = null
            }
            stopFireAnimations()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Update listeners are removed first. Cancelling a running ValueAnimator still calls
     * onAnimationEnd, so the listener added in updateProgress snaps progress to that animation's
     * target and nulls the field before this method does.
     */
    fun cancelProgressAnimator() {
        try {
            if (progressAnimator != null) {
                progressAnimator!!.removeAllUpdateListeners()
                progressAnimator!!.cancel()
                progressAnimator = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The canvas is rotated by angle + 133, wrapped into 0..360, and the glow is drawn at the
     * rotated 0° point (cx + radius, cy). Because the progress arc starts at 133°, this lands on
     * its tip. Example: sweep 137 gives 270°, the top of the ring; sweep 274 gives 407, wrapped to
     * 47°.
     */
    fun drawFire(canvas: Canvas, cx: Float, cy: Float, radius: Float, angle: Float) {
        canvas.save()
        val bitmap = fireGlow
        if (bitmap != null) {
            var rotationAngle = angle + 133
            if (rotationAngle > 360f) rotationAngle -= 360f
            if (rotationAngle < 0f) rotationAngle += 360f
            canvas.rotate(rotationAngle, cx, cy)
            val radians = 0.0f * Math.PI / 180.0
            val fx = (cx + radius * cos(radians)).toFloat()
            val fy = (cy + radius * sin(radians)).toFloat()
            // Scale fire only when the ring is filled (progress >= 1)
            if (progress >= 1f) {
                canvas.scale(fireScale, fireScale, fx, fy)
            }
            val style = progressState?.style
            // Eating and eating-completed styles draw the dim glow; every other style draws the
            // bright one.
            val bmpToDraw =
                if (style == CountdownStyle.EATING || style == CountdownStyle.EATING_COMPLETED) fireGlowDim!! else bitmap
            canvas.drawBitmap(bmpToDraw, (fx - bmpToDraw.width / 2f).toInt().toFloat(), (fy - bmpToDraw.height / 2f).toInt().toFloat(), paint)
        }
        canvas.restore()
    }

    /**
     * Skipped for completed, eating-completed and overtime styles. Otherwise it scales uniformly
     * so both sides reach width plus half the progress stroke. Example: width 300, stroke 20,
     * bitmap 620x400 gives target 310 and scale max(0.5, 0.775) = 0.775, so 480.5x310 centred.
     */
    fun drawMedalBackground(canvas: Canvas, rectF: RectF) {
        val state = progressState
        val skipWhiteBg = state?.style == CountdownStyle.COMPLETED || state?.style == CountdownStyle.EATING_COMPLETED || state?.style == CountdownStyle.OVERTIME

        if (skipWhiteBg) return

        val bg = backgroundBitmap ?: return
        if (bg.isRecycled) return

        val intrinsicW = bg.width
        val intrinsicH = bg.height
        if (intrinsicW <= 0 || intrinsicH <= 0) return

        // Center-crop ảnh vào vòng progress, phủ cả stroke, không méo.
        val viewSize = width.toFloat()
        val target = viewSize + progressStrokeWidth / 2f
        val cx = rectF.centerX()
        val cy = rectF.centerY()

        val scale = maxOf(target / intrinsicW, target / intrinsicH)
        val dw = intrinsicW * scale
        val dh = intrinsicH * scale

        val left = cx - dw / 2f
        val top = cy - dh / 2f

        val src = Rect(0, 0, intrinsicW, intrinsicH)
        val dst = RectF(left, top, left + dw, top + dh)

        canvas.drawBitmap(bg, src, dst, paint)
    }

    /**
     * Paints over the children: the custom drawing happens first and super.dispatchDraw last, so
     * the fire badge sits on top. The three finished styles return early and skip super, so the
     * badge is not drawn for them.
     */
    @SuppressLint("DrawAllocation")
    public override fun dispatchDraw(canvas: Canvas) {
        val state = progressState ?: return

        // The same paint is shared with drawFire and drawMedalBackground and may still hold a
        // shader, so it is reset each frame.
        paint.reset()
        paint.shader = null
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = ringStrokeWidth.toFloat()
        paint.strokeCap = Paint.Cap.ROUND

        val cx = width / 2f
        val cy = width / 2f
        val radius = getBackgroundRadius()
        val rectF = RectF(ringInset / 2f, ringInset / 2f, width - ringInset / 2f, width - ringInset / 2f)

        // Completed styles draw the whole 270° arc in a fixed colour. The glow is placed at 135 +
        // 133 = 268°, near the top.
        if (state.style == CountdownStyle.COMPLETED) {
            paint.strokeWidth = progressStrokeWidth.toFloat()
            paint.color = -0xd7275f
            canvas.drawArc(rectF, 135f, 270f, false, paint)
            drawMedalBackground(canvas, rectF)
            drawFire(canvas, cx, cy, radius, 135f)
            return
        }
        if (state.style == CountdownStyle.EATING_COMPLETED) {
            paint.strokeWidth = progressStrokeWidth.toFloat()
            paint.color = -0x11354
            canvas.drawArc(rectF, 135f, 270f, false, paint)
            drawMedalBackground(canvas, rectF)
            drawFire(canvas, cx, cy, radius, 135f)
            return
        }
        // Eating that has ended draws the track-coloured arc and background but no glow or medals.
        if (state.style == CountdownStyle.EATING && state.ended) {
            paint.strokeWidth = progressStrokeWidth.toFloat()
            paint.color = ringColor
            canvas.drawArc(rectF, 135f, 270f, false, paint)
            drawMedalBackground(canvas, rectF)

            return
        }
        // Fasting, and any style not listed, share one colour. The completed branch above reuses
        // the fasting colour, and eating-completed reuses the eating colour.
        val activeColor = when (state.style) {
            CountdownStyle.FASTING -> -0xd7275f
            CountdownStyle.EATING -> -0x11354
            CountdownStyle.OVERTIME -> -0x678a
            else -> -0xd7275f
        }
        // sweep chỉ tăng theo progress thật, không kéo theo scale
        val sweep = (progress * 274f).coerceAtMost(274f).let { if (it > 0f && it < 0.1) 0.1f else it }

        paint.color = ringColor
        paint.strokeWidth = ringStrokeWidth.toFloat()
        canvas.drawArc(rectF, 135f, 270f, false, paint)

        drawMedalBackground(canvas, rectF)

        paint.strokeWidth = progressStrokeWidth.toFloat()
        // Past 100%, the full arc is drawn in the active colour and then again with the bitmap
        // shader. If the bitmap fails to decode, only the plain arc appears.
        if (progress > 1f) {
            if (shaderBitmap == null) {
                try {
                    shaderBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.iv_bg_paint)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // While finishing, the texture rotates with finishAngle; otherwise it rests at 325°.
            // This is also where the finish animation ends, so there is no jump when it stops.
            val currentAngle = if (finishing && shaderBitmap != null) finishAngle else 135f + 190f

            paint.color = activeColor
            paint.shader = null
            canvas.drawArc(rectF, 133f, 274f, false, paint)
            if (shaderBitmap != null) {
                val pcx = width / 2f
                val pcy = width / 2f
                if (progressShader == null) {
                    progressShader = BitmapShader(shaderBitmap!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                }

                if (currentAngle != lastAngle || width.toFloat() != lastWidth) {
                    lastAngle = currentAngle
                    lastWidth  = width.toFloat()

                    // The matrix moves the bitmap's centre to the origin, scales it to cover
                    // overlapSize, rotates it and moves it to the view centre. Example: width 300,
                    // inset 30, offset 40 gives a 310-pixel cover.
                    val overlapSize = width - ringInset.toFloat() + shaderOffset.toFloat()
                    val sc = maxOf(overlapSize / shaderBitmap!!.width, overlapSize / shaderBitmap!!.height)
                    val hw = shaderBitmap!!.width / 2f
                    val hh = shaderBitmap!!.height / 2f
                    shaderMatrix.apply {
                        reset()
                        postTranslate(-hw, -hh)
                        postScale(sc, sc)
                        postRotate(currentAngle)
                        postTranslate(pcx, pcy)
                    }
                    progressShader!!.setLocalMatrix(shaderMatrix)
                }

                paint.shader = progressShader
                canvas.drawArc(rectF, 133f, 274f, false, paint)
                paint.shader = null
            }
        } else {
            paint.color = activeColor
            paint.shader = null
            if (fillToEnd) {
                canvas.drawArc(rectF, 133f, sweep, false, paint)
            } else {
                // When drawing the remaining part, exactly 100% in overtime draws the full arc.
                // Otherwise the arc runs from the tip to the end, with at least 0.1° so it never
                // vanishes.
                if (progress == 1f && progressState!!.style == CountdownStyle.OVERTIME) {
                    canvas.drawArc(rectF, 133f, 274f, false, paint)
                } else {
                    val remaining = 274f - sweep
                    val emptySweep = if (remaining < 0.1f) 0.1f else remaining
                    canvas.drawArc(rectF, 133f + sweep, emptySweep, false, paint)
                }
            }
        }

        // Progress of 0 gives a sweep of 0, so no glow is drawn before the fast starts.
        if (sweep > 0f) {
            drawFire(canvas, cx, cy, radius, sweep)
        }

        if (showMedal) {
            for (i in medals) {
                // Medals use the track's 135° start. Example: speedFactor 0.5 gives 270°, the top;
                // speedFactor 1 gives 405, wrapped to 45°. Negative angles wrap to 360 plus the
                // angle.
                var degAngle = 135f + (360f * i.speedFactor * 270f) / 360f; if (degAngle > 360f) degAngle -= 360f; if (degAngle < 0f) degAngle = 360f - abs(degAngle)
                val rad = degAngle * Math.PI / 180.0
                val ax = (cx + radius * cos(rad)).toInt()
                val ay = (cy + radius * sin(rad)).toInt()

                val earned = i.completed

                // The dark background is used only for locked medals in dark mode.
                val bg = if (!earned && darkMode) getMedalDarkBg() else getMedalBg()
                val half = medalBgSize / 2
                val verticalOffset = medalOffsetY

                // The background square is shifted down by medalOffsetY, while the icon below is
                // centred on (ax, ay) with no offset.
                val rect = Rect(
                    (ax - half),
                    (ay - half + verticalOffset),
                    (ax + half),
                    (ay + half + verticalOffset)
                )

                // Skip medals that overlap the fire view
                val fireLeft = fireView.x.toInt()
                val fireTop = fireView.y.toInt()
                val fireRight = fireView.width + fireView.x.toInt()
                val fireBottom = fireView.height + fireView.y.toInt()

                val medalCenterX = abs(rect.right / 2 + rect.left / 2)
                val medalCenterY = abs(rect.bottom / 2 + rect.top / 2)

                val fireCenterX = abs(fireRight / 2 + fireLeft / 2)
                val fireCenterY = abs(fireBottom / 2 + fireTop / 2)

                val dx = abs(fireCenterX - medalCenterX)
                val dy = abs(fireCenterY - medalCenterY)

                val medalRadius = (rect.right - rect.left) / 2
                // Treats both as circles and skips the medal when their centres are closer than
                // the badge's half-width plus the medal radius, minus medalOverlapInset. Integer
                // halving truncates. A skipped medal keeps whatever bounds it had before.
                if ((fireRight - fireLeft) / 2 + medalRadius - medalOverlapInset >= sqrt((dy * dy + dx * dx).toDouble())) {
                    continue
                }

                // Bounds are stored on the item only for medals that are actually drawn.
                i.bounds = rect
                canvas.drawBitmap(bg, Rect(0, 0, bg.width, bg.height), rect, null)
                val plan = i.plan
                // Earned medals show the unlocked icon; locked ones show the dark or light locked
                // icon. No icon is drawn if loading returns null.
                val bitmap =
                    if (earned)
                        MedalManager.MedalHelper.loadMedalBitmap(context, plan.unlockedIcon())
                    else
                        if (darkMode) MedalManager.MedalHelper.loadMedalBitmap(
                            context,
                            plan.lockedDarkIcon()
                        )
                        else MedalManager.MedalHelper.loadMedalBitmap(context, plan.lockedIcon())
                if (bitmap != null) {
                    val iconHalf = medalIconSize / 2
                    val src = Rect(0, 0, bitmap.width, bitmap.height)
                    val dst = Rect(ax - iconHalf, ay - iconHalf, ax + iconHalf, ay + iconHalf)
                    canvas.drawBitmap(bitmap, src, dst, null)
                }
            }
        }
        super.dispatchDraw(canvas)
    }


    /**
     * Restarts from 35° on every call. On normal end it fixes the angle at 325°, clears finishing,
     * and starts a spring from 1.2 toward 1 with damping 0.75 and stiffness 1937.
     */
    fun startFinishAnimation() {
        if (finishAnimator != null) {
            finishAnimator!!.removeAllUpdateListeners()
            finishAnimator!!.cancel()
            finishAnimator = null
        }
        finishing = true
        finishAngle = 0 + 35f
        finishAnimator = ValueAnimator.ofFloat(0 + 35f, 0 + 325f)
        finishAnimator!!.duration = 1500L
        finishAnimator!!.interpolator = DecelerateInterpolator()
        finishAnimator!!.addUpdateListener(ChoreographerFrameClock(this))
        finishAnimator!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                finishAngle = 0 + 325f
                finishing = false
                finishAnimator = null
                if (springAnimation != null) {
                    springAnimation!!.cancel()
                }
                DebugLog.log("", "")
                val view = this@FastingCountdownNewView
                springAnimation = SpringAnimation(view, FireScaleProperty())
                springAnimation!!.setSpring(
                    SpringForce().setDampingRatio(0.75f).setStiffness(1937f).setFinalPosition(1f)
                )
                fireScale = 1.2f
                invalidate()
                springAnimation!!.setStartValue(1.2f)
                springAnimation!!.setStartVelocity(0f)
                springAnimation!!.start()
            }
        })
        finishAnimator!!.start()
    }

    // The names that the fasting pages call the same two actions by.
    fun update(state: CountdownState, isNotCountdown: Boolean) = updateProgress(state, isNotCountdown)

    fun setData(state: CountdownState, isNotCountdown: Boolean) = updateProgress(state, isNotCountdown)

    fun updateState(state: CountdownState, isNotCountdown: Boolean) = updateProgress(state, isNotCountdown)

    fun setState(state: CountdownState, isNotCountdown: Boolean) = updateProgress(state, isNotCountdown)

    fun animateState(state: CountdownState, isNotCountdown: Boolean) = updateProgress(state, isNotCountdown)

    fun stop() = stopAnimations()

    fun release() = stopAnimations()

    /**
     * Only the dimension of the state decides the path. When isNotCountdown is true, progress is
     * set at once and the finish animation always starts, even when durationMillis is 0.
     */
    fun updateProgress(state: CountdownState, isNotCountdown: Boolean) {
        progressState = state
        fillToEnd = state.fillToEnd
        if (darkMode != state.darkMode) {
            darkMode = state.darkMode
            // The dark gradient is used in dark mode and the light one otherwise; decoding happens
            // only when darkMode actually changes.
            backgroundBitmap = BitmapFactory.decodeResource(context.resources, if (darkMode) R.drawable.bg_gradiant else R.drawable.bg_gradiant2)
        }
        val cb = progressCallback
        if (isNotCountdown) {
            try {
                // A zero duration skips everything, including the medal refresh, so progress keeps
                // its old value instead of becoming infinite or NaN.
                if (state.durationMillis != 0L) {
                    // Called before progress is assigned; it reads progressState, which is already
                    // updated, so the order does not matter.
                    updateFireLayout()
                    progress = progressState!!.elapsedMillis * 1.0f / progressState!!.durationMillis
                    MedalManager.MedalHelper.getInstance(context).refreshMedals(state, cb)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            startFinishAnimation()

        } else {
            try {
                if (state.durationMillis != 0L) {
                    updateFireLayout()
                    val newProgress = progressState!!.elapsedMillis * 1.0f / progressState!!.durationMillis
                    // Animates only when enabled, the target is below 100% and the change exceeds
                    // 0.001. Example: 0.40 to 0.45 animates over 1.5 s; 0.40 to 1.2 jumps. The
                    // earlier animation is cancelled first, which snaps progress to its target, so
                    // the new one starts from there.
                    if (progressAnimEnabled && newProgress < 1.0f && abs(newProgress - progress) > 0.001f) {
                        cancelProgressAnimator()
                        progressAnimator = ValueAnimator.ofFloat(progress, newProgress)
                        progressAnimator!!.duration = 1500L
                        progressAnimator!!.interpolator = DecelerateInterpolator()
                        progressAnimator!!.addUpdateListener(ClickHandler(this, 0))
                        progressAnimator!!.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                progress = newProgress
                                invalidate()
                                if (progressAnimator != null) {
                                    progressAnimator!!.removeAllUpdateListeners()
                                    progressAnimator!!.removeListener(this)
                                    progressAnimator = null
                                }
                            }
                        })
                        progressAnimator!!.start()
                    } else {
                        progress = newProgress
                    }
                    MedalManager.MedalHelper.getInstance(context).refreshMedals(state, cb)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            invalidate()
        }
    }

    /**
     * Cancels only the view-property animations of the fire image and Lottie view and stops
     * progressView's fire progress.
     */
    fun stopFireAnimations() {
        fireAnimating = false
        progressView.stopFireProgress()
        fireImage.animate().cancel()
        fireAnimView.animate().cancel()
    }


    /**
     * Also resets the shader cache, so the next draw rebuilds the matrix from a reloaded bitmap.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            if (backgroundBitmap != null && !backgroundBitmap!!.isRecycled) {
                backgroundBitmap!!.recycle()
                backgroundBitmap = null
            }
            if (shaderBitmap != null && !shaderBitmap!!.isRecycled) {
                shaderBitmap!!.recycle()
                shaderBitmap = null
            }
            progressShader = null
            lastAngle = Float.NaN
            lastWidth = -1f
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setEnableProgressAnim(enable: Boolean) {
        progressAnimEnabled = enable
        if (!enable) cancelProgressAnimator()
    }

    /**
     * Maps the finish angle back to 0..1. Example: finishAngle 180 while finishing gives (180 -
     * 35) / 290 = 0.5. At rest at 325° it gives 1; any other resting angle, such as the initial
     * 45, gives 0.
     */
    fun getFinishAnimProgress(): Float {
        if (!finishing && finishAngle == 0 + 325f) return 1.0f
        if (finishing) return max(0f, min(1f, (finishAngle - 35f) / 290f))
        return 0f
    }


    /**
     * Inverse of the getter: 0.5 gives 180° with finishing true. 0 and 1 clear finishing, so
     * dispatchDraw shows the resting 325° texture either way.
     */
    fun setFinishAnimProgress(p: Float) {
        val clamped = max(0f, min(1f, p))
        finishAngle = 35f + (290f / 1f) * clamped
        finishing = clamped > 0f && clamped < 1f
        invalidate()

    }

    /**
     * Read by updateFireLayout once 10 hours have elapsed: true plays the Lottie fire on a white
     * card instead of starting the progress animation.
     */
    fun setFireStaticMode(static: Boolean) {
        fireStatic = static
    }

    fun setIsShowMedal(isShow: Boolean) {
        showMedal = isShow
    }

    fun interface FireClickListener {
        fun onFireClick()
    }

    /**
     * Receives the list after the view has copied it into medals.
     */
    interface MedalUpdateListener {
        fun onMedalsUpdated(medals: ArrayList<MedalManager.CountdownItem>)
    }

    fun interface MedalClickListener {
        fun onMedalClick(medal: MedalManager.CountdownItem)
    }

    /**
     * The badge's position depends on width, so it is recomputed on every size change.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateFireLayout()
    }

    fun updateFireLayout() {
        val state = progressState ?: return

        // Positive once elapsed time exceeds the planned duration.
        val elapsedTime = state.elapsedMillis - state.durationMillis

        // Share of the whole duration taken by the first 10 hours
        val tenHoursRatio = 3.6E7 / state.durationMillis

        // Hidden once elapsed time is more than one second past the duration, when the duration is
        // under 10 hours, or for any non-fasting style. Hiding returns before the badge's inner
        // views are touched.
        val shouldHideFire = elapsedTime > 1000 || tenHoursRatio > 1.0 || state.style != CountdownStyle.FASTING
        val fireImageParam = fireView

        if (shouldHideFire) {
            fireImageParam.visibility = View.GONE
            return
        }

        // Places the badge at the 10-hour mark on the 270° track. Example: a 16 h fast gives 0.625
        // × 270 + 135 = 303.75°; a 20 h fast gives 270°, the top.
        val angle = (tenHoursRatio * 270.0).toFloat() + 135f
        val finalAngle = if (angle > 360f) {
            angle - 360f
        }else{
            angle
        }

        fireImageParam.visibility = View.VISIBLE

        val centerX = width / 2f
        val centerY = width / 2f
        val radius = getBackgroundRadius().toDouble()
        val rad = finalAngle * Math.PI / 180.0
        // Margins are the ring point minus half the badge size, so the badge is centred on the
        // ring line.
        val x = (cos(rad) * radius + centerX - fireViewSize / 2).toInt()
        val y = (sin(rad) * radius + centerY - fireViewSize / 2).toInt()

        val lp = fireImageParam.layoutParams as LinearLayout.LayoutParams
        lp.leftMargin = x
        lp.topMargin = y
        fireImageParam.layoutParams = lp

        val elapsedMillis = progressState!!.elapsedMillis.toDouble()

        // From 10 hours of elapsed time the badge switches from the static image to the animated
        // fire. fireStatic plays Lottie directly. Otherwise the fire progress is started once,
        // when progressView is still hidden, and later calls only restyle while it is not running.
        if (elapsedMillis >= 3.6E7) {
            if (fireStatic)
                {
                stopFireAnimations()
                fireAnimView.apply {
                    visibility = View.VISIBLE
                    playAnimation()
                }

                progressView.visibility = View.VISIBLE
                fireImage.visibility = View.GONE

                fireCard.setCardBackgroundColor(Color.WHITE)
            } else if (progressView.visibility == View.GONE) {
                    stopFireAnimations()
                    fireAnimating = true
                    progressView.let { pv ->
                        pv.visibility = View.VISIBLE
                        pv.startFireProgress(FireProgressCallback(this))
                    }
                } else if (!fireAnimating) {
                fireAnimView.visibility = View.VISIBLE
                progressView.visibility = View.VISIBLE
                fireImage.visibility = View.GONE
                fireCard.setCardBackgroundColor(Color.WHITE)
            }
        } else {
            // Before 10 hours, every animation stops and the static image shows on the theme's
            // grid colour.
            stopFireAnimations()
            progressView.visibility = View.GONE
            fireAnimView.visibility = View.GONE

            fireImage.apply {
                alpha = 1f
                visibility = View.VISIBLE
            }
            fireCard.setCardBackgroundColor(ThemeResources.instance.getGridColor(userProfile))
        }
    }

    /**
     * The gesture detector gets the event first; anything it does not consume goes to
     * LinearLayout's default handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (gestureDetector.onTouchEvent(event)) {return true}
        return super.onTouchEvent(event)
    }

    /**
     * Static fields shared by every instance and visible to Java callers. All but ringColor start
     * at 0 until a constructor fills them in pixels; ringColor is replaced by the theme colour in
     * init.
     */
    companion object {
        @JvmField
        var ringColor: Int = 0xFFEBEDEE.toInt()

        @JvmField
        var ringStrokeWidth = 0

        @JvmField
        var progressStrokeWidth = 0

        @JvmField
        var shaderOffset = 0

        @JvmField
        var ringInset = 0

        @JvmField
        var fireIconHeight = 0

        @JvmField
        var medalBgSize = 0

        @JvmField
        var medalOffsetY = 0

        @JvmField
        var medalIconSize = 0

        @JvmField
        var medalOverlapInset = 0

        @JvmField
        var fireViewSize = 0
    }
}
