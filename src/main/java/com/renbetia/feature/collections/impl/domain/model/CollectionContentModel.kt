package com.renbetia.feature.collections.impl.domain.model

import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.ContentCardVO

/** One item of a collection's detail: a movie or series card. */
typealias CollectionContentModel = ContentCardVO
