package app.jalribex;

import app.model.Item;

import java.util.Comparator;

public final class FoodNameLengthComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t1, Object t2) {
        return G8.o_2.b(Integer.valueOf(((Item) t1).key.length()), Integer.valueOf(((Item) t2).key.length()));
    }
}
