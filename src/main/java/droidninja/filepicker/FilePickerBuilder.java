/*
 * Stand-in for the file picker library's builder (its package is not served on Maven Central).
 * It opens the system's content picker for images or documents with the request codes the
 * library uses (233 photos, 234 documents); the picked files come back to onActivityResult.
 */
package droidninja.filepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public class FilePickerBuilder {

    public static final int REQUEST_CODE_PHOTO = 233;
    public static final int REQUEST_CODE_DOC = 234;

    private int maxCount = 1;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** The picker screen's theme; the system picker keeps its own. */
    public FilePickerBuilder setActivityTheme(int theme) {
        return this;
    }

    public void pickPhoto(Fragment fragment) {
        fragment.startActivityForResult(pickIntent("image/*"), REQUEST_CODE_PHOTO);
    }

    public void pickFile(Fragment fragment) {
        fragment.startActivityForResult(pickIntent("*/*"), REQUEST_CODE_DOC);
    }

    public void pickPhoto(android.app.Activity activity) {
        activity.startActivityForResult(pickIntent("image/*"), REQUEST_CODE_PHOTO);
    }

    public void pickFile(android.app.Activity activity) {
        activity.startActivityForResult(pickIntent("*/*"), REQUEST_CODE_DOC);
    }

    private Intent pickIntent(String type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        return intent;
    }
}
