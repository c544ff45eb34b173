/*
 * Callers build the launch intent with createIntent, which stores the file path as an extra, and
 * onCreate reads that path back. onCreate sets the toolbar title to the file name and tries to
 * decode the file as a bitmap. If the decode works, the image is shown and the name label is
 * hidden. If the decode fails, or the path is missing or names a directory, the image is hidden
 * and the full path is shown instead. The toolbar's up arrow finishes the activity.
 */
package com.solravia.alt.intune.reimbursement;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.solravia.alt.intune.R;

import java.io.File;

/**
 * Shows a downloaded file inside the app: an image is drawn; any other file is named with its
 * location, for a viewer app to open.
 */
public class ViewFileActivity extends AppCompatActivity {

    /**
     * createIntent and onCreate both use this key, and they must agree for the path to arrive.
     */
    private static final String EXTRA_FILE_PATH = "filePath";

    public static Intent createIntent(Context context, String filePath) {
        return new Intent(context, ViewFileActivity.class).putExtra(EXTRA_FILE_PATH, filePath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_file);
        setSupportActionBar((Toolbar) findViewById(R.id.header));
        String path = getIntent().getStringExtra(EXTRA_FILE_PATH);
        // A missing extra becomes an empty path, so the File is never built from null. isFile() is
        // then false, and the text branch below shows an empty path.
        File file = new File(path == null ? "" : path);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(file.getName());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ImageView image = findViewById(R.id.image);
        TextView name = findViewById(R.id.file_name);
        // decodeFile returns null for a file it cannot read as an image, such as a PDF, and that
        // null is what selects the text branch.
        Bitmap bitmap = file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
            name.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.GONE);
            name.setText(file.getPath());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This is the up arrow enabled above; all other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
