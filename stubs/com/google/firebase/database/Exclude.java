/*
 * Stand-in for Firebase's realtime database (com.google.firebase:firebase-database, not served
 * here): marks a field or accessor that the database's object mapping leaves out.
 */
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface Exclude {
}
