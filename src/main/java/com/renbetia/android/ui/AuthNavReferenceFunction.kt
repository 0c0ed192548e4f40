/*
 * Dispatches a two-argument call on the bound receiver by classId. Branches 0 and 2 pass a URL and
 * a file name to the receiver's downloader, and branches 1 and 3 post a bug report with a string
 * and a Boolean. Any other classId sets a JsonElementMarker's isUnmarkedNull from one element of a
 * descriptor. Only that last branch returns a Boolean; the others return Unit.
 */
package com.renbetia.android.ui

import com.renbetia.android.ui.movie_player.MoviePlayerViewModel
import com.renbetia.android.ui.movie_series_view.MovieViewModel
import com.renbetia.android.ui.secondary_screens.profile_screen.ProfileScreenViewModel
import com.renbetia.android.ui.series_player.SeriesPlayerViewModel
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.JsonElementMarker
import kotlin.jvm.internal.FunctionReferenceImpl

class AuthNavReferenceFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val classId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any, Any?, Any> {
    // classId picks which bound function reference this instance stands for
    override fun invoke(p0: Any, p1: Any?): Any {
        when (classId) {
            0 -> {
                // If the arguments or the receiver do not match the types this classId expects,
                // these casts throw ClassCastException.
                val url = p0 as String
                val fileName = p1 as String
                val v = this.receiver as ProfileScreenViewModel
                val downloader = v.downloader
                downloader.downloadFile(url, fileName)
            }
            1 -> (this.receiver as MoviePlayerViewModel).postMovieBugReport(p0 as String, p1 as Boolean)
            2 -> {
                val url = p0 as String
                val fileName = p1 as String
                val v = this.receiver as MovieViewModel
                val downloader = v.downloader
                downloader.downloadFile(url, fileName)
            }
            3 -> (this.receiver as SeriesPlayerViewModel).postSeriesBugReport(p0 as String, p1 as Boolean)
            else -> {
                val p0 = p0 as SerialDescriptor
                val index = (p1 as Number).toInt()
                val receiver = this.receiver as JsonElementMarker
                // The flag is set only for an element that is required and nullable. For example,
                // a non-optional element with a nullable descriptor gives true and sets the flag,
                // while an optional element gives false and clears it.
                return if (!p0.isElementOptional(index) && p0.getElementDescriptor(index).isNullable) {
                    receiver.isUnmarkedNull = true
                    true
                } else {
                    receiver.isUnmarkedNull = false
                    false
                }
            }
        }
        return Unit
    }
}
