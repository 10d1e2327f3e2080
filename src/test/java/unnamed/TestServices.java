package unnamed;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The tests' Retrofit client for one of the app's network services at the replacement server. */
public final class TestServices {
    private TestServices() {
    }

    /** With a token, each request carries it and a device id, as the app's interceptors add them. */
    public static <T> T service(Class<T> type, String token) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (token != null) {
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("AccessToken", token).header("DeviceId", "device").build()));
        }
        return new Retrofit.Builder().baseUrl(System.getProperty("tracker.baseUrl")).client(client.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build().create(type);
    }
}
