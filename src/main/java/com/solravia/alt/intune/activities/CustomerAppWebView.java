/*
 * Shows a web page from the "WebLink" intent extra in a WebView, titled by "AppName" or a default.
 * It exposes a WebAppBridge to page script as "Android". MailLinkWebViewClient sends mailto and
 * other-host links to outside apps and reloads a hash URL once. Downloads go to an ACTION_VIEW
 * intent. File inputs open a chooser offering the camera and image content.
 * FileChooserChromeClient stores the WebView callback and camera path in fields, and
 * onActivityResult, matched by request code 1, answers the callback and clears it.
 */
package com.solravia.alt.intune.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.directory.ProfileSearchActivity;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.WebAppBridge;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class CustomerAppWebView extends AppCompatActivity {

    private static final String TAG = CustomerAppWebView.class.getSimpleName();
    /**
     * Holds a "file:" URI string for the last photo file created; onActivityResult uses it when
     * the picker returns no data.
     */
    private String cameraImagePath;
    /**
     * The pending WebView file callback, set by the chooser and answered then cleared in
     * onActivityResult.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private WebView webView;
    /**
     * Static, so the once-per-hash reload state is shared by every instance of this activity.
     */
    public static boolean hashPageLoaded = false;

    /**
     * File.createTempFile adds a unique suffix after "JPEG_<yyyyMMdd_HHmmss>_", so two captures in
     * the same second still get distinct files.
     */
    private File createImageFile() throws IOException {
        //Create an image filename
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String fileName = "JPEG_" + timeStamp + "_";
        File imageName = File.createTempFile(fileName, ".jpg",
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        return imageName;
    }

    @SuppressLint({"JavascriptInterface","SetJavaScriptEnabled"})
    private void setupWebView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.header);
        setSupportActionBar(toolbar);
        // This title is always replaced below by AppName or "Customer APP".
        if (getSupportActionBar() != null) getSupportActionBar().setTitle("Claim");

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        Intent intent = getIntent();
        String title = intent.getStringExtra("AppName");
        if(title != null){
            getSupportActionBar().setTitle(title);
        }else{
            getSupportActionBar().setTitle("Customer APP");
        }
        String url = intent.getStringExtra("WebLink");
        WebSettings webSettings;

        webView = (WebView) findViewById(R.id.webViewCustomerApp);
        webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        //Java script function
        webView.addJavascriptInterface(new WebAppBridge(this), "Android");

        webSettings.setSupportMultipleWindows(true);
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        // This client is replaced by the one set after loadUrl, and only that later client
        // receives callbacks.
        webView.setWebViewClient(new MailLinkWebViewClient());
        webView.setWebChromeClient(new FileChooserChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        webView.loadUrl(url);

        // Handle repetitive hash loading
        webView.setWebViewClient(new MailLinkWebViewClient()
        {
            public void onPageFinished(WebView view, String url)
            {
                // A first finish on a URL containing "#" reloads it and sets the flag. The second
                // finish takes the else branch: it resets the flag and calls super, which runs
                // myFunction. So a hash page loads twice, and the script runs only after the
                // second load.
                if(url.contains("#") && !hashPageLoaded)
                {
                    webView.loadUrl(url);
                    hashPageLoaded = true;
                }
                else
                {
                    hashPageLoaded = false;
                    super.onPageFinished(view, url);
                }
            }
        });

        webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimeType,
                                        long contentLength) {
                if (url.contains("blob:")){url = url.replace("blob:","");}
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int result, Intent data) {
        // Below API 21, this whole method does nothing, not even calling super.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Request code 1 is the one startActivityForResult uses in FileChooserChromeClient.
            if (requestCode == 1 && filePathCallback != null) {
                Uri[] results = null;

                if (result == RESULT_OK) {
                    // No returned data is treated as a camera capture, so the saved photo path is
                    // used.
                    if (data == null) {
                        if (cameraImagePath != null) {
                            results = new Uri[]{Uri.parse(cameraImagePath)};
                        }

                    } else {
                        String datastring = data.getDataString();
                        if (datastring != null) {
                            results = new Uri[]{Uri.parse(datastring)};
                        }
                    }
                }

                // The callback is always answered, with null on cancel or failure, and then
                // cleared so the next file input can open a chooser.
                filePathCallback.onReceiveValue(results);
                filePathCallback = null;
            } else {
                super.onActivityResult(requestCode, result, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly; page history is handled first in onKeyDown.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_app_webview);
        setupWebView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history while there is any, and leaves the activity only when
        // none is left.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_settings:
                Intent i = new Intent(CustomerAppWebView.this, ProfileSearchActivity.class);
                i.putExtra("title","Search Profile");
                startActivity(i);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem chatMenuItem = menu.findItem(R.id.action_settings);
        try {
            // The search item shows only when the stored flag equals "true", ignoring case; null
            // or any other value hides it.
            if (PreferenceStore.getDirectoryClickable(this) != null &&
                    PreferenceStore.getDirectoryClickable(this).equalsIgnoreCase("true")) {
                chatMenuItem.setVisible(true);
            } else {
                chatMenuItem.setVisible(false);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }


    /**
     * Opens the given string as a URI with ACTION_VIEW.
     */
    @JavascriptInterface
    public void openActivity(String val){
        //Here we can use the values we passed to start some other activity
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(val)));
    }

    /**
     * Non-static, so it can write the activity's callback and camera-path fields.
     */
    public class FileChooserChromeClient extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePath,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // Double check that we don't have any existing callbacks
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = filePath;

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera option is offered only if some app handles image capture and a photo file
            // can be created.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {

                // Create the File where the photo should go
                File imageFile = null;
                try {
                    imageFile = createImageFile();
                    takePictureIntent.putExtra("PhotoPath", cameraImagePath);
                } catch (IOException ex) {
                    // Error occurred while creating the File
                    Log.e(TAG, "Unable to create Image File", ex);
                }

                // Continue only if the File was successfully created
                if (imageFile != null) {
                    // Saved before launch so onActivityResult can return this file when the camera
                    // returns no data.
                    cameraImagePath = "file:" + imageFile.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
                } else {
                    takePictureIntent = null;
                }
            }

            // Image content from openable sources is the main intent; the camera intent, if any,
            // is added as an extra choice.
            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("image/*");

            Intent[] intentArray;
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else {
                intentArray = new Intent[0];
            }

            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

            startActivityForResult(chooserIntent, 1);
            return true;
        }
    }

    public static class MailLinkWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Loads containing "mailto:", or loads whose host differs from the current page's
            // host, go to an outside app. For example, with a page on host A, a link to host B
            // leaves the WebView.
            if (url.contains("mailto:") || !Objects.equals(Uri.parse(url).getHost(), Uri.parse(String.valueOf(view.getUrl())).getHost())) {
                view.getContext().startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                // stop from WebView;
                return true;
            } else {
                // Same-host links are loaded here, so the WebView stays the handler.
                view.loadUrl(url);
                return true;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // After each finished page, calls a global myFunction in the page through a
            // javascript: URL.
            view.loadUrl("javascript:myFunction()");
        }

    }
}
