// Stand-in for the app's server, which can't be had: REST (the Retrofit services of
// com.fennetec.tracker.network), Socket.IO (ChatClient) and the file store of chat photos, voice
// messages and avatars, answering from users, circles, rooms, places and settings kept in memory.
package tracker.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

/**
 * Runs the replacement server on this machine's loopback: REST and the file store on one port,
 * Socket.IO on another. {@link #useFromApp()} sets the system properties ApiConfig and
 * S3TransferClient read, so that the app talks to it. Alone:
 * {@code java -cp <classpath> tracker.server.TrackerServer [restPort] [socketPort]}.
 */
public final class TrackerServer {
    /**
     * The file store's one bucket. The underscore keeps it out of host names, so the S3 client
     * puts it in the path of the loopback address.
     */
    static final String BUCKET = "tracker_files";

    private final HttpServer http;
    private final SocketIOServer socket;
    private final String restUrl;
    private final String socketUrl;

    private TrackerServer(HttpServer http, SocketIOServer socket, String restUrl, String socketUrl) {
        this.http = http;
        this.socket = socket;
        this.restUrl = restUrl;
        this.socketUrl = socketUrl;
    }

    public static TrackerServer start(int restPort, int socketPort) throws IOException {
        String host = "127.0.0.1";
        HttpServer http = HttpServer.create(new InetSocketAddress(host, restPort), 0);
        String restUrl = "http://" + host + ":" + http.getAddress().getPort();
        ServerState state = new ServerState(restUrl + "/");
        FileStore files = new FileStore();

        Configuration configuration = new Configuration();
        configuration.setHostname(host);
        configuration.setPort(socketPort);
        SocketIOServer socket = new SocketIOServer(configuration);
        SocketApi socketApi = new SocketApi(state);
        socketApi.register(socket);
        socket.start();

        http.createContext("/", new RestApi(state, socketApi, files));
        http.createContext("/" + BUCKET + "/", files);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return new TrackerServer(http, socket, restUrl, "http://" + host + ":" + socketPort);
    }

    /** Points the app at this server: ApiConfig's baseUrl and altBaseUrl, S3TransferClient's endpoint. */
    public TrackerServer useFromApp() {
        System.setProperty("tracker.baseUrl", restUrl);
        System.setProperty("tracker.altBaseUrl", socketUrl);
        System.setProperty("tracker.fileStoreUrl", restUrl);
        return this;
    }

    public String restUrl() {
        return restUrl;
    }

    public String socketUrl() {
        return socketUrl;
    }

    public void stop() {
        socket.stop();
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int restPort = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        int socketPort = args.length > 1 ? Integer.parseInt(args[1]) : 4000;
        TrackerServer server = start(restPort, socketPort);
        System.out.println("REST and files: " + server.restUrl() + "  Socket.IO: " + server.socketUrl());
    }
}
