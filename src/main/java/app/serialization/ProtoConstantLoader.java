/*
 * Extends AnnotationLoader with two loaders that produce a constant of type C from a callable's
 * proto and a TypeTable: one for property constants and one for delegate-field constants.
 */
package app.serialization;

import app.proto.ProtoCallable;
import app.types.TypeTable;

public interface ProtoConstantLoader<A, C> extends AnnotationLoader<A> {
    C loadPropertyConstant(ProtoContainer protoContainer, ProtoCallable protoCallable, TypeTable typeTable);

    C loadDelegateFieldConstant(ProtoContainer protoContainer, ProtoCallable protoCallable, TypeTable typeTable);
}
