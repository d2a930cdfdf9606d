package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import app.nrc.data.NrcDataDao;
import pk.gov.elsatix.nrclocator.android.data.CenterManager;
import pk.gov.elsatix.nrclocator.android.data.ColumnNames;
import pk.gov.elsatix.nrclocator.android.data.NrcDataRDB;
import pk.gov.elsatix.nrclocator.android.db.AppDatabase;
import pk.gov.elsatix.rahbar.android.R;
import server.CenterServer;

/**
 * Shared test helpers: a fresh database per test, the server stand-in, stored centers, and
 * running the main looper until the app's worker threads have answered.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Robolectric keeps static fields between tests; each test starts with its own database.
     */
    public static void freshDatabase() throws Exception {
        // Getting a new database needs the private static singleton cleared. Closing the old one
        // first keeps its connection from staying open into the next test.
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AppDatabase old = (AppDatabase) field.get(null);
        if (old != null) {
            old.close();
        }
        field.set(null, null);
    }

    /**
     * Runs a DAO call on a worker thread, as Room requires, and returns its answer.
     */
    public static <T> T dao(Function<NrcDataDao, T> call) throws Exception {
        // Each call gets its own single-thread executor, shut down afterwards. get() rethrows a
        // failure wrapped in ExecutionException.
        NrcDataDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getDao();
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(() -> call.apply(dao)).get();
        } finally {
            worker.shutdown();
        }
    }

    private static int port() {
        // Servers listen on the port of the app's base URL, so the app reaches them. A URL without
        // a port gives -1, which the socket address refuses.
        return URI.create(RuntimeEnvironment.getApplication().getString(R.string.service_base_url)).getPort();
    }

    public static CenterServer startServer() throws Exception {
        return CenterServer.start(port(), Paths.get("src/test/resources/server/centers.json"));
    }

    /**
     * The server stand-in on a data file of the given text.
     */
    public static CenterServer startServer(String data) throws Exception {
        // The temporary file is left behind after the test.
        Path file = Files.createTempFile("centers", ".json");
        Files.write(file, data.getBytes(StandardCharsets.UTF_8));
        return CenterServer.start(port(), file);
    }

    /**
     * A server that answers every call with the same body, for replies the stand-in never gives.
     */
    public static HttpServer answering(String body) throws Exception {
        // Binding to loopback only; backlog 0 takes the system default.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port()), 0);
        http.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The exact length makes a fixed-length reply. An empty body gives 0, which
            // HttpExchange takes as chunked rather than empty.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        http.start();
        return http;
    }

    /**
     * Runs the main looper, advancing its clock, until the condition holds; fails after 15 s.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Each round gives 100 ms of looper time and 100 ms of real sleep for worker threads, so
        // 150 rounds is 15 s. The condition is checked before each round, so one already true
        // costs no rounds.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
        // Runs what the step that met the condition posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A stored center, active and of type nrc, at the given place.
     */
    public static NrcDataRDB center(String code, String name, String city, String latitude, String longitude) {
        NrcDataRDB center = new NrcDataRDB();
        center.setLocationCode(code);
        center.setLocationName(name);
        center.setTehsilName(city);
        center.setCity(city);
        center.setCityUrdu(city);
        center.setStatus("Y");
        center.setLocationType("nrc");
        center.setLatitude(latitude);
        center.setLongitude(longitude);
        center.setShiftType("three");
        center.setSaturdayOpen("1");
        center.setGmt("5");
        center.setGender("male");
        center.setProcesingType("Normal");
        center.setAvgTime("20");
        return center;
    }

    /**
     * A legacy site in CenterManager's SiteAddressTable; the manager is opened again so that its
     * center list holds it.
     */
    public static void site(int id, String name, String city, String status, double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        // Writes straight into the legacy file. insertOrThrow throws on a failed insert instead of
        // returning -1.
        try (SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("sites.db"), null)) {
            ContentValues row = new ContentValues();
            row.put(ColumnNames.ID, id);
            row.put(ColumnNames.CENTER_NAME, name);
            row.put(ColumnNames.CITY, city);
            row.put(ColumnNames.STATUS, status);
            row.put(ColumnNames.LATITUDE, latitude);
            row.put(ColumnNames.LONGITUDE, longitude);
            row.put(ColumnNames.CENTER_TYPE, "Executive");
            row.put(ColumnNames.TIMING, "Morning");
            database.insertOrThrow("SiteAddressTable", null, row);
        }
        // Opening the manager again reloads its list with the new row.
        CenterManager.getInstance().init(app);
    }

    public static void store(NrcDataRDB... centers) throws Exception {
        // Arrays.asList is fixed-size; the copy hands the DAO an ordinary ArrayList.
        dao(dao -> dao.insertAll(new ArrayList<>(Arrays.asList(centers))));
    }
}
