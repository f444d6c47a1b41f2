package widget;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for androidx.core's MenuHostHelper (core 1.7 and later): the list of menu providers.
 */
public final class MenuHostHelper {
    public final CopyOnWriteArrayList mMenuProviders = new CopyOnWriteArrayList();
}
