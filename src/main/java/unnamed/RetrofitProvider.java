/*
 * Builds Retrofit API services against the configured base URL. createService starts from a fresh
 * OkHttp builder with 10-second connect, write and read timeouts and adds the given token
 * interceptor. It then turns the client into a Retrofit instance with the
 * RxErrorCallAdapterFactory call adapter and Gson conversion. Each call creates a new client and a
 * new Retrofit, so no two services share them.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;

@Singleton
public final class RetrofitProvider {

    private final ApiConfig config;

    @Inject
    RetrofitProvider(final ApiConfig config) {
        super();
        this.config = config;
    }

    public final <T> T createService(Class<T> apiServiceClass, AccessTokenInterceptor interceptor) {
        OkHttpClient.Builder clientBuilder = newClientBuilder();
        clientBuilder.addInterceptor(interceptor);
        final Retrofit retrofit = buildRetrofit(clientBuilder);
        return retrofit.create(apiServiceClass);
    }

    public static OkHttpClient.Builder newClientBuilder() {
        return new OkHttpClient.Builder().connectTimeout(10L, TimeUnit.SECONDS).writeTimeout(10L, TimeUnit.SECONDS).readTimeout(10L, TimeUnit.SECONDS);
    }

    public final Retrofit buildRetrofit(final OkHttpClient.Builder builder) {
        final OkHttpClient client = builder.build();

        // baseUrl is read from ApiConfig when each Retrofit is built, so a later change to that
        // public field affects only services created afterwards.
        return new Retrofit.Builder().baseUrl(config.baseUrl).client(client).addCallAdapterFactory(RxErrorCallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
    }
}
