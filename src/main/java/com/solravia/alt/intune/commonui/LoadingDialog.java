/*
 * Shows a borderless dialog with no title whose only content is the learning_loader drawable,
 * which Glide loads into the loading_img view when the dialog is created.
 */
package com.solravia.alt.intune.commonui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.solravia.alt.intune.R;

public class LoadingDialog extends Dialog {

    private ImageView loadingImage;
    Context context;

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.custom_progress_dialog);
        loadingImage = findViewById(R.id.loading_img);

        try {
            // The resource id is boxed as an Integer so Glide loads it as a drawable resource; the
            // fallback covers a null model. Any exception is printed, and the dialog stays up with
            // an empty image.
            com.bumptech.glide.Glide.with(context)
                    .load(Integer.valueOf(R.drawable.learning_loader))
                    .apply(new com.bumptech.glide.request.RequestOptions()
                            .fallback(R.drawable.learning_loader))
                    .into(new com.bumptech.glide.request.target.DrawableImageViewTarget(loadingImage));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
