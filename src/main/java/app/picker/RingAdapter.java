/*
 * Binds a grid of numbered rings for one category, hosted by a RingViewFragment. Each bind sizes
 * the cell from a screen-scaled blank bitmap. The ring image then comes from a bundled drawable
 * for fixed ring numbers, from bytes already stored in the image database, or else from the frame
 * server. A card overlay with a lock icon is shown only for rings still on the server. Taps on a
 * cell or on its lock icon both open the editor for that ring number.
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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalladex.myprofilepic.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.imageeditor.ImageDatabase;
import app.lanvivo.RingViewFragment;

import imaging.BitmapScaler;

/**
 * Grid of ring images for one category, rings 1 to itemCount.
 */
public final class RingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Prefix of every ring name, database key and server path, as in category_5.
     */
    public String categoryName;
    public int itemCount;
    public RingViewFragment fragment;
    public String imageUrl;
    public ImageDatabase databaseHelper;
    public FragmentActivity host;
    /**
     * 1-based number of the ring bound most recently, overwritten on each bind; the listeners use
     * the holder's adapter position instead.
     */
    public int position;
    public Bitmap bitmap;
    public int screenWidth, screenHeight;
    public float density;

    /**
     * Rings are numbered 1 to itemCount; fragment receives the editor requests from the listeners.
     */
    public RingAdapter(FragmentActivity activity, String categoryName, int itemCount,
                       RingViewFragment fragment) {
        this.host = activity;
        this.categoryName = categoryName;
        this.itemCount = itemCount;
        this.fragment = fragment;

        DisplayMetrics dm = host.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = fragment.getResources().getDisplayMetrics().density;

        // As in HorizontalAdapter's effect grid, only the scaled size of this blank bitmap is
        // used, to size the cells: a third of it per column.
        bitmap = BitmapScaler.scaleBitmap(Bitmap.createBitmap(700, 700, Bitmap.Config.ARGB_8888),
                screenWidth, screenHeight);

        databaseHelper = new ImageDatabase(activity);
    }

    @Override
    public final int getItemCount() {
        return itemCount;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        RingViewHolder vh = (RingViewHolder) holder;
        // Adapter index 0 becomes ring 1, so names end in _1 for the first cell.
        position = i + 1;
        // This holder is never reused for another position, so card visibility and the lock icon
        // set here stay with this ring.
        vh.setIsRecyclable(false);
        System.out.println("######### po " + i + " category_name_selectPo " + categoryName
                + "_" + position);
        // Cell side is a third of the scaled bitmap plus one density unit; with a 1080-pixel-wide
        // scaled bitmap and density 2.75, the width is (int) (2.75 + 360) = 362 pixels.
        vh.container.getLayoutParams().width = (int) (1f * density + (bitmap.getWidth() / 3));
        vh.container.getLayoutParams().height = (int) (1f * density + (bitmap.getHeight() / 3));
        RequestBuilder<Drawable> requestOptions;
        if (position == 1 || position == 2 || position == 3 || position == 7 || position
                == 8 || position == 9) {
            // these rings ship with the app as drawables
            System.out.println("######### po <4 & <10 " + i);
            // Bundled rings need no lock overlay.
            vh.cardView.setVisibility(View.INVISIBLE);

            int resID = fragment.getResources()
                            .getIdentifier(categoryName + "_" + position, "drawable",
                                    host.getPackageName());

            requestOptions =
                            Glide.with(fragment)
                                    .load(resID)
                                    .override(screenWidth / 3,
                                            screenHeight / 3);


            requestOptions = requestOptions.centerInside();
        } else {
            // The name lookup runs on a writable database opened into the helper, and close() is
            // called as soon as the name has been read.
            databaseHelper.database = databaseHelper.dbHelper.getWritableDatabase();
            String showSelect = databaseHelper
                    .findImageName(categoryName + "_" + position);
            databaseHelper.close();
            System.out.println("########## category_name ---- " + position + " == " +
                    "name " + showSelect);
            // Only an exact match with the requested name counts as downloaded; any other result
            // leads to the server load.
            if (showSelect.equals(categoryName + "_" + position)) {
                // already downloaded, load the stored bytes
                System.out.println("########## category_name entered-- " + (categoryName + "_" +
                        position));
                vh.cardView.setVisibility(View.INVISIBLE);
                // The stored bytes are decoded at a third of the screen's width and height.
                byte[] photoSelect = databaseHelper.getImage(categoryName + "_" + position);
                if (host == null)
                    throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                requestOptions =
                        Glide.with(host)
                                .load(photoSelect)
                                .override(screenWidth / 3,
                                        screenHeight / 3);
                requestOptions = requestOptions.fitCenter();
            } else {
                // not downloaded yet, show it locked and load it from the server
                System.out.println("########## category_name Server " + (categoryName
                        + "_" + position));
                vh.downloadView.setImageResource(R.drawable.lock);
                // Only rings still on the server show the card overlay with the lock icon.
                vh.cardView.setVisibility(View.VISIBLE);
                // Ring 8 of category cat gives server/images/cat/cat_8.webp.
                imageUrl = app.lanvivo.FrameServerAddress.get() + "/images/" + categoryName + "/" +
                        categoryName + "_" +
                        position + ".webp";
                System.out.println("############### current_selectPo imageUrl " + imageUrl);
                if (host == null)
                    throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                RequestManager requestManager = Glide.with(host);
                requestOptions = requestManager
                        .load(imageUrl)
                        .override(screenWidth / 3, screenHeight / 3);
                requestOptions = requestOptions.fitCenter();
            }
        }


        // All three sources are loaded into the photo view without animation.
        requestOptions.dontAnimate().into(vh.photoView);

        // Both listeners read the holder's adapter position at tap time and call openEditor on the
        // fragment.
        vh.container.setOnClickListener(new RingImageClickListener(this, vh));
        vh.downloadView.setOnClickListener(new RingDownloadClickListener(this, vh));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ring cells use list_item_layout_ring, which also holds the card overlay.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_layout_ring,
                parent, false);
        RingViewHolder vh = new RingViewHolder(view);
        vh.photoView = (ImageView) view.findViewById(R.id.imageView);
        vh.container = (RelativeLayout) view.findViewById(R.id.parentRelative);
        vh.downloadView = (ImageView) view.findViewById(R.id.download_and_forward);
        vh.cardView = (CardView) view.findViewById(R.id.text_cardView);
        return vh;
    }

}
