/*
 * Gathers the ring editor's views into one object so the editor code and the shared listeners can
 * reach them by field instead of by repeated lookups. inflate builds the view tree from lanvi_vo
 * and hands it to bind, which fills every typed field through find and then points the four
 * role-named fields at views it has already found. The editor's delayed steps read this object
 * later: the save and preview steps draw rootLayout, ringImageView and frameImageView into one
 * bitmap, and they reset the tint of save, preview and flip with their labels. The binding is
 * filled once by bind and holds no state of its own beyond these references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.dalladex.myprofilepic.R;

import views.ViewFinder;

/**
 * Views of lanvi_vo, the ring editor's layout. bind looks every one of them up below the root
 * with ViewFinder and throws "Missing required view with ID" for the first one missing.
 */
public final class LanviVoBinding {
    /**
     * Set to the inflated view itself with a cast rather than a lookup, so bind needs a view whose
     * top element is a RelativeLayout; otherwise the cast throws ClassCastException before any
     * lookup runs.
     */
    public RelativeLayout root;

    // the square work area: background, cut-out photo, ring and square frame on top of each other
    public RelativeLayout rootLayout;
    public RelativeLayout ringParentLayout;
    public ImageView backgroundView;
    public ImageView bottomImageView;
    /**
     * The save and preview steps draw this view, then frameImageView, onto the canvas that
     * rootLayout was already drawn on, so the ring lands above the photo and the frame above the
     * ring.
     */
    public ImageView ringImageView;
    public ImageView frameImageView;

    // photo-selection panel shown at start
    public RelativeLayout photoSelectionLayout;
    public ImageButton galleryButton;

    // bottom buttons, each an icon with its label
    public ImageButton gallery;
    /**
     * The flip step tints this button and flipText back to dark grey half a second after the tap.
     */
    public ImageButton flip;
    public TextView flipText;
    public ImageButton filters;
    public TextView filtersText;
    public ImageButton ringBg;
    public TextView ringBgText;
    public ImageButton allFrames;
    public TextView allFramesText;
    /**
     * The save and preview steps use these two buttons and their labels as their pressed marks and
     * set them back to dark grey once the picture has been written.
     */
    public ImageButton save;
    public TextView saveText;
    public ImageButton preview;
    public TextView previewText;

    // filter panel (filters), background options (ringBg) with its image and colour lists, frame
    // strip (allFrames)
    public RelativeLayout imageEffectsCategoryOptions;
    public HorizontalScrollView imageEffectsCategoryScrollView;
    public RelativeLayout bgSelectionLayout;
    public ImageButton bgImages;
    public TextView bgImagesText;
    public ImageButton bgColors;
    public TextView bgColorsText;
    public RelativeLayout bgImagesLayout;
    public HorizontalScrollView bgImagesScrollview;
    public RelativeLayout bgColorsLayout;
    public HorizontalScrollView bgColorsScrollview;
    public RelativeLayout frameImagesLayout;
    public RecyclerView recyclerViewHorizontal;

    // watch-ad panel of a locked frame and the download panel, with the same ids as the ring grid's
    public RelativeLayout watchAdLayout;
    public TextView adCancel;
    public TextView watchAd;
    public RelativeLayout downloadingLayout;
    public ImageButton closeDownloadLayout;
    public TextView downloadText;
    public NumberProgressBar numberProgressBar;
    public FrameLayout flAdplaceholder3;

    // cover shown while the entry ad comes up, and the exit panel
    public FrameLayout fullscreenAdLayout;
    public RelativeLayout exitActivity;
    public Button no;
    public Button yes;

    /**
     * The same views under the names the shared listeners read: imageLayout is the work area
     * (TouchMoveListener), optionsLayout the watch-ad panel and exitLayout the exit panel
     * (BackKeyListener), adLoadingLayout the entry-ad cover (AdDisplayCallback).
     */
    public View imageLayout, optionsLayout, exitLayout, adLoadingLayout;

