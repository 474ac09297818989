package app.jalribex;

import java.util.Comparator;

public final class ScoredResultComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t1, Object t2) {
        return G8.o_2.b(((FoodSearchAdapter.ItemData) t1).label, ((FoodSearchAdapter.ItemData) t2).label);
    }
}
