/*
 * Carries out the result of a download for the RingViewFragment held as the callback's owner. Mode
 * 0 reports a connection problem, and mode 1 opens LanviVoFragment with the fragment's category,
 * position and frame count. Every other mode reports a failed download. Each failure path hides
 * the downloading layout and re-enables its close control so the screen is usable again.
 */
package app.lanvivo;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.tasks.DownloadCallback;
import com.dalladex.myprofilepic.R;

// Anonymous Runnables
public final class DownloadResultTask implements Runnable {
    public final DownloadCallback task;
    public final int mode;
    public DownloadResultTask(DownloadCallback p, int n){
        mode = n;
        task = p;
    }
    @Override
    public void run() {
      switch (mode){
        case 0: {
                // task.owner must be a RingViewFragment in every mode, or the cast throws
                // ClassCastException. getActivity() is null once the fragment is detached, so this
                // must run while it is attached.
                Toast.makeText(((RingViewFragment) task.owner).getActivity(),
                        "Something went wrong, Please check your internet connection", Toast.LENGTH_SHORT).show();
                RingViewFragment host = (RingViewFragment) task.owner;
                host.binding.downloadingLayout.setVisibility(View.INVISIBLE);
                host.binding.closeDownloadLayout.setClickable(true);
                break;
        }
        case 1: {
                System.out.println("############# Move to PPLanviVo ");
                Log.d("UI thread", "Move to PPLanviVo");
                // The dialog may never have been created, so it is hidden only when present; hide
                // keeps the dialog for reuse, unlike dismiss.
                if (((RingViewFragment) task.owner).progressDialog != null) ((RingViewFragment) task.owner).progressDialog.hide();
                // The keys are plain strings, so the receiving fragment must read the same names;
                // host.listSize goes out as no_of_frames.
                Bundle bundle = new Bundle();
                RingViewFragment host = (RingViewFragment) task.owner;
                bundle.putString("categoryName", host.categoryName);
                bundle.putInt("selectedPosition", host.position);
                bundle.putInt("no_of_frames", host.listSize);
                Fragment fragment = new LanviVoFragment();
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = host.getActivity().getSupportFragmentManager();
                // open the editor and keep it on the back stack
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // replace removes whatever is in R.id.frameLayout, and with addToBackStack, Back
                // pops this transaction and restores the previous fragment.
                transaction.replace(R.id.frameLayout, fragment);
                transaction.addToBackStack("PPLanviVo");
                // Reordering lets the fragment manager optimise the replace and back-stack
                // operations together.
                transaction.setReorderingAllowed(true);
                transaction.commit();
                break;
        }
        case 2: {
                Toast.makeText(((RingViewFragment) task.owner).getActivity(), "Download failed, Please try again ", Toast.LENGTH_SHORT).show();
                RingViewFragment host = (RingViewFragment) task.owner;
                host.binding.downloadingLayout.setVisibility(View.INVISIBLE);
                host.binding.closeDownloadLayout.setClickable(true);
                break;
        }
        // This matches mode 2, so any unknown mode is treated as a failed download.
        default: {
                Toast.makeText(((RingViewFragment) task.owner).getActivity(), "Download failed, Please try again ", Toast.LENGTH_SHORT).show();
                RingViewFragment host = (RingViewFragment) task.owner;
                host.binding.downloadingLayout.setVisibility(View.INVISIBLE);
                host.binding.closeDownloadLayout.setClickable(true);
                break;
        }
      }
   }
}
