package com.renbetia.core.data.di

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CompletableDeferred

/**
 * Held closed until the endpoint resolver has stored a base URL; API requests wait on [deferred]
 * before they are sent. Each blocking attempt of the resolver puts a fresh deferred here.
 */
@Singleton
class BaseUrlReadyGate @Inject constructor() {
    @Volatile
    var deferred = CompletableDeferred<Unit>()
}
