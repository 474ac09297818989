/*
 * Holds one x-axis marker: its x value, line color, text color and optional label text.
 */
package app.chart.marker;

import android.graphics.Color;

public final class LabelEntry {
    public int value = -1;

    public int color = Color.rgb(237, 91, 91);

    public int textColor = Color.BLACK;

    public String label = "";

    public LabelEntry(int value) {
        this.value = value;
    }
}
