package com.renbetia.feature.main.impl.presentation.common

import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.main.impl.domain.model.ContentLikes
import com.renbetia.feature.main.impl.domain.model.LikeVote
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The likes a page shows: the counts with the user's own vote among them. */
data class LikesUi(val likes: Int = 0, val dislikes: Int = 0, val userVote: LikeVote = LikeVote.None) {
    fun toLikes() = ContentLikes(likes, dislikes, userVote)

    /** The counts once [vote] replaces the user's vote. */
    fun withVote(vote: LikeVote) = LikesUi(
        likes - (if (userVote == LikeVote.Like) 1 else 0) + (if (vote == LikeVote.Like) 1 else 0),
        dislikes - (if (userVote == LikeVote.Dislike) 1 else 0) + (if (vote == LikeVote.Dislike) 1 else 0),
        vote,
    )
}

/**
 * A title's like and dislike. A vote shows at once ([onLikes], then [onApplied]) and goes to the
 * server with [send]; voting again for the same choice takes the vote back. A send that fails puts
 * the likes back as they were, unless a newer vote followed it, and reports to [onError].
 */
class LikeVoteSync(
    private val scope: CoroutineScope,
    private val onLikes: (LikesUi) -> Unit,
    private val onApplied: () -> Unit,
    private val send: suspend (LikeVote) -> MyResult<*, DataError>,
    private val onError: (DataError) -> Unit,
) {
    private var likes = LikesUi()
    private var sending: Job? = null
    private var votes = 0

    /** The likes of a copy the server sent; while a vote is on its way the shown likes stay. */
    fun onLoaded(loaded: ContentLikes?): ContentLikes? {
        if (sending?.isActive == true) return likes.toLikes()
        if (loaded != null) likes = LikesUi(loaded.likes, loaded.dislikes, loaded.userVote)
        return loaded
    }

    fun vote(vote: LikeVote) {
        val before = likes
        show(before.withVote(if (before.userVote == vote) LikeVote.None else vote))
        val chosen = likes.userVote
        val id = ++votes
        sending = scope.launch {
            val result = send(chosen)
            if (result is MyResult.Error) {
                if (id == votes) show(before)
                onError(result.error)
            }
        }
    }

    private fun show(value: LikesUi) {
        likes = value
        onLikes(value)
        onApplied()
    }
}
