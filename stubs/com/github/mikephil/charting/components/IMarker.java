package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Stand-in for MPAndroidChart's IMarker (com.github.mikephil.charting.components.IMarker), which no registry serves:
 * the view drawn at a highlighted value. Members as the app calls them.
 */
public interface IMarker {
    /** Called with the highlighted entry before the marker is drawn. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker at the pixel (posX, posY). */
    void draw(Canvas canvas, float posX, float posY);
}
