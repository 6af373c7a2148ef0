package androidx.camera.core;

import java.util.HashSet;

/** Wraps an {@link x_2} and notifies the registered listeners once it is closed. */
public abstract class v implements x_2 {
    public final HashSet e = new HashSet<>();
    public final x_2 d;

    public interface a_2 {
        void a(x_2 image);
    }

    public v(x_2 wrapped) {
        this.d = wrapped;
    }

    /**
     * The wrapped item is closed first. Listeners are called afterwards, from a copy taken under
     * the lock. Because of the copy, a listener can register or unregister during the callback
     * without a ConcurrentModificationException, and no lock is held while calling out.
     */
    @Override
    public final void close() {
        synchronized (this) {
            this.d.close();
        }
        HashSet listeners;
        synchronized (this) {
            listeners = new HashSet<>(this.e);
        }
        for (a_2 listener : (HashSet<a_2>) listeners) {
            // Listeners receive this wrapper, not the wrapped item.
            listener.a(this);
        }
    }
}
