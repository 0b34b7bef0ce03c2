// Stand-in for Banner 1.x (com.youth.banner): the image loader a Banner hands each page to.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
