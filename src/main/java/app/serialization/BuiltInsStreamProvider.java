package app.serialization;

import app.names.ClassId;

import java.io.InputStream;

public interface BuiltInsStreamProvider {
    /**
     * Opens a stream of serialized built-in declarations for a class id.
     */
    InputStream openBuiltInsStream(ClassId classId);
}
