package b1;

/** Holds the listener interface a_2: a callback that takes one value. */
public final class m_2 {

    private m_2() {
    }

    public interface a_2<T> {
        void invoke(T value);
    }
}
