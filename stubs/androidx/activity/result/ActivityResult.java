package androidx.activity.result;

import android.content.Intent;

/**
 * Stand-in for androidx.activity's ActivityResult (activity 1.2 and later; the build links
 * activity 1.1.0): a result code and its data.
 */
public final class ActivityResult {
    private final int mResultCode;
    private final Intent mData;

    public ActivityResult(int resultCode, Intent data) {
        mResultCode = resultCode;
        mData = data;
    }

    public int getResultCode() {
        return mResultCode;
    }

    public Intent getData() {
        return mData;
    }
}
