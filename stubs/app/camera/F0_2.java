// Stand-in for an obfuscated internal class of the CameraX library (served only by Google's own
// repository, not by the registry this build uses, and named into the app's package by the
// obfuscator): a capture result state, known by its session. No camera runs in this build.
package app.camera;

public class F0_2 {
    public String sessionId;
}
