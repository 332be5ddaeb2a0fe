package app.platform;

import java.util.Collection;

public interface SymbolResolver {
    /**
     * Looks up the descriptor for a class symbol; the argument and result types are used as they
     * stand.
     */
    B8.e_2 resolveDescriptor(a9.b_2 classSymbol);

    boolean hasMember(a9.c_2 ownerClassId, a9.f_2 memberName);

    Collection<B8.e_2> getDescriptors(a9.c_2 ownerClassId);
}
