/*
 * Reads the SIM's country ISO code from TelephonyManager and hands it to reactive callers as a
 * single-value Observable.
 */
package com.ixsafen.android.sdk.capture.ui.country_selection;

import android.telephony.TelephonyManager;

import io.reactivex.Observable;

import r3.r.b.n;

public class GetCurrentCountryCodeUseCase {

    public final TelephonyManager telephonyManager;

    public GetCurrentCountryCodeUseCase(TelephonyManager telephonyManager) {
        n.f(telephonyManager, "telephonyManager");
        this.telephonyManager = telephonyManager;
    }

    /**
     * Observable.just takes a value that is already computed, so the code is read when build()
     * runs, not at subscription. Each call reads it again.
     */
    public Observable<String> build() {
        Observable<String> just = Observable.just(this.telephonyManager.getSimCountryIso());
        n.b(just, "Observable.just(telephonyManager.simCountryIso)");
        return just;
    }
}
