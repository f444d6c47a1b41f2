package databinding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.numberprogressbar.NumberProgressBar;

/**
 * Views of fragment_ring_view. RingViewFragment.onCreateView looks each one up with ViewFinder,
 * throws "Missing required view with ID" for the first one missing, and sets them here.
 */
public final class ViewBinding {
    public RelativeLayout rootView;
    public TextView adCancel;
    public ImageButton closeDownloadLayout;
    public TextView downloadText;
    public RelativeLayout downloadingLayout;
    public FrameLayout adPlaceholder;
    public NumberProgressBar numberProgressBar;
    public RecyclerView recyclerView;
    public RelativeLayout subLayout;
    public TextView watchAd;
    public RelativeLayout watchAdLayout;
}
