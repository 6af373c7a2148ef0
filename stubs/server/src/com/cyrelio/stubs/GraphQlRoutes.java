// Stand-in for the app's servers (identity, REST gateway, GraphQL), for tests and the start command.
// GraphQL host: POST graphql with an Apollo 3 body {operationName, variables, query, extensions};
// the operation is chosen by its name. Response field names follow network/model/graphql/*.
package com.cyrelio.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class GraphQlRoutes {

    interface Operation {
        /** Returns the value of "data". */
        JsonObject run(Router.Request request, JsonObject variables, StubData data);
    }

    private static final class Entry {
        final boolean needsLogin;
        final Operation operation;

        Entry(boolean needsLogin, Operation operation) {
            this.needsLogin = needsLogin;
            this.operation = operation;
        }
    }

    private static final Pattern OPERATION_NAME = Pattern.compile("^\\s*(?:query|mutation)\\s+(\\w+)");

    private final Map<String, Entry> operations = new HashMap<>();
    private final StubData data;

    private GraphQlRoutes(StubData data) {
        this.data = data;
        // Translations and AppReviewPrompt work without a token: the app loads texts before login.
        operations.put("Translations", new Entry(false, GraphQlRoutes::translations));
        operations.put("AppReviewPrompt", new Entry(false, GraphQlRoutes::appReviewPrompt));
    }

    static void register(Router router, StubData data) {
        GraphQlRoutes graphQl = new GraphQlRoutes(data);
        router.add("POST", "graphql", false, graphQl::handle);
    }

    private Router.Reply handle(Router.Request request) {
        JsonObject body = request.json();
        String name = AccountRoutes.string(body, "operationName");
        if (name == null) {
            Matcher matcher = OPERATION_NAME.matcher(String.valueOf(AccountRoutes.string(body, "query")));
            name = matcher.find() ? matcher.group(1) : null;
        }
        Entry entry = name == null ? null : operations.get(name);
        if (entry == null) {
            return error("Unknown operation: " + name);
        }
        if (entry.needsLogin) {
            request.account = data.accountForAccessToken(request.bearerToken());
            if (request.account == null) {
                return Router.Reply.unauthorized();
            }
        }
        JsonElement variables = body.get("variables");
        JsonObject vars = variables != null && variables.isJsonObject() ? variables.getAsJsonObject() : new JsonObject();
        JsonObject result = new JsonObject();
        result.add("data", entry.operation.run(request, vars, data));
        return Router.Reply.ok(result);
    }

    /**
     * Texts of the Mobile set for context.language, else the x-gw-language header, else "en";
     * keys missing in that language fall back to English.
     */
    private static JsonObject translations(Router.Request request, JsonObject variables, StubData data) {
        JsonElement contextElement = variables.get("context");
        JsonObject context = contextElement != null && contextElement.isJsonObject() ? contextElement.getAsJsonObject() : new JsonObject();
        String set = AccountRoutes.string(context, "set");
        if (set == null) {
            set = AccountRoutes.string(context, "applicationCode");
        }
        String language = AccountRoutes.string(context, "language");
        if (language == null) {
            language = request.header("x-gw-language");
        }
        if (language == null || language.isEmpty()) {
            language = "en";
        }
        Map<String, String> texts = new LinkedHashMap<>();
        if (set == null || "Mobile".equals(set)) {
            Map<String, String> english = data.translations.get("en");
            Map<String, String> chosen = data.translations.get(language.toLowerCase(Locale.ROOT));
            if (english != null) {
                texts.putAll(english);
            }
            if (chosen != null) {
                texts.putAll(chosen);
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> text : texts.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("messageId", text.getKey());
            item.addProperty("value", text.getValue());
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("translations", list);
        return result;
    }

    private static JsonObject appReviewPrompt(Router.Request request, JsonObject variables, StubData data) {
        JsonObject prompt = new JsonObject();
        prompt.addProperty("dashboard", data.features.reviewPrompt.dashboard);
        prompt.addProperty("postBooking", data.features.reviewPrompt.postBooking);
        JsonObject features = new JsonObject();
        features.add("reviewPrompt", prompt);
        JsonObject result = new JsonObject();
        result.add("features", features);
        return result;
    }

    private static Router.Reply error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject result = new JsonObject();
        result.add("errors", errors);
        result.add("data", null);
        return Router.Reply.ok(result);
    }
}
