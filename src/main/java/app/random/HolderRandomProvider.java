/*
 * Hands out the Random held by randomHolder, an IndexedThreadLocal, passing the stored object to
 * gz0.f with a message before casting it.
 */
package app.random;

import app.util.IndexedThreadLocal;

import com.google.android.gms.internal.ads.gz0;

import java.util.Random;

public final class HolderRandomProvider extends RandomProvider {
  public final IndexedThreadLocal randomHolder = new IndexedThreadLocal(9);

  @Override
  public Random getRandom() {
    Object obj = this.randomHolder.get();
    gz0.f(obj, "implStorage.get()");
    return (Random) obj;
  }
}
