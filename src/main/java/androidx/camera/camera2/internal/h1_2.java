/*
 * Adapts i1.r to an AsyncTransform: apply() ignores its input and calls i1.r with the stored
 * session, the list and a fixed 5000.
 */
package androidx.camera.camera2.internal;

import futures.AsyncTransform;

import java.util.List;

public final class h1_2 implements AsyncTransform {
    public final i1 a;
    public final List b;
    public final long c;

    public h1_2(i1 session, List list) {
        this.a = session;
        this.b = list;
        this.c = 5000L;
    }

    @Override
    public final com.google.common.util.concurrent.j_2 apply(Object obj) {
        return i1.r(this.a, this.b, this.c);
    }
}
