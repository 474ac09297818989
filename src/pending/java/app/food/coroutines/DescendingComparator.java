package app.food.coroutines;

import app.model.BodyPartModel;

import java.util.Comparator;

public final class DescendingComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        return G8.o_2.b(((BodyPartModel) b).timestamp, ((BodyPartModel) a).timestamp);
    }
}
