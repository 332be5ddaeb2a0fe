/*
 * Stand-in for moe.banana:jsonapi2 (not served here): a resource's type and id, as in a
 * relationship's linkage.
 */
package moe.banana.jsonapi2;

import java.io.Serializable;
import java.util.Objects;

public class ResourceIdentifier implements Serializable {
    private String type;
    private String id;

    public ResourceIdentifier() {
    }

    public ResourceIdentifier(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceIdentifier
                && Objects.equals(type, ((ResourceIdentifier) o).type)
                && Objects.equals(id, ((ResourceIdentifier) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, id);
    }
}
