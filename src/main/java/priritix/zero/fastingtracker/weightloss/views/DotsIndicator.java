/*
 * Draws a row of page dots for a pager, where the current page is a wider rounded bar. While the
 * pager scrolls, that width and color pass gradually to the next dot. setViewPager takes the dot
 * count and current item from a ViewPager, sizes the row and registers the page-change listener.
 * pageChangeCallback updates selectedPosition and positionOffset from a ViewPager2 instead. onDraw
 * walks the dots left to right with a running x, and onMeasure reports the width computed in
 * setViewPager and a height of one dot.
 */
package priritix.zero.fastingtracker.weightloss.views;

import a3.MathUtils;

import kotlin.LazyKt;
import a5.Styleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import priritix.zero.fastingtracker.weightloss.R;

import g4.DotPageChangeListener;
import g4.DotPaintLazyFactory;

import kotlin.Lazy;

import j0.ColorBlender;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import androidx.viewpager.widget.PagerAdapter;

public final class DotsIndicator extends View {
    public final Lazy dotSelectPaintLazy;
    public int dotCount;
    public int dotSpacing;
    public int dotSize;
    public int selectedPosition;
    public int normalColor;
    public int selectedColor;
    /**
     * When true, dots before the selected one are tinted by blending normalColor towards
     * selectedColor at blendFraction.
     */
    public boolean blendEnabled;
    public final float blendFraction;
    public int selectedDotWidth;
    public final DotPageChangeListener pageChangeListener;
    /**
     * Scroll progress from the selected page towards the next one, from 0 up to 1; it drives the
     * width and color hand-off in onDraw.
     */
    public float positionOffset;
    public int measuredWidth;
    // pages of a looping ViewPager2 map onto pageCount dots; loopIndex is the loop the pager starts in
    public int pageCount;
    public int loopIndex;
    public final androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback pageChangeCallback =
            new androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float offset, int offsetPixels) {
                    // Without a page count the raw position is used, which also avoids a modulo by
                    // zero. With pageCount 4, position 9 selects dot 1.
                    selectedPosition = pageCount > 0 ? position % pageCount : position;
                    positionOffset = offset;
                    invalidate();
                }
            };

    public DotsIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        this.dotSelectPaintLazy = LazyKt.lazy(DotPaintLazyFactory.INSTANCE);
        this.normalColor = 1300928680;
        this.selectedColor = -863332184;
        this.blendFraction = 1.0f;
        this.pageChangeListener = new DotPageChangeListener(this);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, Styleables.dotsIndicatorAttrs);
            this.selectedColor = obtainStyledAttributes.getColor(5, this.selectedColor);
            this.normalColor = obtainStyledAttributes.getColor(0, this.normalColor);
            this.blendEnabled = obtainStyledAttributes.getBoolean(4, this.blendEnabled);
            this.dotSize = obtainStyledAttributes.getDimensionPixelSize(1, (int) getResources().getDimension(R.dimen.dp_5));
            this.dotSpacing = obtainStyledAttributes.getDimensionPixelSize(2, (int) getResources().getDimension(R.dimen.dp_5));
            // Read after dotSize so the width factor applies to the final dot size: the default
            // 2.4 with dotSize 10 gives a width of 24.
            this.selectedDotWidth = (int) (obtainStyledAttributes.getFloat(3, 2.4f) * ((float) this.dotSize));
            obtainStyledAttributes.recycle();
        }
    }

    private final Paint getDotSelectPaint() {
        return (Paint) this.dotSelectPaintLazy.getValue();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int x = 0;
        for (int index = 0; index < this.dotCount; ++index) {
            int selected = this.selectedPosition;
            float fraction = this.blendFraction;
            if (index == selected) {
                // The selected dot's base color (the blended tint if blending is on, otherwise
                // normalColor) is mixed with selectedColor using weight 1 - positionOffset.
                this.getDotSelectPaint().setColor(ColorBlender.blend(this.blendEnabled ? ColorBlender.blend(this.normalColor, fraction, this.selectedColor) : this.normalColor, 1 - this.positionOffset, this.selectedColor));
                // The selected dot shrinks back to a plain dot as the page offset grows
                float dotSize = MathUtils.interpolate(1.0f, this.positionOffset, (float) (this.selectedDotWidth - this.dotSize), this.dotSize);
                if (canvas != null) {
                    canvas.drawRoundRect(((float) x), 0.0f, x + dotSize, ((float) this.getHeight()), ((float) this.dotSize) / 2.0f, ((float) this.dotSize) / 2.0f, this.getDotSelectPaint());
                }

                // The spacing is added here and again at the loop end. The continue below skips
                // the loop end, so exactly one spacing follows each dot.
                x += ((int) dotSize) + this.dotSpacing;
                if (!(this.positionOffset > 0.01f)) {
                    continue;
                }
                // The next dot widens while the pager scrolls towards it
                ++index;
                this.getDotSelectPaint().setColor(ColorBlender.blend(this.normalColor, this.positionOffset, this.selectedColor));
                // Linear growth: offset 0.5, dotSize 10 and selected width 24 give 10 + 0.5 * 14 =
                // 17 px.
                dotSize = (this.positionOffset) * ((float) (this.selectedDotWidth - this.dotSize)) + ((float) this.dotSize);
                if (canvas != null) {
                    canvas.drawRoundRect(((float) x), 0.0f, x + dotSize, ((float) this.getHeight()), ((float) this.dotSize) / 2.0f, ((float) this.dotSize) / 2.0f, this.getDotSelectPaint());
                }

                x += ((int) dotSize);
            } else {
                if (index < this.selectedPosition && this.blendEnabled) {
                    this.getDotSelectPaint().setColor(ColorBlender.blend(this.normalColor, fraction, this.selectedColor));
                } else {
                    this.getDotSelectPaint().setColor(this.normalColor);
                }

                if (canvas != null) {
                    canvas.drawOval(((float) x), 0.0f, x + ((float) this.dotSize), ((float) this.getHeight()), this.getDotSelectPaint());
                }

                x += this.dotSize;
            }

            x += this.dotSpacing;
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.setMeasuredDimension(View.MeasureSpec.makeMeasureSpec(this.measuredWidth, View.MeasureSpec.getMode(widthMeasureSpec)), View.MeasureSpec.makeMeasureSpec(this.dotSize, View.MeasureSpec.getMode(heightMeasureSpec)));
    }

    public final void setViewPager(ViewPager viewPager) {
        PagerAdapter pagerAdapter = viewPager.getAdapter();
        int count = pagerAdapter == null ? 0 : pagerAdapter.getCount();
        this.dotCount = count;
        this.selectedPosition = viewPager.getCurrentItem();
        int gapCount = this.dotCount - 1;
        // Leaves room for one wide dot and dotCount - 1 plain dots, each with a gap before it: 5
        // dots of size 10, spacing 10 and selected width 24 give 4 * 20 + 24 = 104 px.
        this.measuredWidth = gapCount * (this.dotSize + this.dotSpacing) + this.selectedDotWidth;
        this.requestLayout();
        DotPageChangeListener pageChangeListener = this.pageChangeListener;
        // Removing before adding keeps repeated calls from registering the same listener twice.
        viewPager.removeOnPageChangeListener(pageChangeListener);

        viewPager.addOnPageChangeListener(pageChangeListener);
    }
}
