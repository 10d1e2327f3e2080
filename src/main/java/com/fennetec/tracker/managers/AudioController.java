/*
 * Downloads files through Retrofit on an OkHttp client whose interceptor is given a private RxBus.
 * downloadFile subscribes the caller's observer to UploadProgress events whose name matches the
 * identifier. It sends a streaming GET carrying that identifier in a header, writes the body to
 * the given path and emits the resulting File. The progress subscription is disposed once the body
 * is written or when the download ends in any way.
 */
package com.fennetec.tracker.managers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import unnamed.ApiConfig;
import unnamed.DownloadProgressInterceptor;
import unnamed.RxBus;
import unnamed.RxErrorCallAdapterFactory;
import unnamed.UploadProgress;

public final class AudioController {
    /**
     * A single bus is shared by the interceptor and every download, so events are told apart only
     * by their name.
     */
    private final RxBus bus = new RxBus();
    private final DownloadFileService downloadService;

    @Inject
    public AudioController(ApiConfig apiConfig) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new DownloadProgressInterceptor(bus));
        // Connect, write and read each time out after 30 seconds.
        OkHttpClient client = builder.connectTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(client);
        // Retrofit requires a base URL even though each call passes its own @Url. An absolute URL
        // replaces the base, and a relative one resolves against it.
        Retrofit retrofit = retrofitBuilder.baseUrl(apiConfig.baseUrl)
                .addCallAdapterFactory(RxErrorCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        downloadService = retrofit.create(DownloadFileService.class);
    }

    /**
     * Synchronized covers only building the chain. The progress subscription is made at call time,
     * while the request starts only when the returned Observable is subscribed.
     */
    public final synchronized Observable<File> downloadFile(String url,
                                                             String identifier,
                                                             String outputFilePath,
                                                             final Observer<UploadProgress> observer) {
        // The progress subscription starts before the request, so early events are not lost. It is
        // disposed once the body is written or the download ends.
        Disposable downloadDisposable = bus.toObservable(UploadProgress.class)
                .filter(progress -> matchesIdentifier(identifier, progress))
                .subscribe(observer::onNext, observer::onError, observer::onComplete);
        // subscribeOn moves both the network call and the file write inside flatMap onto the io
        // scheduler, off the caller's thread.
        return downloadService.downloadFile(identifier, url)
                .subscribeOn(Schedulers.io())
                .flatMap(response ->
                        saveResponseToFile(downloadDisposable, outputFilePath, response))
                .doFinally(downloadDisposable::dispose);
    }

    private static boolean matchesIdentifier(String identifier, UploadProgress progress) throws Exception {
        // Throws if identifier is null, which the bus filter passes on as an error.
        return identifier.equals(progress.name);
    }

    private static ObservableSource<File> saveResponseToFile(
            Disposable downloadDisposable, String outputFilePath, Response<ResponseBody> response) throws Exception {
        try {
            File file = new File(outputFilePath);
            // Opening the sink creates or truncates the file. Failing to open it is an IOException
            // and becomes an error Observable below.
            BufferedSink bufferedSink = Okio.buffer(Okio.sink(file));
            try {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    // Reading the source to its end is what pulls the streamed bytes from the
                    // network, so the whole download happens inside this call.
                    bufferedSink.writeAll(responseBody.source());
                    // Progress forwarding stops once the body is written.
                    if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
                        downloadDisposable.dispose();
                    }
                    return Observable.just(file);
                }
                // Retrofit gives a null body for unsuccessful responses. This exception is not an
                // IOException, so it escapes the catch and fails the flatMap.
                throw new NullPointerException("responseBody == null");
            } finally {
                // Runs on success and failure alike, so the file handle never stays open.
                bufferedSink.close();
            }
        } catch (IOException e) {
            // I/O failures while writing are emitted as an error rather than thrown.
            return Observable.error(e);
        }
    }

    interface DownloadFileService {
        @Streaming
        @GET
        Observable<Response<ResponseBody>> downloadFile(@Header("download-identifier") String identifier, @Url String fileUrl);
    }
}
