/*
 * Posts UI updates for RingViewFragment, chosen by mode: 0 and 1 both log and dismiss the progress
 * dialog, while any other value reports a failed download.
 */
package app.lanvivo;

import android.view.View;
import android.widget.Toast;

// Anonymous runnables
public final class DialogDismissTask implements Runnable{
    public final int mode;
    public final RingViewFragment owner;
    public DialogDismissTask(RingViewFragment p, int nn){
        mode = nn; owner = p;
    }
    @Override
    public void run(){
      switch (mode){
        case 0: System.out.println("############### position #######555555 " );
                owner.progressDialog.dismiss();
                break;
        case 1: System.out.println("############### position #######555555 " );
                owner.progressDialog.dismiss();
                break;
        default:
          Toast.makeText(owner.getActivity(), "Download failed, Please try again ", Toast.LENGTH_SHORT).show();
          // Hiding the progress layout and re-enabling the close control lets the user leave or
          // retry after the failure.
          owner.binding.downloadingLayout.setVisibility(View.INVISIBLE);
          owner.binding.closeDownloadLayout.setClickable(true);
          break;
       }
    }
}
