/*
 * Builds a Retrofit service whose OkHttp interceptor answers every call itself, so nothing reaches
 * the network, and checks that RxErrorCallAdapterFactory turns failures into a RetrofitException
 * of the matching kind. An HTTP 404 on an Observable gives kind HTTP with the response kept, and
 * an IOException on a Single gives kind NETWORK.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import com.fennetec.tracker.network.common.RetrofitException;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxErrorCallAdapterFactoryTest {

    /**
     * One Observable and one Single method, so both Rx return types go through the adapter.
     */
    interface Service {
        @GET("items")
        Observable<ResponseBody> items();

        @GET("item")
        Single<ResponseBody> item();
    }

    private static Service service(okhttp3.Interceptor interceptor) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        // The base URL is only needed to build requests; the interceptors below never call
        // proceed.
        return new Retrofit.Builder().baseUrl("http://localhost/").client(client)
                .addCallAdapterFactory(RxErrorCallAdapterFactory.create()).build().create(Service.class);
    }

    @Test
    public void httpErrorBecomesHttpRetrofitException() {
        // OkHttp's Response.Builder needs request, protocol, code and message before build; the
        // body is empty text.
        Service service = service(chain -> new Response.Builder().request(chain.request())
                .protocol(Protocol.HTTP_1_1).code(404).message("Not Found")
                .body(ResponseBody.create(MediaType.parse("text/plain"), "")).build());
        try {
            service.items().blockingFirst();
            // Reached only if no exception was thrown, which fails the test.
            fail();
        } catch (RetrofitException e) {
            assertEquals(RetrofitException.ErrorKind.HTTP, e.kind);
            // The HTTP response stays on the exception with its status code.
            assertEquals(404, e.response.code());
        }
    }

    @Test
    public void ioFailureOfSingleBecomesNetworkRetrofitException() {
        Service service = service(chain -> {
            throw new IOException("offline");
        });
        try {
            service.item().blockingGet();
            fail();
        } catch (RetrofitException e) {
            assertEquals(RetrofitException.ErrorKind.NETWORK, e.kind);
        }
    }
}
