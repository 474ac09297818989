// Stand-in for an obfuscated internal class of the CameraX library (served only by Google's own
// repository, not by the registry this build uses): the list that a posted camera task adds to.
// No camera runs in this build.
package N;

import java.util.ArrayList;
import java.util.List;

public class m_2 {
    /** The entries handed to this object later, in the order they came. */
    public final List<a_2> k = new ArrayList<>();
}
