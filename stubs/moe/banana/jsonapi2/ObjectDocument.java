/*
 * Stand-in for moe.banana:jsonapi2 (not served here): a document whose primary data is one resource.
 */
package moe.banana.jsonapi2;

public class ObjectDocument<T extends Resource> extends Document {
    private T data;

    public T get() {
        return data;
    }

    public void set(T data) {
        this.data = data;
        if (data != null) {
            hold(data);
        }
    }
}
