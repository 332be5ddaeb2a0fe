/*
 * Declares lookups over class symbols: resolving a class identifier to its descriptor, testing
 * whether an owner has a named member, and listing an owner's descriptors.
 */
package app.platform;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface SymbolResolver {
    ClassDescriptor resolveDescriptor(ClassId classSymbol);

    boolean hasMember(FqName ownerClassId, Name memberName);

    Collection<ClassDescriptor> getDescriptors(FqName ownerClassId);
}
