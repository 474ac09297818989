// Stand-in for an obfuscated internal class of the CameraX library (served only by Google's own
// repository, not by the registry this build uses): the members the app's preview-surface task touches.
// No camera runs in this build.
package O;

/** The processor's GL state: its display and thread, and the two texture names. */
public class c_2 {
    public Object a;
    public Object c;
    public int n;
    public int o;
}
