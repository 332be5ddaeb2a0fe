/*
 * Holds a value tied to the thread that built it.
 */
package util.memo;

/**
 * Un valor confinado a un hilo específico.
 */
class ThreadConfined<T> {
    private final T value;
    private final Thread owner;

    ThreadConfined(T value) {
        this.value = value;
        this.owner = Thread.currentThread();
    }

    public T getValue() {
        // Any thread other than the constructing one gets an IllegalStateException, so callers
        // should check isOwnerThread first.
        if (!isOwnerThread()) {
            throw new IllegalStateException("No value in this thread (hasValue should be checked before)");
        }
        return value;
    }

    public boolean isOwnerThread() {
        return owner == Thread.currentThread();
    }
}
