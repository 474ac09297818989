package v2;

/**
 * Stand-in for a library registry class (obfuscated name, outside code): its entry type d_2 and
 * the callback e_2 that is told about an entry.
 */
public class f_2 {

    public static class d_2 {
        public void f() {
        }
    }

    public interface e_2 {
        void a(d_2 entry, f_2 owner);
    }
}
