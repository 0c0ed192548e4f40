package com.renbetia.feature.main.impl.domain.model

/** One release group (voice) of an episode; id is the media id of that episode in this group. */
data class RGPlayer(
    val id: Int,
    val rg: String,
    val runame: String,
    val img: String?,
    val imgFull: String?,
    val ad: Boolean,
)
