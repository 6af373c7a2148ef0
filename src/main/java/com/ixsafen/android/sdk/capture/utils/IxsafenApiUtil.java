/*
 * Builds the IxsafenAPI client from a token provider and SDK config. The token's demo flag picks
 * the branch: a demo token yields a new a built with no arguments. Otherwise one IxsafenService is
 * created through h from the token provider, a chosen base URL and the pinning hashes. That
 * service then feeds j, k, l and b, and g combines these with an error parser.
 */
package com.ixsafen.android.sdk.capture.utils;

import com.google.gson.Gson;
import com.ixsafen.android.sdk.capture.IxsafenConfig;
import com.ixsafen.api.client.IxsafenAPI;
import com.ixsafen.api.client.IxsafenService;
import com.ixsafen.api.client.token.Token;
import com.ixsafen.api.client.token.TokenProvider;

import o3.f.a.a.b;
import o3.f.a.a.d;
import o3.f.a.a.e;
import o3.f.a.a.f;
import o3.f.a.a.g;
import o3.f.a.a.h;
import o3.f.a.a.j;
import o3.f.a.a.k;
import o3.f.a.a.l;
import o3.f.a.a.n.a;

import r3.r.b.n;

import t3.z;

public final class IxsafenApiUtil {

    /**
     * A shared instance; the factory method is static and needs none.
     */
    public static final IxsafenApiUtil INSTANCE = new IxsafenApiUtil();

    public static final IxsafenAPI createIxsafenApiClient(TokenProvider tokenProvider, IxsafenConfig ixsafenConfig) {
        n.f(tokenProvider, "tokenProvider");
        n.f(ixsafenConfig, "ixsafenConfig");
        String baseUrl = ixsafenConfig.getBaseUrl();
        String[] apiCertificatePinningPKHashes = ixsafenConfig.getApiCertificatePinningPKHashes();
        // The token is fetched once, here; tokenProvider itself is also passed on to h and j.
        Token token = tokenProvider.provideToken();
        IxsafenAPI ixsafenAPICreate;
        // For a demo token, none of the clients, the service or Gson below are created.
        if (token.demoToken) {
            ixsafenAPICreate = new a();
        } else {
            // Each of d, e and f gets its own new z.a builder, so no builder instance is shared
            // between them.
            z.a uploadClientBuilder = new z.a();
            d uploadClient = new d(uploadClientBuilder);
            // Fall back to the token's own URL when no base URL is configured
            String url = baseUrl == null ? token.a() : baseUrl;
            // The service is created once, and every part below reuses this same instance, so all
            // of them use the URL and pinning hashes chosen here.
            IxsafenService service = new h(tokenProvider, url, apiCertificatePinningPKHashes).a_5
                    .create(IxsafenService.class);
            Gson gson = new Gson();
            // Built on a new Gson and passed only to g.
            o3.f.a.a.a errorParser = new o3.f.a.a.a(gson);
            j uploadApi = new j(tokenProvider, service, uploadClient);
            z.a secondClientBuilder = new z.a();
            e secondClient = new e(secondClientBuilder);
            k secondApi = new k(service, secondClient);
            z.a thirdClientBuilder = new z.a();
            f thirdClient = new f(thirdClientBuilder);
            l thirdApi = new l(service, thirdClient);
            b serviceApi = new b(service);
            ixsafenAPICreate = new g(uploadApi, secondApi, thirdApi, serviceApi, errorParser);
        }
        n.b(ixsafenAPICreate, "IxsafenAPIFactory.create(\u2026rtificatePinningPKHashes)");
        return ixsafenAPICreate;
    }
}
