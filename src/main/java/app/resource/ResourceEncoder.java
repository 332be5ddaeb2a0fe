/*
 * Contract for writing data to a file under Options, returning whether it succeeded.
 */
package app.resource;

import java.io.File;

public interface ResourceEncoder<T>
{
    boolean encode(T data, File file, Options options);
}
