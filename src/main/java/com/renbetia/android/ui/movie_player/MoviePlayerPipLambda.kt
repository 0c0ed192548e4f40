/*
 * Click action that sets the shared picture-in-picture flag to true, then asks the activity found
 * from the context to enter picture-in-picture with default params.
 */
package com.renbetia.android.ui.movie_player

import android.app.PictureInPictureParams
import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.gms.internal.mlkit_vision_common.zzke

class MoviePlayerPipLambda(private val context: Context, private val shouldEnterPipMode: MutableState<Boolean>, private val classId: Int):
    Function0<Unit> {
    override fun invoke() {
        shouldEnterPipMode.value = true
        zzke.findActivity(context).enterPictureInPictureMode(PictureInPictureParams.Builder().build())
    }
}
