/*
 * Retrofit call-adapter factory that delegates to RxJava2CallAdapterFactory and then rewrites the
 * errors of the reactive types that adapter produces. For a Single, Observable or Maybe result,
 * any error is replaced by a RetrofitException built from the HTTP response, the IOException, or
 * the unexpected throwable. Return types the RxJava2 factory declines are declined here too, so
 * Retrofit can try the next registered factory.
 */
package unnamed;

import com.fennetec.tracker.network.common.RetrofitException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.Maybe;

public final class RxErrorCallAdapterFactory extends CallAdapter.Factory {
    /**
     * Every adapter this factory returns wraps one obtained from this delegate.
     */
    private final RxJava2CallAdapterFactory rxJavaAdapterFactory = RxJava2CallAdapterFactory.create();

    public static CallAdapter.Factory create() {
        return new RxErrorCallAdapterFactory();
    }

    /**
     * Private so that instances are made only through create().
     */
    private RxErrorCallAdapterFactory() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<Object, Object> delegate = (CallAdapter<Object, Object>) rxJavaAdapterFactory.get(returnType, annotations, retrofit);
        // In Retrofit, a null here means the factory does not handle this return type.
        if (delegate == null) {
            return null;
        }
        return new RxErrorCallAdapter<>(retrofit, delegate);
    }

    @SuppressWarnings("unchecked")
    static final class RxErrorCallAdapter<R> implements CallAdapter<R, Object> {
        private final Retrofit retrofit;
        private final CallAdapter<R, Object> delegate;

        RxErrorCallAdapter(Retrofit retrofit, CallAdapter<R, Object> delegate) {
            this.retrofit = retrofit;
            this.delegate = delegate;
        }

        @Override
        public Type responseType() {
            // Reports the delegate's response type, so bodies are converted exactly as with the
            // plain RxJava2 adapter.
            return delegate.responseType();
        }

        @Override
        public Object adapt(Call<R> call) {
            Object adapted = delegate.adapt(call);

            // Only Single, Observable and Maybe results get error mapping. Any other adapted object is
            // returned unchanged, and its errors are not mapped.
            if (adapted instanceof Single) {
                // resume the stream with the error mapped to a RetrofitException
                Single source = (Single) adapted;
                Function<Throwable, Single> resumeFunction = this::toSingleError;
                return source.onErrorResumeNext(resumeFunction);
            }
            if (adapted instanceof Observable) {
                // onErrorResumeNext swaps a failure for a new error stream, so subscribers see a
                // single onError with the mapped exception while successful items pass through
                // unchanged.
                return ((Observable) adapted).onErrorResumeNext((Function<Throwable, ObservableSource>) this::toObservableError);
            }
            if (adapted instanceof Maybe) {
                Maybe source = (Maybe) adapted;
                Function<Throwable, Maybe> errorMapper = this::toMaybeError;
                return source.onErrorResumeNext(errorMapper);
            }
            return adapted;
        }

        private Single toSingleError(Throwable throwable) throws Exception {
            return Single.error(toRetrofitException(throwable));
        }

        private ObservableSource toObservableError(Throwable throwable) throws Exception {
            return Observable.error(toRetrofitException(throwable));
        }

        private Maybe toMaybeError(Throwable throwable) throws Exception {
            return Maybe.error(toRetrofitException(throwable));
        }

        /**
         * HttpException is tested first and keeps the response and its URL; any IOException counts
         * as a network failure; everything else becomes an unexpected error.
         */
        private RetrofitException toRetrofitException(Throwable throwable) {
            if (throwable instanceof HttpException) {
                Response response = ((HttpException) throwable).response();
                // response.raw() is the underlying OkHttp response, whose request URL identifies
                // the failed call.
                return RetrofitException.fromHttpResponse(response.raw().request().url().toString(), response, retrofit);
            }
            if (throwable instanceof IOException) {
                return RetrofitException.fromNetwork((IOException) throwable);
            }
            return RetrofitException.fromUnexpected(throwable);
        }
    }
}
