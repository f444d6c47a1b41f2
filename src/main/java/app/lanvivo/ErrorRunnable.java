/*
 * Shows the outcome of a download on the fragment's screen. Index 1 refreshes the frame list.
 * Index 0 shows a connection toast, and any other index shows a retry toast; both of those hide
 * the downloading layout. Each case makes the close-download control clickable again. Because it
 * changes views and shows Toasts, it has to run on the main thread.
 */
package app.lanvivo;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.tasks.DownloadCallback;

/**
 * The index picks the message. holder.owner must be a LanviVoFragment, because every case casts
 * it.
 */
public final class ErrorRunnable implements Runnable {
    /**
     * Chooses the branch in run. Only 0, 1 and 2 have their own case, so any other value,
     * negatives included, takes the default.
     */
    public final int index;
    /**
     * Only its owner is read, and only inside run, so the fragment is looked up when the runnable
     * runs, not when it is built.
     */
    public final DownloadCallback holder;
    public ErrorRunnable(DownloadCallback holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (index) {
            case 0:
                Toast.makeText(((LanviVoFragment) holder.owner).getActivity(),
                        "Something went wrong, Please check your internet connection", Toast.LENGTH_SHORT).show();
                ((LanviVoFragment) holder.owner).binding.downloadingLayout.setVisibility(View.INVISIBLE);
                ((LanviVoFragment) holder.owner).binding.closeDownloadLayout.setClickable(true);
                break;
            // The success case shows no toast and leaves downloadingLayout as it was.
            case 1:
                Log.d("UI thread", "I am the UI thread");
                ((LanviVoFragment) holder.owner).frameAdapter.notifyDataSetChanged();
                // the download is over: the close button, disabled while it ran, works again
                ((LanviVoFragment) holder.owner).binding.closeDownloadLayout.setClickable(true);
                break;
            // Case 2 and the default run the same three steps with the same text.
            case 2:
                Toast.makeText(((LanviVoFragment) holder.owner).getActivity(),
                        "Download failed, Please try again ", Toast.LENGTH_SHORT).show();
                ((LanviVoFragment) holder.owner).binding.downloadingLayout.setVisibility(View.INVISIBLE);
                ((LanviVoFragment) holder.owner).binding.closeDownloadLayout.setClickable(true);

                break;
            default:
                Toast.makeText(((LanviVoFragment) holder.owner).getActivity(),
                        "Download failed, Please try again ", Toast.LENGTH_SHORT).show();
                ((LanviVoFragment) holder.owner).binding.downloadingLayout.setVisibility(View.INVISIBLE);
                ((LanviVoFragment) holder.owner).binding.closeDownloadLayout.setClickable(true);
                break;
        }
    }
}
