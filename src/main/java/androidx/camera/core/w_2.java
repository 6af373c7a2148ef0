/*
 * Exposes a TagBundle through a() and a long through b().
 */
package androidx.camera.core;

import camera.TagBundle;

public interface w_2 {
    TagBundle a();

    long b();
}
