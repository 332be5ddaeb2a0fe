/*
 * Stand-in for the JSON:API library moe.banana:jsonapi2, which no registry here serves: the members
 * that the models and the repositories call, reading and writing JSON:API documents with Moshi.
 */
package moe.banana.jsonapi2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The JSON:API type name of a Resource class. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JsonApi {
    String type();
}