    /**
     * Returns the root that bind stored; a binding made with new LanviVoBinding() and no bind
     * would return null here.
     */
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * The root is inflated with a null parent and attachToRoot false, so it is not attached to
     * anything yet; the caller must add getRoot() to its own container, and the root's layout_
     * attributes are not applied until that happens.
     */
    public static LanviVoBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.lanvi_vo, null, false));
    }

    public static LanviVoBinding bind(View rootView) {
        LanviVoBinding binding = new LanviVoBinding();
        binding.root = (RelativeLayout) rootView;
        // Lookups run in field order, and the first missing id throws out of bind; the half-filled
        // binding is never returned, so a caller sees either a complete binding or an exception.
        binding.rootLayout = (RelativeLayout) find(rootView, R.id.root_layout);
        binding.ringParentLayout = (RelativeLayout) find(rootView, R.id.ring_parent_layout);
        binding.backgroundView = (ImageView) find(rootView, R.id.background_view);
        binding.bottomImageView = (ImageView) find(rootView, R.id.bottom_image_view);
        binding.ringImageView = (ImageView) find(rootView, R.id.ring_image_view);
        binding.frameImageView = (ImageView) find(rootView, R.id.frame_image_view);
        binding.photoSelectionLayout = (RelativeLayout) find(rootView, R.id.photo_selection_layout);
        binding.galleryButton = (ImageButton) find(rootView, R.id.gallery_button);
        binding.gallery = (ImageButton) find(rootView, R.id.gallery);
        binding.flip = (ImageButton) find(rootView, R.id.flip);
        binding.flipText = (TextView) find(rootView, R.id.flip_text);
        binding.filters = (ImageButton) find(rootView, R.id.filters);
        binding.filtersText = (TextView) find(rootView, R.id.filters_text);
        binding.ringBg = (ImageButton) find(rootView, R.id.ring_bg);
        binding.ringBgText = (TextView) find(rootView, R.id.ring_bg_text);
        binding.allFrames = (ImageButton) find(rootView, R.id.all_frames);
        binding.allFramesText = (TextView) find(rootView, R.id.all_frames_text);
        binding.save = (ImageButton) find(rootView, R.id.save);
        binding.saveText = (TextView) find(rootView, R.id.save_text);
        binding.preview = (ImageButton) find(rootView, R.id.preview);
        binding.previewText = (TextView) find(rootView, R.id.preview_text);
        binding.imageEffectsCategoryOptions = (RelativeLayout) find(rootView, R.id.image_effects_category_options);
        binding.imageEffectsCategoryScrollView = (HorizontalScrollView) find(rootView, R.id.image_effects_category_scroll_view);
        binding.bgSelectionLayout = (RelativeLayout) find(rootView, R.id.bg_selection_layout);
        binding.bgImages = (ImageButton) find(rootView, R.id.bg_images);
        binding.bgImagesText = (TextView) find(rootView, R.id.bg_images_text);
        binding.bgColors = (ImageButton) find(rootView, R.id.bg_colors);
        binding.bgColorsText = (TextView) find(rootView, R.id.bg_colors_text);
        binding.bgImagesLayout = (RelativeLayout) find(rootView, R.id.bg_images_layout);
        binding.bgImagesScrollview = (HorizontalScrollView) find(rootView, R.id.bg_images_scrollview);
        binding.bgColorsLayout = (RelativeLayout) find(rootView, R.id.bg_colors_layout);
        binding.bgColorsScrollview = (HorizontalScrollView) find(rootView, R.id.bg_colors_scrollview);
        binding.frameImagesLayout = (RelativeLayout) find(rootView, R.id.frame_images_layout);
        binding.recyclerViewHorizontal = (RecyclerView) find(rootView, R.id.recycler_view_horizontal);
        binding.watchAdLayout = (RelativeLayout) find(rootView, R.id.watch_ad_layout);
        binding.adCancel = (TextView) find(rootView, R.id.ad_cancel);
        binding.watchAd = (TextView) find(rootView, R.id.watch_ad);
        binding.downloadingLayout = (RelativeLayout) find(rootView, R.id.downloading_layout);
        binding.closeDownloadLayout = (ImageButton) find(rootView, R.id.close_download_layout);
        binding.downloadText = (TextView) find(rootView, R.id.download_text);
        binding.numberProgressBar = (NumberProgressBar) find(rootView, R.id.number_progress_bar);
        binding.flAdplaceholder3 = (FrameLayout) find(rootView, R.id.fl_adplaceholder3);
        binding.fullscreenAdLayout = (FrameLayout) find(rootView, R.id.fullscreenAd_layout);
        binding.exitActivity = (RelativeLayout) find(rootView, R.id.exit_activity);
        binding.no = (Button) find(rootView, R.id.no);
        binding.yes = (Button) find(rootView, R.id.yes);
        // The role names are set after every lookup has passed, so none of them can be null. They
        // hold the same view objects as the typed fields; for example, hiding exitLayout in
        // BackKeyListener also hides exitActivity, because both names point to one view.
        binding.imageLayout = binding.rootLayout;
        binding.optionsLayout = binding.watchAdLayout;
        binding.exitLayout = binding.exitActivity;
        binding.adLoadingLayout = binding.fullscreenAdLayout;
        return binding;
    }

    /**
     * Lookup is delegated to ViewFinder.findChildViewById, which searches below rootView, and a
     * null result becomes the failure.
     */
    private static View find(View rootView, int id) {
        View view = ViewFinder.findChildViewById(rootView, id);
        if (view == null) {
            // The message adds the id's full resource name to the text, so a layout without the
            // flip view fails naming that id instead of a bare number. getResourceName throws
            // Resources.NotFoundException if the number is not a resource id at all.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
