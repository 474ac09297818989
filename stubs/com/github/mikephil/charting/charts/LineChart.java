/*
 * A line chart that, unlike MPAndroidChart's, extends View directly instead of the library's
 * ViewGroup-based chart base, and lays itself out in prepare() with fixed margins before each
 * draw; the legend is kept for its settings but never drawn, whereas the library draws an enabled
 * legend.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts.LineChart), which no
 * registry serves: a view that draws line data against an x axis and two y axes, with limit lines,
 * a marker at the tapped value, and drag and pinch scrolling and zooming. Members as the app calls them.
 */
public class LineChart extends View implements LineDataProvider {
    protected LineData mData;
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected final Legend mLegend = new Legend();
    protected final Description mDescription = new Description();
    protected LineChartRenderer mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    protected final BarLineChartTouchListener mChartTouchListener = new BarLineChartTouchListener(this);
    protected OnChartGestureListener mGestureListener;
    protected OnChartValueSelectedListener mSelectionListener;
    protected IMarker mMarker;
    protected boolean mDrawMarkers = true;
    protected Highlight[] mIndicesToHighlight;
    protected String mNoDataText = "No chart data available.";
    protected float mExtraLeftOffset;
    protected float mExtraTopOffset;
    protected float mExtraRightOffset;
    protected float mExtraBottomOffset;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected final List<Runnable> mJobs = new ArrayList<>();
    protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
        mXAxis.setPosition(XAxis.XAxisPosition.TOP);
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** The current x zoom factor of the chart (as MPAndroidChart's BarLineChartBase.getScaleX()). */
    @Override
    public float getScaleX() {
        return mViewPortHandler == null ? 1f : mViewPortHandler.getScaleX();
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setRenderer(LineChartRenderer renderer) {
        mRenderer = renderer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public BarLineChartTouchListener getOnTouchListener() {
        return mChartTouchListener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public boolean isDrawMarkersEnabled() {
        return mDrawMarkers;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    /** Whether a value is highlighted. */
    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    /** Highlights the given values (null clears) and tells the selection listener. */
    public void highlightValues(Highlight[] highs) {
        // Unlike MPAndroidChart, whose highlightValues only stores the highlights and redraws,
        // this stub also calls the selection listener, with the first highlight's entry or with
        // nothing selected.
        mIndicesToHighlight = highs;
        if (mSelectionListener != null) {
            if (valuesToHighlight()) {
                Highlight h = highs[0];
                ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
                mSelectionListener.onValueSelected(set.getEntryForXValue(h.getX(), h.getY()), h);
            } else {
                mSelectionListener.onNothingSelected();
            }
        }
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    /**
     * The offset is stored as given and later added as pixels, whereas MPAndroidChart converts
     * extra offsets from dp to pixels when they are set.
     */
    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = offset;
    }

    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = offset;
    }

    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = offset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    /** Resets zoom and scroll. */
    public void fitScreen() {
        mViewPortHandler.fitScreen();
        invalidate();
    }

    /** Zooms by the given factors around the pixel (x, y). */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // The y factor is dropped while y scaling is off; MPAndroidChart's zoom applies both
        // factors whatever the scale flags.
        mViewPortHandler.zoom(scaleX, mScaleYEnabled ? scaleY : 1f, x - mViewPortHandler.contentRect.left, y - mViewPortHandler.contentRect.top);
        invalidate();
    }

    /** Scrolls the content by (dx, dy) pixels. */
    public void translate(float dx, float dy) {
        mViewPortHandler.translate(dx, mScaleYEnabled ? dy : 0f);
        invalidate();
    }

    /** Runs the job once the chart has its size (at once if it already has). */
    public void addViewportJob(Runnable job) {
        // MPAndroidChart posts the job to the view's queue once the chart has its size; this stub
        // runs it at once, after recomputing the layout.
        if (getWidth() > 0 && getHeight() > 0) {
            prepare();
            job.run();
        } else {
            mJobs.add(job);
        }
    }

    /** Highlights the entry nearest to the tapped pixel, among the data sets that allow highlighting. */
    public void highlightTouch(float x, float y) {
        if (mData == null) {
            return;
        }
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSets().size(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            Transformer trans = getTransformer(set.getAxisDependency());
            MPPointD value = trans.getValuesByTouchPoint(x, y);
            Entry e = set.getEntryForXValue((float) value.x, (float) value.y);
            MPPointD px = trans.getPixelForValues(e.getX(), e.getY());
            float distance = (float) Math.hypot(px.x - x, px.y - y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        highlightValues(best == null ? null : new Highlight[]{best});
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mChartTouchListener.onTouch(this, event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            prepare();
            // Pending jobs run here synchronously, where MPAndroidChart posts each one to the
            // view's queue.
            for (Runnable job : mJobs) {
                job.run();
            }
            mJobs.clear();
        }
    }

    /** Sets the content area and axis ranges from the data and prepares the value-to-pixel matrices. */
    protected void prepare() {
        float density = getResources().getDisplayMetrics().density;
        // Margins are fixed (30 dp per enabled y axis, 15 dp on top, 20 dp for an enabled x axis),
        // whereas MPAndroidChart measures the axis labels and legend to size them.
        float labelSpace = 30f * density;
        float left = mExtraLeftOffset + (mAxisLeft.isEnabled() ? labelSpace : 0f);
        float right = mExtraRightOffset + (mAxisRight.isEnabled() ? labelSpace : 0f);
        float top = mExtraTopOffset + 15f * density;
        float bottom = mExtraBottomOffset + (mXAxis.isEnabled() ? 20f * density : 0f);
        mViewPortHandler.setChartDimens(getWidth(), getHeight(), left, top, right, bottom);
        float[] b = mData == null ? null : mData.getBounds();
        if (b == null) {
            b = new float[]{0f, 1f, 0f, 1f};
        }
        mXAxis.calculate(b[0], b[1]);
        mAxisLeft.calculate(b[2], b[3]);
        mAxisRight.calculate(b[2], b[3]);
        mLeftAxisTransformer.prepareMatrix(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisMinimum, mAxisLeft.mAxisRange);
        mRightAxisTransformer.prepareMatrix(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisMinimum, mAxisRight.mAxisRange);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        prepare();
        mXAxisRenderer.renderGridLines(canvas, mXAxis.mAxisMinimum, mXAxis.mAxisMaximum);
        mXAxisRenderer.renderAxisLine(canvas);
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.contentRect);
        // Limit lines are always drawn before the data, so the data sits on top of them, unlike
        // MPAndroidChart, which by default draws limit lines over the data.
        drawLimitLines(canvas, mAxisLeft);
        drawLimitLines(canvas, mAxisRight);
        mRenderer.drawData(canvas);
        if (valuesToHighlight()) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        canvas.restoreToCount(save);
        mXAxisRenderer.renderAxisLabels(canvas, mXAxis.mAxisMinimum, mXAxis.mAxisMaximum);
        if (mMarker != null && mDrawMarkers && valuesToHighlight()) {
            Highlight h = mIndicesToHighlight[0];
            ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            if (set != null) {
                Entry e = set.getEntryForXValue(h.getX(), h.getY());
                MPPointD pt = getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY());
                mMarker.refreshContent(e, h);
                mMarker.draw(canvas, (float) pt.x, (float) pt.y);
            }
        }
        if (mDescription.isEnabled() && mDescription.getText() != null) {
            mAxisPaint.setTextAlign(Paint.Align.RIGHT);
            mAxisPaint.setColor(mDescription.getTextColor());
            canvas.drawText(mDescription.getText(), getWidth() - mViewPortHandler.contentRect.left, getHeight() - 5f, mAxisPaint);
        }
    }

    /** Draws the axis labels (at most 6, on the granularity) beside the content. */
    protected void drawYAxis(Canvas canvas, YAxis axis, boolean leftSide) {
        if (!axis.isEnabled()) {
            return;
        }
        mAxisPaint.setTextSize(axis.getTextSize() * getResources().getDisplayMetrics().density);
        mAxisPaint.setTypeface(axis.getTypeface());
        mAxisPaint.setColor(axis.getTextColor());
        mAxisPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        // The step is a fifth of the range, raised to the granularity and not rounded to a round
        // number, unlike MPAndroidChart, which reads the axis's label count and rounds the
        // interval.
        float step = axis.mAxisRange / 5f;
        if (axis.isGranularityEnabled() && step < axis.getGranularity()) {
            step = axis.getGranularity();
        }
        if (step <= 0f) {
            return;
        }
        Transformer trans = getTransformer(axis.getAxisDependency());
        float x = leftSide ? mViewPortHandler.contentRect.left - axis.getXOffset() : mViewPortHandler.contentRect.right + axis.getXOffset();
        for (float v = axis.mAxisMinimum; v <= axis.mAxisMaximum + step / 100f; v += step) {
            MPPointD pt = trans.getPixelForValues(0f, v);
            canvas.drawText(axis.getFormattedLabel(v), x, (float) pt.y, mAxisPaint);
        }
    }

    /** Draws the axis's limit lines across the content, each with its label. */
    protected void drawLimitLines(Canvas canvas, YAxis axis) {
        Transformer trans = getTransformer(axis.getAxisDependency());
        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        for (LimitLine line : axis.getLimitLines()) {
            MPPointD pt = trans.getPixelForValues(0f, line.getLimit());
            linePaint.setColor(line.getLineColor());
            linePaint.setStrokeWidth(line.getLineWidth());
            linePaint.setPathEffect(line.getDashPathEffect());
            canvas.drawLine(mViewPortHandler.contentRect.left, (float) pt.y, mViewPortHandler.contentRect.right, (float) pt.y, linePaint);
            if (line.getLabel() != null && !line.getLabel().isEmpty()) {
                Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setColor(line.getTextColor());
                textPaint.setTextSize(line.getTextSize() * getResources().getDisplayMetrics().density);
                boolean leftLabel = line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP || line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_BOTTOM;
                boolean topLabel = line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP || line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP;
                textPaint.setTextAlign(leftLabel ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float tx = leftLabel ? mViewPortHandler.contentRect.left + line.getXOffset() : mViewPortHandler.contentRect.right - line.getXOffset();
                float ty = topLabel ? (float) pt.y - line.getYOffset() : (float) pt.y + line.getYOffset() + textPaint.getTextSize();
                canvas.drawText(line.getLabel(), tx, ty, textPaint);
            }
        }
    }
}
