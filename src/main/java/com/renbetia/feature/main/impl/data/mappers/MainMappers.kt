package com.renbetia.feature.main.impl.data.mappers

import com.renbetia.core.data.mappers.toDomain
import com.renbetia.core.data.model.CoverDTO
import com.renbetia.core.domain.model.Cover
import com.renbetia.core.domain.model.MovieCard
import com.renbetia.core.domain.model.Progress
import com.renbetia.core.domain.model.SeriesCard
import com.renbetia.feature.main.impl.data.model.LikesDTO
import com.renbetia.feature.main.impl.data.model.MovieDTO
import com.renbetia.feature.main.impl.data.model.MovieListDTO
import com.renbetia.feature.main.impl.data.model.NotificationDTO
import com.renbetia.feature.main.impl.data.model.SeriesCardDTO
import com.renbetia.feature.main.impl.data.model.SeriesListDTO
import com.renbetia.feature.main.impl.domain.model.ContentLikes
import com.renbetia.feature.main.impl.domain.model.LikeVote
import com.renbetia.feature.main.impl.domain.model.MovieList
import com.renbetia.feature.main.impl.domain.model.Notification
import com.renbetia.feature.main.impl.domain.model.NotificationData
import com.renbetia.feature.main.impl.domain.model.PersonParticipationGroup
import com.renbetia.feature.main.impl.domain.model.PersonRole
import com.renbetia.feature.main.impl.domain.model.SeriesList
import com.renbetia.feature.main.impl.domain.model.Summary

/**
 * Only card fields are copied; genres, cast, trailers and other detail fields of MovieDTO are
 * dropped. Runtime becomes text, so 90 gives "90" and null stays null.
 */
fun MovieDTO.toDomain(): MovieCard = MovieCard(
    id = id,
    imdb = imdb,
    kp = kp,
    runtime = runtime?.toString(),
    progress = progress,
    covers = covers?.toDomain(),
    idAlpha = idAlpha,
    imdbRating = imdbRating,
    kpRating = kpRating,
    releaseDate = releaseDate,
    ruTitle = ruTitle,
    originTitle = originTitle,
    agelimits = ageLimits,
    userFav = userFavourite.toDomain(),
    backdrop = backdrops?.toDomain(),
)

/**
 * Progress is built from positional arguments, so the order viewed, amount, percentage decides
 * which field receives which value; a missing progress stays null.
 */
fun SeriesCardDTO.toDomain(): SeriesCard = SeriesCard(
    id = id,
    alphaId = alphaId,
    name = name,
    progress = progress?.let { Progress(it.viewed, it.amount, it.percentage) },
    seasons = seasons,
    year = year,
    covers = covers?.toDomain(),
    imdb = imdb,
    kp = kp,
    imdbRating = imdbRating,
    kpRating = kpRating,
    newEpisodes = newEpisodes,
)

/**
 * mapTo keeps the server order, and an empty items list gives an empty MovieList.
 */
fun MovieListDTO.toDomain(): MovieList = MovieList(items.mapTo(ArrayList()) { it.toDomain() })

/**
 * Same as the movie list, with each item mapped as a series card.
 */
fun SeriesListDTO.toDomain(): SeriesList = SeriesList(items.mapTo(ArrayList()) { it.toDomain() })

/**
 * A notification without a summary gets a null summary; otherwise the action and the episode data
 * are copied over.
 */
fun NotificationDTO.toDomain(): Notification = Notification(
    id = id,
    text = text,
    subject = subject,
    acknowledge = acknowledge,
    summary = summary?.let { context ->
        with(context.notificationData) {
            // Inside with, serialId and the other bare names are read from the notification data,
            // while action has to be named through context. NotificationData takes positional
            // arguments, so this order must match its constructor.
            Summary(
                action = context.action,
                notificationData = NotificationData(serialId, seriesAlphaId, serialName, seasonIndex, episodeIndex, mediaId, rg),
            )
        }
    },
    dateIso8601 = dateIso8601,
)

/** The counts with the user's own vote: +1 a like, -1 a dislike, anything else none. */
fun LikesDTO.toDomain(like: Int?): ContentLikes = ContentLikes(
    likes,
    dislikes,
    LikeVote.entries.firstOrNull { it.score == like } ?: LikeVote.None,
)

/** A logo is shown only when the server gives at least one image of it. */
fun CoverDTO.toTitleLogo(): Cover? = toDomain().takeIf { listOfNotNull(size1x, size2x, size3x, size15x, size01x, orig).isNotEmpty() }

/** Adds the films of one role as a group; a role without films adds nothing. */
fun MutableList<PersonParticipationGroup>.addGroup(role: PersonRole, items: List<MovieDTO>) {
    // Each film becomes a movie card, keeping the server order.
    if (items.isNotEmpty()) add(PersonParticipationGroup(role, items.mapTo(ArrayList()) { it.toDomain() }))
}
