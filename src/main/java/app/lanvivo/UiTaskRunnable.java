/*
 * Runs one fragment task chosen by index. Index 0 segments originalBitmap with owner.helper. Index
 * 1 rebuilds the filter previews from copyBitmap. Index 2 hides the ad overlay and shows a
 * full-screen ad. Index 3 refreshes the frame list, and any other index reports a failed download.
 * Most cases touch views, so the task has to run on the main thread.
 */
package app.lanvivo;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dalladex.myprofilepic.MainActivity;

import ads.AdManager;
import blur.BlurItem;
import blur.BlurQueue;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;

public final class UiTaskRunnable implements Runnable {

    public final int index;
    public final LanviVoFragment owner;
    public UiTaskRunnable(LanviVoFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (index) {
            case 0:
                // When originalBitmap is null this case does nothing.
                if (owner.originalBitmap != null) {
                    owner.helper.segment(owner.originalBitmap);
                }
                break;
            case 1:
                // The queue is cleared first so that items from an earlier bitmap are not mixed
                // in. Each filter in the pack adds one item, and all of them share the same
                // copyBitmap.
                BlurQueue.clear();
                for (Filter imageSource : FilterPack.getFilterPack(owner.getActivity())) {
                    BlurItem item = new BlurItem();
                    item.bitmap = owner.copyBitmap;
                    item.source = imageSource;
                    BlurQueue.items.add(item);
                }

                owner.getActivity();
                // copyBitmap must not be null here. The thumbnails are one sixth of each side,
                // rounded down: a 600×450 bitmap gives 100×75.
                owner.cachedItems = BlurQueue.createThumbnails(owner.copyBitmap.getWidth() / 6, owner.copyBitmap.getHeight() / 6);
                owner.showCategories(owner.cachedItems);
                break;
            case 2:
                owner.binding.fullscreenAdLayout.setVisibility(View.GONE);
                AdManager.instance.showAd(owner.getActivity());
                // sRunning is set after the ad has been asked to show.
                MainActivity.sRunning = true;
                break;
            case 3:
                Log.d("UI thread", "I am the UI thread");
                owner.frameAdapter.notifyDataSetChanged();
                break;
            // This runs the same steps with the same text as the default case of ErrorRunnable.
            default:
                Toast.makeText(owner.getActivity(), "Download failed, Please try again ", Toast.LENGTH_SHORT).show();
                owner.binding.downloadingLayout.setVisibility(View.INVISIBLE);
                owner.binding.closeDownloadLayout.setClickable(true);
                break;
        }



    }
}
