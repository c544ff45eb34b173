/*
 * Downloads a URL into a file, appending to any bytes the file already holds, and reports
 * percentage progress as an Observable. downloadFile asks the network API for the body and
 * switches each body into a reader that copies it in chunks and emits progress at most about once
 * per second. The reader completes when the bytes counted match the expected size, and errors
 * otherwise.
 */
package com.solravia.alt.intune.leave2.download

import com.solravia.alt.intune.api.INetworkApi
import com.solravia.alt.intune.utility.AppLogger
import io.reactivex.Observable
import okhttp3.ResponseBody
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream

object FileDownloader {
	
	fun downloadFile(networkApi: INetworkApi, downloadUrl: String, path: String): Observable<Int> {
		val file = File(path)
		// switchMap disposes the read of an earlier body when a new one arrives, and the
		// isDisposed checks in the loop see that.
		return networkApi.downloadFile(downloadUrl).switchMap { getReadResponseBodyObservable(it, file) }
	}
	
	private fun getReadResponseBodyObservable(responseBody: ResponseBody?, file: File): Observable<Int> {
		
		return Observable.create { emitter ->
			try {
				if (emitter.isDisposed) {
					AppLogger.debug("ADownload", "emitter disposed 1")
					return@create
				}
				
				if (responseBody == null) {
					emitter.onError(Throwable("ResponseBody is null"))
					return@create
				}
				
				val bufferSize = 2048
				val data = ByteArray(bufferSize * 2)
				// Bytes already in the file count towards the total, as new data is appended
				var total = file.length()
				
				AppLogger.debug("ADownload", "bytesAlreadyRead: $total")
				
				// The expected final size includes the existing bytes: a 300-byte file and a
				// 700-byte body give 1000.
				val fileSize = responseBody.contentLength() + total
				
				var count = 1
				val input = BufferedInputStream(responseBody.byteStream(), bufferSize)
				
				val output = FileOutputStream(file, true)
				
				val startTime = System.currentTimeMillis()
				
				while (!emitter.isDisposed) {
					val readCount = input.read(data)
					if (readCount == -1 || emitter.isDisposed) {
						break
					}
					total += readCount
					// publishing the progress....
					val progress = (total * 100 / fileSize).toInt()
					val currentTime = System.currentTimeMillis() - startTime
					
					// count marks whole seconds, so progress is sent on the first read after 1000
					// ms, then on the first after 2000 ms, and so on.
					if (currentTime > (1000 * count)) {
						emitter.onNext(progress)
						count++
					}
					output.write(data, 0, readCount)
				}
				
				output.flush()
				output.close()
				input.close()
				
				AppLogger.debug("ADownload", "fileSizeInBytes: $fileSize")
				AppLogger.debug("ADownload", "totalBytesRead: $total")
				
				if (!emitter.isDisposed) {
					if (fileSize != -1L && fileSize != total) {
						emitter.onError(Throwable("Download canceled"))
					} else {
						AppLogger.debug("ADownload", "download successfully")
						emitter.onComplete()
					}
				} else {
					AppLogger.debug("ADownload", "emitter disposed")
				}
				
			} catch (e: Exception) {
				if (!emitter.isDisposed) {
					emitter.onError(e)
				}
			}
		}
	}
}
