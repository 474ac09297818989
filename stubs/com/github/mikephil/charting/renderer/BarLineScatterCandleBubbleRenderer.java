package com.github.mikephil.charting.renderer;

import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's BarLineScatterCandleBubbleRenderer
 * (com.github.mikephil.charting.renderer.BarLineScatterCandleBubbleRenderer), which no registry
 * serves: base of the renderers of charts with x values. Members as the app calls them.
 */
public abstract class BarLineScatterCandleBubbleRenderer {
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected XBounds mXBounds = new XBounds();

    public BarLineScatterCandleBubbleRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.mAnimator = animator;
        this.mViewPortHandler = viewPortHandler;
    }

    /** Whether the entry lies inside the data set's x range. */
    protected boolean isInBoundsX(Entry e, ILineDataSet set) {
        if (e == null) {
            return false;
        }
        int count = set.getEntryCount();
        return count > 0 && e.getX() >= set.getEntryForIndex(0).getX() && e.getX() <= set.getEntryForIndex(count - 1).getX();
    }

    /** The range of entry indices to draw. */
    protected class XBounds {
        public int min;
        public int max;
        public int range;

        public void set(LineDataProvider chart, ILineDataSet dataSet) {
            min = 0;
            max = Math.max(0, dataSet.getEntryCount() - 1);
            range = max - min;
        }
    }
}
