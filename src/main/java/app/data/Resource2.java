/*
 * Immutable holder that pairs a request state with its data and message; each static factory fixes
 * which fields its state fills.
 */
package app.data;

/**
 * A value with the state of the request that loads it: LOADING first, then SUCCESS with the data or
 * ERROR with the server's message.
 */
public class Resource2<T> {
    public final AssignStatus status;
    public final T data;
    public final String message;

    public Resource2(AssignStatus status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource2<T> success(T data) {
        return new Resource2<>(AssignStatus.SUCCESS, data, null);
    }

    /**
     * The message comes first here, unlike the constructor's order, and data may still come with
     * an error.
     */
    public static <T> Resource2<T> error(String message, T data) {
        return new Resource2<>(AssignStatus.ERROR, data, message);
    }

    public static <T> Resource2<T> loading(T data) {
        return new Resource2<>(AssignStatus.LOADING, data, null);
    }
}
