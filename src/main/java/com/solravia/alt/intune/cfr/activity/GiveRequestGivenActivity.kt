/*
 * Hosts a two-tab feedback screen, Requests and Given, in a ViewPager, with a floating button that
 * opens a give-feedback bottom sheet. When the intent carries an "nType" extra, the activity first
 * logs in, stores the session data in TemporaryStorageSingleton, points the API clients at the
 * chosen hosts, requests the feedback config and only then builds the UI; otherwise it builds the
 * UI straight away. The custom tab header follows the pager's scroll position, and tapping a
 * header label selects that page. Back navigation depends on whether HomeActivity is already
 * running and on how this screen was opened.
 */
package com.solravia.alt.intune.cfr.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.AsyncTask
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.solravia.alt.intune.Controller.BaseActivityV2
import com.solravia.alt.intune.Performance.model.answer.mLoginResult
import com.solravia.alt.intune.Performance.model.query.mLoginData
import com.solravia.alt.intune.Performance.network.ApiAbstractFactory
import com.solravia.alt.intune.Performance.network.GoalApi
import com.solravia.alt.intune.Performance.network.LoginApiMethodsInterface
import com.solravia.alt.intune.Performance.network.MainApi
import com.solravia.alt.intune.R
import com.solravia.alt.intune.activities.HomeActivity
import com.solravia.alt.intune.cfr.fragment.GiveFeedbackBottomSheetFragment
import com.solravia.alt.intune.cfr.fragment.GiveHistoryGivenFragment
import com.solravia.alt.intune.cfr.fragment.GiveRequestFragement
import com.solravia.alt.intune.commonui.AltTextView
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.FeedbackConfigRequest
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.FeedbackConfigResponse
import com.solravia.alt.intune.modelClasses.cfrModel.network.services.CfrApi
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.PreferenceStore
import com.solravia.alt.intune.utility.ServiceUrls
import com.solravia.alt.intune.utility.TemporaryStorageSingleton
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GiveRequestGivenActivity : BaseActivityV2() {
    private var myselfLine: View? = null
    private var myTeamLine: View? = null
    private var myself: LinearLayout? = null
    private var myTeam: LinearLayout? = null
    private var myselfText: AltTextView? = null
    private var myTeamText: AltTextView? = null

    private var adapterViewPager: MyPagerAdapter? = null
    private var vpPager: ViewPager? = null
    private var floatingButton: ImageButton? = null

    /**
     * Both page fragments are created once with the activity, and the adapter hands out these same
     * instances, so each page keeps its fragment object for the activity's lifetime.
     */
    private val giveRequestFragement = GiveRequestFragement()
    private val giveHistoryGivenFragment = GiveHistoryGivenFragment()
    /**
     * Host names chosen in handleIntent. They stay empty until then and are only used on the
     * "nType" login path.
     */
    private var baseUrlEmp = ""
    private var baseUrlGoal = ""

    /**
     * Requests the feedback settings for the logged-in user's department, role and band, and
     * caches the result in TemporaryStorageSingleton for other screens to read.
     */
    private fun getFeedbackConfig2() {
        showProgress()
        val details = TemporaryStorageSingleton.INSTANCE.getUserDetails()
        // If no user details are cached, no request is sent and only the generic toast is shown.
        details?.let {
            val department = details.department
            val roleName = details.roleName
            val bandName = details.bandName
            val feedbackConfigRequest =
                FeedbackConfigRequest(department, roleName, bandName)
            val call = GoalApi.INSTANCE.apiMethods.getFeedbackConfig(feedbackConfigRequest)
            call.enqueue(object : Callback<FeedbackConfigResponse> {
                override fun onResponse(
                    call: Call<FeedbackConfigResponse>,
                    response: Response<FeedbackConfigResponse>
                ) {
                    dismissProgress()
                    // Retrofit gives a null body for non-2xx responses, so an HTTP error lands in
                    // the toast branch here and not in onFailure.
                    val result = response.body()
                    result?.let {
                        TemporaryStorageSingleton.INSTANCE.setFeedbackConfig(result)
                    } ?: AppUtils2.showToast(
                        this@GiveRequestGivenActivity,
                        "Oops something went wrong"
                    )
                }

                override fun onFailure(call: Call<FeedbackConfigResponse>, t: Throwable) {
                    dismissProgress()
                    // A transport failure shows the no-internet text when the device has no
                    // network, and the generic message otherwise.
                    if (TemporaryStorageSingleton.isNetworkAvailable(this@GiveRequestGivenActivity))
                        AppUtils2.showToast(
                            this@GiveRequestGivenActivity,
                            "Oops something went wrong"
                        )
                    else
                        AppUtils2.showToast(
                            this@GiveRequestGivenActivity,
                            resources.getString(R.string.no_internet)
                        )
                }
            })
        } ?: AppUtils2.showToast(this@GiveRequestGivenActivity, "Oops something went wrong")

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun normalInIt() {
        vpPager = findViewById(R.id.pager)
        // The adapter is created here but attached only in SetupPagerTask.onPostExecute, after its
        // empty background step, so the pager has no pages yet while these listeners are added.
        adapterViewPager = MyPagerAdapter(supportFragmentManager)
        SetupPagerTask().execute()
        vpPager?.setOnTouchListener(DisallowInterceptListener)

        vpPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // The position is the leftmost page on screen. Example: dragging from Requests toward
            // Given keeps reporting 0 until Given settles, then 1. Dragging back from Given
            // reports 0 as soon as Requests starts to show.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (position == 0) {
                    // Both labels are set to pure_white in either branch, so only the underline
                    // and the bold weight mark the current tab.
                    myselfText?.setTextColor(
                        ContextCompat.getColor(
                            this@GiveRequestGivenActivity,
                            R.color.pure_white
                        )
                    )
                    // INVISIBLE keeps the hidden underline's space, so the tab row does not shift.
                    myselfLine?.visibility = View.VISIBLE
                    myTeamLine?.visibility = View.INVISIBLE
                    // Only the current tab's label is bold.
                    myselfText?.setTypeface(null, Typeface.BOLD)
                    myTeamText?.setTypeface(null, Typeface.NORMAL)
                    myTeamText?.setTextColor(
                        ContextCompat.getColor(
                            this@GiveRequestGivenActivity,
                            R.color.pure_white
                        )
                    )

                } else if (position == 1) {
                    // Mirror of the page 0 branch: Given gets the underline and bold text, and
                    // Requests is cleared.
                    myTeamText?.setTextColor(
                        ContextCompat.getColor(
                            this@GiveRequestGivenActivity,
                            R.color.pure_white
                        )
                    )
                    myselfText?.setTextColor(
                        ContextCompat.getColor(
                            this@GiveRequestGivenActivity,
                            R.color.pure_white
                        )
                    )
                    myselfLine?.visibility = View.INVISIBLE
                    myTeamLine?.visibility = View.VISIBLE
                    myTeamText?.setTypeface(null, Typeface.BOLD)
                    myselfText?.setTypeface(null, Typeface.NORMAL)


                }

            }
        })
        // Setting currentItem scrolls the pager, and onPageScrolled then restyles the header, so
        // the click handlers need no styling of their own.
        myself?.setOnClickListener { vpPager?.currentItem = 0 }

        myTeam?.setOnClickListener { vpPager?.currentItem = 1 }
    }


    // Keeps the parent from intercepting the pager's touch events
    private object DisallowInterceptListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the event to the pager's own touch handling; the listener
            // only stops ancestors from taking over the gesture.
            return false
        }
    }

    /**
     * The header views have to be looked up before normalInIt runs, because it attaches click
     * listeners to myself and myTeam through these fields.
     */
    private fun init() {
        val toolbar = findViewById<Toolbar>(R.id.header)
        setSupportActionBar(toolbar)
        val actionbar = supportActionBar
        actionbar?.setTitle("Give Feedback")

        actionbar?.setDisplayHomeAsUpEnabled(true)
        actionbar?.setDisplayShowHomeEnabled(true)
        floatingButton = findViewById(R.id.floatingButton)
        floatingButton?.setOnClickListener { showBottomSheet() }
        myself = findViewById(R.id.myself)
        myTeam = findViewById(R.id.my_team)
        myselfLine = findViewById(R.id.myself_line)
        myTeamLine = findViewById(R.id.myTeam_line)
        myTeamText = findViewById(R.id.myTeam_text)
        myselfText = findViewById(R.id.myself_text)
        // The left label, Requests, matches adapter page 0, and Given matches page 1.
        myselfText?.setText("Requests")
        myTeamText?.setText("Given")
        normalInIt()
    }

    /**
     * A new sheet fragment is created on each tap and shown under the "giveFeedback" tag.
     */
    private fun showBottomSheet() {
        val bottomSheet = GiveFeedbackBottomSheetFragment()
        bottomSheet.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppBottomSheetDialogTheme)
        bottomSheet.show(
            supportFragmentManager,
            "giveFeedback"
        )
    }

    /**
     * If HomeActivity is running, this performs a normal back. If the screen was opened with
     * "nType" and HomeActivity is not running, it starts HomeActivity and finishes this one.
     * Otherwise it defers to AppUtils2.openHomeScreen.
     */
    override fun onBackPressed() {
        if (HomeActivity.isActive)
            super.onBackPressed()
        else if (intent != null && intent.getStringExtra("nType") != null) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        } else
            AppUtils2.openHomeScreen(this)
    }

    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {
        super.handleIntent(savedInstanceState, intent)


        var baseurl = ServiceUrls.baseUrl
        // Only when ServiceUrls.baseUrl equals one specific host, ignoring case, is the second
        // pair of employee and goal hosts used. Any other value, including empty, falls to the
        // default pair.
        if (!baseurl.equals("", ignoreCase = true) && baseurl.equals("https://mobiledc2.hrsuite.example", ignoreCase = true)) {
            baseUrlEmp = "performanceapi-dc2.hrsuite.example"
            baseUrlGoal = "goalserver-dc2.hrsuite.example"
        } else {
            baseUrlEmp = "performanceapi.hrsuite.example"
            baseUrlGoal = "goalserver.hrsuite.example"
        }
        val employeeCode = PreferenceStore.loadUserProfile(this).employeeCode
        val userLogin = PreferenceStore.loadUserProfile(this).email
        val orgId = PreferenceStore.getOrganisationId(this)
        // The stored organisation id must parse as an integer, or Integer.valueOf throws
        // NumberFormatException before any login starts.
        val orgIdLogin = Integer.valueOf(orgId)
        // On the "nType" path, init is deferred until login succeeds. The email is used as the
        // login id, falling back to the employee code when the email is empty.
        if (intent.hasExtra("nType"))
            if (userLogin.isEmpty() && userLogin.equals("", ignoreCase = true))
                login(employeeCode, orgIdLogin)
            else
                login(userLogin, orgIdLogin)
        else
            init()

    }

    /**
     * Logs in against the employee host. On success it fills TemporaryStorageSingleton,
     * initialises the API clients, starts the config fetch and builds the screen.
     */
    private fun login(userLogin: String, orgId: Int) {
        showProgress()
        // Cookie interceptors are set up only once and reused afterwards. They are installed
        // before createService builds the login service.
        if (!ApiAbstractFactory.INSTANCE.hasCookieInterceptors()) ApiAbstractFactory.INSTANCE.initCookieInterceptors(this)

        ApiAbstractFactory.INSTANCE.createService(LoginApiMethodsInterface::class.java, baseUrlEmp)
            .mLogin(
                mLoginData(
                    userLogin,
                    orgId
                )
            ).enqueue(object : Callback<mLoginResult> {
                override fun onFailure(call: Call<mLoginResult>, t: Throwable) {
                    dismissProgress()
                    if (TemporaryStorageSingleton.isNetworkAvailable(this@GiveRequestGivenActivity))
                        AppUtils2.showToast(
                            this@GiveRequestGivenActivity,
                            "Oops something went wrong"
                        )
                    else
                        AppUtils2.showToast(
                            this@GiveRequestGivenActivity,
                            resources.getString(R.string.no_internet)
                        )
                }

                override fun onResponse(
                    call: Call<mLoginResult>,
                    response: Response<mLoginResult>
                ) {
                    dismissProgress()
                    val result = response.body()
                    // The body must be present and report SUCCESS, and both orgMetadata and
                    // userDetails must be non-null. Each failed check ends in the same generic
                    // toast with nothing stored.
                    if (result != null && result.status.equals("SUCCESS", ignoreCase = true)) {
                        if (result.orgMetadata != null && result.userDetails != null) {

                            if (result.status.equals("SUCCESS", ignoreCase = true)) {

                                assert(response.body() != null)
                                val orgMetaData = response.body()?.orgMetadata
                                val hasTeamMembers = result.hasTeamMember


                                // A null or blank hasTeamMember only triggers a toast. Processing
                                // continues, and the org, user and goal data below are still
                                // stored.
                                if (hasTeamMembers != null && !hasTeamMembers.equals(
                                        "",
                                        ignoreCase = true
                                    )
                                )
                                    TemporaryStorageSingleton.INSTANCE.setHasTeamMember(hasTeamMembers)
                                else
                                    AppUtils2.showToast(
                                        this@GiveRequestGivenActivity,
                                        "Oops something went wrong"
                                    )


                                if (orgMetaData != null)
                                    TemporaryStorageSingleton.INSTANCE.setOrgDetails(orgMetaData)

                                val userDetails = result.userDetails
                                // The UI is built only in this branch, so a successful response
                                // with an empty user list stores the other data but leaves the
                                // pager without an adapter.
                                if (userDetails != null && userDetails.size > 0) {
                                    TemporaryStorageSingleton.INSTANCE.setUserDetails(userDetails[0])
                                    // The first user is stored, then read back through
                                    // getUserDetails, and its token is set from access_token. The
                                    // !! throws if the getter does not return the stored object.
                                    TemporaryStorageSingleton.INSTANCE.getUserDetails()!!.token = userDetails[0].access_token

                                    // The clients are initialised before getFeedbackConfig2, which
                                    // reads GoalApi.INSTANCE.apiMethods. GoalApi and CfrApi get
                                    // the goal host, and MainApi gets the employee host.
                                    GoalApi.INSTANCE.initApi(baseUrlGoal)
                                    MainApi.INSTANCE.initApi(baseUrlEmp)
                                    CfrApi.initialize(baseUrlGoal)

                                    // The config request runs asynchronously, so init builds the
                                    // tabs without waiting for the config to arrive.
                                    getFeedbackConfig2()

                                    init()
                                }

                                // Only the first goal setting is cached, and this happens whether
                                // or not user details were present.
                                val goalSettings = result.goalSetting
                                if (goalSettings != null && goalSettings.size > 0) {
                                    TemporaryStorageSingleton.INSTANCE.setGoalSetting(goalSettings[0])
                                }


                            } else
                                AppUtils2.showToast(
                                    this@GiveRequestGivenActivity,
                                    "Oops something went wrong"
                                )

                        } else
                            AppUtils2.showToast(
                                this@GiveRequestGivenActivity,
                                "Oops something went wrong"
                            )
                    } else
                        AppUtils2.showToast(
                            this@GiveRequestGivenActivity,
                            "Oops something went wrong"
                        )
                }
            })
    }


    override fun getLayoutId(): Int {
        return R.layout.custom_cfr_tab
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed
     * state, and the off-screen page is held at started.
     */
    inner class MyPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return 2
        }

        override fun getItem(position: Int): Fragment {
            // getCount is 2, so the pager asks only for positions 0 and 1. Any other position also
            // maps to the Requests fragment.
            when (position) {
                0 -> return giveRequestFragement
                1 -> return giveHistoryGivenFragment
                else -> return giveRequestFragement
            }


        }

        override fun destroyItem(viewgroup: ViewGroup, position: Int, obj: Any) {
            super.destroyItem(viewgroup, position, obj)
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Gives "Page 0" and "Page 1". The visible header uses its own labels set in init, not
            // these titles.
            return "Page " + position
        }

        override fun getItemPosition(obj: Any): Int {
            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged.
            // The rebuilt pages get the same fragment instances back from getItem.
            return POSITION_NONE
        }

    }

    /**
     * doInBackground does no work. onPostExecute then runs on the main thread, attaching the
     * adapter and selecting page 0 after normalInIt has already returned.
     */
    @SuppressLint("StaticFieldLeak")
    private inner class SetupPagerTask : AsyncTask<Void, Void, Void>() {

        override fun doInBackground(vararg params: Void): Void? {
            return null
        }

        override fun onPostExecute(v: Void?) {
            vpPager?.adapter = adapterViewPager

            vpPager?.currentItem = 0
        }
    }
}
