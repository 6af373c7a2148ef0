/*
 * Runnable that carries two untyped objects and an int code; in run it casts the objects and does
 * one of several unrelated jobs chosen by that code. Codes 1 and 5 build and store the
 * subcomponents of a measurement object or an upload scheduler, then apply startup checks and
 * stored settings. Code 2 merges default event parameters into stored preferences and forwards
 * them. Code 3 hands a zzn to a service connection and then calls G(). Code 4 appends a runnable
 * to a scheduler's list, code 6 chains a continuation onto a task, and any other code bridges a
 * future into a coroutine. Which field holds which object differs per code, so each constructor
 * call must place each object where its case reads it.
 */
package app.measurement.registration;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.i8_2;
import com.google.android.gms.internal.measurement.p8_2;
import com.google.android.gms.internal.measurement.t9_2;
import com.google.android.gms.internal.measurement.zzae;
import com.google.android.gms.measurement.internal.b3_2;
import com.google.android.gms.measurement.internal.c5_2;
import com.google.android.gms.measurement.internal.d2;
import com.google.android.gms.measurement.internal.f6_2;
import com.google.android.gms.measurement.internal.h6_2;
import com.google.android.gms.measurement.internal.i5_2;
import com.google.android.gms.measurement.internal.l2_2;
import com.google.android.gms.measurement.internal.l6_2;
import com.google.android.gms.measurement.internal.n2_2;
import com.google.android.gms.measurement.internal.q2_2;
import com.google.android.gms.measurement.internal.q6_2;
import com.google.android.gms.measurement.internal.s5_2;
import com.google.android.gms.measurement.internal.t1_2;
import com.google.android.gms.measurement.internal.t5_2;
import com.google.android.gms.measurement.internal.t6_2;
import com.google.android.gms.measurement.internal.v2_2;
import com.google.android.gms.measurement.internal.w3_2;
import com.google.android.gms.measurement.internal.w4_2;
import com.google.android.gms.measurement.internal.x1_2;
import com.google.android.gms.measurement.internal.y1_2;
import com.google.android.gms.measurement.internal.z3_2;
import com.google.android.gms.measurement.internal.zzn;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.TreeSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementTask implements Runnable {
    /**
     * Selects the branch of run; values 1 to 6 have their own case, and every other value, 0
     * included, falls to the future-to-coroutine default.
     */
    public final int type;
    /**
     * What first and second must hold depends on type: 1 needs w3_2 and b3_2, 2 needs z3_2 and
     * Bundle, 3 needs zzn and c5_2, 4 needs h6_2 and Runnable, 5 needs an h6_2 in second, and 6
     * needs Task and g5.s_2; a wrong pairing fails with ClassCastException in run.
     */
    public final Object first;
    public final Object second;

    /**
     * Fixes type 4, matching the case that reads first as the scheduler and second as the runnable
     * to queue.
     */
    public MeasurementTask(h6_2 scheduler, Runnable runnable) {
        this.type = 4;
        this.first = scheduler;
        this.second = runnable;
    }

    public MeasurementTask(Object obj, Object obj2, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    // Takes its two objects in the reverse order of the three-argument constructor.
    public MeasurementTask(Object obj, Object obj2, int i, android.support.v4.media.a_2 marker) {
        this.type = i;
        this.second = obj;
        this.first = obj2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 1: {
                b3_2 measurement = (b3_2) this.second;
                w3_2 config = (w3_2) this.first;
                measurement.a().g();
                // Each component is built on measurement, set up with q or v, and stored on a
                // measurement field before the next one is made, in this fixed order; o and k are
                // then set up with r, and z is assigned without a setup call.
                com.google.android.gms.measurement.internal.j_2 primaryComponent =
                        new com.google.android.gms.measurement.internal.j_2(measurement);
                primaryComponent.q();
                measurement.x = primaryComponent;
                y1_2 appIdentity = new y1_2(measurement, config.f);
                appIdentity.v();
                measurement.y = appIdentity;
                x1_2 localStore = new x1_2(measurement);
                localStore.v();
                measurement.v = localStore;
                c5_2 serviceClient = new c5_2(measurement);
                serviceClient.v();
                measurement.w = serviceClient;
                measurement.o.r();
                measurement.k.r();
                measurement.z = new s5_2(measurement);
                y1_2 registeredIdentity = measurement.y;
                // The guard reads e on the identity now stored in y; e is set only after x() and
                // j() return, so if either throws, a retry is not blocked by this guard.
                if (registeredIdentity.e) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                registeredIdentity.x();
                ((b3_2) registeredIdentity.d).j();
                registeredIdentity.e = true;
                measurement.b().o.b("App measurement initialized, version", 33025L);
                measurement.b().o.a("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                appIdentity.u();
                String str = appIdentity.f;
                // The debug hint is logged only when measurement.e is empty; t0(str) picks the
                // already-enabled text, otherwise the command is built with str appended, and a
                // null str would be appended as "null" by String.valueOf.
                if (TextUtils.isEmpty(measurement.e)) {
                    d2 logger;
                    String message;
                    if (measurement.s().t0(str)) {
                        logger = measurement.b().o;
                        message = "Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.";
                    } else {
                        logger = measurement.b().o;
                        String valueOf = String.valueOf(str);
                        message = valueOf.length() != 0
                                ? "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ".concat(valueOf)
                                : new String("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ");
                    }
                    logger.a(message);
                }
                measurement.b().p.a("Debug-level message logging enabled");
                // A mismatch between P and Q only logs both counts; A is still set to true below.
                if (measurement.P != measurement.Q.get()) {
                    measurement.b().i.c("Not all components initialized", measurement.P, measurement.Q.get());
                }
                measurement.A = true;
                // The same two objects are read again for the startup phase, with the consent
                // defaults taken from the config's g.
                b3_2 app = (b3_2) this.second;
                zzae defaults = ((w3_2) this.first).g;
                app.a().g();
                i8_2.a();
                // Consent handling runs only when flag F0 is on; consentSource falls back to 100
                // when the key is absent, and source starts at 40 for the defaults path.
                if (app.j.v(null, com.google.android.gms.measurement.internal.o_2.F0)) {
                    com.google.android.gms.measurement.internal.c_2 consent = app.m().z();
                    n2_2 consentPrefs = app.m();
                    consentPrefs.g();
                    int consentSource = consentPrefs.x().getInt("consent_source", 100);
                    boolean defaultsEnabled = app.j.v(null, com.google.android.gms.measurement.internal.o_2.G0);
                    int source = 40;
                    com.google.android.gms.measurement.internal.c_2 newConsent;
                    if (defaultsEnabled) {
                        com.google.android.gms.measurement.internal.b_2 adConfig = app.j;
                        Objects.requireNonNull(adConfig);
                        i8_2.a();
                        Boolean allowAdStorage;
                        if (!adConfig.v(null, com.google.android.gms.measurement.internal.o_2.G0)) {
                            allowAdStorage = null;
                        } else {
                            allowAdStorage = adConfig.x("google_analytics_default_allow_ad_storage");
                        }
                        com.google.android.gms.measurement.internal.b_2 analyticsConfig = app.j;
                        Objects.requireNonNull(analyticsConfig);
                        i8_2.a();
                        Boolean allowAnalyticsStorage;
                        if (!analyticsConfig.v(null, com.google.android.gms.measurement.internal.o_2.G0)) {
                            allowAnalyticsStorage = null;
                        } else {
                            allowAnalyticsStorage = analyticsConfig.x("google_analytics_default_allow_analytics_storage");
                        }
                        // Three outcomes: if either Boolean read above is non-null and u(20)
                        // holds, consent is built from the two at source 20; else a non-empty n
                        // with stored source 30 or 40 re-applies c_2.c at source 20; else defaults
                        // parsed from j apply at source 40 unless u(40) fails or they equal c_2.c.
                        // For example, TRUE and null with u(20) true give c_2(TRUE, null) passed
                        // to B with 20.
                        if ((allowAdStorage == null && allowAnalyticsStorage == null) || !app.m().u(20)) {
                            y1_2 identity = app.y();
                            identity.u();
                            if (!TextUtils.isEmpty(identity.n) && (consentSource == 30 || consentSource == 40)) {
                                app.r().B(com.google.android.gms.measurement.internal.c_2.c, 20, app.R);
                                // Setting newConsent to null here and in the branches below makes
                                // the B call after this block be skipped.
                                source = 0;
                                newConsent = null;
                            } else if (defaults != null && defaults.j != null && app.m().u(40)) {
                                newConsent = com.google.android.gms.measurement.internal.c_2.f(defaults.j);
                                if (newConsent.equals(com.google.android.gms.measurement.internal.c_2.c)) {
                                    source = 0;
                                    newConsent = null;
                                }
                            } else {
                                source = 0;
                                newConsent = null;
                            }
                        } else {
                            newConsent = new com.google.android.gms.measurement.internal.c_2(allowAdStorage, allowAnalyticsStorage);
                            source = 20;
                        }
                        if (newConsent != null) {
                            consent = newConsent;
                            app.r().B(consent, source, app.R);
                        }
                    } else if (defaults != null && defaults.j != null && app.m().u(40)) {
                        newConsent = com.google.android.gms.measurement.internal.c_2.f(defaults.j);
                        if (!newConsent.equals(com.google.android.gms.measurement.internal.c_2.c)) {
                            consent = newConsent;
                            app.r().B(consent, source, app.R);
                        }
                    }
                    // A receives the replaced consent when one was applied, otherwise the value
                    // read from z() at the start of this block.
                    app.r().A(consent);
                }
                // Stores the current time in h only while h still reads 0, so an existing value is
                // kept on later runs.
                if (app.m().h.a() == 0L) {
                    q2_2 timestamp = app.m().h;
                    Objects.requireNonNull(app.q);
                    timestamp.b(System.currentTimeMillis());
                }
                // Likewise R is written to m only while m reads 0, and the log fires only on that
                // write.
                if (Long.valueOf(app.m().m.a()).longValue() == 0L) {
                    app.b().q.b("Persisting first open", app.R);
                    app.m().m.b(app.R);
                }
                // Under flag B0, L is cleared only when both c() and b() hold on q6.
                if (app.j.v(null, com.google.android.gms.measurement.internal.o_2.B0)) {
                    q6_2 q6 = app.r().q;
                    if (q6.c() && q6.b()) {
                        q6.a.m().L.b(null);
                    }
                }
                // When k() is false nothing here runs unless f() is true; then missing permissions
                // are logged, the receiver and service checks run only if both c() and D() are
                // false, and the final upload message is logged in every such case.
                if (!app.k()) {
                    if (app.f()) {
                        if (!app.s().q0("android.permission.INTERNET")) {
                            app.b().i.a("App is missing INTERNET permission");
                        }
                        if (!app.s().q0("android.permission.ACCESS_NETWORK_STATE")) {
                            app.b().i.a("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        if (!l4.c_2.a(app.d).c() && !app.j.D()) {
                            if (!v2_2.a(app.d)) {
                                app.b().i.a("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!l6_2.h0(app.d)) {
                                app.b().i.a("AppMeasurementService not registered/enabled");
                            }
                        }
                        app.b().i.a("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    y1_2 y2 = app.y();
                    y2.u();
                    // The stored-id step runs when either n or o is non-empty.
                    boolean hasAppId = !TextUtils.isEmpty(y2.n);
                    if (!hasAppId) {
                        y1_2 y3 = app.y();
                        y3.u();
                        hasAppId = !TextUtils.isEmpty(y3.o);
                    }
                    if (hasAppId) {
                        app.s();
                        y1_2 y4 = app.y();
                        y4.u();
                        String str2 = y4.n;
                        n2_2 m3 = app.m();
                        m3.g();
                        String string = m3.x().getString("gmp_app_id", null);
                        y1_2 y5 = app.y();
                        y5.u();
                        String str3 = y5.o;
                        n2_2 m4 = app.m();
                        m4.g();
                        // d0 compares the current n and o with the values saved under gmp_app_id
                        // and admob_app_id; on a true result all preferences are cleared, and
                        // y()'s Boolean, read before the clear, is written back if non-null so it
                        // outlives the wipe.
                        if (l6_2.d0(str2, string, str3, m4.x().getString("admob_app_id", null))) {
                            app.b().o.a("Rechecking which service to use due to a GMP App Id change");
                            n2_2 m5 = app.m();
                            m5.g();
                            Boolean y6 = m5.y();
                            SharedPreferences.Editor edit = m5.x().edit();
                            edit.clear();
                            edit.apply();
                            if (y6 != null) {
                                m5.t(y6);
                            }
                            // After the wipe, v and w are reset, first open is stored again from
                            // R, and o is cleared.
                            b3_2.n(app.v);
                            app.v.z();
                            app.w.E();
                            app.w.D();
                            app.m().m.b(app.R);
                            app.m().o.b(null);
                        }
                        // The current ids are saved on every pass through this branch, whether or
                        // not d0 returned true, so the next run compares against them.
                        n2_2 m6 = app.m();
                        y1_2 y7 = app.y();
                        y7.u();
                        String str4 = y7.n;
                        m6.g();
                        SharedPreferences.Editor edit2 = m6.x().edit();
                        edit2.putString("gmp_app_id", str4);
                        edit2.apply();
                        n2_2 m7 = app.m();
                        y1_2 y8 = app.y();
                        y8.u();
                        String str5 = y8.o;
                        m7.g();
                        SharedPreferences.Editor edit3 = m7.x().edit();
                        edit3.putString("admob_app_id", str5);
                        edit3.apply();
                    }
                    i8_2.a();
                    // Drops o when F0 is on and the stored consent's j() is false, before F reads
                    // o on the next line.
                    if (app.j.v(null, com.google.android.gms.measurement.internal.o_2.F0) && !app.m().z().j()) {
                        app.m().o.b(null);
                    }
                    app.r().F(app.m().o.a());
                    p8_2.a();
                    // The remote config class is probed by loading it through zzm()'s class
                    // loader; ClassNotFoundException means it is absent, and then a non-empty C is
                    // logged and cleared.
                    if (app.j.v(null, com.google.android.gms.measurement.internal.o_2.o0)) {
                        w2.b_2 utils = app.s();
                        Objects.requireNonNull(utils);
                        boolean remoteConfigAvailable;
                        try {
                            utils.zzm().getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                            remoteConfigAvailable = true;
                        } catch (ClassNotFoundException unused) {
                            remoteConfigAvailable = false;
                        }
                        if (!remoteConfigAvailable && !TextUtils.isEmpty(app.m().C.a())) {
                            app.b().l.a("Remote config removed with active feature rollouts");
                            app.m().C.b(null);
                        }
                    }
                    y1_2 y9 = app.y();
                    y9.u();
                    boolean configured = !TextUtils.isEmpty(y9.n);
                    if (!configured) {
                        y1_2 y10 = app.y();
                        y10.u();
                        configured = !TextUtils.isEmpty(y10.o);
                    }
                    if (configured) {
                        boolean enabled = app.f();
                        // w(!enabled) is written only if no deferred_analytics_collection entry
                        // exists and j.y() is false; for example, enabled true stores false.
                        if (!app.m().f.contains("deferred_analytics_collection") && !app.j.y()) {
                            app.m().w(!enabled);
                        }
                        if (enabled) {
                            app.r().O();
                        }
                        app.q().g.a();
                        app.w().B(new AtomicReference<>());
                        t9_2.a();
                        // Under y0 the stored default parameters N are sent with a J(false) built
                        // on the same c5_2, as case 2 does after merging.
                        if (app.j.v(null, com.google.android.gms.measurement.internal.o_2.y0)) {
                            c5_2 w = app.w();
                            Bundle parameters = app.m().N.a();
                            w.g();
                            w.u();
                            zzn J = w.J(false);
                            w.A(new i5_2(w, parameters, J));
                        }
                    }
                }
                // Runs after either branch, storing in w whether flag X is on.
                app.m().w.a(app.j.v(null, com.google.android.gms.measurement.internal.o_2.X));
                return;
            }
            case 2: {
                z3_2 eventSettings = (z3_2) this.first;
                Bundle bundle3 = (Bundle) this.second;
                Objects.requireNonNull(eventSettings);
                t9_2.a();
                // Does nothing when flag y0 is off.
                if (!eventSettings.l().v(null, com.google.android.gms.measurement.internal.o_2.y0)) {
                    return;
                }
                // A null bundle replaces the stored defaults with an empty Bundle and returns
                // before anything is sent.
                if (bundle3 == null) {
                    eventSettings.k().N.b(new Bundle());
                    return;
                }
                Bundle a2 = eventSettings.k().N.a();
                // Each key is merged into the stored bundle a2: names rejected by s0 are only
                // logged, a null value removes the key, and String, Long or Double values are put
                // by J only if b0 accepts them with limit 100; any other type is logged, with S
                // also called with 27 when W holds.
                for (String str6 : bundle3.keySet()) {
                    Object obj = bundle3.get(str6);
                    if (obj == null || (obj instanceof String) || (obj instanceof Long) || (obj instanceof Double)) {
                        if (l6_2.s0(str6)) {
                            eventSettings.b().n.b("Invalid default event parameter name. Name", str6);
                        } else if (obj == null) {
                            a2.remove(str6);
                        } else if (eventSettings.j().b0("param", str6, 100, obj)) {
                            eventSettings.j().J(a2, str6, obj);
                        }
                    } else {
                        eventSettings.j();
                        if (l6_2.W(obj)) {
                            eventSettings.j().S(eventSettings.s, 27, null, null, 0);
                        }
                        eventSettings.b().n.c("Invalid default event parameter type. Name, value", str6, obj);
                    }
                }
                eventSettings.j();
                int u = eventSettings.l().u();
                // When a2 has more than u keys, only the first u in sorted String order are kept.
                // For u = 2 and keys c, a, b the order is a, b, c, so c is removed; S is then
                // called with 26 and a warning is logged.
                if (a2.size() > u) {
                    int count = 0;
                    Iterator<String> it = new TreeSet<>(a2.keySet()).iterator();
                    while (it.hasNext()) {
                        String str7 = it.next();
                        count++;
                        if (count > u) {
                            a2.remove(str7);
                        }
                    }
                    eventSettings.j().S(eventSettings.s, 26, null, null, 0);
                    eventSettings.b().n.a("Too many default event parameters set. Discarding beyond event parameter limit");
                }
                // The trimmed bundle is saved to N before it is sent, so storage and the request
                // carry the same keys.
                eventSettings.k().N.b(a2);
                c5_2 q = eventSettings.q();
                q.g();
                q.u();
                zzn J = q.J(false);
                q.A(new i5_2(q, a2, J));
                return;
            }
            case 3: {
                c5_2 service = (c5_2) this.second;
                t1_2 connection = service.g;
                // Without a connection in g the failure is logged and G() is not called.
                if (connection == null) {
                    service.b().i.a("Failed to reset data on the service: not connected to service");
                    return;
                }
                // A RemoteException from b0 is logged and G() still runs; any other exception
                // escapes run and skips G().
                try {
                    connection.b0((zzn) this.first);
                } catch (RemoteException e) {
                    ((c5_2) this.second).b().i.b("Failed to reset data on the service: remote exception", e);
                }
                ((c5_2) this.second).G();
                return;
            }
            // The runnable is not run here: P() is called, then S(), then q is created if null and
            // the runnable appended, then O().
            case 4: {
                ((h6_2) this.first).P();
                h6_2 scheduler = (h6_2) this.first;
                Runnable runnable = (Runnable) this.second;
                scheduler.S();
                if (scheduler.q == null) {
                    scheduler.q = new ArrayList<>();
                }
                scheduler.q.add(runnable);
                ((h6_2) this.first).O();
                return;
            }
            case 5: {
                // Mirrors case 1 for the scheduler: f, l, i, k and h are built, set up with p()
                // and stored in that order, g is assigned without setup, and d is copied into
                // m.j.f before l is built.
                h6_2 scheduler = (h6_2) this.second;
                scheduler.m.a().g();
                com.google.android.gms.measurement.internal.f_2 storage =
                        new com.google.android.gms.measurement.internal.f_2(scheduler);
                storage.p();
                scheduler.f = storage;
                scheduler.m.j.f = scheduler.d;
                t5_2 t5 = new t5_2(scheduler);
                t5.p();
                scheduler.l = t5;
                t6_2 t6 = new t6_2(scheduler);
                t6.p();
                scheduler.i = t6;
                w4_2 w4 = new w4_2(scheduler);
                w4.p();
                scheduler.k = w4;
                f6_2 f6 = new f6_2(scheduler);
                f6.p();
                scheduler.h = f6;
                scheduler.g = new l2_2(scheduler);
                // A mismatch of r and s is only logged; n is still set to true.
                if (scheduler.r != scheduler.s) {
                    scheduler.m.b().i.c("Not all upload components initialized", scheduler.r, scheduler.s);
                }
                scheduler.n = true;
                // Startup then calls j0 on I(), stores the current time in h if it reads 0, and
                // finishes with u().
                h6_2 uploader = (h6_2) this.second;
                uploader.m.a().g();
                uploader.I().j0();
                if (uploader.m.m().h.a() == 0L) {
                    q2_2 timestamp = uploader.m.m().h;
                    Objects.requireNonNull(uploader.m.q);
                    timestamp.b(System.currentTimeMillis());
                }
                uploader.u();
                return;
            }
            case 6: {
                g5.s_2 listener = (g5.s_2) this.second;
                Task task;
                try {
                    // The continuation e is applied to the task in first; a
                    // RuntimeExecutionException is unwrapped to its cause when that cause is an
                    // Exception, and each failure goes to f.t with no listener registered.
                    task = (Task) listener.e.then((Task) this.first);
                } catch (RuntimeExecutionException e3) {
                    if (e3.getCause() instanceof Exception) {
                        listener.f.t((Exception) e3.getCause());
                        return;
                    }
                    listener.f.t(e3);
                    return;
                } catch (Exception e4) {
                    listener.f.t(e4);
                    return;
                }
                // A null task from the continuation is reported as a NullPointerException;
                // otherwise the listener is registered through g, e and a, all on the executor
                // k_2.b.
                if (task == null) {
                    listener.f.t(new NullPointerException("Continuation returned null"));
                } else {
                    g5.a0_2 executor = g5.k_2.b;
                    task.g(executor, listener);
                    task.e(executor, listener);
                    task.a(executor, listener);
                }
                return;
            }
            // Reached for type 0 or any value above 6. A cancelled future calls w(null) on the
            // continuation and returns; otherwise the value from n_2.a is resumed.
            default:
                if (((com.google.common.util.concurrent.j_2) this.first).isCancelled()) {
                    ((kotlinx.coroutines.j_2) this.second).w(null);
                    return;
                }
                try {
                    ((kotlinx.coroutines.j_2) this.second).resumeWith(
                            com.google.common.util.concurrent.n_2.a((com.google.common.util.concurrent.j_2) this.first));
                    return;
                } catch (ExecutionException e5) {
                    // For an ExecutionException only its cause is used: it is passed to x6.e_2.i
                    // and then resumed through s2.d_2.j.
                    Throwable cause = e5.getCause();
                    x6.e_2.i(cause);
                    ((kotlinx.coroutines.j_2) this.second).resumeWith(s2.d_2.j(cause));
                    return;
                }
        }
    }
}
