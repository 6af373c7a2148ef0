// Stand-in for the app's servers (identity, REST gateway, GraphQL), for tests and the start command.
// Identity host: POST core/connect/token (OAuth2 password and refresh_token grants).
package com.cyrelio.stubs;

import com.google.gson.JsonObject;

import java.util.Map;

final class IdentityRoutes {

    private IdentityRoutes() {
    }

    static void register(Router router, StubData data) {
        router.add("POST", "core/connect/token", false, request -> token(request, data));
    }

    private static Router.Reply token(Router.Request request, StubData data) {
        Map<String, String> form = Router.parseForm(request.body);
        String grantType = form.get("grant_type");
        if ("password".equals(grantType)) {
            return passwordGrant(form, data);
        }
        if ("refresh_token".equals(grantType)) {
            StubData.Account account = data.useRefreshToken(form.get("refresh_token"));
            if (account == null || account.lockedOut) {
                return error("invalid_grant", "invalid_refresh_token");
            }
            return tokens(data, account);
        }
        return error("unsupported_grant_type", "grant_type must be password or refresh_token");
    }

    /**
     * Wrong password: counts an attempt and answers "...LockoutAttempt<N>" with N attempts left
     * (the app reads the last character as the number). The last allowed failure locks the
     * account ("locked_out"). An unknown user gets the answer of a first wrong attempt.
     */
    private static Router.Reply passwordGrant(Map<String, String> form, StubData data) {
        String username = form.get("username");
        String password = form.get("password");
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            return error("invalid_request", "username and password are required");
        }
        StubData.Account account = data.findAccount(username);
        if (account == null) {
            return error("invalid_grant", "invalid_username_or_password LockoutAttempt" + (data.maxLoginAttempts - 1));
        }
        if (account.lockedOut) {
            return error("invalid_grant", "locked_out");
        }
        if (!password.equals(account.password)) {
            account.failedLogins++;
            int left = data.maxLoginAttempts - account.failedLogins;
            if (left <= 0) {
                account.lockedOut = true;
                return error("invalid_grant", "locked_out");
            }
            return error("invalid_grant", "invalid_username_or_password LockoutAttempt" + left);
        }
        account.failedLogins = 0;
        return tokens(data, account);
    }

    private static Router.Reply tokens(StubData data, StubData.Account account) {
        String[] issued = data.issueTokens(account);
        JsonObject body = new JsonObject();
        body.addProperty("access_token", issued[0]);
        body.addProperty("token_type", "Bearer");
        body.addProperty("refresh_token", issued[1]);
        body.addProperty("expires_in", data.tokenLifetimeSeconds);
        return Router.Reply.ok(body);
    }

    private static Router.Reply error(String error, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        return Router.Reply.json(400, body);
    }
}
