/*
 * Draws a medal as two stacked bitmaps, an in-progress image and a completed image. The completed
 * image is cropped so it fills the medal from the bottom up in proportion to a progress of 0 to
 * 100, and a percentage badge TextView sits at the top end. updateProgress is the entry point: it
 * clamps and stores the progress, loads the bitmaps through MedalImages.Loader and takes the
 * aspect ratio from them. It then calls updateBounds, which computes the source and destination
 * rectangles that dispatchDraw reads on every frame. onSizeChanged reruns updateBounds, and
 * setProgressTextStyle restyles the badge and sets the width ratio updateBounds uses.
 */
package priritix.zero.fastingtracker.weightloss.views.medal;

import a3.MedalImages;

import kotlin.LazyKt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import priritix.zero.fastingtracker.weightloss.R;

import kotlin.Lazy;

import ob.LayoutDirectionHelper;

import style.ProgressTextStyle;

public final class MedalIconView extends ConstraintLayout {
    /**
     * Lazy fields create their Paint or read their dimension on first access through the getters
     * below, and keep that value afterwards.
     */
    public final Lazy bitmapPaint;
    public final Lazy horizontalPadding;
    /**
     * Held clamped to 0..100 by updateProgress; updateBounds turns it into the height of the
     * visible completed slice.
     */
    public int progress;
    public final Rect progressBitmapDest;
    public final Rect progressBitmapSrc;
    public TextView progressText;
    /**
     * Null until setProgressTextStyle is called. While it is null, updateBounds uses a width ratio
     * of 0.96 and the badge uses the lazy corner radius and stroke width.
     */
    public ProgressTextStyle progressTextStyle;
    public boolean isDarkMode;
    public static final int defaultOffset = 0;
    /**
     * Height divided by width of the last bitmap loaded. It starts at 0, and updateProgress forces
     * 1 when no bitmap has given a positive value.
     */
    public float aspectRatio;
    public final Rect completeBitmapDest = new Rect();
    public final Lazy progressBgPaint = LazyKt.lazy(() -> new Paint(Paint.ANTI_ALIAS_FLAG));
    public final Rect completeBitmapSrc = new Rect();
    public final Lazy cornerRadius = LazyKt.lazy(() -> (int) getResources().getDimension(R.dimen.dp_9));
    public final Lazy strokeWidth = LazyKt.lazy(() -> getResources().getDimension(R.dimen.dp_2));
    public Bitmap progressBitmap;
    public Bitmap completeBitmap;

