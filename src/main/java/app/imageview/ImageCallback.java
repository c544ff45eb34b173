/*
 * Callback interface with one method that receives an ImageView.
 */
package app.imageview;

import android.widget.ImageView;

public interface ImageCallback {
  void onImageReady(ImageView imageView);
}
