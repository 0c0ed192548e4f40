/*
 * Binds one preset speed to the selection callback, so invoking it reports that exact speed.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

class SpeedSelectionContentClick(
    private val onSpeedSelected: Function1<Float, Unit>,
    private val speed: Float
) : Function0<Unit> {
    override fun invoke() {
        onSpeedSelected.invoke(speed)
    }
}
