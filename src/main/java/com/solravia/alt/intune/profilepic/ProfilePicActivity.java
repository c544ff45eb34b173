/*
 * Shows one person's picture full screen under a toolbar title, both read from the intent that
 * createIntent builds. The image is fetched once as a bitmap and first shown in a plain ImageView.
 * After the enter transition ends, a delayed task hands the bitmap to the zoomable TouchImageView
 * and hides the plain view. The download and the delay can finish in either order, so loadedBitmap
 * and swapDue are shared between them and whichever finishes second performs the swap. On back the
 * plain view is made visible again before the activity finishes with its transition.
 */
package com.solravia.alt.intune.profilepic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.GlideUrls;

public class ProfilePicActivity extends AppCompatActivity {

    private static final String TAG = ProfilePicActivity.class.getSimpleName();

    Toolbar toolbar;

    TextView tvTitle;

    TouchImageView touchIvProfilePic;

    ImageView ivProfilePic;

    private Context context;
    private Unbinder unbinder;
    /**
     * Null until Glide delivers the bitmap. Both the delayed swap and onBackPressed check it to
     * tell whether there is an image to move between views.
     */
    private Bitmap loadedBitmap;
    /**
     * Set once the post-transition delay has elapsed, telling onResourceReady to swap straight
     * away instead of leaving it to the delayed task.
     */
    private boolean swapDue;

    @Override
    public void onBackPressed() {
        // Only once a bitmap has arrived can the touch view have replaced the plain view, so only
        // then are the two switched back before the return transition.
        if (loadedBitmap != null) {
            touchIvProfilePic.setVisibility(View.GONE);
            ivProfilePic.setVisibility(View.VISIBLE);
        }
        supportFinishAfterTransition();
        super.onBackPressed();
    }

    /**
     * The extras keys "name" and "image_url" must match the ones onCreate reads.
     */
    public static Intent createIntent(Context mContext, String title, String imageUrl) {
        Intent intent = new Intent(mContext, ProfilePicActivity.class);
        intent.putExtra("name", title);
        intent.putExtra("image_url", imageUrl);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_pic);
        // Binding must come before any use of toolbar, tvTitle or the image views, which stay null
        // until then. The Unbinder is kept so onDestroy can release them.
        unbinder = ButterKnife.bind(this);
        context = this;

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Intent intent = getIntent();
        String title = intent.getStringExtra("name");
        String imageUrl = intent.getStringExtra("image_url");


        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // With an empty or missing URL nothing is loaded, loadedBitmap stays null, and the delayed
        // swap then does nothing.
        if (!TextUtils.isEmpty(imageUrl)) {
            loadImage(imageUrl);
        }
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    public void loadImage(String url) {
         if (context != null) {
            RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
            // The URL is passed through GlideUrls.buildReferrerUrl before loading, and
            // DiskCacheStrategy.ALL lets Glide keep the fetched data in its disk cache.
            builder.load(GlideUrls.buildReferrerUrl(url));
             builder.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).placeholder(R.drawable.user).into(new CustomTarget<Bitmap>() {
                 @Override
                 public void onLoadCleared(Drawable drawable) {
                     AppLogger.log(TAG, "loadImageOnTouchImageView()->onLoadFailed()");
                 }

                 @Override
                 public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                     AppLogger.log(TAG, "loadImageOnTouchImageView()->onResourceReady()");
                     // Stored so the delayed task in onEnterAnimationComplete can still perform
                     // the swap if it runs after this callback.
                     loadedBitmap = resource;
                     ivProfilePic.setImageBitmap(resource);
                     // If the delay already fired, its check found no bitmap, so the swap is done
                     // here instead. setZoom(1) starts the touch view at its base zoom.
                     if (swapDue) {
                         touchIvProfilePic.setImageBitmap(resource);
                         touchIvProfilePic.setZoom(1);
                         ivProfilePic.setVisibility(View.GONE);
                     }
                 }

                 @Override
                 public void onLoadFailed(Drawable errorDrawable) {
                     super.onLoadFailed(errorDrawable);
                     AppLogger.log(TAG, "loadImageOnTouchImageView()->onLoadFailed()");
                 }
             });
        }
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Set before the null check, so a bitmap that arrives later performs the swap
                // itself in onResourceReady.
                swapDue = true;
                try {
                    if (loadedBitmap != null) {
                        touchIvProfilePic.setImageBitmap(loadedBitmap);
                        touchIvProfilePic.setZoom(1);
                        ivProfilePic.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1500);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Sends the toolbar up arrow through the same path as the back key, so the views are
            // restored before finishing.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
