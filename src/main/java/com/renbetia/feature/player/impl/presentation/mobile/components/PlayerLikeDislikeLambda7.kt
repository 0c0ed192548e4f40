/*
 * A restart callback that calls PlayerVoteButton again with the label, active flag, icons,
 * description and click handler it captured, drawing into whatever composer it is given.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.vector.ImageVector

class PlayerLikeDislikeLambda7(
    private val labelRes: Int,
    private val isActive: Boolean,
    private val icon: ImageVector,
    private val activeIcon: ImageVector,
    private val contentDescription: String,
    private val onClick: () -> Unit,
) : (
        GapComposer,
        Int,
) -> Unit {
    override fun invoke(
        composer: GapComposer,
        changed: Int,
    ) {
        run {
            // The changed argument passed to invoke is not used here; every call instead passes
            // updateChangedFlags(1), so the flags are the same on each recomposition.
            PlayerVoteButton(
                labelRes,
                isActive,
                icon,
                activeIcon,
                contentDescription,
                onClick,
                composer,
                updateChangedFlags(
                    1,
                ),
            )
        }
    }
}
