/*
 * Opens an input stream for the built-ins data identified by a fully qualified name.
 */
package app.serialization;

import kotlin.reflect.jvm.internal.impl.name.FqName;

import java.io.InputStream;

public interface BuiltInsStreamProvider {
    InputStream openBuiltInsStream(FqName classId);
}
