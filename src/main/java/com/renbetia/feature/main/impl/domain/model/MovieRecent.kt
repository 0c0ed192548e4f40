/*
 * Pairs a nullable MovieDataRecent with an Int time value.
 */
package com.renbetia.feature.main.impl.domain.model

data class MovieRecent(val data: MovieDataRecent?, val time: Int)
