/*
 * Orders ChallengeRepository.TimeRange values by their start field, passing both starts to
 * G8.o_2.b for the result.
 */
package app.repository;

import java.util.Comparator;

public final class ItemKeyComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return G8.o_2.b(((ChallengeRepository.TimeRange) obj).start, ((ChallengeRepository.TimeRange) obj2).start);
    }
}
