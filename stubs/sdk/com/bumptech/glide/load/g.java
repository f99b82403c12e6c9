// Stand-in for the image loader's transformation type (com.bumptech.glide.load.g): turns a decoded
// bitmap into the one that is shown.
package com.bumptech.glide.load;

import android.graphics.Bitmap;

public interface g {
    Bitmap a(Bitmap source);
}