    public MedalIconView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // horizontalPadding is assigned here, before getHorizontalPadding reads it below; the
        // other lazy fields come from initializers, which run before the constructor body.
        this.horizontalPadding = LazyKt.lazy(() -> (int) getResources().getDimension(R.dimen.dp_6));
        this.bitmapPaint = LazyKt.lazy(() -> new Paint(Paint.ANTI_ALIAS_FLAG));
        this.progressBitmapDest = new Rect();
        this.progressBitmapSrc = new Rect();
        // The badge TextView is built in code, added to this layout and kept in progressText. Its
        // text, background and visibility are set later by updateProgress.
        TextView since = new TextView(this.getContext());
        since.setTextSize(0, this.getResources().getDimension(R.dimen.dp_11));
        a7.TypefaceCache typefaceCache = a7.TypefaceCache.getInstance();
        // Load the bold system font once, falling back to the default bold typeface
        if ((Typeface) typefaceCache.boldTypeface == null) {
            try {
                typefaceCache.boldTypeface = Typeface.createFromFile("/system/fonts/Roboto-Bold.ttf");
            } catch (Exception e) {
                e.printStackTrace();
                typefaceCache.boldTypeface = Typeface.DEFAULT_BOLD;
            }
        }
        since.setTypeface((Typeface) typefaceCache.boldTypeface);
        since.setGravity(17);
        since.setPadding(this.getHorizontalPadding(), 0, this.getHorizontalPadding(), 0);
        LayoutParams constraintLayout = new LayoutParams(-2, (int) this.getResources().getDimension(R.dimen.dp_19));
        constraintLayout.topToTop = 0;
        constraintLayout.endToEnd = 0;
        this.addView(since,
                constraintLayout);
        this.progressText = since;
        Context viewContext = this.getContext();
        this.isDarkMode = LayoutDirectionHelper.isRtl(viewContext);
    }

    private final Paint getBitmapPaint() {
        return (Paint) this.bitmapPaint.getValue();
    }

    private final float getStrokeWidth() {
        return ((Number) strokeWidth.getValue()).floatValue();
    }

    private final int getHorizontalPadding() {
        return ((Number) horizontalPadding.getValue()).intValue();
    }

    private final int getCornerRadius() {
        return ((Number) cornerRadius.getValue()).intValue();
    }

    private final Paint getProgressBgPaint() {
        return (Paint) progressBgPaint.getValue();
    }

    // The timeline's medal rows call updateProgressWithDefaults under this name, with no mask
    public static void parse(MedalIconView medalIconView, String progressIconPath, String completeIconPath, int progress, boolean isDarkMode, int mode) {
        updateProgressWithDefaults(medalIconView, progressIconPath, completeIconPath, progress, isDarkMode, mode, 0);
    }

    // Uses mode 0 when bit 16 of the mask is set
    public static void updateProgressWithDefaults(MedalIconView medalIconView, String progressIconPath, String completeIconPath, int progress, boolean isDarkMode, int mode, int mask) {
        // Color is always 0 here, so a mode 2 badge drawn through these static helpers uses 0
        // wherever updateProgress would take the color argument.
        medalIconView.updateProgress(progress, (mask & 16) != 0 ? 0 : mode, 0, progressIconPath, completeIconPath, isDarkMode);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // The in-progress image is drawn first and the cropped completed image over it, so the
        // completed slice covers the lower part. super draws the children last, which puts the
        // badge on top of both images.
        Bitmap bitmap = this.progressBitmap;
        if (bitmap != null
                && canvas != null) {
            Rect dest = this.progressBitmapDest;
            Paint paint = this.getBitmapPaint();
            canvas.drawBitmap(bitmap, progressBitmapSrc, dest, paint);
        }

        Bitmap bitmap1 = this.completeBitmap;
        if (bitmap1 != null
                && canvas != null) {
            Rect rect = this.completeBitmapDest;
            Paint paint = this.getBitmapPaint();
            canvas.drawBitmap(bitmap1, this.completeBitmapSrc, rect, paint);
        }

        super.dispatchDraw(canvas);
    }

    /**
     * Fits a centered box with the bitmap's aspect ratio into the view, then maps progress to the
     * visible slice of the completed image. It must rerun after any change to size, bitmaps or
     * progress, since dispatchDraw only reads the rectangles.
     */
    public final void updateBounds() {
        // Example with a 200×300 view, no style and aspectRatio 1: width = 192 and height = 192,
        // which fits, so offsetX = 4, offsetY = 54 and the box runs from 4,54 to 196,246.
        float f = (float) this.getWidth();
        ProgressTextStyle style = this.progressTextStyle;
        float width = f * (style != null ? style.widthRatio : 0.96f);
        float height = this.aspectRatio * width;
        // A box too tall for the view is capped at the view height and its width recomputed; a
        // 200×100 view with aspectRatio 1 gives a 100×100 box.
        if (height > (float) this.getHeight()) {
            height = (float) this.getHeight();
            width = height / this.aspectRatio;
        }

        int offsetX = (int) (((float) this.getWidth() - width) / (float) 2);
        int offsetY = (int) (((float) this.getHeight() - height) / (float) 2);
        int right = offsetX + (int) width;
        int bottom = offsetY + (int) height;
        this.progressBitmapDest.set(offsetX, offsetY, right, bottom);
        Bitmap bitmap = this.progressBitmap;
        if (bitmap != null) {
            // The source is the whole in-progress bitmap, scaled into the box.
            this.progressBitmapSrc.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }

        // The completed image is revealed from the bottom up according to the progress
        int progressHeight = (int) ((float) (100 - this.progress) / 100.0f * height);
        // With progress 25 and height 192, progressHeight = 144, so only the bottom 48 pixels of
        // the box show the completed image, starting at y = 198.
        this.completeBitmapDest.set(offsetX, offsetY + progressHeight, right, bottom);
        Bitmap complete = this.completeBitmap;
        if (complete != null) {
            // The same top fraction is cut from the source, rows 0..299 of a 400-pixel-tall bitmap
            // at progress 25. The slice is then scaled exactly like the full image.
            this.completeBitmapSrc.set(0, (int) ((float) (100 - this.progress) / 100.0f * (float) complete.getHeight()), complete.getWidth(), complete.getHeight());
        }

    }

    /**
     * Clears both bitmaps, then loads images by mode. Modes other than 1 and 2 show a single
     * image, the completed one when progress is at least 100 and the in-progress one otherwise,
     * and hide the badge. Modes 1 and 2 show only the in-progress image at 0 or below, both images
     * in between, and only the completed image at 100 or more.
     */
    public final void updateProgress(int progress, int mode, int color, String progressIconPath, String completeIconPath, boolean isDarkMode) {
        // Only the stored field is clamped; the branches below and the badge text read the
        // argument as given.
        this.progress = progress < 0 ? 0 : (progress > 100 ? 100 : progress);
        this.completeBitmap = null;
        this.progressBitmap = null;
        if (mode != 2 && mode != 1) {
            if (progress >= 100) {
                this.completeBitmap = MedalImages.Loader.load(this.getContext(), completeIconPath);
            } else {
                this.progressBitmap = MedalImages.Loader.load(this.getContext(), progressIconPath);
            }

            this.progressText.setVisibility(View.GONE);
        } else {
            // Mode 2 also shows the percentage badge
            if (mode == 2) {
                ProgressTextStyle style = this.progressTextStyle;
                // In dark mode the text color is a fixed constant unless the style asks for a dark
                // background; otherwise it is the color argument.
                int textColor = isDarkMode && (style == null || !style.darkBackground) ? -14469041 : color;
                this.progressText.setTextColor(textColor);
                float cornerRadius;
                int strokeWidth;
                // With a style, the badge is a pill: its corner radius is half the style height,
                // its stroke width comes from the style, and dark mode and style.darkBackground
                // choose the background and stroke colors.
                if (style != null) {
                    int backgroundColor = isDarkMode && style.darkBackground ? -14469041 : -1;
                    cornerRadius = this.getResources().getDimension(style.height) / (float) 2;
                    int strokeColor = !isDarkMode || style.darkBackground ? color : -1;
                    strokeWidth = (int) this.getResources().getDimension(style.strokeWidth);
                    GradientDrawable gradientDrawable = new GradientDrawable();

                    gradientDrawable.setColor(backgroundColor);
                    gradientDrawable.setCornerRadius(cornerRadius);
                    gradientDrawable.setStroke(strokeWidth, strokeColor);
                    this.progressText.setBackground(gradientDrawable);
                } else {
                    cornerRadius = this.getCornerRadius();
                    int strokeColor = isDarkMode ? -1 : color;
                    strokeWidth = (int) this.getStrokeWidth();
                    GradientDrawable gradientDrawable = new GradientDrawable();

                    gradientDrawable.setColor(-1);
                    gradientDrawable.setCornerRadius(cornerRadius);
                    gradientDrawable.setStroke(strokeWidth, strokeColor);
                    this.progressText.setBackground(gradientDrawable);
                }

                this.progressText.setText(progress + "%");
                this.progressText.setVisibility(View.VISIBLE);
                this.getProgressBgPaint().setColor(isDarkMode ? 452984831 : -1381134);
            } else {
                this.progressText.setVisibility(View.GONE);
            }

            if (progress <= 0) {
                this.progressBitmap = MedalImages.Loader.load(this.getContext(), progressIconPath);
            } else {
                if (progress < 100) {
                    this.progressBitmap = MedalImages.Loader.load(this.getContext(), progressIconPath);
                }

                this.completeBitmap = MedalImages.Loader.load(this.getContext(), completeIconPath);
            }
        }

        // The completed bitmap is checked second, so its ratio wins when both are loaded; if
        // neither loads, the ratio from an earlier call stays.
        Bitmap bitmap = this.progressBitmap;
        if (bitmap != null) {
            this.aspectRatio = (float) bitmap.getHeight() / (float) bitmap.getWidth();
        }

        bitmap = this.completeBitmap;
        if (bitmap != null) {
            this.aspectRatio = (float) bitmap.getHeight() / (float) bitmap.getWidth();
        }

        // Covers the first call, where no bitmap has set the ratio yet, so updateBounds always
        // sizes and divides with a positive ratio.
        if (this.aspectRatio <= 0.0F) {
            this.aspectRatio = 1.0F;
        }

        this.updateBounds();
        // postInvalidate schedules a redraw, so dispatchDraw picks up the new bitmaps and
        // rectangles.
        this.postInvalidate();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.updateBounds();
    }

    /**
     * Returns early for the same style object. It does not rebuild the badge background or call
     * updateBounds, so the new widthRatio and badge colors take effect at the next updateProgress;
     * the ratio also updates on the next size change.
     */
    public final void setProgressTextStyle(ProgressTextStyle style) {
        if (this.progressTextStyle == style) {
            return;
        }

        this.progressTextStyle = style;
        TextView progressText = this.progressText;
        progressText.setTextSize(0, this.getResources().getDimension(style.textSize));
        progressText.setPadding((int) this.getResources().getDimension(style.horizontalPadding), 0, (int) this.getResources().getDimension(style.horizontalPadding), 0);
        // When bold is set, style 1 is applied to the current typeface; otherwise the current
        // typeface is set again unchanged.
        if (style.bold) {
            progressText.setTypeface(progressText.getTypeface(), 1);
        } else {
            progressText.setTypeface(progressText.getTypeface());
        }

        // The style's dimension resource ids are resolved with getDimension and written into the
        // badge's existing layout params object.
        ViewGroup.LayoutParams layoutParams = progressText.getLayoutParams();
        MarginLayoutParams lp = (LayoutParams) layoutParams;
        lp.height = (int) this.getResources().getDimension(style.height);
        lp.topMargin = (int) this.getResources().getDimension(style.topMargin);
    }
}
