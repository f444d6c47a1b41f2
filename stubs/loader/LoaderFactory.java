package loader;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Stand-in for Glide's ModelLoaderFactory (build) under the name the program uses.
 */
public interface LoaderFactory {
    ModelLoader createLoader(MultiModelLoaderFactory registry);
}
