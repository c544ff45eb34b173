package app.core.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseActivityV2;
import com.solravia.alt.intune.commonui.LoadingDialog;

/**
 * Base for fragments whose layout comes from getLayoutId(). Views are bound in onCreateView and
 * unbound in onDestroyView().
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    /**
     * base function to get the layout id; by default the one getContentView() gives
     */
    protected int getLayoutId() {
        return getContentView();
    }

    /**
     * the layout id, for fragments that give it under this name instead of getLayoutId()
     */
    protected int getContentView() {
        return 0;
    }

    /**
     * base function to initViews the fragment. one can override it as well.
     */
    protected void initViews() {

    }

    private LoadingDialog progressDialog;

    /**
     * Dismisses the loading dialog only if it exists and is showing. Exceptions are printed, not
     * rethrown.
     */
    public void hideProgress2() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public void hideProgress() {
        hideProgress2();
    }

    public void showProgress() {
        try {
            // One dialog is reused per fragment. Calling this while it is already showing does
            // nothing.
            if (progressDialog == null || !progressDialog.isShowing()) {
                if (progressDialog == null) {
                    progressDialog = new LoadingDialog(getContext());

                }

                // getWindow() can return null, so the dim amount is only set when a window exists.
                if (progressDialog.getWindow() != null)
                    progressDialog.getWindow().setDimAmount(0f);
                // Neither back press nor an outside touch closes it, so it stays until
                // hideProgress2() dismisses it.
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * inflates the layout and binds its views
     *
     * @param inflater  inflater
     * @param container container
     * @param state     saved instance state bundle
     * @return view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(getLayoutId(), container, false);
        // Stored for onDestroyView(), which calls unbind on it without a null check.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passes the saved state and getActivity().getIntent() to handleIntent, which by default
        // only calls initViews() and onViewReady().
        handleIntent(savedInstanceState, getActivity().getIntent());
    }

    /**
     * delegates to the hosting activity
     */
    public void navigateBack() {
        // Only dismisses the host's loading indicator. A host that is not BaseActivityV2 is cast
        // to BaseActivity, so any other host type throws ClassCastException.
        if (getActivity() instanceof BaseActivityV2) {
            ((BaseActivityV2) getActivity()).dismissProgress();
        } else {
            ((BaseActivity) getActivity()).dismissLoading();
        }
    }

    /**
     * delegates to the hosting activity
     */
    public void navigateForward() {
        // Only shows the host's loading indicator, with the same cast rule as navigateBack().
        if (getActivity() instanceof BaseActivityV2) {
            ((BaseActivityV2) getActivity()).showProgress();
        } else {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    /**
     * Unbinds the views
     */
    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * base function to handle intent data.
     *
     * @param bundle saved from activity
     * @param intent passed from activity
     */
    protected void handleIntent(Bundle bundle, Intent intent) {
        // Subclasses that override this must call super or call initViews() themselves.
        initViews();
        onViewReady(bundle, intent);
    }

    /**
     * called after initViews() with the saved state and the activity's intent. one can override it.
     */
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {

    }
}
