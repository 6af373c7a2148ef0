// Stand-in for the app's servers (identity, REST gateway, GraphQL), for tests and the start command.
// The account menu's settings: removing a favourite (api/favorites/locations/...).
package com.cyrelio.stubs;

final class AccountSettingsRoutes {

    private AccountSettingsRoutes() {
    }

    static void register(Router router, StubData data) {
        router.add("DELETE", "api/favorites/locations/{locationId}/carClass/{carClass}", true, AccountSettingsRoutes::removeFavorite);
    }

    /** Removes the account's favourite of that class at that location; one it does not have is 404. */
    private static Router.Reply removeFavorite(Router.Request request) {
        String locationId = request.params.get("locationId");
        String carClass = request.params.get("carClass");
        boolean removed = request.account.favorites.removeIf(
                favorite -> favorite.locationId.equals(locationId) && favorite.carClass.equalsIgnoreCase(carClass));
        return removed ? Router.Reply.empty() : Router.Reply.text(404, "No such favourite");
    }
}
