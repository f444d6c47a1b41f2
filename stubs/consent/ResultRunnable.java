package consent;

import com.google.android.ump.FormError;

import callbacks.StatusListener;

/**
 * Stand-in for the User Messaging Platform's form result task (internal), under the name the program uses: it
 * tells the dismissal listener why no form was shown. code 0: no consent information, 1: no privacy options
 * form available, 2: privacy options not required, 3: the form is not loaded yet.
 */
public final class ResultRunnable implements Runnable {
    public final StatusListener listener;
    public final int code;

    public ResultRunnable(StatusListener listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void run() {
        String message;
        switch (code) {
            case 0:
                message = "No consent information.";
                break;
            case 1:
                message = "No privacy options form is available.";
                break;
            case 2:
                message = "Privacy options form is not required.";
                break;
            default:
                message = "The privacy options form is not loaded yet.";
                break;
        }
        listener.onStatus(new FormError(code, message));
    }
}
