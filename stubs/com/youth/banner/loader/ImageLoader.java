// Stand-in for the youth banner carousel library, which no registry serves: a small working carousel with only the members the adapter calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * An interface here; in the library, ImageLoader is an abstract class that callers extend.
 */
public interface ImageLoader {
    void displayImage(Context context, Object path, ImageView imageView);
}
