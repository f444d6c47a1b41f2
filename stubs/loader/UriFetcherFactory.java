package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

/**
 * Stand-in for Glide's UriLoader.LocalUriFetcherFactory (build) under the name the program uses.
 */
public interface UriFetcherFactory {
    DataFetcher createUriFetcher(Uri uri);
}
