/*
 * Uploads one file as a multipart request through the network API on an IO thread, and reports
 * progress, failure and completion to an UploadListener on the Android main thread. upload
 * subscribes to the flowable from uploadObservable, which builds five text parts and a file part
 * whose body emits the fraction written through the same emitter. The blocking execute call stores
 * its result in lastResponse, and onComplete later reads that shared field to pick what onSuccess
 * receives, so concurrent uploads on one instance would overwrite each other's response.
 */
package com.solravia.alt.intune.leave2.download;

import com.solravia.alt.intune.api.INetworkApi;
import com.solravia.alt.intune.utility.AppLogger;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class FileUploader {

    private INetworkApi api;
    private UploadListener listener;
    private Response<String> lastResponse;

    public FileUploader(INetworkApi api, UploadListener listener) {
        this.api = api;
        this.listener = listener;
    }

    /**
     * Each subscription runs one blocking upload; note that the extensions part receives what
     * upload calls fileName, and the size part receives imgMaxHtSetting.
     */
    private Flowable<Double> uploadObservable(File file, String extensions, String accessToken, String encryptPath, String size, String otherPathParameter) {
        // With LATEST backpressure a slow main thread keeps only the newest progress fraction, so
        // intermediate values may be skipped.
        return Flowable.create((FlowableEmitter<Double> e) -> {
            try {
                Map<String, RequestBody> paramsMap = new HashMap<>();
                paramsMap.put("extensions", createTextPart(extensions));
                paramsMap.put("token", createTextPart(accessToken));
                paramsMap.put("encryptPath", createTextPart(encryptPath));
                paramsMap.put("size", createTextPart(size));
                paramsMap.put("otherPathParameter", createTextPart(otherPathParameter));

                // execute blocks while the file part streams the body and pushes progress through
                // the emitter; the response is kept for onComplete.
                lastResponse = api.upload(paramsMap,
                        createFormPart(file, e))
                        .execute();
                if (lastResponse != null) {
                    AppLogger.log("FileUploadRes", " " + lastResponse.toString());
                } else {
                    AppLogger.log("FileUploadRes", "response is null");
                }
                // Guarded so nothing is emitted after the returned Disposable has been disposed.
                if (!e.isCancelled()) {
                    e.onComplete();
                }
            } catch (Exception err) {
                if (!e.isCancelled()) {
                    e.onError(err);
                }
            }
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Disposing the returned handle stops further listener callbacks; exceptions from building
     * parts or from execute arrive at listener.onError.
     */
    public Disposable upload(File file, String fileName, String jwtToken, String encryptPath, String imgMaxHtSetting, String otherPathParameter) {
        return uploadObservable(file, fileName, jwtToken, encryptPath, imgMaxHtSetting, otherPathParameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress -> onProgress(progress),
                        error -> onError(error),
                        () -> onComplete());
    }

    private MultipartBody.Part createFormPart(File file, FlowableEmitter<Double> e) {
        return MultipartBody.Part.createFormData("file", file.getName(), createProgressFilePart(file, e));
    }

    private void onError(Throwable err) {
        listener.onError(err);
    }

    private void onProgress(Double progress) {
        listener.onProgress(progress);
    }

    private void onComplete() {
        // A null response or any status other than 200, including other 2xx codes, is reported as
        // onSuccess(null), so callers must treat null as failure.
        if (lastResponse != null && lastResponse.code() == 200) {
            listener.onSuccess(lastResponse);
        } else {
            listener.onSuccess(null);
        }
    }

    private RequestBody createTextPart(String text) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), text);
    }

    private RequestBody createProgressFilePart(File file, FlowableEmitter<Double> e) {
        RequestBody result = createFilePart(file);
        // Wraps the file body so that upload progress is emitted as a fraction of the total length
        result = new ProgressRequestBody(result, (bytesWritten, contentLength) -> {
            // Multiplying by 1.0 forces floating-point division: 512 of 2048 bytes gives 0.25
            // rather than integer 0.
            double percent = 1.0 * bytesWritten / contentLength;
            if (!e.isCancelled()) {
                e.onNext(percent);
            }
        });

        return result;
    }

    private RequestBody createFilePart(File file) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), file);
    }

    /**
     * onProgress may fire many times before a single terminal onError or onSuccess, all on the
     * main thread.
     */
    public interface UploadListener {
        public void onProgress(double progress);

        public void onError(Throwable error);

        public void onSuccess(Response<String> response);
    }
}
