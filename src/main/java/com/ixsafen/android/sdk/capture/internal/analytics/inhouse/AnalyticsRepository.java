/*
 * Sends one analytics event to the in-house analytics API and yields the server's reply message.
 * track builds a lazy Single: the mapper turns the event into a request, the API call is chained
 * on, errors pass through the ErrorHandler transformer, and only then is the response reduced to
 * its message.
 */
package com.ixsafen.android.sdk.capture.internal.analytics.inhouse;

import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.domain.AnalyticsEvent;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.network.AnalyticsResponse;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.network.IxsafenAnalyticsApi;
import com.ixsafen.android.sdk.capture.network.error.ErrorHandler;

import io.reactivex.rxjava3.core.Single;

public final class AnalyticsRepository {

    private final IxsafenAnalyticsApi analyticsApi;
    private final IxsafenAnalyticsMapper ixsafenAnalyticsMapper;
    private final ErrorHandler errorHandler;

    public AnalyticsRepository(IxsafenAnalyticsApi analyticsApi,
                               IxsafenAnalyticsMapper ixsafenAnalyticsMapper,
                               ErrorHandler errorHandler) {
        this.analyticsApi = analyticsApi;
        this.ixsafenAnalyticsMapper = ixsafenAnalyticsMapper;
        this.errorHandler = errorHandler;
    }

    public final Single<String> track(AnalyticsEvent event) {
        // fromCallable defers mapping until subscription, so a mapper exception arrives as an
        // error in the Single instead of being thrown from track.
        Single<String> map = Single.fromCallable(() -> ixsafenAnalyticsMapper.mapEventToRequest(event))
                .flatMap(inHouseRequest -> analyticsApi.track(inHouseRequest))
                .compose(errorHandler.handleError())
                .map((AnalyticsResponse response) -> response.getMessage());
        return map;
    }
}
