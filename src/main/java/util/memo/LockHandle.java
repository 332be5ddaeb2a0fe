package util.memo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.storage.CancellableSimpleLock;
import kotlin.reflect.jvm.internal.impl.storage.DefaultSimpleLock;

/**
 * Un bloqueo simple.
 */
public interface LockHandle {
    LockFactory FACTORY = LockFactory.instance;

    void lock();
    void unlock();

    /**
     * Fábrica de bloqueos.
     */
    final class LockFactory {
        /**
         * Single shared instance; the private constructor keeps FACTORY as the only factory.
         */
        static final LockFactory instance = new LockFactory();

        private LockFactory() {}

        /**
         * A CancellableSimpleLock is built only when both lock and unlock are non-null; if
         * either is missing, a DefaultSimpleLock on its own lock is returned.
         */
        public DefaultSimpleLock create(Runnable lock, Function1<? super InterruptedException, Unit> unlock) {
            if (lock != null && unlock != null) {
                return new CancellableSimpleLock(lock, unlock);
            }
            // Sin ambas acciones se usa el bloqueo por defecto
            return new DefaultSimpleLock();
        }
    }
}
