/*
 * Stand-in for moe.banana:jsonapi2 (not served here): a JSON:API document. It holds the primary
 * data and the included resources; relationships of its resources resolve through it.
 * Resources read from JSON stay raw until a relationship asks for them as a given class.
 */
package moe.banana.jsonapi2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class Document {
    /** Each resource the document holds, by identifier: a Resource, or its raw JSON object. */
    private final Map<ResourceIdentifier, Object> resources = new LinkedHashMap<>();
    private final List<ResourceIdentifier> included = new ArrayList<>();
    ResourceAdapterFactory.Codec codec;

    /** Adds (or replaces) an included resource, so that relationships can resolve to it. */
    public void addInclude(Resource resource) {
        ResourceIdentifier key = new ResourceIdentifier(resource.getType(), resource.getId());
        if (!included.contains(key)) {
            included.add(key);
        }
        hold(resource);
    }

    public List<Resource> getIncluded() {
        List<Resource> list = new ArrayList<>();
        for (ResourceIdentifier key : included) {
            Resource resource = find(key, null);
            if (resource != null) {
                list.add(resource);
            }
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public ArrayDocument<Resource> asArrayDocument() {
        return (ArrayDocument<Resource>) this;
    }

    void hold(Resource resource) {
        resources.put(new ResourceIdentifier(resource.getType(), resource.getId()), resource);
        resource.setDocument(this);
    }

    void holdRaw(ResourceIdentifier key, Map<String, Object> raw) {
        if (!resources.containsKey(key)) {
            resources.put(key, raw);
        }
    }

    void include(ResourceIdentifier key) {
        if (!included.contains(key)) {
            included.add(key);
        }
    }

    /**
     * The resource with this identifier as the given class (or the class its type is registered
     * under when target is null); null when the document does not hold it.
     */
    @SuppressWarnings("unchecked")
    <T extends Resource> T find(ResourceIdentifier key, Class<T> target) {
        ResourceIdentifier normal = new ResourceIdentifier(key.getType(), key.getId());
        Object held = resources.get(normal);
        if (held == null) {
            return null;
        }
        if (held instanceof Resource && (target == null || target.isInstance(held))) {
            return (T) held;
        }
        Map<String, Object> raw = held instanceof Resource ? codec.toRaw((Resource) held) : (Map<String, Object>) held;
        T resource = (T) codec.decode(raw, target, this);
        hold(resource);
        return resource;
    }
}
