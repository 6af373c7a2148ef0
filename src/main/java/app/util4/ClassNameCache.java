/*
 * Caches one name string per KClass in a shared concurrent map, computing it from
 * z9_2.i(kClass).getName() on the first request and returning the stored string on later calls for
 * the same class.
 */
package app.util4;

import app.util5.AppUtils;

import com.google.android.gms.internal.mlkit_vision_text_common.z9_2;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.KClass;

public final class ClassNameCache {
    public static final ConcurrentHashMap<KClass<?>, String> cache = new ConcurrentHashMap<>();

    public static final String getClassName(KClass<?> kClass) {
        AppUtils.checkParameterIsNotNull(kClass, "<this>");
        ConcurrentHashMap<KClass<?>, String> concurrentHashMap = cache;
        // ConcurrentHashMap never stores null values, so a null here means this class has not been
        // seen yet.
        String cached = concurrentHashMap.get(kClass);
        if (cached != null) {
            return cached;
        }
        String name = z9_2.i(kClass).getName();
        concurrentHashMap.put(kClass, name);
        return name;
    }
}
