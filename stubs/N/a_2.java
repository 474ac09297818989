// Stand-in for an obfuscated internal class of the CameraX library (served only by Google's own
// repository, not by the registry this build uses): an entry of m_2's list. No camera runs in this build.
package N;

public class a_2 {
}
