package com.renbetia.core.data.mappers

import com.renbetia.core.data.model.CoverDTO
import com.renbetia.core.domain.model.Cover
import com.renbetia.core.domain.model.CoverColors
import com.renbetia.core.domain.model.Meta

/** Maps a cover's size URLs and its colour meta one to one; the meta's language is dropped. */
fun CoverDTO.toDomain(): Cover = Cover(
    size01x = size01x,
    size15x = size15x,
    size1x = size1x,
    size2x = size2x,
    size3x = size3x,
    meta = meta?.let { m ->
        Meta(colors = m.colors?.let { CoverColors(it.background1, it.background2) }, isDark = m.isDark)
    },
    orig = orig,
)
