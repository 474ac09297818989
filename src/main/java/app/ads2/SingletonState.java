/*
 * Lazily creates one shared SingletonState through double-checked locking in its accessor.
 */
package app.ads2;

public final class SingletonState extends SingletonBase {
    public static volatile SingletonState instance;

    public static final class SingletonAccessor {

        public final SingletonState getInstance() {
            SingletonState currentInstance = instance;
            if (currentInstance == null) {
                // Locking on the accessor and reading the volatile field again means two threads
                // that both passed the first null check still create only one instance.
                synchronized (this) {
                    currentInstance = instance;
                    if (currentInstance == null) {
                        instance = currentInstance = new SingletonState();
                    }
                }
            }
            return currentInstance;
        }
    }

    public static final SingletonAccessor accessor = new SingletonAccessor();
}
