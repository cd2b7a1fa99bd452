/*
 * Groups a Uri with width, height, a cacheable flag and a rotation in final fields set once by the
 * constructor.
 */
package app.core;

import android.net.Uri;

public final class UriKey {
   public final Uri uri;
   public final int width;
   public final int height;
   public final boolean cacheable;
   public final int rotation;

   public UriKey(Uri uri, int width, int height, boolean cacheable, int rotation) {
      this.uri = uri;
      this.width = width;
      this.height = height;
      this.cacheable = cacheable;
      this.rotation = rotation;
   }
}
