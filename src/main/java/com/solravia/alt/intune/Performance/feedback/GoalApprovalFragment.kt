/*
 * Loads goals for one user through two chained network calls, keeps those whose dates fall inside
 * a window derived from the stored goal-setting configuration, and lists them grouped by status in
 * a RecyclerView. handleIntent starts the chain with getIdpData, whose success handler calls
 * getAllGoalsForApproval. Each response first passes through setGoalWeightageCriteria, which picks
 * a range granularity and sets filterStartDate and filterEndDate from the first goal awaiting
 * approval. add2 then appends matching goals to displayedGoals and updates the shared counters.
 * Both calls append to the same lists, so the pull-to-refresh handler must clear them and reset
 * the counters before fetching again.
 */
package com.solravia.alt.intune.Performance.feedback

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.ViewIds
import app.core.ui.BaseFragment
import com.solravia.alt.intune.R
import com.solravia.alt.intune.Performance.activity.TeamGoalDetailActivity
import com.solravia.alt.intune.Performance.adapter.GoalApprovalAdapter
import com.solravia.alt.intune.Performance.model.answer.GoalData
import com.solravia.alt.intune.Performance.model.answer.Reporter
import com.solravia.alt.intune.Performance.model.query.AllGoalForApprovalData
import com.solravia.alt.intune.Performance.model.query.GoalApprovalData
import com.solravia.alt.intune.Performance.network.ApiAbstractFactory
import com.solravia.alt.intune.Performance.network.GoalApi
import com.solravia.alt.intune.Performance.network.LoginApiMethodsInterface
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.TemporaryStorageSingleton
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import org.joda.time.format.DateTimeFormat
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GoalApprovalFragment : BaseFragment(), GoalApprovalAdapter.OnItemClickAdapter {
    /**
     * Running totals across every add2 call since the last refresh. Only the refresh listener
     * resets them, so two add2 calls in one load add up.
     */
    private var pendingCount = 0
    private var activeCount = 0
    private var closedCount = 0
    /**
     * Read from the fragment arguments. When userId is -1, its userId is sent in both requests
     * instead.
     */
    private var reportee: Reporter? = null
    /**
     * Set to true as soon as getIdpData starts. handleIntent fetches only while it is false, and
     * the refresh listener clears it first.
     */
    private var load = false
    private var name = ""
    /**
     * Replaced in handleIntent whenever arguments exist. The value -1 means that reportee's id is
     * used in the requests.
     */
    private var userId = -253
    /**
     * The list the adapter shows. add2 appends to it in pending, in-progress and closed groups,
     * once per call.
     */
    private var displayedGoals: MutableList<GoalData> = ArrayList()
    /**
     * IDP-nature goals from the getIdpData response, passed to add2.
     */
    private var idpGoals: MutableList<GoalData> = ArrayList()
    /**
     * Every goal from getAllGoalsForApproval except IDP goals still waiting for approval.
     */
    private var allGoals: MutableList<GoalData> = ArrayList()
    /**
     * Holds MONTHLY, QUARTERLY, BIYEARLY or YEARLY after setGoalWeightageCriteria, and
     * setGoalValidationDateRange branches on it.
     */
    private var goalFilterRange = ""
    /**
     * Both bounds start on the same day. If a response has no WAITING_FOR_APPROVAL goal, the range
     * keeps its previous value, which is initially this single day.
     */
    private var filterStartDate: Date = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("2020/10/01")
    private var filterEndDate: Date = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("2020/10/01")

    /**
     * Second step of the load chain, called from getIdpData's success handler. It requests the
     * user's goals for approval, applies the date window and shows the result, building a new
     * adapter over displayedGoals.
     */
    private fun getAllGoalsForApproval() {
        showProgress()
        // Interceptors are added only when the factory has none, so repeated loads don't set them
        // up again.
        if (!ApiAbstractFactory.INSTANCE.hasCookieInterceptors()) {
            ApiAbstractFactory.INSTANCE.initCookieInterceptors(requireContext())
        }
        // Sent as the last request field. It stays empty when no goal setting with a non-zero id
        // is stored.
        var SystemReportingYear = ""
        var goalSettingId = 0
        var orgId = 0
        var requestUserId = 0
        val userRole = TemporaryStorageSingleton.INSTANCE.orgDetails
        // If orgDetails is null, orgId, requestUserId and goalSettingId stay 0 and the request is still
        // sent.
        if (userRole != null) {
            // goalSettingId and the captureWeightOnIdp value are taken only for a stored goal
            // setting with a non-zero id. Otherwise 0 and "" are sent.
            if (TemporaryStorageSingleton.INSTANCE.goalSettingDetails != null && TemporaryStorageSingleton.INSTANCE.goalSettingDetails.goalSettingId != 0) {
                goalSettingId = TemporaryStorageSingleton.INSTANCE.goalSettingDetails.goalSettingId
                SystemReportingYear = TemporaryStorageSingleton.INSTANCE.goalSettingDetails.captureWeightOnIdp
            }
            orgId = TemporaryStorageSingleton.INSTANCE.orgDetails.orgId
            requestUserId = userId
            // Precondition: when userId is -1, reportee must be non-null, or the !! throws here.
            if (requestUserId == -1) requestUserId = reportee?.userId!!
        }

        val apiInterface = ApiAbstractFactory.INSTANCE.createService(LoginApiMethodsInterface::class.java, "server.example")
        apiInterface.getAllGoalsforApproval(
                AllGoalForApprovalData(requestUserId, orgId, goalSettingId, "CURRENT", "WEIGHTAGE", SystemReportingYear))
                .enqueue(object : Callback<List<GoalData>> {
                    override fun onResponse(call: Call<List<GoalData>>, response: Response<List<GoalData>>) {
                        hideProgress2()
                        // If the fragment no longer has a view, the handler returns before any
                        // list is touched, so the response is dropped.
                        val pullToRefresh = view?.findViewById<SwipeRefreshLayout>(ViewIds.fsrl_refresh) ?: return
                        pullToRefresh.isRefreshing = false
                        response.body()?.let {
                            if (it.isNotEmpty()) {
                                // This recomputes the window from this response's first waiting
                                // goal, so this range, not the one from getIdpData, filters the
                                // add2 call below.
                                setGoalWeightageCriteria(it)
                                for (i in it.indices) {
                                    allGoals.add(it[i])
                                }
                                // Walk backwards so removals don't shift the entries still to be checked
                                for (i1 in allGoals.indices.reversed()) {
                                    // IDP goals awaiting approval are added to displayedGoals only
                                    // through idpGoals in getIdpData. Dropping them here keeps
                                    // add2 from listing them again.
                                    if (allGoals[i1].getGoalNature() == "IDP" && allGoals[i1].goalStatus == "WAITING_FOR_APPROVAL") {
                                        allGoals.removeAt(i1)
                                    }
                                }
                                // add2 appends after the groups already added from idpGoals.
                                // displayedGoals can therefore hold two pending, in-progress and
                                // closed runs in sequence.
                                add2(allGoals)
                                val goalContentView = requireView().findViewById<RecyclerView>(ViewIds.rv_content_goal)
                                goalContentView.visibility = View.VISIBLE
                                // The adapter is created only for a non-empty response. If this
                                // list is empty, goals added earlier by getIdpData are not shown
                                // by this call.
                                requireView().findViewById<RecyclerView>(ViewIds.rv_content_goal).adapter = GoalApprovalAdapter(displayedGoals, this@GoalApprovalFragment)
                            }
                        }
                    }

                    // The toast text depends on whether a network is available. The fetch chain
                    // ends here.
                    override fun onFailure(call: Call<List<GoalData>>, t: Throwable) {
                        hideProgress2()
                        val pullToRefresh = view?.findViewById<SwipeRefreshLayout>(ViewIds.fsrl_refresh) ?: return
                        pullToRefresh.isRefreshing = false
                        if (TemporaryStorageSingleton.isNetworkAvailable(requireActivity()))
                            AppUtils2.showToast(requireContext(), "Oops something went wrong")
                        else
                            AppUtils2.showToast(requireContext(), resources.getString(R.string.no_internet))
                    }
                })
    }

    /**
     * First step of the load chain. It requests pending goals with the "APPROVE" marker, keeps
     * only IDP-nature goals and always calls getAllGoalsForApproval after a response, even an
     * empty one. A failure ends the chain.
     */
    private fun getIdpData() {
        showProgress()
        // Set before the request, so a second handleIntent while this load is running does not
        // start another.
        load = true
        var orgId = 0
        var requestUserId = 0
        val userRole = TemporaryStorageSingleton.INSTANCE.orgDetails
        if (userRole != null) {
            orgId = TemporaryStorageSingleton.INSTANCE.orgDetails.orgId
            requestUserId = userId
            if (requestUserId == -1) requestUserId = reportee?.userId!!
        }

        // orgId and the user id stay 0 when no orgDetails is stored, and the request is still
        // sent.
        GoalApi.INSTANCE.apiMethods.getPendingGoalsByUser(GoalApprovalData(orgId, requestUserId, "APPROVE"))
                .enqueue(object : Callback<List<GoalData>> {
                    override fun onResponse(call: Call<List<GoalData>>, response: Response<List<GoalData>>) {
                        hideProgress2()
                        val pullToRefresh = view?.findViewById<SwipeRefreshLayout>(ViewIds.fsrl_refresh) ?: return
                        pullToRefresh.isRefreshing = false
                        response.body()?.let {
                            if (it.isNotEmpty()) {
                                // Called with the whole response, not only the IDP goals, so the
                                // window comes from the first waiting goal of any nature.
                                setGoalWeightageCriteria(it)
                                for (i in it.indices) {
                                    if (it[i].getGoalNature() == "IDP") {
                                        idpGoals.add(it[i])
                                    }
                                }
                                add2(idpGoals)

                            }
                        }
                        // Runs only after a response with a view present. The early return above
                        // skips it when the view is gone.
                        getAllGoalsForApproval()
                    }

                    override fun onFailure(call: Call<List<GoalData>>, t: Throwable) {
                        hideProgress2()
                        val pullToRefresh = view?.findViewById<SwipeRefreshLayout>(ViewIds.fsrl_refresh) ?: return
                        pullToRefresh.isRefreshing = false
                        // On failure getAllGoalsForApproval is not called, so nothing from the
                        // second request appears.
                        if (TemporaryStorageSingleton.isNetworkAvailable(requireActivity())) AppUtils2.showToast(requireContext(), "Oops something went wrong") else AppUtils2.showToast(requireContext(), resources.getString(R.string.no_internet))
                    }
                }); }

    override fun getLayoutId(): Int = R.layout.goal_frgment_goals_list

    /**
     * Opens the detail screen for the tapped goal. It passes the same reportee, userId and name
     * this fragment was built with, plus the "approval" marker.
     */
    override fun onClick(data: GoalData) {
        val intent = Intent(requireActivity(), TeamGoalDetailActivity::class.java)
        intent.putExtra("goal", data)
        intent.putExtra("reportee", reportee)
        intent.putExtra("approval", "approval")
        intent.putExtra("userId", userId)
        intent.putExtra("name", name)
        startActivity(intent)
    }

    fun getAllGoals(): MutableList<GoalData> = allGoals

    fun getIdpGoals(): MutableList<GoalData> = idpGoals

    fun getDisplayedGoals(): MutableList<GoalData> = displayedGoals

    fun getLoad(): Boolean = load

    /**
     * These setters and the getters above are what the refresh listener uses to clear state before
     * reloading.
     */
    fun setActive2(active: Int) {
        activeCount = active
    }

    fun setClosed2(closed: Int) {
        closedCount = closed
    }

    fun setPending2(pending: Int) {
        pendingCount = pending
    }

    fun setLoad(load: Boolean) {
        this.load = load
    }


    companion object {
        /**
         * The argument keys must match those read in handleIntent. A missing "name" makes the !!
         * there throw.
         */
        fun newInstance(reportee: Reporter?, userId: Int, name: String): GoalApprovalFragment {
            val fragment = GoalApprovalFragment()
            val arguments = Bundle(2)
            arguments.putSerializable("reportee", reportee)
            arguments.putInt("userId", userId)
            arguments.putString("name", name)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Picks goalFilterRange from the stored goal cycle and the lower-cased performance-cycle
     * frequency. It then sets the filter window from the first WAITING_FOR_APPROVAL goal in
     * goalData. The coarser of cycle and frequency wins: cycle QUARTERLY with frequency "monthly"
     * gives QUARTERLY, and cycle MONTHLY with "half_yearly" gives BIYEARLY.
     */
    fun setGoalWeightageCriteria(goalData: List<GoalData>) {
        if (TemporaryStorageSingleton.INSTANCE.goalSettingDetails != null) {
            if (!TemporaryStorageSingleton.INSTANCE.goalSettingDetails.getPerformanceCycleFreq().isNullOrEmpty()) {
                val freq = TemporaryStorageSingleton.INSTANCE.goalSettingDetails.getPerformanceCycleFreq()
                if (TemporaryStorageSingleton.INSTANCE.goalSettingDetails.goalCycle == "MONTHLY") {
                    if (freq.toLowerCase(Locale.US) == "monthly")
                        goalFilterRange = "MONTHLY"
                    else if (freq.toLowerCase(Locale.US) == "quarterly")
                        goalFilterRange = "QUARTERLY"
                    else if (freq.toLowerCase(Locale.US) == "half_yearly")
                        goalFilterRange = "BIYEARLY"
                    else
                        goalFilterRange = "YEARLY"
                } else if (TemporaryStorageSingleton.INSTANCE.goalSettingDetails.goalCycle == "QUARTERLY") {
                    if (freq.toLowerCase(Locale.US) == "quarterly" || freq.toLowerCase(Locale.US) == "monthly")
                        goalFilterRange = "QUARTERLY"
                    else if (freq.toLowerCase(Locale.US) == "half_yearly")
                        goalFilterRange = "BIYEARLY"
                    else
                        goalFilterRange = "YEARLY"
                } else if (TemporaryStorageSingleton.INSTANCE.goalSettingDetails.goalCycle == "BIYEARLY") {
                    if (freq.toLowerCase(Locale.US) == "quarterly" || freq.toLowerCase(Locale.US) == "monthly")
                        goalFilterRange = "BIYEARLY"
                    else if (freq.toLowerCase(Locale.US) == "half_yearly")
                        goalFilterRange = "BIYEARLY"
                    else
                        goalFilterRange = "YEARLY"
                } else if (freq.toLowerCase(Locale.US) == "quarterly" || freq.toLowerCase(Locale.US) == "monthly")
                    goalFilterRange = "YEARLY"
                else if (freq.toLowerCase(Locale.US) == "half_yearly")
                    goalFilterRange = "YEARLY"
                else
                    goalFilterRange = "YEARLY"
            } else {
                // With no frequency, MONTHLY and QUARTERLY cycles both give QUARTERLY.
                if (TemporaryStorageSingleton.INSTANCE.goalSettingDetails.goalCycle == "MONTHLY") {
                    goalFilterRange = "QUARTERLY"
                } else if (TemporaryStorageSingleton.INSTANCE.goalSettingDetails.goalCycle == "QUARTERLY") {
                    goalFilterRange = "QUARTERLY"
                } else if (TemporaryStorageSingleton.INSTANCE.goalSettingDetails.goalCycle == "BIYEARLY") {
                    goalFilterRange = "BIYEARLY"
                } else goalFilterRange = "YEARLY"
            }
        } else if (TemporaryStorageSingleton.INSTANCE.goalSettingDetails?.goalCycle == "MONTHLY") {
            // When goalSettingDetails is null, each ?. comparison fails and the final else gives
            // YEARLY. BIYEARLY is therefore set only when details exist, which the BIYEARLY branch
            // of setGoalValidationDateRange relies on.
            goalFilterRange = "QUARTERLY"
        } else if (TemporaryStorageSingleton.INSTANCE.goalSettingDetails?.goalCycle == "QUARTERLY") {
            goalFilterRange = "QUARTERLY"
        } else if (TemporaryStorageSingleton.INSTANCE.goalSettingDetails?.goalCycle == "BIYEARLY") {
            goalFilterRange = "BIYEARLY"
        } else goalFilterRange = "YEARLY"

        // Only the first waiting goal sets the window. If there is none, the previous
        // filterStartDate and filterEndDate stay in force.
        for (i in goalData.indices) {
            if (goalData[i].goalStatus == "WAITING_FOR_APPROVAL") {
                setGoalValidationDateRange(goalData[i])
                break
            }
        }
    }

    /**
     * Reads the fragment arguments, sets the list layout, starts the first load unless one has
     * already run, and installs the refresh handler.
     */
    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent?) {
        super.handleIntent(savedInstanceState, intent)
        if (arguments != null) {
            reportee = arguments!!.getSerializable("reportee") as? Reporter
            arguments?.let {
                // getInt gives 0 when the key is absent, so a Bundle without "userId" sends 0
                // rather than switching to the reportee.
                userId = it.getInt("userId")!!
            }
            name = arguments?.getString("name")!!

        }
        // The layout manager is set before any response creates the adapter.
        requireView().findViewById<RecyclerView>(ViewIds.rv_content_goal).layoutManager = LinearLayoutManager(requireContext())
        if (reportee == null && reportee != null && reportee!!.userId == 0) {
            if (userId != -1) {
                if (!load) {
                    getIdpData()
                }
            }
        } else if (!load) {
            // Starts the chain only while load is false. getIdpData then sets load to true.
            getIdpData()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            // The theme-aware getColor overload exists from API 23. Older versions use the
            // deprecated single-argument form.
            requireView().findViewById<SwipeRefreshLayout>(ViewIds.fsrl_refresh).setColorSchemeColors(resources.getColor(R.color.theme_color, null))
        else
            requireView().findViewById<SwipeRefreshLayout>(ViewIds.fsrl_refresh).setColorSchemeColors(resources.getColor(R.color.theme_color))
        // Reloads from scratch. The lists and counters must be cleared because add2 and both
        // network handlers only append and increment.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.fsrl_refresh).setOnRefreshListener {
            setLoad(false)
            if (!getLoad()) {
                getIdpGoals().clear()
                getDisplayedGoals().clear()
                getAllGoals().clear()
                // Notifies the current adapter that its backing list is now empty, before the new
                // requests repopulate it.
                requireView().findViewById<RecyclerView>(ViewIds.rv_content_goal).adapter?.notifyDataSetChanged()
                setPending2(0)
                setActive2(0)
                setClosed2(0)
                getIdpData()
            }
        }
    }

    /**
     * Appends goals to displayedGoals in three passes: first WAITING_FOR_APPROVAL, then
     * IN_PROGRESS, then CLOSED. Only the first two passes are filtered by the window. It then tags
     * the first entry of each status in the whole list with that status's running count.
     */
    fun add2(goals: List<GoalData>?) {
        if (goals != null) {
            for (i in goals.indices) {
                if (goals[i].goalStatus == "WAITING_FOR_APPROVAL") {
                    if (goals[i].goalNature != "IDP") {
                        // The date must be in the window, with both bounds inclusive. The 'Z' is
                        // matched as literal text, so the timestamp is read in the device's
                        // default time zone. filterEndDate is midnight at the start of the last
                        // day, so a due time later that day falls outside.
                        val startDate: Date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).parse(goals[i].goalStartDate!!)
                        val endDate: Date = try {
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).parse(goals[i].goalDueDate!!)
                        } catch (e: Exception) {
                            SimpleDateFormat("d MMMM yyyy", Locale.US).parse(goals[i].goalDueDateNew!!)
                        }

                        // validate
                        if (filterStartDate <= startDate && endDate <= filterEndDate) {
                            pendingCount++
                            displayedGoals.add(goals[i])
                        }
                    } else {
                        // IDP goals take their due date only from goalDueDateNew, with no ISO
                        // attempt.
                        val startDate: Date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).parse(goals[i].goalStartDate!!)
                        val endDate: Date = SimpleDateFormat("d MMMM yyyy", Locale.US).parse(goals[i].goalDueDateNew!!)
                        if (filterStartDate <= startDate && endDate <= filterEndDate) {
                            pendingCount++
                            if (goals[i].getGoalNature() == "IDP")
                                displayedGoals.add(goals[i])
                        }
                    }
                }
            }
            // In-progress goals need both dates in ISO form. A null date or a parse failure throws
            // here.
            for (i in goals.indices) {
                if (goals[i].goalStatus == "IN_PROGRESS") {
                    val startDate: Date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).parse(goals[i].goalStartDate!!)
                    val endDate: Date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).parse(goals[i].goalDueDate!!)

                    // validate
                    if (filterStartDate <= startDate && endDate <= filterEndDate) {
                        activeCount++
                        displayedGoals.add(goals[i])
                    }
                }
            }
            // Closed goals are added with no date check, so every closed goal counts.
            for (i in goals.indices) {
                if (goals[i].goalStatus == "CLOSED") {
                    closedCount++
                    displayedGoals.add(goals[i])
                }
            }

            // The search starts at the list head. On the second add2 call, the pending entry
            // tagged by the first call is updated again. For example, 2 IDP pending goals and then
            // 3 more give that first entry pending = 5.
            for (i in displayedGoals.indices) {
                if (displayedGoals[i].goalStatus == "WAITING_FOR_APPROVAL") {
                    displayedGoals[i].goalTag = "pending"
                    displayedGoals[i].pending = pendingCount
                    break
                }
            }

            for (i in displayedGoals.indices) {
                if (displayedGoals[i].goalStatus == "IN_PROGRESS") {
                    displayedGoals[i].goalTag = "in_progress"
                    displayedGoals[i].active = activeCount
                    break
                }
            }

            for (i in displayedGoals.indices) {
                if (displayedGoals[i].goalStatus == "CLOSED") {
                    displayedGoals[i].goalTag = "closed"
                    displayedGoals[i].closed = closedCount
                    break
                }
            }
        }
    }

    /**
     * Sets filterStartDate and filterEndDate from the year and month of goalData.goalStartDate,
     * based on goalFilterRange. Bounds are midnight dates built from "yyyy/MM/dd" strings. For a
     * month that matches no case, the previous window stays.
     */
    fun setGoalValidationDateRange(goalData: GoalData) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        val yearFormat = SimpleDateFormat("yyyy", Locale.US)
        // year and month are zero-padded strings, for example "2021" and "02". The month checks
        // below compare them as text.
        val year: String = DateTimeFormat.forPattern("yyyy").print(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parseDateTime(goalData.goalStartDate))
        val month: String = DateTimeFormat.forPattern("MM").print(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parseDateTime(goalData.goalStartDate))
        val day: String = DateTimeFormat.forPattern("dd").print(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parseDateTime(goalData.goalStartDate))

        val startDate: Date
        val endDate: Date
        val str = "$year/$month/$day"

        // monthly = custom
        if (goalFilterRange == "MONTHLY") {
            // set filterstart and filterend date
            if (month == "02") {
                startDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("$year/02/01")
                filterStartDate = startDate
                // February ends on the 29th in leap years: a start in February 2024 gives
                // 2024/02/01 to 2024/02/29.
                endDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("$year/02/${if (GregorianCalendar().isLeapYear(year.toInt())) "29" else "28"}")
                filterEndDate = endDate
            } else if (month == "01" || month == "03" || month == "05" || month == "07" || month == "08" || month == "10" || month == "12") {
                startDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("$year/$month/01")
                filterStartDate = startDate

                // Months with 31 days end on the 31st. All other months except February fall to
                // the next branch and end on the 30th.
                val endDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("$year/$month/31")
                filterEndDate = endDate
            } else {
                startDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("$year/$month/01")
                filterStartDate = startDate
                endDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("$year/$month/30")
                filterEndDate = endDate
            }

        } // quarterly = fixed
        else if (goalFilterRange == "QUARTERLY") {
            // set filterstart and filterend date
            if (month == "01" || month == "02" || month == "03") {
                // Calendar quarters: a start in May 2021 gives 2021/04/01 to 2021/06/30.
                startDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("$year/01/01")
                filterStartDate = startDate
                endDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("$year/03/31")
                filterEndDate = endDate
            } else if (month == "04" || month == "05" || month == "06") {
                startDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("$year/04/01")
                filterStartDate = startDate
                endDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("$year/06/30")
                filterEndDate = endDate
            } else if (month == "07" || month == "08" || month == "09") {
                startDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("$year/07/01")
                filterStartDate = startDate
                endDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("$year/09/30")
                filterEndDate = endDate
            } else if (month == "10" || month == "11" || month == "12") {
                startDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("$year/10/01")
                filterStartDate = startDate
                endDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("$year/12/31")
                filterEndDate = endDate
            }
        }  // biyearly = fixed
        else if (goalFilterRange == "BIYEARLY") {
            // goalSettingDetails is read without a null check. setGoalWeightageCriteria sets
            // BIYEARLY only when details are present.
            if (TemporaryStorageSingleton.INSTANCE.goalSettingDetails.financial_year.contains("Jan")) {
                // set filterstart and filterend date
                if (month == "01" || month == "02" || month == "03" || month == "04" || month == "05" || month == "06") {
                    startDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("$year/01/01")
                    filterStartDate = startDate
                    endDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("$year/06/30")
                    filterEndDate = endDate
                } else {
                    startDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("$year/07/01")
                    filterStartDate = startDate
                    endDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("$year/12/31")
                    filterEndDate = endDate
                }

            } else {
                // set filterstart and filterend date
                if (month == "04" || month == "05" || month == "06" || month == "07" || month == "08" || month == "09") {
                    // For financial years not containing "Jan", the halves are April–September and
                    // October–March.
                    startDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("$year/04/01")
                    filterStartDate = startDate
                    endDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("$year/09/30")
                    filterEndDate = endDate
                } else {
                    if (month == "01" || month == "02" || month == "03") {
                        // October–March crosses a year, so the start is moved back one year. A
                        // start in February 2021 gives 2020/10/01 to 2021/03/31.
                        startDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("$year/10/01")
                        filterStartDate = startDate
                        endDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("$year/03/31")
                        filterEndDate = endDate
                        val c = Calendar.getInstance()

                        c.time = filterStartDate
                        c.add(Calendar.YEAR, -1)
                        val start = c.time
                        filterStartDate = start
                    } else {
                        // Here the end is moved forward one year instead. A start in November 2021
                        // gives 2021/10/01 to 2022/03/31.
                        startDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("$year/10/01")
                        filterStartDate = startDate
                        endDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("$year/03/31")
                        filterEndDate = endDate
                        val c = Calendar.getInstance()

                        c.time = filterEndDate
                        c.add(Calendar.YEAR, 1)
                        val end = c.time
                        filterEndDate = end
                    }
                }
            }
        } // yearly = fixed
        else {
            // With no goal setting loaded, the calendar year of the goal start is used.
            if (TemporaryStorageSingleton.INSTANCE.goalSettingDetails == null || TemporaryStorageSingleton.INSTANCE.goalSettingDetails.financial_year.contains("Jan")) {
                // set filterstart and filterend date
                startDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("$year/01/01")
                filterStartDate = startDate
                endDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("$year/12/31")
                filterEndDate = endDate
            } else if (TemporaryStorageSingleton.INSTANCE.goalSettingDetails.financial_year.contains("Apr")) {
                // set filterstart and filterend date
                val fyStartYear = if (month < "04") year.toInt() - 1 else year.toInt()
                // A start before April belongs to the previous April-based year. The text
                // comparison works because months are zero-padded. A start in February 2021 gives
                // 2020/04/01 to 2021/03/31, and a start in July 2021 gives 2021/04/01 to
                // 2022/03/31.
                startDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("$fyStartYear/04/01")
                filterStartDate = startDate
                endDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse("${fyStartYear + 1}/03/31")
                filterEndDate = endDate
            } // set filterstart and filterend date
            else {
                // For any other financial year, the window is the stored goal-setting start and
                // end dates. These must use the "yyyy/MM/dd" form or parse throws.
                startDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse(TemporaryStorageSingleton.INSTANCE.goalSettingDetails.goalStartDate)
                filterStartDate = startDate
                endDate = SimpleDateFormat("yyyy/MM/dd", Locale.US).parse(TemporaryStorageSingleton.INSTANCE.goalSettingDetails.goalEndDate)
                filterEndDate = endDate
            }
        }
    }
}
