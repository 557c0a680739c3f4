// Stand-in for golang.org/x/mobile's Java class go.Seq, which no registry here serves. It loads the
// native library gojni and frees a Go object's refnum once its Java wrapper is collected.
package go;

import java.lang.ref.Cleaner;

public final class Seq {
    private static final Cleaner cleaner = Cleaner.create();

    static {
        System.loadLibrary("gojni");
    }

    private Seq() {
    }

    /**
     * Empty by design. Calling it forces this class's static initializer to run.
     */
    public static void touch() {
    }

    /**
     * A handle on a Go object. The native side finds the object by the refnum this returns.
     */
    public interface Proxy {
        int incRefnum();
    }

    /**
     * The Go side keeps what it is handed by pointer, so no count is kept here.
     */
    public static void incGoRef(int refnum, Proxy obj) {
    }

    public static void trackGoRef(int refnum, Proxy obj) {
        cleaner.register(obj, () -> destroyRef(refnum));
    }

    private static native void destroyRef(int refnum);
}
