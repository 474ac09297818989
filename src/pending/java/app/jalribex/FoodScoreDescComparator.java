package app.jalribex;

import app.model.Item;

import java.util.Comparator;

public final class FoodScoreDescComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t1, Object t2) {
        return G8.o_2.b(((Item) t2).getValue(), ((Item) t1).getValue());
    }
}
