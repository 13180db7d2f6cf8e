/*
 * Prepares and inspects the MariaDB test database for the Robolectric tests. reset reloads the
 * rows from testdata.sql and saves matching connection settings for the app, and login stores a
 * waiter session. query and execute run parameterized SQL, each over a fresh JDBC connection.
 * waitFor links the app's background work to the test thread by draining the main looper in a
 * polling loop. Tests call reset and login before building an activity, so the activity reads
 * these settings and rows.
 */
package com.zenbera.AkasiaComandas;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.zenbera.AkasiaComandas.DataBase.DB_ConfigDBConnection;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_LoginData;
import com.zenbera.AkasiaComandas.Helper.Models.mDBConfigModel;
import com.zenbera.AkasiaComandas.Helper.Session;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.function.BooleanSupplier;

/** Test helper: the test rows in MariaDB (db/setup.sh), the app's settings and session for them. */
public final class TestDb {
    /**
     * One set of values serves both the direct JDBC connection in connect and the settings saved
     * for the app, so both reach the same database.
     */
    public static final String SERVER = "127.0.0.1", PORT = "3306", NAME = "akasia", USER = "akasia", PASS = "comandas";

    private TestDb() {}

    /** Loads testdata.sql and points the app's database settings at the test database. */
    public static void reset(Context context) throws Exception {
        String sql;
        try (InputStream in = TestDb.class.getResourceAsStream("/testdata.sql")) {
            // testdata.sql must be on the test classpath; when it is missing, getResourceAsStream
            // gives null and readAllBytes throws.
            sql = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        try (Connection conn = connect(); Statement stmt = conn.createStatement()) {
            // Runs the script one statement at a time by splitting on each semicolon, so the
            // script must hold no semicolon inside a literal; blank pieces, such as the text after
            // the last semicolon, are skipped.
            for (String statement : sql.split(";")) {
                if (!statement.trim().isEmpty()) stmt.execute(statement);
            }
        }
        // Saved after the rows load, with the default port and password, so the app connects to
        // the freshly reset database.
        configure(context, PORT, PASS);
    }

    /**
     * Tests pass another port or password to make the app's connection fail, as port 1 does in the
     * connection-status and login tests; server, name and user stay fixed.
     */
    public static void configure(Context context, String port, String pass) {
        mDBConfigModel config = new mDBConfigModel();
        config.setDbServer(SERVER);
        config.setDbPort(port);
        config.setDbName(NAME);
        config.setDbUser(USER);
        config.setDbPass(pass);
        new DB_ConfigDBConnection(context).createBDConfig(config);
    }

    /** Stores the session of waiter U1 of branch S1, as a login would. */
    public static void login(Context context) {
        DBTM_LoginData data = new DBTM_LoginData();
        data.setUuid_usuario("U1");
        data.setUsername("mesero");
        data.setPassword("secreto");
        data.setUuid_sucursal("S1");
        data.setNombre_sucursal("Centro");
        data.setUuid_empresa("E1");
        data.setNombre_empresa("Akasia Restaurantes");
        new Session(context).createSession(data);
    }

    public static Connection connect() throws Exception {
        // Each call opens a new connection that the caller must close; query and execute do so
        // through try-with-resources.
        return DriverManager.getConnection("jdbc:mysql://" + SERVER + ":" + PORT + "/" + NAME + "?useSSL=false", USER, PASS);
    }

    /** The first column of the first row, or null when there is none. */
    public static String query(String sql, Object... params) {
        try (Connection conn = connect(); PreparedStatement stmt = conn.prepareStatement(sql)) {
            // JDBC parameters are 1-based, hence i + 1: the first argument fills the first ?.
            for (int i = 0; i < params.length; i++) stmt.setObject(i + 1, params[i]);
            try (ResultSet rs = stmt.executeQuery()) {
                // Only the first row is read; any further rows are ignored.
                return rs.next() ? rs.getString(1) : null;
            }
        } catch (Exception e) {
            // Rethrown unchecked so query can be called inside waitFor's BooleanSupplier lambdas,
            // which cannot throw checked exceptions.
            throw new RuntimeException(e);
        }
    }

    /**
     * Unlike query, this lets checked exceptions through, so callers declare throws Exception; the
     * update count is discarded.
     */
    public static void execute(String sql, Object... params) throws Exception {
        try (Connection conn = connect(); PreparedStatement stmt = conn.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) stmt.setObject(i + 1, params[i]);
            stmt.executeUpdate();
        }
    }

    /** Runs the main looper while the app's background threads work, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // Deadline of 15000 ms overall; the condition is polled about every 50 ms until then.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Idling the main looper runs callbacks posted to it, such as UI updates from the
            // app's background threads, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Reached only when the deadline passes without the condition holding; fail throws an
        // AssertionError that ends the test.
        fail("condition not met in time");
    }
}
