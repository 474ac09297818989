package priritix.zero.fastingtracker.weightloss.utils;

import kotlin.jvm.functions.Function0;

/** A value made by its initializer on first read, which can be replaced afterwards. */
public final class LazyValue<T> {
    private Function0<? extends T> initializer;
    private T value;

    public LazyValue(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    public T getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }

    public void setValue(T value) {
        this.value = value;
        initializer = null;
    }
}
