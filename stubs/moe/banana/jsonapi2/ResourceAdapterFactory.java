/*
 * Stand-in for moe.banana:jsonapi2 (not served here): the Moshi adapter factory that reads and
 * writes JSON:API documents. It serves Document, each registered Resource class (the primary data
 * of an object document) and List of a Resource class (the primary data of an array document).
 */
package moe.banana.jsonapi2;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ResourceAdapterFactory implements JsonAdapter.Factory {
    private final Map<String, Class<? extends Resource>> types = new LinkedHashMap<>();

    private ResourceAdapterFactory() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final ResourceAdapterFactory factory = new ResourceAdapterFactory();

        /** Registers resource classes by their @JsonApi type; the first class of a type wins. */
        @SafeVarargs
        public final Builder add(Class<? extends Resource>... classes) {
            for (Class<? extends Resource> c : classes) {
                factory.types.putIfAbsent(c.getAnnotation(JsonApi.class).type(), c);
            }
            return this;
        }

        public ResourceAdapterFactory build() {
            return factory;
        }
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        if (!annotations.isEmpty()) {
            return null;
        }
        Class<?> raw = Types.getRawType(type);
        Codec codec = new Codec(moshi);
        if (Document.class.isAssignableFrom(raw)) {
            return new DocumentAdapter(codec, null, false);
        }
        if (Resource.class.isAssignableFrom(raw)) {
            return new DocumentAdapter(codec, raw.asSubclass(Resource.class), true);
        }
        if ((raw == List.class || raw == Collection.class) && type instanceof ParameterizedType) {
            Class<?> element = Types.getRawType(((ParameterizedType) type).getActualTypeArguments()[0]);
            if (Resource.class.isAssignableFrom(element)) {
                return new DocumentAdapter(codec, element.asSubclass(Resource.class), false);
            }
        }
        return null;
    }

    /** Reads a document; hands on the document itself, or its one primary resource. */
    private static final class DocumentAdapter extends JsonAdapter<Object> {
        private final Codec codec;
        private final Class<? extends Resource> target;
        private final boolean single;

        DocumentAdapter(Codec codec, Class<? extends Resource> target, boolean single) {
            this.codec = codec;
            this.target = target;
            this.single = single;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object fromJson(JsonReader reader) throws IOException {
            Object value = reader.readJsonValue();
            if (!(value instanceof Map)) {
                return null;
            }
            Map<String, Object> json = (Map<String, Object>) value;
            // This stub reads only the data and included members. The library's documents also
            // carry errors, meta and links, which are dropped here. toJson below likewise writes
            // only data and included.
            Object data = json.get("data");
            Document document = data instanceof List ? new ArrayDocument<>() : new ObjectDocument<>();
            document.codec = codec;
            if (json.get("included") instanceof List) {
                for (Object include : (List<Object>) json.get("included")) {
                    ResourceIdentifier key = identifier((Map<String, Object>) include);
                    document.holdRaw(key, (Map<String, Object>) include);
                    document.include(key);
                }
            }
            if (data instanceof List) {
                ArrayDocument<Resource> array = (ArrayDocument<Resource>) document;
                for (Object item : (List<Object>) data) {
                    array.add(codec.decode((Map<String, Object>) item, target, document));
                }
            } else if (data instanceof Map) {
                ((ObjectDocument<Resource>) document).set(codec.decode((Map<String, Object>) data, target, document));
            }
            if (single) {
                return document instanceof ObjectDocument ? ((ObjectDocument<?>) document).get() : null;
            }
            return target != null && !(document instanceof ArrayDocument) ? null : document;
        }

        @Override
        public void toJson(JsonWriter writer, Object value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            Map<String, Object> json = new LinkedHashMap<>();
            Document document;
            if (value instanceof Resource) {
                document = ((Resource) value).getDocument();
                json.put("data", codec.toRaw((Resource) value));
            } else if (value instanceof ArrayDocument) {
                document = (Document) value;
                List<Object> data = new ArrayList<>();
                for (Object resource : (ArrayDocument<?>) value) {
                    data.add(codec.toRaw((Resource) resource));
                }
                json.put("data", data);
            } else if (value instanceof ObjectDocument) {
                document = (Document) value;
                Resource data = ((ObjectDocument<?>) value).get();
                json.put("data", data == null ? null : codec.toRaw(data));
            } else {
                document = null;
                List<Object> data = new ArrayList<>();
                for (Object resource : (Collection<?>) value) {
                    data.add(codec.toRaw((Resource) resource));
                }
                json.put("data", data);
            }
            if (document != null && !document.getIncluded().isEmpty()) {
                List<Object> included = new ArrayList<>();
                for (Resource resource : document.getIncluded()) {
                    included.add(codec.toRaw(resource));
                }
                json.put("included", included);
            }
            writer.jsonValue(json);
        }
    }

    @SuppressWarnings("unchecked")
    static ResourceIdentifier identifier(Map<String, Object> json) {
        return new ResourceIdentifier((String) json.get("type"), (String) json.get("id"));
    }

    /** Turns one resource object into its class and back, field by field. */
    final class Codec {
        final Moshi moshi;

        Codec(Moshi moshi) {
            this.moshi = moshi;
        }

        @SuppressWarnings("unchecked")
        Resource decode(Map<String, Object> json, Class<? extends Resource> target, Document document) {
            String type = (String) json.get("type");
            Class<? extends Resource> c = target != null ? target : types.get(type);
            if (c == null) {
                c = types.get("default");
            }
            if (c == null) {
                throw new IllegalArgumentException("no resource class for type " + type);
            }
            try {
                java.lang.reflect.Constructor<? extends Resource> constructor = c.getDeclaredConstructor();
                constructor.setAccessible(true);
                Resource resource = constructor.newInstance();
                resource.setType(type);
                resource.setId((String) json.get("id"));
                Map<String, Object> attributes = json.get("attributes") instanceof Map
                        ? (Map<String, Object>) json.get("attributes") : new LinkedHashMap<>();
                Map<String, Object> relationships = json.get("relationships") instanceof Map
                        ? (Map<String, Object>) json.get("relationships") : new LinkedHashMap<>();
                for (Field field : fields(c)) {
                    String name = name(field);
                    if (field.getType() == HasOne.class || field.getType() == HasMany.class) {
                        Object relationship = relationships.get(name);
                        if (relationship instanceof Map) {
                            field.set(resource, relationship(field, ((Map<String, Object>) relationship).get("data")));
                        }
                    } else if (attributes.containsKey(name)) {
                        field.set(resource, moshi.adapter(field.getGenericType()).fromJsonValue(attributes.get(name)));
                    }
                }
                resource.setDocument(document);
                return resource;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot read " + c.getName(), e);
            }
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private Object relationship(Field field, Object data) {
            Type argument = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            Class target = Types.getRawType(argument);
            if (field.getType() == HasOne.class) {
                return new HasOne(target, data instanceof Map ? identifier((Map<String, Object>) data) : null);
            }
            HasMany many = new HasMany(target);
            if (data instanceof List) {
                for (Object item : (List<Object>) data) {
                    many.add(identifier((Map<String, Object>) item));
                }
            }
            return many;
        }

        Map<String, Object> toRaw(Resource resource) {
            Map<String, Object> json = new LinkedHashMap<>();
            Map<String, Object> attributes = new LinkedHashMap<>();
            Map<String, Object> relationships = new LinkedHashMap<>();
            json.put("type", resource.getType());
            json.put("id", resource.getId());
            try {
                for (Field field : fields(resource.getClass())) {
                    Object value = field.get(resource);
                    if (value instanceof HasOne) {
                        Map<String, Object> link = new LinkedHashMap<>();
                        link.put("data", linkage(((HasOne<?>) value).get()));
                        relationships.put(name(field), link);
                    } else if (value instanceof HasMany) {
                        List<Object> data = new ArrayList<>();
                        for (ResourceIdentifier identifier : ((HasMany<?>) value).get()) {
                            data.add(linkage(identifier));
                        }
                        Map<String, Object> link = new LinkedHashMap<>();
                        link.put("data", data);
                        relationships.put(name(field), link);
                    } else if (value != null) {
                        attributes.put(name(field), moshi.adapter(field.getGenericType()).toJsonValue(value));
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            json.put("attributes", attributes);
            if (!relationships.isEmpty()) {
                json.put("relationships", relationships);
            }
            return json;
        }

        private Object linkage(ResourceIdentifier identifier) {
            if (identifier == null) {
                return null;
            }
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("type", identifier.getType());
            json.put("id", identifier.getId());
            return json;
        }
    }

    private static List<Field> fields(Class<?> c) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> k = c; k != null && k != Resource.class && k != Object.class; k = k.getSuperclass()) {
            for (Field field : k.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String name(Field field) {
        Json json = field.getAnnotation(Json.class);
        return json != null ? json.name() : field.getName();
    }
}
