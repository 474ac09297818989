/*
 * Lets the user pick a span of the day on a horizontal bar with two draggable thumbs. leftProgress
 * and rightProgress are fractions from 0 to 1 of the bar width; when left is past right, the span
 * wraps across the end of the bar. draw paints the track, the span and the thumbs and records each
 * thumb's rectangle. It then reports the values and thumb centres to the RangeChangeListener on
 * every draw. onTouchEvent grabs a thumb by those rectangles, snaps drags to quarter hours, and
 * releases on lift or when the finger leaves the view. When isReversed is true, the reported
 * values and thumb roles are mirrored.
 */
package priritix.zero.fastingtracker.weightloss.views;

import kotlin.LazyKt;

import android.content.Context;

import priritix.zero.fastingtracker.weightloss.R;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import g4.BottomPaintOrBitmapInitializer;
import g4.TopPaintOrRectInitializer;
import g4.TouchPaintLazyFactory;

import i3.BarBgPaintInitializer;
import i3.BarHeightInitializer;
import i3.MarginOrBitmapInitializer;
import i3.PaintOrRectInitializer;
import i3.ProgressPaintInitializer;
import i3.ReversedInitializer;
import i3.TouchDeviationInitializer;

import kotlin.Lazy;

import java.math.BigDecimal;
import java.util.LinkedHashMap;

public final class DoubleControlSeekBar extends View {
    public RangeChangeListener changeProgressListener;
    /**
     * When set, the track takes breakColor and draw stops after the track, so no span or thumbs
     * are drawn and the listener is not called.
     */
    public boolean oneDayBreak;
    public final int normalColor;
    public final int breakColor;
    public final int accentColor;
    public final Lazy barHeightLazy;
    public final Lazy touchDeviationLazy;
    public final Lazy controlBitmapOneLazy;
    public final Lazy controlBitmapTwoLazy;
    public final Lazy controlBitmapOneRectLazy;
    public final Lazy controlBitmapTwoRectLazy;
    public final Lazy barBgPaintLazy;
    public final Path progressPath;
    public final Lazy progressPaintLazy;
    public final Lazy touchPaintLazy;
    public final Lazy reversedLazy;
    /**
     * Thumb positions as fractions of the width. They start at 0 and 0.5, and touch input keeps
     * them within 0 to 1.
     */
    public float leftProgress;
    public float rightProgress;
    /**
     * layoutThumb fills these on each draw, and onTouchEvent uses them for hit tests. They stay
     * empty until the first draw, so no touch can grab a thumb before then.
     */
    public final Rect controlBitmapOneDest;
    public final Rect controlBitmapTwoDest;
    public boolean leftDragging;
    public final RectF progressRectOne;
    public final RectF progressRectTwo;
    public boolean rightDragging;
    /**
     * How far a thumb may hang past either end of the bar: 29% of the first thumb bitmap's width,
     * for example 29 px for a 100 px bitmap.
     */
    public int edgeInset;

