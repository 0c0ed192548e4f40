package com.renbetia.core.data.mappers

import com.renbetia.core.data.model.ContentCardDTO
import com.renbetia.core.data.model.ContentTypeDTO
import com.renbetia.core.domain.model.ContentCard
import com.renbetia.core.domain.model.MovieCard
import com.renbetia.core.domain.model.SeriesCard
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull

/** A collection or search item; itemId is "movie-<id>" or "series-<id>" so lists can key it. */
fun ContentCardDTO.toDomain(): ContentCard = with(data) {
    when (type) {
        // runtime is kept only when it is a JSON primitive, as its text content, and any other
        // JSON shape becomes null. A null adult flag is read as false.
        ContentTypeDTO.Movie -> ContentCard.Movie(
            MovieCard(
                id = id, imdb = imdb, kp = kp, runtime = (runtime as? JsonPrimitive)?.content, covers = covers?.toDomain(),
                idAlpha = idAlpha.orEmpty(), imdbRating = imdbRating, kpRating = kpRating, releaseDate = releaseDate,
                ruTitle = ruTitle, originTitle = originTitle, link = link, adult = adult ?: false, agelimits = agelimits,
                userFav = user?.toDomain(), backdrop = backdrops?.toDomain(),
            ),
            "movie-$id",
        )
        // year is kept only if its primitive content parses as an integer, so both "2019" and 2019
        // give 2019, while "n/a" gives null.
        ContentTypeDTO.Series -> ContentCard.Serial(
            SeriesCard(
                id = id, alphaId = tvshow.orEmpty(), name = name, seasons = seasons, year = (year as? JsonPrimitive)?.intOrNull,
                covers = covers?.toDomain(), imdb = imdb, kp = kp, imdbRating = imdbRating, kpRating = kpRating, ename = ename,
                url = url, country = country, status = status, yearEnd = yearEnd, kpId = kpId, imdbId = imdbId,
                runtime = (runtime as? JsonPrimitive)?.content, userFav = user?.toDomain(), backdrop = backdrops?.toDomain(),
                agelimits = agelimits,
            ),
            "series-$id",
        )
    }
}
