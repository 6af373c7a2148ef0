/*
 * Under the lock on o_2.class, the constructor builds an f_2 options object and passes it to y on
 * the shared static o_2.d. It creates o_2.d as n_2(0) on first use. The result is cast to j_2 and
 * not kept.
 */
package app.firelog;

import com.google.android.gms.internal.mlkit_common.f_2;
import com.google.android.gms.internal.mlkit_common.j_2;
import com.google.android.gms.internal.mlkit_common.n_2;
import com.google.android.gms.internal.mlkit_common.o_2;

public final class FirelogInitializer {
    public FirelogInitializer() {
        Class<o_2> cls = o_2.class;
        synchronized (cls) {
            // Bit 1 marks enableFirelog as set, bit 2 marks firelogEventType as set.
            byte setFlags = (byte) ((byte) 1 | 2);
            if (setFlags != 3) {
                StringBuilder missing = new StringBuilder();
                if ((setFlags & 1) == 0) {
                    missing.append(" enableFirelog");
                }
                if ((setFlags & 2) == 0) {
                    missing.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(String.valueOf(missing)));
            }
            f_2 options = new f_2("common", true, 1);
            // The inner block locks the same class object again, which Java monitors allow because
            // they are reentrant.
            synchronized (cls) {
                if (o_2.d == null) {
                    o_2.d = new n_2(0);
                }
                j_2 client = (j_2) (o_2.d.y(options));
            }
        }
    }
}
