/*
 * Stand-in for moe.banana:jsonapi2 (not served here): a to-one relationship, resolved against the
 * document's primary data and included resources.
 */
package moe.banana.jsonapi2;

import java.io.Serializable;

public class HasOne<T extends Resource> implements Serializable {
    final Class<T> target;
    private ResourceIdentifier linkage;

    public HasOne() {
        this(null, null);
    }

    HasOne(Class<T> target, ResourceIdentifier linkage) {
        this.target = target;
        this.linkage = linkage;
    }

    public ResourceIdentifier get() {
        return linkage;
    }

    /** The linked resource, or null when the link is empty or the document does not hold it. */
    public T get(Document document) {
        return linkage == null ? null : document.find(linkage, target);
    }
}
