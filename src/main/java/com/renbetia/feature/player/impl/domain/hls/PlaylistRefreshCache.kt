/*
 * Caches a refreshed playlist per key and allows one refresh per key at a time. resolve returns a
 * fresh cached URL if there is one; otherwise it takes that key's lock, checks the cache again,
 * calls fetch and stores any success. mapLock guards both maps. A key's Refreshing entry counts
 * its waiting callers.
 */
package com.renbetia.feature.player.impl.domain.hls

import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Кеш и дедупликация refresh для HLS playlist URL.
 * Гарантирует не более одного одновременного refresh на ключ.
 */
class PlaylistRefreshCache {

	internal val mapLock = ReentrantLock()
	private val entries = HashMap<String, RefreshedPlaylist>()
	private val refreshing = HashMap<String, Refreshing>()

	fun cached(nowSec: Long, key: String, currentUrl: String?): Cached? = mapLock.withLock {
		// Returns null when the fresh URL equals currentUrl, so a caller already holding it
		// refetches.
		freshLocked(key, nowSec)?.takeIf { it.url != currentUrl }?.let { Cached(it.url, it.expireSec) }
	}

	/**
	 * Does not take mapLock itself. An entry with no expiry in its field or URL stays fresh
	 * forever.
	 */
	internal fun freshLocked(key: String, nowSec: Long): RefreshedPlaylist? {
		return entries[key]?.takeIf { playlist ->
			val expireSec = playlist.expireSec ?: SignedPlaylistUrl.parse(playlist.url)?.expiresAtSec ?: return@takeIf true
			// Запись считается устаревшей за 30 секунд до истечения подписи
			expireSec > nowSec + 30L
		}
	}

	fun resolve(
		key: String,
		nowSec: Long,
		currentUrl: String?,
		fetch: (String) -> MyResult<RefreshedPlaylist, DataError.Network>
	): Resolution {
		cached(nowSec, key, currentUrl)?.let { return it }

		val state = mapLock.withLock {
			refreshing.getOrPut(key) { Refreshing() }.also { it.users++ }
		}
		try {
			state.lock.lockInterruptibly()
			try {
				// Checked again under the key lock, so callers queued behind a finished refresh
				// reuse its result instead of fetching.
				cached(nowSec, key, currentUrl)?.let { return it }

				return when (val result = fetch(key)) {
					is MyResult.Success -> {
						mapLock.withLock {
							entries[key] = result.data
						}
						Refreshed(result.data)
					}

					is MyResult.Error -> Failed(result.error)
				}
			} finally {
				state.lock.unlock()
			}
		} finally {
			// Runs even if the wait is interrupted or fetch throws, so the count stays correct and
			// the entry goes once unused.
			mapLock.withLock {
				state.users--
				if (state.users == 0) {
					refreshing.remove(key)
				}
			}
		}
	}

	sealed interface Resolution

	data class Cached(
		val url: String,
		val expireSec: Long?
	) : Resolution {
		override fun toString(): String {
			return "Cached(url=${SignedPlaylistUrl.mask(url)}, expireSec=$expireSec)"
		}
	}

	data class Refreshed(val playlist: RefreshedPlaylist) : Resolution

	data class Failed(val error: DataError.Network) : Resolution

	private class Refreshing {
		val lock = ReentrantLock()
		var users = 0
	}
}
