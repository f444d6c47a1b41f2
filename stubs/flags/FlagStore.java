package flags;

import com.google.android.gms.internal.ads.xe;

/**
 * Stand-in for the play-services-ads flag store. Every flag reads false here.
 */
public final class FlagStore {
    public static final FlagStore INSTANCE = new FlagStore();
    public final Values values = new Values();

    public static final class Values {
        public Object read(xe flag) {
            return Boolean.FALSE;
        }
    }
}
