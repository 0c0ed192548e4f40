/*
 * Holds a username and password pair read back from the credential manager.
 */
package com.renbetia.feature.auth.impl.presentation.mobile.util

data class SavedCredentials(
    val username: String,
    val password: String,
)
