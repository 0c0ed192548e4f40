/*
 * Declares no methods and serves only as a named type.
 */
package com.renbetia.core.data.firebase;

public interface FirebaseMessagingEntryPoint {}
