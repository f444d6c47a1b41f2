package androidx.activity.result;

/**
 * Stand-in for androidx.activity's ActivityResultCallback (activity 1.2 and later; the build
 * links activity 1.1.0).
 */
public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
