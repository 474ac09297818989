/*
 * Adds a mutable timestamp to ChartCallback, whose buffer ImageDecoder.decode reads.
 */
package app.image;

import app.chart.ChartCallback;

public final class DecodeState extends ChartCallback {
    public long timestamp;

    public DecodeState(int size) {
        super(size);
    }
}
