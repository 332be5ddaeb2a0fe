package app.serialization;

import app.names.ClassSymbol;

public interface KotlinClassFinder {
    /**
     * Maps a class symbol to its compiled Kotlin binary class.
     */
    KotlinJvmBinaryClass findKotlinClass(ClassSymbol classSymbol);
}
