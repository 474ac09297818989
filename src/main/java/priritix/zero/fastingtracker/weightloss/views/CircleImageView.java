/*
 * Displays its image cropped to a circle, with an optional ring border and a filled circular
 * background. Every image setter passes through loadBitmap, which turns the current drawable into
 * a bitmap, and then into updateShader, which also reruns after size, padding, border width or
 * overlay changes. updateShader recomputes the centered square, both radii and the shader matrix
 * that onDraw, onTouchEvent and the outline provider read. updateShader does nothing until the
 * constructor sets setupDone, and an earlier call is replayed there once through pendingSetup.
 */
package priritix.zero.fastingtracker.weightloss.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import codec.StringDecoder;
import a5.Styleables;

import java.util.Arrays;

public final class CircleImageView extends AppCompatImageView {

    /**
     * Edge length of the bitmap a ColorDrawable is painted into, because a ColorDrawable reports
     * no intrinsic size; a single color survives any scaling of such a small bitmap.
     */
    public static final int colorDrawableSize = 2;

    public static final ImageView.ScaleType defaultScaleType = ImageView.ScaleType.CENTER_CROP;

    public static final Bitmap.Config defaultBitmapConfig = Bitmap.Config.ARGB_8888;

    public static final int defaultBorderColor = Color.BLACK;

    /**
     * Square the image and background fill occupy: squareBounds, shrunk inside the border stroke
     * unless borderOverlay is set.
     */
    public final RectF contentBounds = new RectF();

    /**
     * Largest square centered in the padded area; the border ring, touch hit test and outline are
     * all based on it.
     */
    public final RectF squareBounds = new RectF();

    public final Matrix shaderMatrix = new Matrix();

    public final Paint imagePaint = new Paint();

    public final Paint borderPaint = new Paint();

    public final Paint circleBackgroundPaint = new Paint();

    public int borderColor;

    public int borderWidth;

    public int circleBackgroundColor;

    public Bitmap bitmap;

    public BitmapShader shader;

    public int bitmapWidth;

    public int bitmapHeight;

    public float circleRadius;

    public float borderRadius;

    public ColorFilter colorFilter;

    public boolean borderOverlay;

    /**
     * Becomes true only at the end of the constructor; before that the Paint and RectF fields may
     * not be initialized yet, so updateShader must not touch them.
     */
    public boolean setupDone;

    /**
     * Records that updateShader was asked for before setupDone, for example if the superclass
     * constructor sets an image, so the constructor can run it once afterwards.
     */
    public boolean pendingSetup;

    public boolean disableCircularTransformation;

