package licencias;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the licence server, which is not rebuilt here. It answers the app's
 * POST /api/licencia/get with one licence record that is neither active nor a trial, whatever
 * licence is asked for: it always refuses. Run it with
 * {@code java -cp target/classes licencias.LicenseServerStandIn [port]} (port 8555 by default).
 */
public class LicenseServerStandIn {

    public static HttpServer start(int port) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/licencia/get", exchange -> {
            JsonObject request = new Gson().fromJson(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            JsonObject licence = new JsonObject();
            licence.add("vNombreEmpresa", request == null ? null : request.get("vNombreEmpresa"));
            licence.add("vTipoLicenciaUso", request == null ? null : request.get("vTipoLicenciaUso"));
            licence.addProperty("vMensajeParaCliente", "Licencia no activa");
            licence.addProperty("bIsActive", "false");
            licence.addProperty("bIsPeriodoPrueba", "false");
            byte[] body = ("[" + licence + "]").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8555);
    }
}
