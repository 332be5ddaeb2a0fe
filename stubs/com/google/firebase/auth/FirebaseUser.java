/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served here): the signed-in
 * user.
 */
package com.google.firebase.auth;

public class FirebaseUser {

    FirebaseUser() {
    }
}
