package app.repository;

import java.util.Comparator;

public final class ByScoreDescending<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return G8.o_2.b(((Likes.LikeRecord) obj2).timestamp, ((Likes.LikeRecord) obj).timestamp);
    }
}
