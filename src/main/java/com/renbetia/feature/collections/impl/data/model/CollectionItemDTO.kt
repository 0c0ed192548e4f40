package com.renbetia.feature.collections.impl.data.model

import com.renbetia.core.data.model.ContentCardDTO

/** A collection's item is a content card: {type: "Movie" or "Series", data: {…}}. */
typealias CollectionItemDTO = ContentCardDTO
