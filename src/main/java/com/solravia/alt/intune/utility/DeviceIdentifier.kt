package com.solravia.alt.intune.utility

import android.content.Context
import android.os.Build
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Observable

@Suppress("MemberVisibilityCanBePrivate")
object DeviceIdentifier {
	
	//region PRIVATE
	
	// Falls back to the pseudo device ID when the advertising ID is empty or shorter than 10 characters.
	private fun fetchAdvertisingId(context: Context): String {
		// This is a blocking call. fromCallable below defers it until subscription, so subscribe
		// off the main thread.
		val adInfo: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(context)
		val id = adInfo.id
		return (if (AppUtils.isBlank(id)) {
			pseudoDeviceId
		} else {
			if (id.trim().length < 10) {
				pseudoDeviceId
			} else {
				id
			}
		})
	}
	
	//endregion
	
	// Builds an ID of 15 digits: "35" followed by the last digit of the
	// lengths of several build properties.
	private val pseudoDeviceId: String
		get() {
			// "35" plus 13 single digits gives 15 characters. A BOARD of 7 characters adds "7".
			// Devices with equal property lengths get the same ID.
			return "35" +
					(Build.BOARD.length % 10) +
					(Build.BRAND.length % 10) +
					(Build.SUPPORTED_ABIS.size % 10) +
					(Build.DEVICE.length % 10) +
					(Build.DISPLAY.length % 10) +
					(Build.HOST.length % 10) +
					(Build.ID.length % 10) +
					(Build.MANUFACTURER.length % 10) +
					(Build.MODEL.length % 10) +
					(Build.PRODUCT.length % 10) +
					(Build.TAGS.length % 10) +
					(Build.TYPE.length % 10) +
					(Build.USER.length % 10)
		}
	
	//region PUBLIC
	
	/**
	 * Emits the on-device advertising ID, or the pseudo device ID when it is not usable.
	 */
	fun getAdvertisingIdObservable(context: Context): Observable<String> {
		// Errors from the advertising ID lookup reach subscribers through onError.
		return Observable.fromCallable {
			fetchAdvertisingId(context)
		}
	}
	//endregion
}
