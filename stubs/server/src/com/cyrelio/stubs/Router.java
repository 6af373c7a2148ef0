// Stand-in for the app's servers (identity, REST gateway, GraphQL), for tests and the start command.
// Route table plus the request and reply types the route handlers use.
package com.cyrelio.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Router {

    interface Handler {
        Reply handle(Request request);
    }

    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final Headers headers;
        final String body;
        /** The account of the bearer token; set for routes that need a login. */
        StubData.Account account;
        /** The values of the route's {name} path segments, by name. */
        final Map<String, String> params = new HashMap<>();

        Request(String method, String path, Map<String, String> query, Headers headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** First value of a header, name compared ignoring case. */
        String header(String name) {
            return headers.getFirst(name);
        }

        /** The token of an "Authorization: Bearer ..." header, or null. */
        String bearerToken() {
            String value = header("Authorization");
            if (value == null || !value.regionMatches(true, 0, "Bearer ", 0, 7)) {
                return null;
            }
            String token = value.substring(7).trim();
            return token.isEmpty() ? null : token;
        }

        /** The body as a JSON object; an empty or non-object body gives an empty object. */
        JsonObject json() {
            try {
                JsonElement element = JsonParser.parseString(body);
                return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
    }

    static final class Reply {
        static final Gson GSON = new GsonBuilder().serializeNulls().create();

        final int status;
        final String contentType;
        final String body;
        /** Where a redirect (3xx) sends the browser, else null. */
        String location;
        /** A binary body (a picture) in place of the text one, else null. */
        byte[] bytes;

        Reply(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        /** A page of a site outside the app (a bank's, a card issuer's). */
        static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html);
        }

        static Reply png(byte[] bytes) {
            Reply reply = new Reply(200, "image/png", "");
            reply.bytes = bytes;
            return reply;
        }

        static Reply redirect(String location) {
            Reply reply = new Reply(302, null, "");
            reply.location = location;
            return reply;
        }

        static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(value));
        }

        static Reply ok(Object value) {
            return json(200, value);
        }

        /** 200 without a body, for calls the app declares as returning Unit. */
        static Reply empty() {
            return new Reply(200, null, "");
        }

        static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text);
        }

        /** Account-service error body: {"Error": "..."}. */
        static Reply accountError(int status, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("Error", message);
            return json(status, error);
        }
    }

    private static final class Route {
        final String method;
        final String path;
        final boolean needsLogin;
        final Handler handler;

        Route(String method, String path, boolean needsLogin, Handler handler) {
            this.method = method;
            this.path = path;
            this.needsLogin = needsLogin;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /**
     * Adds a route; the path is written without the leading slash, as the app's API interfaces spell it. A
     * segment such as {cardId} matches any one segment, whose value the handler reads from request.params.
     */
    void add(String method, String path, boolean needsLogin, Handler handler) {
        routes.add(new Route(method, path, needsLogin, handler));
    }

    Reply dispatch(Request request, StubData data) {
        for (Route route : routes) {
            if (route.method.equals(request.method) && matches(route.path, request)) {
                if (route.needsLogin) {
                    request.account = data.accountForAccessToken(request.bearerToken());
                    if (request.account == null) {
                        // The text the app's GraphQL interceptor looks for as well.
                        return Reply.text(401, "401: Unauthorized");
                    }
                }
                return route.handler.handle(request);
            }
        }
        return Reply.text(404, "No route for " + request.method + " /" + request.path);
    }

    private static boolean matches(String pattern, Request request) {
        String[] want = pattern.split("/");
        String[] got = request.path.split("/");
        if (want.length != got.length) {
            return false;
        }
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < want.length; i++) {
            if (want[i].startsWith("{") && want[i].endsWith("}")) {
                params.put(want[i].substring(1, want[i].length() - 1), URLDecoder.decode(got[i], StandardCharsets.UTF_8));
            } else if (!want[i].equals(got[i])) {
                return false;
            }
        }
        request.params.clear();
        request.params.putAll(params);
        return true;
    }

    static Map<String, String> parseForm(String text) {
        Map<String, String> fields = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return fields;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }
}
