package com.renbetia.feature.collections.impl.data.mappers

import com.renbetia.core.data.mappers.toDomain
import com.renbetia.feature.collections.impl.data.model.CollectionAuthorDTO
import com.renbetia.feature.collections.impl.data.model.CollectionDTO
import com.renbetia.feature.collections.impl.domain.model.Collection
import com.renbetia.feature.collections.impl.domain.model.CollectionAuthor

/**
 * The arguments are positional, so they must stay in the same order as CollectionAuthor's
 * constructor parameters: id, login, avatar.
 */
fun CollectionAuthorDTO.toDomain(): CollectionAuthor = CollectionAuthor(id, login, avatar)

/** The items become content cards (ContentCard.Movie or ContentCard.Serial), in the server's order. */
fun CollectionDTO.toDomain(): Collection = Collection(
    id = id,
    author = user.toDomain(),
    title = title,
    isPublic = isPublic,
    sort = sort,
    createDatetime = createDatetime,
    updateDatetime = updateDatetime,
    page = page,
    pagesTotal = pagesTotal,
    moviesCount = movies,
    serialsCount = serials,
    itemsTotal = itemsTotal,
    items = items.mapTo(ArrayList()) { it.toDomain() },
)
