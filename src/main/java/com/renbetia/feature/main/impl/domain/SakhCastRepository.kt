package com.renbetia.feature.main.impl.domain

interface SakhCastRepository {

    /**
     * Returns Any?, so callers must check the type before use.
     */
    suspend fun getSeriesFavorites(testing: String): Any?

}
