package unnamed;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Singleton
public final class RetrofitProvider {

    private final ApiConfig config;

    @Inject
    RetrofitProvider(final ApiConfig config) {
        super();
        this.config = config;
    }

    /**
     * Each call builds a fresh client and Retrofit instance, so services created with different
     * interceptors share nothing.
     */
    public final <T> T createService(Class<T> apiServiceClass, AccessTokenInterceptor interceptor) {
        eia.a clientBuilder = newClientBuilder();
        clientBuilder.a(interceptor);
        final Retrofit retrofit = buildRetrofit(clientBuilder);
        return retrofit.create(apiServiceClass);
    }

    public static eia.a newClientBuilder() {
        // All three timeouts are set to 10 seconds.
        return new eia.a().a(10L, TimeUnit.SECONDS).c(10L, TimeUnit.SECONDS).b(10L, TimeUnit.SECONDS);
    }

    public final Retrofit buildRetrofit(final eia.a builder) {
        final eia client = builder.a();

        // baseUrl is read when this runs, so any later change to config affects services created
        // afterwards.
        return new Retrofit.Builder().baseUrl(config.baseUrl).client(client).addCallAdapterFactory(RxErrorCallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
    }
}
