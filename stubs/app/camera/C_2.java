// Stand-in for an obfuscated internal class of the CameraX library (served only by Google's own
// repository, not by the registry this build uses, and named into the app's package by the
// obfuscator): the members a posted camera task reads to answer whether a capture session is held.
// No camera runs in this build, so no session is ever held.
package app.camera;

import java.util.HashSet;
import java.util.Set;

public class C_2 {
    /** The current capture result state, if any. */
    public F0_2 x_3;
    public a_2 a = new a_2();

    /** The id of the capture session that a state belongs to. */
    public static String y(F0_2 state) {
        return state.sessionId;
    }

    /** The capture sessions that are open. */
    public static class a_2 {
        public final Set<String> open = new HashSet<>();

        public boolean d(String sessionId) {
            return open.contains(sessionId);
        }
    }
}
