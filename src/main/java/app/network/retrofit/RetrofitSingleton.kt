/*
 * Builds a Retrofit INetworkApi for one base URL and shares it through a single lazily created
 * instance. The constructor runs the file-upload builder and then the regular builder. Each
 * configures an OkHttp client with its own timeouts and logging level, plus Retrofit with Gson and
 * RxJava2 adapters. networkApiForFile is assigned by initNetworkApi. After the first call,
 * getOrCreate returns the existing instance and ignores any other baseUrl.
 */
package app.network.retrofit

import com.solravia.alt.intune.api.INetworkApi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitSingleton private constructor(private val baseUrl: String) {

    /**
     * Assigned during construction, so it is always set by the time getOrCreate returns.
     */
    lateinit var networkApiForFile: INetworkApi

    init {
        initNetworkApiForFileUpload(baseUrl)
        initNetworkApi(baseUrl)
    }


    private fun initNetworkApi(baseUrl: String) {
        val okHttpClientBuilder = OkHttpClient.Builder()
        okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS)
        // Allows 120 s for reads and writes, against 30 s to connect.
        okHttpClientBuilder.readTimeout(120, TimeUnit.SECONDS)
        okHttpClientBuilder.writeTimeout(120, TimeUnit.SECONDS)
        val logging = HttpLoggingInterceptor()
        // NONE level writes nothing about requests or responses to the log.
        logging.level = HttpLoggingInterceptor.Level.NONE
        okHttpClientBuilder.addInterceptor(logging)

        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClientBuilder.build())
            .build()

        networkApiForFile = retrofit.create(INetworkApi::class.java)
    }

    /**
     * Uses 60 s read and write timeouts with no scalars converter, so String bodies would go
     * through Gson.
     */
    private fun initNetworkApiForFileUpload(baseUrl: String) {
        val okHttpClientBuilder = OkHttpClient.Builder()
        okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS)
        okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS)
        okHttpClientBuilder.writeTimeout(60, TimeUnit.SECONDS)
        val logging = HttpLoggingInterceptor()
        // BODY level logs headers and full request and response bodies.
        logging.level = HttpLoggingInterceptor.Level.BODY
        okHttpClientBuilder.addInterceptor(logging)

        val fileUploadRetrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClientBuilder.build())
            .build()

        val networkApi = fileUploadRetrofit.create(INetworkApi::class.java)

    }


    companion object {

        /**
         * Volatile makes the assigned instance visible to all threads.
         */
        @Volatile
        private var instance: RetrofitSingleton? = null
            private set


        fun getOrCreate(baseUrl: String): RetrofitSingleton {
            // Locks on the companion object, so concurrent first calls build only one instance.
            synchronized(this) {
                if (instance == null) {
                    if (instance == null) {
                        instance = RetrofitSingleton(baseUrl)
                    }
                }
                return instance!!
            }
        }

    }

}
