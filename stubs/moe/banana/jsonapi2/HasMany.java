/*
 * Stand-in for moe.banana:jsonapi2 (not served here): a to-many relationship, resolved against the
 * document's primary data and included resources.
 */
package moe.banana.jsonapi2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HasMany<T extends Resource> implements Serializable {
    final Class<T> target;
    private final List<ResourceIdentifier> linkage = new ArrayList<>();

    public HasMany() {
        this(null);
    }

    HasMany(Class<T> target) {
        this.target = target;
    }

    /** A copy of the linkage, so a caller may add or remove links while going through it. */
    public List<ResourceIdentifier> get() {
        return new ArrayList<>(linkage);
    }

    /** The linked resources that the document holds, in linkage order. */
    public List<T> get(Document document) {
        List<T> resources = new ArrayList<>();
        for (ResourceIdentifier identifier : linkage) {
            T resource = document.find(identifier, target);
            if (resource != null) {
                resources.add(resource);
            }
        }
        return resources;
    }

    public int size() {
        return linkage.size();
    }

    public void add(ResourceIdentifier identifier) {
        linkage.add(new ResourceIdentifier(identifier.getType(), identifier.getId()));
    }

    public void remove(ResourceIdentifier identifier) {
        linkage.remove(identifier);
    }
}
