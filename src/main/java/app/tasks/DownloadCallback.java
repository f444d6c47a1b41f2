package app.tasks;

import android.os.Handler;

import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.lanvivo.DownloadResultTask;
import app.lanvivo.ErrorRunnable;
import app.lanvivo.LanviVoFragment;
import app.lanvivo.RingViewFragment;

/**
 * Downloads a frame on the single-thread executor it is run on, stores it in the database and
 * posts the result to the main-looper handler. Kind 4 is the editor's frame strip (owner a
 * LanviVoFragment, result through ErrorRunnable), kind 5 the ring grid (owner a RingViewFragment,
 * result through DownloadResultTask). Result 1 is success, 2 a failed store, 0 any other error;
 * a failed transfer is already reported by downloadBytes itself, which then returns null.
 */
public final class DownloadCallback implements Runnable {
    public final Object owner;
    public final Handler handler;
    public final Executor executor;
    public final String url;
    public final int kind;

    public DownloadCallback(Object owner, Handler handler, Executor executor, String url, int kind) {
        this.owner = owner;
        this.handler = handler;
        this.executor = executor;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                LanviVoFragment editor = (LanviVoFragment) owner;
                try {
                    byte[] imageData = LanviVoFragment.downloadBytes(editor, new URL(url));
                    if (imageData != null) {
                        // Stored under <category>_<frame>, the key loadFrame and the strip look up.
                        if (editor.saveImageToDb(editor.categoryName, editor.categoryName + "_" + editor.frameIndex, imageData)) {
                            handler.post(new ErrorRunnable(this, 1));
                        } else {
                            handler.post(new ErrorRunnable(this, 2));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(new ErrorRunnable(this, 0));
                }
                break;
            }
            default: {
                RingViewFragment fragment = (RingViewFragment) owner;
                try {
                    byte[] imageData = RingViewFragment.downloadBytes(fragment, new URL(url));
                    if (imageData != null) {
                        // Stored under <category>_<position>, the key openEditor and the grid look up.
                        if (fragment.saveImage(fragment.categoryName, fragment.categoryName + "_" + fragment.position, imageData)) {
                            handler.post(new DownloadResultTask(this, 1));
                        } else {
                            handler.post(new DownloadResultTask(this, 2));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(new DownloadResultTask(this, 0));
                }
                break;
            }
        }
        // Each reward makes its own executor, so it ends with its one download.
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdown();
        }
    }
}