    public final void loadBitmap() {
        // Stays null when the circular mode is disabled, there is no drawable, or rasterizing
        // fails; updateShader then only invalidates and onDraw draws nothing.
        Bitmap bitmap=null;
        if (!disableCircularTransformation) {
            final Drawable drawable = getDrawable();
            if (drawable!=null) {
                if (drawable instanceof BitmapDrawable) {
                    bitmap=((BitmapDrawable) drawable).getBitmap();
                }else {
                    try {
                        Bitmap bitmap1;
                        if (drawable instanceof ColorDrawable) {
                            bitmap1=Bitmap.createBitmap(colorDrawableSize,colorDrawableSize,defaultBitmapConfig);
                        }else {
                            // A drawable with a non-positive intrinsic width or height makes
                            // createBitmap throw, which the catch below absorbs, leaving bitmap
                            // null.
                            bitmap1=Bitmap.createBitmap(drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight(),defaultBitmapConfig);
                        }
                        final Canvas canvas=new Canvas(bitmap1);
                        drawable.setBounds(0,0,canvas.getWidth(),canvas.getHeight());
                        drawable.draw(canvas);
                        bitmap=bitmap1;
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }
            }
        }
        this.bitmap=bitmap;
        updateShader();
    }
    public final void updateShader() {
        if (!setupDone) {
            pendingSetup=true;
            return;
        }
        // Skips work before layout; onSizeChanged calls this method again once the view has a
        // size.
        if (getWidth()==0&&getHeight()==0) {
            return;
        }
        if (bitmap==null) {
            invalidate();
            return;
        }
        shader=new BitmapShader(bitmap, Shader.TileMode.CLAMP,Shader.TileMode.CLAMP);
        imagePaint.setAntiAlias(true);
        //设置图片填充
        imagePaint.setShader(shader);
        //圆形边框的设置
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        //圆形背景色的设置
        circleBackgroundPaint.setStyle(Paint.Style.FILL);
        circleBackgroundPaint.setAntiAlias(true);
        circleBackgroundPaint.setColor(circleBackgroundColor);

        bitmapHeight=bitmap.getHeight();
        bitmapWidth=bitmap.getWidth();
        // Centers a square of side min(padded width, padded height) in the padded area, e.g. a
        // 300x200 view with 10 px padding gives content 280x180, side 180, and bounds
        // (60,10)-(240,190).
        squareBounds.set(new RectF((getWidth()-getPaddingLeft()-getPaddingRight()-Math.min(getWidth()-getPaddingLeft()-getPaddingRight(),getHeight()-getPaddingTop()-getPaddingBottom()))/2.0f+getPaddingLeft(),(getHeight()-getPaddingTop()-getPaddingBottom()-Math.min(getWidth()-getPaddingLeft()-getPaddingRight(),getHeight()-getPaddingTop()-getPaddingBottom()))/2.0f+getPaddingTop(),(getWidth()-getPaddingLeft()-getPaddingRight()-Math.min(getWidth()-getPaddingLeft()-getPaddingRight(),getHeight()-getPaddingTop()-getPaddingBottom()))/2.0f+getPaddingLeft()+Math.min(getWidth()-getPaddingLeft()-getPaddingRight(),getHeight()-getPaddingTop()-getPaddingBottom()),(getHeight()-getPaddingTop()-getPaddingBottom()-Math.min(getWidth()-getPaddingLeft()-getPaddingRight(),getHeight()-getPaddingTop()-getPaddingBottom()))/2.0f+getPaddingTop()+Math.min(getWidth()-getPaddingLeft()-getPaddingRight(),getHeight()-getPaddingTop()-getPaddingBottom())));
        // Border radius leaves half the stroke width inside the square: with side 180 and border 4
        // the radius is 88, so the stroke spans 86 to 90 and touches the square's edge.
        borderRadius=Math.min((squareBounds.height()-borderWidth)/2.0f,(squareBounds.width()-borderWidth)/2.0f);
        contentBounds.set(squareBounds);
        if (!borderOverlay&&borderWidth>0) {
            // Shrinks the image area so it ends under the stroke, overlapping it by one pixel;
            // with border 4 the 180 square becomes 174 and circleRadius 87.
            contentBounds.inset(borderWidth-1.0f,borderWidth-1.0f);
        }
        circleRadius=Math.min(contentBounds.height() / 2.0f, contentBounds.width() / 2.0f);
        imagePaint.setColorFilter(colorFilter);
        // Resets to identity so the scale below is not combined with the previous layout's matrix.
        shaderMatrix.set(null);
        // Scale the bitmap so it covers the content bounds, centered on the cropped axis
        float dx=0.0f;
        float dy=0.0f;
        float scale;
        // Compares aspect ratios by cross-multiplying: a relatively wider bitmap is scaled to the
        // content height and centered horizontally, otherwise to the width and centered
        // vertically. E.g. 400x200 into 174x174 gives scale 0.87 and dx = 0.5 + (174 - 348) * 0.5
        // = -86.5.
        if (bitmapWidth*contentBounds.height()>contentBounds.width()*bitmapHeight) {
            scale=contentBounds.height()/(float)bitmapHeight;
            dx+=0.5f+(contentBounds.width()-bitmapWidth*scale)*0.5f;
        }else {
            scale=contentBounds.width()/(float)bitmapWidth;
            dy+=0.5f+(contentBounds.height()-bitmapHeight*scale)*0.5f;
        }
        shaderMatrix.setScale(scale,scale);
        // The int cast truncates the offset to whole pixels, -86.5 becoming -86, before shifting
        // it to the content square's origin.
        shaderMatrix.postTranslate((int)dx+contentBounds.left,(int)dy+contentBounds.top);
        shader.setLocalMatrix(shaderMatrix);
        invalidate();
    }

    public CircleImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        borderColor = defaultBorderColor;
        // Indices 0 to 3 are positions within the Styleables.CIRCLE_IMAGE_VIEW attribute array;
        // missing attributes fall back to black, zero width, no overlay and a transparent
        // background.
        final TypedArray typedArray = context.obtainStyledAttributes(attributeSet, Styleables.CIRCLE_IMAGE_VIEW, 0, 0);
        borderWidth = typedArray.getDimensionPixelSize(2, 0);
        borderColor = typedArray.getColor(0, defaultBorderColor);
        borderOverlay = typedArray.getBoolean(1, false);
        circleBackgroundColor = typedArray.getColor(3, 0);
        typedArray.recycle();
        // Calls the superclass directly because this class's setScaleType override validates
        // without forwarding.
        super.setScaleType(defaultScaleType);
        setupDone = true;
        // Gives the view a circular outline, so elevation shadows follow the circle rather than
        // the view rectangle.
        setOutlineProvider(new RoundOutlineProvider());
        if (pendingSetup) {
            updateShader();
            pendingSetup = false;
        }
    }


    public final class RoundOutlineProvider extends ViewOutlineProvider {
        @Override
        public void getOutline(View view, Outline outline) {
            final Rect rect = new Rect();
            // Rounds squareBounds outward to whole pixels and uses half its width as corner
            // radius, turning the square into a circle; before the first updateShader the square
            // is empty.
            squareBounds.roundOut(rect);
            outline.setRoundRect(rect, rect.width() / 2.0f);
        }
    }
    public final int getBorderColor() {
        return borderColor;
    }

