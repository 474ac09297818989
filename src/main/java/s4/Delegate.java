package s4;

import kotlin.jvm.functions.Function0;

/** A property value made by its producer on first read, and changeable after. */
public final class Delegate {
    private final Function0<?> producer;
    private boolean initialized;
    private Object value;

    public Delegate(Function0<?> producer) {
        this.producer = producer;
    }

    public Object get() {
        if (!initialized) {
            value = producer.invoke();
            initialized = true;
        }
        return value;
    }

    public void set(Object newValue) {
        value = newValue;
        initialized = true;
    }
}
