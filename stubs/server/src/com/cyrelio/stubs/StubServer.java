// Stand-in for the app's servers (identity, REST gateway, GraphQL), for tests and the start command.
// One local HTTP server answers all its hosts; the path tells them apart (core/connect/token,
// accountservice/..., account/..., api/..., carservice/..., graphql, and maps/api/... for the Maps web services).
package com.cyrelio.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class StubServer {

    private final HttpServer server;
    private final StubData data;
    private final Router router = new Router();

    private StubServer(HttpServer server, StubData data) {
        this.server = server;
        this.data = data;
        IdentityRoutes.register(router, data);
        AccountRoutes.register(router, data);
        InvitedDriverRoutes.register(router, data);
        CarRoutes.register(router, data);
        SignUpRoutes.register(router, data);
        GraphQlRoutes.register(router, data);
        ProfileRoutes.register(router, data);
        CardRoutes.register(router, data);
        DriverRoutes.register(router, data);
        DriveModeRoutes.register(router, data);
        ImageRoutes.register(router, data);
        AccountSettingsRoutes.register(router, data);
        DocumentRoutes.register(router, data);
        SubscriptionRoutes.register(router, data);
        BookingRoutes.register(router, data);
        MapsRoutes.register(router);
        server.createContext("/", this::handle);
    }

    /** Loads /stub-data.json and starts on 127.0.0.1 at a free port. */
    public static StubServer start() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            StubServer stub = new StubServer(http, StubData.load());
            http.start();
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stub server", e);
        }
    }

    /** Base URL with a trailing slash, e.g. "http://127.0.0.1:41234/"; GraphQL is url() + "graphql". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The SMS code last sent and not yet used: for an account (user name or e-mail) or, during
     * sign-up, for a phone number. Null when there is none.
     */
    public String lastSmsCode(String usernameOrPhone) {
        synchronized (data) {
            StubData.Account account = data.findAccount(usernameOrPhone);
            if (account != null) {
                return account.smsCode;
            }
            StubData.SignUpCode code = data.signUpCodes.get(usernameOrPhone);
            return code == null ? null : code.code;
        }
    }

    /** The last text message sent to an account that is no code (a card's PIN), or null. */
    public String lastSmsText(String usernameOrEmail) {
        synchronized (data) {
            StubData.Account account = data.findAccount(usernameOrEmail);
            return account == null ? null : account.smsText;
        }
    }

    /** The temporary password last "mailed" by the forgot-password call, or null. */
    public String lastTemporaryPassword(String usernameOrEmail) {
        synchronized (data) {
            StubData.Account account = data.findAccount(usernameOrEmail);
            return account == null ? null : account.temporaryPassword;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Router.Reply reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Router.Request request = new Router.Request(
                    exchange.getRequestMethod(),
                    exchange.getRequestURI().getRawPath().substring(1),
                    Router.parseForm(exchange.getRequestURI().getRawQuery()),
                    exchange.getRequestHeaders(),
                    body);
            synchronized (data) {
                reply = router.dispatch(request, data);
            }
        } catch (RuntimeException e) {
            reply = Router.Reply.text(500, "Stub server error: " + e);
        }
        byte[] bytes = reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8);
        if (reply.contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        }
        if (reply.location != null) {
            exchange.getResponseHeaders().set("Location", reply.location);
        }
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }
}
