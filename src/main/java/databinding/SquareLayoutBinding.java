/*
 * Holds the square effect screen's views as final references, set only by the constructor. Each
 * view has a typed field named after its layout id, and four of them are also exposed through
 * View-typed alias fields. Since fields and aliases share references, hiding exitLayout also hides
 * exitActivity, and the same goes for the other three pairs.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_p_p_square. SquareEffectFragment.onCreateView looks every one of them up with
 * ViewFinder, throws "Missing required view with ID" for the first one missing, and hands them
 * over here in this order.
 */
public final class SquareLayoutBinding {
    public final RelativeLayout root;
    public final TextView adCancel;
    public final ImageButton back;
    public final TextView boomInstall;
    public final RelativeLayout boomLayout;
    public final ImageButton boomScreenCancel;
    public final ImageButton eraser;
    public final TextView eraserText;
    public final RelativeLayout exitActivity;
    public final FrameLayout fullscreenAdLayout;
    public final ImageButton gallery;
    /**
     * gallery and galleryButton are two separate parameters and fields, and nothing here makes
     * them the same view.
     */
    public final ImageButton galleryButton;
    public final FrameLayout nativeAdBackPress;
    public final Button no;
    public final RelativeLayout parent;
    public final RelativeLayout photoSelectionLayout;
    public final ImageButton preview;
    public final TextView previewText;
    public final RecyclerView recyclerView;
    public final RelativeLayout rootLayoutSquare;
    public final ImageButton save;
    public final TextView saveText;
    public final TextView watchAd;
    public final RelativeLayout watchAdLayout;
    public final Button yes;
    /**
     * The same views under the names BackKeyListener (mode 1) and AdDisplayCallback (type 1) read:
     * exitLayout is the exit panel, adLoadingLayout the full-screen ad overlay, previewLayout the
     * photo-selection panel and optionsLayout the boom panel.
     */
    public final View exitLayout, adLoadingLayout, previewLayout, optionsLayout;

    /**
     * Takes twenty-five arguments in layout-id order. Same-typed neighbours, such as gallery and
     * galleryButton or parent and photoSelectionLayout, let a swapped pair compile and bind the
     * wrong view.
     */
    public SquareLayoutBinding(RelativeLayout root, TextView adCancel, ImageButton back, TextView boomInstall, RelativeLayout boomLayout, ImageButton boomScreenCancel, ImageButton eraser, TextView eraserText, RelativeLayout exitActivity, FrameLayout fullscreenAdLayout, ImageButton gallery, ImageButton galleryButton, FrameLayout nativeAdBackPress, Button no, RelativeLayout parent, RelativeLayout photoSelectionLayout, ImageButton preview, TextView previewText, RecyclerView recyclerView, RelativeLayout rootLayoutSquare, ImageButton save, TextView saveText, TextView watchAd, RelativeLayout watchAdLayout, Button yes) {
        this.root = root;
        this.adCancel = adCancel;
        this.back = back;
        this.boomInstall = boomInstall;
        this.boomLayout = boomLayout;
        this.boomScreenCancel = boomScreenCancel;
        this.eraser = eraser;
        this.eraserText = eraserText;
        this.exitActivity = exitActivity;
        this.fullscreenAdLayout = fullscreenAdLayout;
        this.gallery = gallery;
        this.galleryButton = galleryButton;
        this.nativeAdBackPress = nativeAdBackPress;
        this.no = no;
        this.parent = parent;
        this.photoSelectionLayout = photoSelectionLayout;
        this.preview = preview;
        this.previewText = previewText;
        this.recyclerView = recyclerView;
        this.rootLayoutSquare = rootLayoutSquare;
        this.save = save;
        this.saveText = saveText;
        this.watchAd = watchAd;
        this.watchAdLayout = watchAdLayout;
        this.yes = yes;
        // The aliases are typed View, so they lose RelativeLayout and FrameLayout methods. Code
        // that needs those methods goes through the typed field or casts.
        this.exitLayout = exitActivity;
        this.adLoadingLayout = fullscreenAdLayout;
        this.previewLayout = photoSelectionLayout;
        this.optionsLayout = boomLayout;
    }
}
