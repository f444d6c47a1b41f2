package loader;

import com.bumptech.glide.load.model.UriLoader;

/**
 * Stand-in for Glide's UriLoader built from a fetcher factory that has the program's method name.
 */
public final class ContentUriLoader extends UriLoader {
    public ContentUriLoader(UriFetcherFactory factory) {
        super(factory::createUriFetcher);
    }
}
