/*
 * Holds nine nullable credit role lists. Each list is an untyped ArrayList<Any?>, so readers must
 * cast the elements and handle a missing role as null.
 */
package com.renbetia.feature.main.impl.domain.model

import java.util.ArrayList

data class Cast(
    val voiceActor: ArrayList<Any?>?,
    val designer: ArrayList<Any?>?,
    val actor: ArrayList<Any?>?,
    val composer: ArrayList<Any?>?,
    val director: ArrayList<Any?>?,
    val producer: ArrayList<Any?>?,
    val writer: ArrayList<Any?>?,
    val editor: ArrayList<Any?>?,
    val operator: ArrayList<Any?>?
)
