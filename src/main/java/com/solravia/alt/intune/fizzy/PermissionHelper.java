package com.solravia.alt.intune.fizzy;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Creates and builds a PermissionHelper
 * <p>
 * Library main class. Builder for the requests (asks for the necessary
 * permissions, opening the activity, and request permissions to the system).
 */
public final class PermissionHelper {

    private WeakReference<Context> contextRef;
    /**
     * This is static so that PermissionActivity can reach the requester without holding a helper.
     * Only the latest build with a listener is served, and building another helper replaces it
     * even while a request is in flight.
     */
    private static PermissionRequester permissionHelper;

    public PermissionHelper(final PermissionHelperBuilder builder) {
        // This is a weak reference so the helper does not keep the context alive. request() does
        // nothing once the reference is cleared.
        this.contextRef = new WeakReference<>(builder.context);
        // With no listener, no requester is created and the static field keeps whatever an earlier
        // build set.
        if (builder.singleListener == null && builder.multiListener == null)
            return;

        // When both listeners are set, the multiple-permission listener is used.
        if (builder.multiListener != null)
            permissionHelper = new PermissionRequester(builder.permissionNames, builder.multiListener, builder.showDialog);
        else
            permissionHelper = new PermissionRequester(builder.permissionNames, builder.singleListener, builder.showDialog);
    }

    /**
     * Open the PermissionActivity and start the request if the {@link Context}
     * is still valid
     */
    public void request() {
        Context context = contextRef.get();
        // If the context has been cleared, no activity opens and no callback fires.
        if (context != null)
            permissionHelper.startPermissionActivity(context);
    }

    /**
     * This is called from PermissionActivity.onStart and relies on a requester having been built
     * first.
     */
    static void startPermissionFlow(PermissionActivity activity) {
        if (permissionHelper == null) {
            activity.finish();
            return;
        }
        permissionHelper.requestPermissions(activity);
    }

    /**
     * This is called from PermissionActivity before it finishes, once per request.
     */
    static void handleRequestResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionHelper != null)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Implementation of the Builder Pattern. With this class we can create a
     * PermissionHelper object.
     *
     * @see PermissionHelper
     */
    public static final class PermissionHelperBuilder {
        private Context context;
        private String[] permissionNames;
        private boolean showDialog;

        /**
         * setSinglePermission and setMultiplePermissions both overwrite permissionNames, so the
         * last call decides the list. Each keeps its own listener.
         */
        private PermissionCallback singleListener;
        private PermissionsCallback multiListener;
        /**
         * Initialize the PermissionHelperBuilder with the given Context. The
         * PermissionHelper keeps it in a WeakReference to avoid memory leaks
         *
         * @param context
         *            this param will be converted
         *            {@link WeakReference<Context>}
         */
        public PermissionHelperBuilder(Context context) {

            this.context = context;
        }

        /**
         * Initialize {@link PermissionCallback} with the given
         * PermissionCallback.
         *
         * @param singleListener
         *            Permission callback for single permission request.
         * @return PermissionHelperBuilder
         */
        public PermissionHelperBuilder setSinglePermission(PermissionCallback singleListener,
                                                           String permission) {

            this.singleListener = singleListener;
            this.permissionNames = new String[1];
            permissionNames[0] = permission;

            return this;
        }

        /**
         * Initialize {@link PermissionsCallback} with the given
         * PermissionsCallback.
         *
         * @param multiListener
         *            Permission callback for multiple permission request.
         * @return PermissionHelperBuilder
         */
        public PermissionHelperBuilder setMultiplePermissions(PermissionsCallback multiListener,
                                                              String... permissionNames) {

            this.multiListener = multiListener;
            // The varargs array is kept as passed, not copied.
            this.permissionNames = permissionNames;

            return this;
        }

        /**
         * Build the PermissionHelper.
         *
         * @return PermissionHelper
         */
        public PermissionHelper build() {
            return new PermissionHelper(this);
        }
    }

    /**
     * Interface to get the permission result for a single permission request.
     *
     * @see PermissionsCallback
     */
    public interface PermissionCallback {
        /**
         * Receives the permission result.
         *
         * @param permissionInfo
         *            contains the result of the permission request.
         */
        void onPermissionResult(PermissionInfo permissionInfo);
    }

    /**
     * Interface to get the permission result for multiple permissions requests.
     *
     * @see PermissionCallback
     */
    public interface PermissionsCallback {
        /**
         * Receives the permission results.
         *
         * @param permissionInfo
         *            contains the result for each requested permission.
         */
        void onPermissionsResult(List<PermissionInfo> permissionInfo);
    }

}
