package util.memo;

import Z7.y_2;

import m8.l_2;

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
         * A RunnableLock is built only when both lock and unlock are non-null; if either is
         * missing, a DefaultLock with null actions is returned.
         */
        public DefaultLock create(Runnable lock, l_2<? super InterruptedException, y_2> unlock) {
            if (lock != null && unlock != null) {
                return new RunnableLock(lock, unlock);
            }
            // Sin ambas acciones se usa el bloqueo por defecto
            return new DefaultLock(null, 1, null);
        }
    }
}
