/*
 * Generic contract for loading annotations of type A from serialized declaration metadata, with
 * one method for each kind of declaration: class, function, constructor, property, backing field,
 * value parameter, type alias, type parameter and enum entry. Six methods take a ProtoContainer
 * for the enclosing declaration. The type-alias and type-parameter methods take a NameResolver
 * instead, and the enum-entry method takes only the entry.
 */
package app.serialization;

import app.metadata.NameResolver;
import app.proto.ProtoCallable;
import app.proto.ProtoClass;
import app.proto.ProtoTypeAlias;
import app.proto.ProtoTypeParameter;
import app.proto.ProtoValueParameter;

import java.util.List;

public interface AnnotationLoader<A> {
    /**
     * The property, backing-field and value-parameter loaders also take a protobuf message and an
     * AnnotatedCallableKind.
     */
    List<A> loadPropertyAnnotations(ProtoContainer protoContainer, kotlin.reflect.jvm.internal.impl.protobuf.o_2 message, AnnotatedCallableKind annotatedCallableKind);

    List<A> loadBackingFieldAnnotations(ProtoContainer protoContainer, kotlin.reflect.jvm.internal.impl.protobuf.o_2 message, AnnotatedCallableKind annotatedCallableKind);

    List<A> loadClassAnnotations(ProtoContainer protoContainer, ProtoClass protoClass);

    List<A> loadFunctionAnnotations(ProtoContainer protoContainer, ProtoCallable protoCallable);

    List<A> loadValueParameterAnnotations(ProtoContainer protoContainer, kotlin.reflect.jvm.internal.impl.protobuf.o_2 message, AnnotatedCallableKind annotatedCallableKind, int i, ProtoValueParameter protoValueParameter);

    List<A> loadTypeAliasAnnotations(ProtoTypeAlias protoTypeAlias, NameResolver nameResolver);

    List<A> loadConstructorAnnotations(ProtoContainer protoContainer, ProtoCallable protoCallable);

    List<A> loadEnumEntryAnnotations(ProtoContainer.EnumEntry enumEntry);

    List<A> loadTypeParameterAnnotations(ProtoTypeParameter protoTypeParameter, NameResolver nameResolver);
}
