package app.effects;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;

/**
 * Deletes the file, retrying once if it still exists. It then asks the media scanner to rescan the
 * file's path, so the media store reflects the deletion.
 */
public final class DeleteFileTask extends AsyncTask {
    public final ShareImageFragment fragment;
    public final Uri fileUri;
    public final File file;

    public DeleteFileTask(ShareImageFragment shareImageFragment, Uri uri, File file2) {
        this.fragment = shareImageFragment;
        this.fileUri = uri;
        this.file = file2;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        String path = this.file.getAbsolutePath();
        System.out.println("file not Deleted :");
        File file2 = this.file;
        file2.delete();
        if (file2.exists()) {
            file2.delete();
            System.out.println("file not Deleted ,started:");
        }
        MediaScannerConnection.scanFile(this.fragment.getActivity(), new String[]{path}, (String[]) null, (MediaScannerConnection.OnScanCompletedListener) null);
        return null;
    }
}
