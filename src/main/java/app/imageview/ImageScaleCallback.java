/*
 * Callback interface that receives an ImageView together with two float scale values, one for x
 * and one for y.
 */
package app.imageview;

import android.widget.ImageView;

public interface ImageScaleCallback {
  void onImageScaled(ImageView imageView, float scaleX, float scaleY);
}
