package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting.components.XAxis), which no registry serves:
 * the x axis and where its labels go. Members as the app calls them.
 */
public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }
}
