package com.solravia.alt.intune.multilingual

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.solravia.alt.intune.multilingual.model.MultilingualResponse
import com.solravia.alt.intune.multilingual.model.ResponseDataItem
import com.solravia.alt.intune.utility.PreferenceStore
import io.reactivex.Observable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Holds the screen labels of the user's language bundle. request() fetches a bundle's labels from
 * the server and, on EC200, keeps the first responseData item in memory and in the default
 * preferences (as Gson JSON), so later app starts have them too. Screens read them through
 * getResponseData() or getMultilingualLocalDataObservable(); where a label (or all of them) is
 * missing, each screen keeps its own default text.
 */
object MultilingualDataManager {

    private const val KEY_LABELS = "multilingualData"
    private val gson = Gson()
    private var context: Context? = null
    private var labels: ResponseDataItem? = null

    private interface LabelsApi {
        @POST("service/organise/getMultilingualData")
        fun getBundle(@Body body: JsonObject): Observable<MultilingualResponse>
    }

    fun init(context: Context): MultilingualDataManager {
        this.context = context.applicationContext
        return this
    }

    /** The labels in memory, else those stored by an earlier request; null when there are none. */
    fun getResponseData(): ResponseDataItem? {
        if (labels == null) {
            val json = context?.let { PreferenceStore.getString(it, KEY_LABELS, null) }
            if (json != null) labels = gson.fromJson(json, ResponseDataItem::class.java)
        }
        return labels
    }

    /** Emits once: success with the labels, or no success when none were ever fetched. */
    fun getMultilingualLocalDataObservable(): Observable<MultilingualData> =
        Observable.fromCallable {
            val data = getResponseData()
            MultilingualData(data != null, data)
        }

    /** Fetches the labels of bundleId from the server at baseUrl and keeps them on EC200. */
    fun request(baseUrl: String, bundleId: String): Observable<MultilingualResponse> {
        val appContext = context!!
        val input = JsonObject()
        input.addProperty("bundleID", bundleId)
        val body = JsonObject()
        body.add("input", input)
        return Retrofit.Builder()
            .baseUrl("$baseUrl/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(LabelsApi::class.java)
            .getBundle(body)
            .doOnNext { response ->
                val items = response.responseData
                if (response.messageCode != null && response.messageCode.isEC200 && !items.isNullOrEmpty()) {
                    labels = items[0]
                    PreferenceStore.putString(appContext, KEY_LABELS, gson.toJson(items[0]))
                }
            }
    }

    /** Drops the labels held in memory; the next read takes the stored ones. */
    fun clean() {
        labels = null
    }

    class MultilingualData(val success: Boolean, val responseDataItem: ResponseDataItem?)
}
