package consent;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the User Messaging Platform's main-thread utilities (internal), under the name the program uses.
 */
public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called from the main thread.");
        }
    }
}
