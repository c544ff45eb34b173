package com.solravia.alt.intune.modelClasses.cfrModel.network.services

import com.solravia.alt.intune.Performance.network.ApiAbstractFactory

/**
 * Holds the continuous-feedback service, bound to the goal server host by initialize; null until
 * then.
 */
object CfrApi {

    private var methods: CfrApiMethods? = null

    val cfrApiMethod: CfrApiMethods?
        @JvmName("cfrApiMethodValue") get() = methods

    fun getCfrApiMethod(): CfrApiMethods? = methods

    fun initialize(host: String) {
        methods = ApiAbstractFactory.INSTANCE.createService(CfrApiMethods::class.java, host)
    }
}
