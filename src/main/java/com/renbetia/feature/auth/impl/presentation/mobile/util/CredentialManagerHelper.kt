/*
 * Wraps the Jetpack CredentialManager to read and store username/password pairs. Reading returns
 * SavedCredentials or null. Saving happens only when both parts are non-blank. Both functions
 * suspend and take an activity context per call, while the manager is created once from the
 * constructor context.
 */
package com.renbetia.feature.auth.impl.presentation.mobile.util

import android.content.Context

import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPasswordOption
import androidx.credentials.PasswordCredential
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialException

class CredentialManagerHelper(context: Context) {
    val credentialManager = CredentialManager.create(context)

    suspend fun getSavedCredentials(activityContext: Context): SavedCredentials? {
        try {
            // An empty set places no limit on which saved user ids may be offered.
            val allowedUserIds = emptySet<String>()
            val getPasswordOption =
                GetPasswordOption(
                    allowedUserIds = allowedUserIds,
                )

            val request =
                GetCredentialRequest(
                    credentialOptions = listOf(getPasswordOption),
                )

            val result = credentialManager.getCredential(activityContext, request)
            // A credential of another type yields null through the safe cast rather than throwing.
            val credential = result.credential as? PasswordCredential

            return credential?.let {
                SavedCredentials(
                    username = it.id,
                    password = it.password,
                )
            }
        } catch (_: GetCredentialException) {
            // Cancellation or a missing saved credential ends here as null, so callers see every
            // failure as an empty result.
            return null
        }
    }

    suspend fun saveCredentials(
        activityContext: Context,
        username: String,
        password: String,
    ) {
        // Blank input, such as a username of only spaces, is skipped without contacting the
        // manager.
        if (
            username.isNotBlank() &&
            password.isNotBlank()
        ) {
            try {
                credentialManager.createCredential(
                    context = activityContext,
                    request =
                        CreatePasswordRequest(
                            id = username,
                            password = password,
                        ),
                )
            } catch (_: CreateCredentialException) {
                // Игнорировать ошибки
            }
        }
    }
}
