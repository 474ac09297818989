package chart;

import app.model.ThemeType;
import app.model.WeightUnit;

/** What the weight chart was last drawn with. */
public final class ChartStateHolder {
    public ThemeType theme = ThemeType.LIGHT;
    public WeightUnit unit = WeightUnit.KG;
    public float goalWeight;
    public ChartMode mode = ChartMode.DAY;
}