    public DoubleControlSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        this.normalColor = -4691;
        this.breakColor = -23717;
        this.accentColor = -14166368;
        this.barHeightLazy = LazyKt.lazy(new BarHeightInitializer(this, 1));
        this.touchDeviationLazy = LazyKt.lazy(new TouchDeviationInitializer(this, 1));
        this.controlBitmapOneLazy = LazyKt.lazy(new MarginOrBitmapInitializer(this, 3));
        this.controlBitmapTwoLazy = LazyKt.lazy(new BottomPaintOrBitmapInitializer(this, 1));
        this.controlBitmapOneRectLazy = LazyKt.lazy(new PaintOrRectInitializer(this, 3));
        this.controlBitmapTwoRectLazy = LazyKt.lazy(new TopPaintOrRectInitializer(this, 1));
        this.barBgPaintLazy = LazyKt.lazy(new BarBgPaintInitializer(this, 1));
        this.progressPath = new Path();
        this.progressPaintLazy = LazyKt.lazy(new ProgressPaintInitializer(this, 1));
        this.touchPaintLazy = LazyKt.lazy(TouchPaintLazyFactory.INSTANCE);
        this.reversedLazy = LazyKt.lazy(new ReversedInitializer(this, 1));
        this.rightProgress = 0.5f;
        this.controlBitmapOneDest = new Rect(0, 0, 0, 0);
        this.controlBitmapTwoDest = new Rect(0, 0, 0, 0);
        this.progressRectOne = new RectF();
        this.progressRectTwo = new RectF();
        // Both bitmaps are built now rather than on first draw, because edgeInset below needs the
        // first one's width.
        getControlBitmapOne();
        getControlBitmapTwo();
        this.edgeInset = (int) (0.29f * ((float) getControlBitmapOne().getWidth()));
    }

    // Exposes the private bitmap getters to other classes
    public static final Bitmap accessControlBitmapOne(DoubleControlSeekBar bar) {
        return bar.getControlBitmapOne();
    }

    public static final Bitmap accessControlBitmapTwo(DoubleControlSeekBar bar) {
        return bar.getControlBitmapTwo();
    }

    // Rounds a fraction of a day to whole minutes
    public static float roundToMinute(float progress) {
        float dayMillis = 86400000L;
        // Example: 0.30001 of a day is 432.0144 minutes, which rounds to 432 and maps back to 432
        // / 1440 = 0.3.
        return new BigDecimal(progress * dayMillis / 60000.0).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue() * 60000L / dayMillis;
    }

    // Rounds a fraction of a day to steps of 15 minutes
    public static float roundToQuarterHour(float progress) {
        // Example: 0.26 is 24.96 quarter hours, which rounds half up to 25, giving 375 / 1440 ≈
        // 0.2604, that is 6:15.
        return new BigDecimal(progress * 24 * 60 / 15).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() * 15.0F / 1440;
    }

    private final float getBAR_HEIGHT() {
        return ((Number) this.barHeightLazy.getValue()).floatValue();
    }

    private final Paint getBarBgPaint() {
        return (Paint) this.barBgPaintLazy.getValue();
    }

    private final Bitmap getControlBitmapOne() {
        return (Bitmap) this.controlBitmapOneLazy.getValue();
    }

    private final Rect getControlBitmapOneRect() {
        return (Rect) this.controlBitmapOneRectLazy.getValue();
    }

    private final Bitmap getControlBitmapTwo() {
        return (Bitmap) this.controlBitmapTwoLazy.getValue();
    }

    private final Rect getControlBitmapTwoRect() {
        return (Rect) this.controlBitmapTwoRectLazy.getValue();
    }

    private final Paint getProgressPaint() {
        return (Paint) this.progressPaintLazy.getValue();
    }

    private final float getTOUCH_DEVIATION_DP() {
        return ((Number) this.touchDeviationLazy.getValue()).floatValue();
    }

    private final Paint getTouchPaint() {
        return (Paint) this.touchPaintLazy.getValue();
    }


    public final boolean isReversed() {
        // The lazy value is computed on first use and then kept.
        return (Boolean) this.reversedLazy.getValue();
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        if (canvas == null) return;
        float trackTop = ((float) this.getHeight()) - this.getBAR_HEIGHT();
        float two = 2F;
        // The track is BAR_HEIGHT tall and vertically centred; a corner radius of half that height
        // rounds its ends fully.
        float barTop = trackTop / two;
        float trackRight = ((float) this.getWidth());
        float centerY = this.getHeight() / 2;
        float cornerRadius = this.getBAR_HEIGHT() / two;

        canvas.drawRoundRect(0.0F, barTop, trackRight, centerY + cornerRadius, cornerRadius, cornerRadius, this.getBarBgPaint());
        // With a one-day break only the track is drawn; the span, the thumbs and the listener call
        // are all skipped.
        if (oneDayBreak) return;
        if (this.leftProgress > this.rightProgress) {
            // The range wraps past the end of the bar, so it is drawn as two segments
            Path path = this.progressPath;
            path.reset();
            RectF rectOne = this.progressRectOne;
            float innerLeftLeft = this.leftProgress * (float) this.getWidth();
            float innerLeftTop = ((float) this.getHeight() - this.getBAR_HEIGHT()) / two;
            float innerLeftRight = (float) this.getWidth();
            float innerLeftCenter = this.getHeight() / 2;
            rectOne.set(innerLeftLeft, innerLeftTop, innerLeftRight, this.getBAR_HEIGHT() / two + innerLeftCenter);
            // Radii run top-left, top-right, bottom-right, bottom-left. So this segment, which
            // ends at the bar's right end, rounds only its right corners, and the other segment
            // rounds only its left corners. Example: width 1000, left 0.8 and right 0.2 draw 800
            // to 1000 and 0 to 200.
            float[] radiiInnerLeft = new float[]{0.0F, 0.0F, this.getBAR_HEIGHT() / two, this.getBAR_HEIGHT() / two, this.getBAR_HEIGHT() / two, this.getBAR_HEIGHT() / two, 0.0F, 0.0F};
            path.addRoundRect(rectOne, radiiInnerLeft, Path.Direction.CCW);
            RectF rectTwo = this.progressRectTwo;
            float innerRightTop = ((float) this.getHeight() - this.getBAR_HEIGHT()) / two;
            float innerRightRight = this.rightProgress * (float) this.getWidth();
            float innerRightCenter = this.getHeight() / 2;

            rectTwo.set(0.0F, innerRightTop, innerRightRight, this.getBAR_HEIGHT() / two + innerRightCenter);
            float[] radiiInnerRight = new float[]{this.getBAR_HEIGHT() / two, this.getBAR_HEIGHT() / two, 0.0F, 0.0F, 0.0F, 0.0F, this.getBAR_HEIGHT() / two, this.getBAR_HEIGHT() / two};
            path.addRoundRect(rectTwo, radiiInnerRight, Path.Direction.CCW);
            canvas.drawPath(path, this.getProgressPaint());
        } else {
            float progressLeft = this.getWidth() * this.leftProgress;
            float progressTop = ((float) this.getHeight() - this.getBAR_HEIGHT()) / two;
            float progressRight = this.getWidth() * this.rightProgress;
            float progressCenter = this.getHeight() / 2;

            // When the thumbs meet, the rect has zero width and no span shows.
            canvas.drawRect(progressLeft, progressTop, progressRight, this.getBAR_HEIGHT() / two + progressCenter, this.getProgressPaint());
        }

        Bitmap controlBitmapOne = this.getControlBitmapOne();
        int leftPos = (int) (this.leftProgress * (float) this.getWidth());
        Rect leftDestRect = this.controlBitmapOneDest;
        // The dest rect is both the draw target and the hit area that onTouchEvent checks on the
        // next touch.
        this.layoutThumb(leftDestRect, controlBitmapOne, leftPos);
        canvas.drawBitmap(this.getControlBitmapOne(), this.getControlBitmapOneRect(), leftDestRect, this.getTouchPaint());
        Bitmap controlBitmapTwo = this.getControlBitmapTwo();
        int rightPos = (int) (this.rightProgress * (float) this.getWidth());
        Rect rightDestRect = this.controlBitmapTwoDest;
        this.layoutThumb(rightDestRect, controlBitmapTwo, rightPos);
        canvas.drawBitmap(this.getControlBitmapTwo(), this.getControlBitmapTwoRect(), rightDestRect, this.getTouchPaint());
        if (this.isReversed()) {
            RangeChangeListener listener = this.changeProgressListener;
            if (listener != null) {
                // Reported mirrored: rounded times of the inverted progress and positions from the right edge
                float one = 1;
                // The roles swap here: the right thumb's mirrored time is reported first, as the
                // left value.
                float rightTime = roundToMinute(one - this.rightProgress);
                int width = this.getWidth();
                int rightThumbLeft = rightDestRect.left;
                // The thumb centre is measured from the right edge: width 1000 and a rect from 150
                // to 250 give 1000 - 200 = 800.
                int rightCenterPos = width - ((rightDestRect.right - rightThumbLeft) / 2 + rightThumbLeft);
                float leftTime = roundToMinute(one - this.leftProgress);
                int widthAgain = this.getWidth();
                int leftThumbLeft = leftDestRect.left;
                listener.onRangeChanged(rightTime, leftTime, rightCenterPos, widthAgain - ((leftDestRect.right - leftThumbLeft) / 2 + leftThumbLeft));
            }
        } else {
            RangeChangeListener listener = this.changeProgressListener;
            if (listener != null) {
                // Without reversal the raw progress is reported, not rounded to the minute.
                float leftValue = this.leftProgress;
                int leftThumbLeft = leftDestRect.left;
                int leftCenterPos = (leftDestRect.right - leftThumbLeft) / 2 + leftThumbLeft;
                float rightValue = this.rightProgress;
                int rightThumbLeft = rightDestRect.left;
                listener.onRangeChanged(leftValue, rightValue, leftCenterPos, (rightDestRect.right - rightThumbLeft) / 2 + rightThumbLeft);
            }
        }
    }

    // Places a thumb centered on the given x, letting it overhang the bar ends only by the edge inset
    public final void layoutThumb(Rect rect, Bitmap bitmap, int center) {
        int left = center - bitmap.getWidth() / 2;
        int edgeInset = this.edgeInset;
        int thumbLeft;
        // Example: bitmap 100 px wide, edgeInset 29, view width 1000. Centre 10 gives left -40,
        // and -40 + 29 < 0, so the thumb is pinned at -29. Centre 990 gives 50 + 990 - 29 = 1011 >
        // 1000, so it is pinned at 1000 - 100 + 29 = 929. Any other centre keeps left = centre -
        // 50.
        if (left + edgeInset < 0) {
            thumbLeft = -edgeInset;
        } else if (bitmap.getWidth() / 2 + center - this.edgeInset > getWidth()) {
            thumbLeft = getWidth() - bitmap.getWidth() + this.edgeInset;
        } else {
            thumbLeft = center - bitmap.getWidth() / 2;
        }
        int top = (getHeight() - bitmap.getHeight()) / 2;
        int right = bitmap.getWidth() + thumbLeft;
        int halfHeight = getHeight() / 2;
        // The thumb is vertically centred on the view and is as tall as its bitmap.
        rect.set(thumbLeft, top, right, bitmap.getHeight() / 2 + halfHeight);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            this.leftDragging = false;
            this.rightDragging = false;
            // The first thumb is tested first, so where the two overlap a press grabs it.
            if (this.controlBitmapOneDest.contains((int) event.getX(), (int) event.getY())) {
                this.leftDragging = true;
                // Keeps the parent from taking over the gesture, for example to scroll, while a
                // thumb is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Under reversal the flags are swapped, matching the swapped roles in the values
                // that draw reports.
                if (this.isReversed()) {
                    RangeChangeListener listener = this.changeProgressListener;
                    if (listener != null) {
                        listener.onDragStateChanged(false, true);
                    }
                } else {
                    RangeChangeListener listener = this.changeProgressListener;
                    if (listener != null) {
                        listener.onDragStateChanged(true, false);
                    }
                }
                postInvalidate();
                return true;
            }
            if (this.controlBitmapTwoDest.contains((int) event.getX(), (int) event.getY())) {
                this.rightDragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (this.isReversed()) {
                    RangeChangeListener listener = this.changeProgressListener;
                    if (listener != null) {
                        listener.onDragStateChanged(true, false);
                    }
                } else {
                    RangeChangeListener listener = this.changeProgressListener;
                    if (listener != null) {
                        listener.onDragStateChanged(false, true);
                    }
                }
                postInvalidate();
                return true;
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // Every lift ends any drag and calls onCancel, whether or not a thumb was held.
            getParent().requestDisallowInterceptTouchEvent(false);
            this.leftDragging = false;
            this.rightDragging = false;
            RangeChangeListener listener = this.changeProgressListener;
            if (listener != null) {
                listener.onCancel();
            }
            postInvalidate();
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Moving beyond the view plus the touch tolerance cancels the drag
            if (event.getY() < -getTOUCH_DEVIATION_DP() || event.getY() > getHeight() + getTOUCH_DEVIATION_DP()
                    || event.getX() < -getTOUCH_DEVIATION_DP()
                    || event.getX() > getWidth() + getTOUCH_DEVIATION_DP()) {
                getParent().requestDisallowInterceptTouchEvent(false);
                this.leftDragging = false;
                this.rightDragging = false;
                RangeChangeListener listener = this.changeProgressListener;
                if (listener != null) {
                    listener.onCancel();
                }
                return super.onTouchEvent(event);
            }
            if (this.leftDragging) {
                // Example: width 1000 and x 512 give 0.512, which snaps to 49 quarter hours,
                // 0.5104 (12:15). The clamps catch touches in the tolerance band outside the view,
                // where x / width falls below 0 or above 1.
                this.leftProgress = roundToQuarterHour(event.getX() / getWidth());
                if (this.leftProgress < 0.0F) {
                    this.leftProgress = 0.0F;
                }
                if (this.leftProgress > 1.0F) {
                    this.leftProgress = 1.0F;
                }
                postInvalidate();
                return true;
            }
            if (this.rightDragging) {
                this.rightProgress = roundToQuarterHour(event.getX() / getWidth());
                if (this.rightProgress < 0.0F) {
                    this.rightProgress = 0.0F;
                }
                if (this.rightProgress > 1.0F) {
                    this.rightProgress = 1.0F;
                }
                postInvalidate();
                return true;
            }
        }
        // A down outside both thumbs, or any other action, goes to the default View handling.
        return super.onTouchEvent(event);
    }

    public final void setChangeProgressListener(RangeChangeListener rangeChangeListener) {
        this.changeProgressListener = rangeChangeListener;
    }

    /** Listener of the week day edit dialog: thumb pressed, progress changed (with the bar's size), thumb let go. */
    public interface ChangeProgressListener {
        void onTouchReleased();

        void onProgressChanged(float leftProgress, int seekbarWidth, float rightProgress, int seekbarHeight);

        void onThumbPressed(boolean isLeftButton, boolean isRightButton);
    }

    /** Tells {@code listener} of the bar's changes (through the range listener). */
    public final void setChangeProgressListener(ChangeProgressListener listener) {
        setChangeProgressListener(new RangeChangeListener() {
            @Override
            public void onRangeChanged(float leftProgress, float rightProgress, int leftPos, int rightPos) {
                // The thumb positions are dropped; the listener gets the bar's width and height
                // instead.
                listener.onProgressChanged(leftProgress, getWidth(), rightProgress, getHeight());
            }

            @Override
            public void onDragStateChanged(boolean isLeftDragging, boolean isRightDragging) {
                listener.onThumbPressed(isLeftDragging, isRightDragging);
            }

            @Override
            public void onCancel() {
                listener.onTouchReleased();
            }
        });
    }

    /** Sets both thumbs (fractions of the day) and redraws. */
    public final void setProgressRange(float leftProgress, float rightProgress) {
        // The used part, its visibility and animation are passed as 0, false and false.
        setValues(leftProgress, rightProgress, 0f, false, false);
    }

    public final void setOneDayBreak(boolean isOneDayBreak) {
        // An unchanged value returns early, so no recolor or redraw happens.
        if (this.oneDayBreak == isOneDayBreak) {
            return;
        }
        this.oneDayBreak = isOneDayBreak;
        Paint barBgPaint;
        if (this.oneDayBreak) {
            barBgPaint = this.getBarBgPaint();

            barBgPaint.setColor(this.breakColor);
        } else {
            barBgPaint = (Paint) this.getBarBgPaint();
            barBgPaint.setColor(this.normalColor);
        }
        // postInvalidate also allows this to be called from a thread other than the main one.
        postInvalidate();
    }

    /**
     * Sets both thumbs (fractions of the day) and redraws. The plan list also passes the part of
     * the day already used and whether to show it, and whether to animate; this bar draws neither.
     */
    public final void setValues(float leftProgress, float rightProgress, float usedProgress, boolean showUsed, boolean animate) {
        this.leftProgress = leftProgress;
        this.rightProgress = rightProgress;
        postInvalidate();
    }

    /** Tells the user that the thumbs can't move closer or further apart. */
    public static final class Helper {
        public static void notifyLimitReached(Context context) {
            // Shows a short toast with the plan_limit_reached string.
            android.widget.Toast.makeText(context, R.string.plan_limit_reached, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * onRangeChanged comes from draw, with values and thumb centres in pixels. onDragStateChanged
     * comes when a press lands on a thumb, and onCancel comes on lift or when the finger leaves
     * the view.
     */
    public interface RangeChangeListener {
        public void onRangeChanged(float leftProgress, float rightProgress, int leftPos, int rightPos);

        public void onDragStateChanged(boolean isLeftDragging, boolean isRightDragging);

        public void onCancel();
    }
}