    public final void setBorderColor(int color) {
        if (color == borderColor)
            return;
        borderColor = color;
        // Only the paint changes because the border color affects no geometry, so a redraw is
        // enough.
        borderPaint.setColor(color);
        invalidate();
    }

    public final int getBorderWidth() {
        return borderWidth;
    }

    public final void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth)
            return;
        this.borderWidth = borderWidth;
        // Width changes both radii and the content inset, so the full geometry is rebuilt.
        updateShader();
    }

    public final int getCircleBackgroundColor() {
        return circleBackgroundColor;
    }

    public final void setCircleBackgroundColor(int circleBackgroundColor) {
        if (circleBackgroundColor == this.circleBackgroundColor)
            return;

        this.circleBackgroundColor = circleBackgroundColor;
        circleBackgroundPaint.setColor(circleBackgroundColor);
        invalidate();
    }

    public final void setCircleBackgroundColorResource(int circleBackgroundRes) {
        setCircleBackgroundColor(getContext().getResources().getColor(circleBackgroundRes));
    }

    public final void setDisableCircularTransformation(boolean disableCircularTransformation) {
        if (this.disableCircularTransformation == disableCircularTransformation)
            return;
        this.disableCircularTransformation = disableCircularTransformation;
        // Reloads so that disabling clears the bitmap and enabling rasterizes the current drawable
        // again.
        loadBitmap();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        loadBitmap();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        loadBitmap();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        loadBitmap();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        loadBitmap();
    }

    @Override
    public ImageView.ScaleType getScaleType() {
        return defaultScaleType;
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        // CENTER_CROP is the only scale type accepted; any other throws with a message built from
        // the rejected type, and passing CENTER_CROP does nothing.
        if (scaleType != defaultScaleType) {
            final StringBuilder stringBuilder=new StringBuilder();
            final Object format = String.format(StringDecoder.decode("", ""), Arrays.copyOf(new Object[]{scaleType}, 1));
            throw new IllegalArgumentException(stringBuilder.append(format).toString());
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent motionEvent) {
        boolean result;
        if (disableCircularTransformation) {
            result=super.onTouchEvent(motionEvent);
        }else {
            final float eventRawX = motionEvent.getX(), eventRawY = motionEvent.getY();
            // A touch counts only within borderRadius of the square's center; while squareBounds
            // is still empty every touch passes through to the normal handling.
            final boolean insideCircle = squareBounds.isEmpty() || Math.pow((double) (eventRawX - squareBounds.centerX()), 2) + Math.pow((double) (eventRawY - squareBounds.centerY()), 2) <= Math.pow(borderRadius, 2);
            result = (insideCircle && super.onTouchEvent(motionEvent));
        }
        return result;
    }

    //当因变更而请求绘制View时调用该方法
    @Override
    public void onDraw(Canvas canvas) {
        if (disableCircularTransformation) {
            super.onDraw(canvas);
            return;
        }
        if (bitmap==null){
            return;
        }
        // A zero color is fully transparent, so the fill is skipped.
        if (circleBackgroundColor!=0) {
            canvas.drawCircle(contentBounds.centerX(),contentBounds.centerY(),circleRadius,circleBackgroundPaint);
        }
        // The image circle is drawn after the background so it covers it, and the border last so
        // it sits on top.
        canvas.drawCircle(contentBounds.centerX(), contentBounds.centerY(), circleRadius, imagePaint);
        if (borderWidth>0) {
            canvas.drawCircle(squareBounds.centerX(),squareBounds.centerY(),borderRadius,borderPaint);
        }
    }

    //当View第一次加载完成或者View的大小发生改变时调用该方法
    @Override
    public void onSizeChanged(int newWidthSize, int newHeightSize, int oldWidthSize, int oldHeightSize) {
        super.onSizeChanged(newWidthSize, newHeightSize, oldWidthSize, oldHeightSize);
        updateShader();
    }

    @Override
    public void setPadding(int l, int t, int r, int b) {
        super.setPadding(l, t, r, b);
        updateShader();
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        updateShader();
    }

    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    /**
     * The filter is kept in this class and applied to imagePaint only, not passed to the
     * superclass; updateShader applies it again after each rebuild.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (colorFilter == this.colorFilter) {
            return;
        }

        this.colorFilter = colorFilter;
        imagePaint.setColorFilter(colorFilter);
        invalidate();
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        // Only false is accepted, and it is ignored rather than forwarded; true throws because the
        // view always crops to a square.
        if (adjustViewBounds) {
            final StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringDecoder.decode("", ""));
            throw new IllegalArgumentException(stringBuilder.toString());
        }
    }

    public final void setBorderOverlay(boolean borderOverlay) {
        if (borderOverlay == this.borderOverlay) {
            return;
        }

        this.borderOverlay = borderOverlay;
        // Overlay decides whether the image is inset under the border, so the content bounds and
        // shader must be recomputed.
        updateShader();
    }


}
