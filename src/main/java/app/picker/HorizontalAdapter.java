/*
 * Feeds a RecyclerView in one of two modes fixed by the constructor: a strip of frames for one
 * category, hosted by a LanviVoFragment, or a grid of numbered effects, hosted by a
 * SquareEffectFragment. onCreateViewHolder inflates the cell layout for the mode and fills the
 * holder's view fields. onBindViewHolder sizes the cell, picks where its image comes from and
 * attaches listeners that report the tapped 1-based item number back to the host. The loosely
 * typed fields categoryOrBitmap and imageUrlOrInfo hold different things per mode, so every cast
 * in a branch depends on the matching constructor having run.
 */
package app.picker;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalladex.myprofilepic.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.effects.SquareEffectFragment;
import app.imageeditor.EffectNameView;
import app.imageeditor.ImageDatabase;
import app.lanvivo.LanviVoFragment;

import imaging.BitmapScaler;

/**
 * Serves either the horizontal frame strip of a category (viewType 0)
 * or the square effect grid (viewType 1).
 */
public final class HorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Mode fixed at construction: 0 for the frame strip, 1 for the effect grid. All three adapter
     * callbacks switch on it rather than on RecyclerView's own view type.
     */
    public final int viewType;
    /**
     * The fragment that receives taps; the listeners cast it to LanviVoFragment in mode 0 and to
     * SquareEffectFragment in mode 1.
     */
    public final Fragment host;
    /**
     * In mode 0 this is the frame category name, used to build drawable names, database keys and
     * server paths. In mode 1 it is a screen-scaled blank bitmap whose width and height only size
     * the grid cells.
     */
    public Object categoryOrBitmap;
    /**
     * Activity used for display metrics, for the package name in drawable lookups and for Glide
     * loads of stored or remote frames.
     */
    public final FragmentActivity fragmentHost;
    public final int itemCount;
    public final BitmapScaler imageCache
            = new BitmapScaler(22);
    public final int screenWidth, screenHeight;
    public final float density;
    /**
     * 1-based number of the item bound most recently, overwritten on every bind, so the listeners
     * read the holder's adapter position at tap time instead.
     */
    public int position;
    /**
     * In mode 0 this is the last server URL built in a bind; in mode 1 it is the EffectNameView
     * that says which effects are unlocked.
     */
    public Object imageUrlOrInfo;
    /**
     * Queried with the key category + "_" + number, both to tell whether a frame is already stored
     * and to fetch its bytes.
     */
    public final ImageDatabase databaseHelper;

    /**
     * Frame-strip mode: loopSize is the number of frames in the category, and frameName is the
     * category used as the prefix of every frame name.
     */
    public HorizontalAdapter(LanviVoFragment fragment, FragmentActivity
            activity, int loopSize, String frameName) {

        this.viewType = 0;

        this.itemCount = loopSize;
        this.host = fragment;
        this.categoryOrBitmap = frameName;

        this.fragmentHost = activity;
        System.out.println("######### listdata " + itemCount + " category_name " +
                (String) categoryOrBitmap);

        DisplayMetrics dm = fragmentHost.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        density = host.getResources().getDisplayMetrics()
                .density;


        databaseHelper = new ImageDatabase(fragment.getActivity());

    }

    /**
     * Effect-grid mode with a fixed count of twenty effects, numbered 1 to 20 in the bind.
     */
    public HorizontalAdapter(SquareEffectFragment fragment, FragmentActivity
            activity) {

        this.viewType = 1;
        this.itemCount = 20;
        this.host = fragment;

        this.fragmentHost = activity;
        System.out.println("######### listdata " + itemCount);

        DisplayMetrics dm = fragmentHost.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        density = host.getResources().getDisplayMetrics()
                .density;

        // Only the size of this blank bitmap matters: after it is scaled to the screen, a quarter
        // of its width and height becomes each grid cell's size in the bind.
        categoryOrBitmap = Bitmap.createBitmap(700, 700, Bitmap.Config.ARGB_8888);
        categoryOrBitmap = BitmapScaler.scaleBitmap((Bitmap) categoryOrBitmap,
                screenWidth, screenHeight);

        databaseHelper = new ImageDatabase(fragment.getActivity());
        // Kept in imageUrlOrInfo and asked, for each effect number, whether that effect is
        // unlocked.
        imageUrlOrInfo = new EffectNameView(((SquareEffectFragment) host).getActivity());


    }


    @Override
    public final int getItemCount() {

        // Both modes report the count set at construction: loopSize for frames, 20 for effects.
        switch (viewType) {
            case 0: {
                return itemCount;
            }
            default: {
                return itemCount;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (viewType) {

            case 0: {
                HorizontalViewHolder vh = (HorizontalViewHolder) holder;
                // Items are 1-based, so adapter index 0 becomes frame 1, whose drawable name,
                // database key and file name all end in _1.
                position = i + 1;
                // Fixed 90 dp square cell; with density 2.0 that is 180 by 180 pixels.
                vh.container.getLayoutParams().width = (int) (density * 90f);
                vh.container.getLayoutParams().height = (int) (density * 90f);
                RequestBuilder<Drawable> requestOptions;
                if (position == 1 || position == 2 || position == 3 || position == 7 || position
                        == 8 || position == 9) {
                    // these frames ship with the app as drawables
                    System.out.println("######### po <4 & <10 " + i);
                    // Clears any lock icon left by an earlier bind, since holders in this mode may
                    // be reused for another frame.
                    vh.downloadView.setImageResource(0);
                    // Resolves the bundled drawable named category_number, such as cat_7 for frame
                    // 7 of category cat.
                    int resID = ((LanviVoFragment) host).getResources()
                            .getIdentifier((String) categoryOrBitmap + "_" + position, "drawable",
                                    fragmentHost.getPackageName());
                    requestOptions = Glide.with((LanviVoFragment) host)
                            .load(resID)
                            .override(150, 150).dontAnimate();
                    requestOptions = requestOptions.centerInside();
                } else {
                    // A frame counts as downloaded only when the database returns exactly the name
                    // asked for; any other result falls through to the server load.
                    if (databaseHelper.findImageName((String) categoryOrBitmap + "_" + position)
                            .equals((String) categoryOrBitmap + "_" + position)) {
                        // already downloaded, load the stored bytes
                        System.out.println("########## category_name entered-- " + (String) categoryOrBitmap
                                + "_" + position);
                        vh.downloadView.setImageResource(0);
                        // The stored bytes for this frame go straight to Glide, decoded at 150 by
                        // 150 pixels.
                        byte[] photoSelect = databaseHelper.getImage((String) categoryOrBitmap + "_" + position);
                        if (fragmentHost == null)
                            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                        requestOptions = Glide.with(fragmentHost)
                                .load(photoSelect)
                                .override(150, 150).dontAnimate();
                        requestOptions = requestOptions.fitCenter();
                    } else {
                        // not downloaded yet, show it locked and load it from the server
                        vh.downloadView.setImageResource(R.drawable.lock);
                        // Builds the remote path from the server address; frame 4 of category cat
                        // gives server/images/cat/cat_4.webp. The URL is also kept in
                        // imageUrlOrInfo.
                        imageUrlOrInfo = app.lanvivo.FrameServerAddress.get() + "/images/" + (String) categoryOrBitmap + "/" +
                                (String) categoryOrBitmap + "_" +
                                position + ".webp";
                        System.out.println("############### current_selectPo imageUrl " + (String) imageUrlOrInfo);
                        if (fragmentHost == null)
                            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                        RequestManager requestManager = Glide.with(fragmentHost);
                        requestOptions = requestManager
                                .load((String) imageUrlOrInfo)
                                .override(150, 150).dontAnimate();
                        requestOptions = requestOptions.fitCenter();
                    }
                }
                // Whichever source was chosen above, bundled, stored or remote, is loaded into the
                // cell's photo view here.
                requestOptions.into(vh.photoView);

                // Both listeners get this adapter and holder, so at tap time they can read the
                // host, the category and the current adapter position.
                vh.container.setOnClickListener(new HorizontalImageClickListener(this, vh));
                vh.downloadView.setOnClickListener(new HorizontalDownloadClickListener(this, vh));
                break;
            }

            default: {
                SquareViewHolder vh = (SquareViewHolder) holder;
                position = i + 1;
                // Holders in this mode are never reused for another position, so a lock icon
                // hidden here is not carried over into a different effect.
                vh.setIsRecyclable(false);
                // Cell side is a quarter of the scaled bitmap plus one density unit. With a
                // 1080-pixel-wide scaled bitmap and density 3.0, the width is 3 + 270 = 273
                // pixels; the integer division happens before the addition.
                vh.container.getLayoutParams().width = (int) (1f * density
                        + (((Bitmap) categoryOrBitmap).getWidth() / 4));
                vh.container.getLayoutParams().height = (int) (1f * density
                        + (((Bitmap) categoryOrBitmap).getHeight() / 4));
                // the first four effects and the last one are always unlocked
                if (position < 5) {
                    System.out.println("######## selectPo<5 " + position);
                    vh.downloadView.setVisibility(View.GONE);
                } else {
                    System.out.println("######## selectPo>5 " + position);
                    if (position == 20) {
                        vh.downloadView.setVisibility(View.GONE);
                    } else if (((EffectNameView) imageUrlOrInfo).getEffectName(position).equals("true")) {
                        vh.downloadView.setVisibility(View.GONE);
                    } else {
                        vh.downloadView.setImageResource(R.drawable.lock_2);
                    }
                }

                // Effect previews are always bundled drawables, named effect1 to effect20.
                int resID = ((SquareEffectFragment)
                        host).getResources()
                        .getIdentifier("effect" + position, "drawable",
                                fragmentHost.getPackageName());

                // Decoded at a quarter of the screen's width and height, close to the cell size
                // set above.
                RequestBuilder<Drawable> requestOptions =
                                        Glide.with(((SquareEffectFragment)
                                                host))
                                                .load(resID)
                                        .override(screenWidth / 4, screenHeight / 4);
                requestOptions.centerInside()
                        .dontAnimate().into(vh.photoView);

                // A tap on the cell or on its lock icon hands the effect number to the host's
                // selectEffect.
                vh.container.setOnClickListener(new SquareImageClickListener(this, vh));
                vh.downloadView.setOnClickListener(new SquareDownloadClickListener(this, vh));
                break;
            }


        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the adapter's own mode, not on the viewType argument, so every holder in one
        // adapter has the same layout.
        switch (this.viewType) {
            case 0: {
                // Frame cells use list_item_layout_horizontal; the holder's three view fields are
                // filled here and read in the bind.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_layout_horizontal,
                        parent, false);
                HorizontalViewHolder vh = new HorizontalViewHolder(view);
                vh.photoView = (ImageView) view.findViewById(R.id.imageView_RingShow);
                vh.container = (RelativeLayout) view.findViewById(R.id.parentRelative_RingShow);
                vh.downloadView = (ImageView) view.findViewById(R.id.download_and_forward_RingShow);

                return vh;
            }
            default: {
                // Effect cells use list_item_layout_square, with their own view ids for the same
                // three holder fields.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_layout_square,
                        parent, false);
                SquareViewHolder vh = new SquareViewHolder(view);
                vh.photoView = (ImageView) view.findViewById(R.id.imageView);
                vh.container = (RelativeLayout) view.findViewById(R.id.parentRelative);
                vh.downloadView = (ImageView) view.findViewById(R.id.download_and_forward);

                return vh;
            }

        }
    }

}
