/*
 * Value-type event with a non-null payload, a priority and no code. equals accepts any EventBase
 * whose code is null and whose payload and priority are equal, and hashCode uses only those two.
 */
package app.event;

public final class Event<T> extends EventBase<T> {
    public final T payload;

    public final Priority priority;

    public Event(T payload, Priority priority) {
        super();
        if (payload == null) {
            // A null payload fails here, so equals and hashCode can call methods on payload
            // without checks.
            throw new NullPointerException("Null payload");
        } else {
            this.payload = payload;
            this.priority = priority;
            return;
        }
    }

    @Override  // app.event.EventBase
    public final Integer getCode() {
        return null;
    }

    @Override  // app.event.EventBase
    public final T getPayload() {
        return payload;
    }

    @Override  // app.event.EventBase
    public final Priority getPriority() {
        return priority;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventBase)) {
            return false;
        }
        EventBase eventBase = (EventBase) obj;
        // This event's code is always null, so an EventBase with a code never equals it.
        if (eventBase.getCode() != null) {
            return false;
        }
        if (payload.equals(eventBase.getPayload()) && priority.equals(eventBase.getPriority())) {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Only payload and priority feed the hash, in step with equals. Int overflow in the
        // multiplications wraps and does not change that equal events hash alike.
        return ((((1000003 * 1000003) ^ payload.hashCode()) * 1000003) ^ priority.hashCode()) * -721379959;
    }

    @Override
    public final String toString() {
        // The fields that are absent print as the text null.
        return "Event{code=" + null + ", payload=" + payload + ", priority=" + priority + ", productData=" + null + ", eventContext=" + null + "}";
    }
}
