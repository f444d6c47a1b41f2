/*
 * Base for grouped maps that routes equality, hashing and printing through one lazily built map
 * view; every subclass must also be a StoredMultimap, because the view is built from that type's
 * storage.
 */
package app.encoding;

import java.util.Map;

public abstract class AbstractMultimap implements GroupedMap {
    public transient EntrySetView entrySetView;
    public transient MapView mapView;

    // lazily creates and caches the map view over the backing storage
    public final Map getMapView() {
        MapView view = this.mapView;
        if (view != null) {
            return view;
        }
        // This cast throws ClassCastException for any subclass that is not a StoredMultimap.
        StoredMultimap self = (StoredMultimap) this;
        MapView created = new MapView(self, self.storage);
        this.mapView = created;
        return created;
    }

    @Override public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Two grouped maps are equal when their views are equal; hashCode derives from the same
        // view, so equal maps hash alike.
        if (other instanceof GroupedMap) {
            return getMapView().equals(((AbstractMultimap) ((GroupedMap) other)).getMapView());
        }
        return false;
    }

    @Override public final int hashCode() {
        return getMapView().hashCode();
    }

    @Override public final String toString() {
        return ((MapView) getMapView()).delegate.toString();
    }
}
