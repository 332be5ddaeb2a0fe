/*
 * Finds the compiled Kotlin JVM binary class for a given ClassId.
 */
package app.serialization;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public interface KotlinClassFinder {
    KotlinJvmBinaryClass findKotlinClass(ClassId classSymbol);
}
