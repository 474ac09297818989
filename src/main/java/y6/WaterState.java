package y6;

/** The state of the water page: 0 = not opened yet in this run. */
public final class WaterState {
    public static final Companion Companion = new Companion();
    private static int state;

    private WaterState() {
    }

    public static final class Companion {
        private Companion() {
        }

        public int getState() {
            return state;
        }

        public void setState(int value) {
            state = value;
        }
    }
}
