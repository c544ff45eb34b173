/*
 * An abstract base activity that inflates the layout a subclass names and installs an optional
 * toolbar as the action bar. It then hands the saved state and the launch intent to an overridable
 * hook. It also keeps one reusable loading dialog, which showProgress opens and dismissProgress
 * hides. When its start and stop callbacks run, it records foreground state on AppController and
 * posts a FlagHolder event on the default EventBus.
 */
package com.solravia.alt.intune.Controller

import android.annotation.TargetApi
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.core.ViewIds
import app.util.FlagHolder
import com.solravia.alt.intune.commonui.LoadingDialog
import org.greenrobot.eventbus.EventBus

abstract class BaseActivityV2 : AppCompatActivity() {

    /**
     * The dialog is created on the first showProgress call and kept for reuse, so it stays null
     * until then.
     */
    private var loadingDialog: LoadingDialog? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun appInBackground() {
        AppController.isInForeground = false
        EventBus.getDefault().post(FlagHolder(false))
    }

    @TargetApi(Build.VERSION_CODES.M)
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun appInForeground() {
        AppController.isInForeground = true
        EventBus.getDefault().post(FlagHolder(true))

    }

    protected fun setActionBarTitle(title: String?) {
        // Nothing happens if the layout has no title view, and a null title leaves the current
        // text as it is.
        if (findViewById<TextView>(ViewIds.tvActionBarTitle) != null) {
            if (title != null)
                findViewById<TextView>(ViewIds.tvActionBarTitle)?.text = title
        }
    }

    protected abstract fun getLayoutId(): Int


    fun dismissProgress() {
        try {
            loadingDialog?.let {
                if (it.isShowing)
                    it.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun showProgress() {
        try {
            // Returning early stops a dialog that is already showing from being shown again.
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                return
            }
            if (loadingDialog == null)
                loadingDialog = LoadingDialog(this)
            loadingDialog?.let {
                // A dim of zero leaves the screen behind the dialog undarkened, and with
                // cancelling turned off only dismissProgress closes it.
                it.window?.setDimAmount(0f)
                it.setCancelable(false)
                it.setCanceledOnTouchOutside(false)
                it.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Enables the home button.
     */
    protected fun enableHomeUp() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the toolbar lookup and before handleIntent, which may
        // touch views.
        setContentView(getLayoutId())

        if (findViewById<Toolbar>(ViewIds.toolbar) != null) {
            setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        handleIntent(savedInstanceState, intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow acts like back, and the item is still passed to super, whose result is
            // returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    protected open fun handleIntent(bundle: Bundle?, intent: Intent) {

    }
}
