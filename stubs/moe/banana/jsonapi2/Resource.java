/*
 * Stand-in for moe.banana:jsonapi2 (not served here): a JSON:API resource object. Subclasses hold
 * the attributes as fields and the relationships as HasOne / HasMany fields; the document they were
 * read from resolves those relationships.
 */
package moe.banana.jsonapi2;

public abstract class Resource extends ResourceIdentifier {
    private transient Document document;

    protected Resource() {
        JsonApi jsonApi = getClass().getAnnotation(JsonApi.class);
        if (jsonApi != null) {
            setType(jsonApi.type());
        }
    }

    /** The document this resource belongs to; a resource made in code gets one of its own. */
    public Document getDocument() {
        if (document == null) {
            ObjectDocument<Resource> own = new ObjectDocument<>();
            own.set(this);
        }
        return document;
    }

    void setDocument(Document document) {
        this.document = document;
    }
}
