package h4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import priritix.zero.fastingtracker.weightloss.views.tips.WaterProgressView;

/** Callbacks with today's drinking (total, goal); the number says which: 1 = the water card shows them. */
public final class TodayDrinksCallback implements Function2<Integer, Integer, Unit> {
    public final Object target;
    public final int kind;

    public TodayDrinksCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Integer total, Integer goal) {
        if (kind == 1) {
            ((WaterProgressView) target).showDrinks(total, goal);
        }
        return Unit.INSTANCE;
    }
}
