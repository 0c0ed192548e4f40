/*
 * Packs four different composable calls into one Function2, chosen by classId: ActiveDownloadsBar,
 * BlockFilterBar, HomeBlockRow and ExpandableCastTab. Each constructor fixes classId and spreads
 * its arguments over the shared slots. invoke casts the slots back and calls the target again with
 * the GapComposer it is given.
 */
package com.renbetia.feature.downloads.impl.presentation.mobile.components

import androidx.compose.material.icons.outlined.ExpandableCastTab
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

import com.renbetia.feature.main.impl.domain.model.Cast
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_customization.BlockFilterBar
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_customization.HomeBlockRow

/**
 * second always holds a Function0, while third and fourth are typed per classId, so the casts in
 * invoke depend on the constructor that filled them.
 */
class ActiveDownloadsBarLambda1 private constructor(
    @JvmField val classId: Byte,
    @JvmField val intArg: Int,
    @JvmField val flag: Boolean,
    @JvmField val second: Function0<*>,
    @JvmField val third: Any,
    @JvmField val fourth: Any,
) : Function2<Any?, Any?, Any?> {
    /**
     * classId 0: first goes into second, function into third and modifier into fourth, and intArg
     * is a plain argument rather than change flags.
     */
    constructor(
        intArg: Int,
        flag: Boolean,
        first: Function0<*>,
        function: Function0<*>,
        modifier: Modifier,
        changed: Int
    ) : this(0, intArg, flag, first, function, modifier)

    constructor(
        intArg: Int,
        flag: Boolean,
        function: Function1<*, *>,
        first: Function0<*>,
        modifier: Modifier,
        changed: Int
    ) : this(1, intArg, flag, first, function, modifier)

    /**
     * classId 3: cast is stored in third and the Function1 in fourth, the reverse of the order the
     * other constructors use for their Function and Modifier.
     */
    constructor(
        cast: Cast,
        flag: Boolean,
        first: Function0<*>,
        function: Function1<*, *>,
        intArg: Int
    ) : this(3, intArg, flag, first, cast, function)

    /**
     * classId 2: text goes into third and modifier into fourth, and here intArg carries the
     * caller's change flags.
     */
    constructor(
        text: String,
        flag: Boolean,
        modifier: Modifier,
        first: Function0<*>,
        intArg: Int
    ) : this(2, intArg, flag, first, text, modifier)

    override fun invoke(scope: Any?, changed: Any?): Any? {
        val intValue = this.intArg
        val fourthValue = this.fourth
        val thirdValue = this.third
        when (classId.toInt()) {
            0 -> {
                val composer = scope as GapComposer
                val function = thirdValue as Function0<*>
                val modifier = fourthValue as Modifier
                // Here intArg is forwarded as ActiveDownloadsBar's first argument, so the change
                // flags are the constant 1, which is the forced bit only.
                ActiveDownloadsBar(
                    intValue,
                    flag,
                    second,
                    function,
                    modifier,
                    composer,
                    Updater.updateChangedFlags(0x1)
                )
            }
            1 -> {
                val composer = scope as GapComposer
                val function = thirdValue as Function1<*, *>
                val modifier = fourthValue as Modifier
                // BlockFilterBar also receives a fixed change-flag value, while intArg is passed
                // as its first argument.
                BlockFilterBar(
                    intValue,
                    flag,
                    function,
                    second,
                    modifier,
                    composer,
                    Updater.updateChangedFlags(0xd81)
                )
            }
            2 -> {
                val composer = scope as GapComposer
                val text = thirdValue as String
                val modifier = fourthValue as Modifier
                // For classId 2 and 3, intArg is the caller's change flags, so bit 0 is ORed in
                // before the call is replayed. For example, 4 becomes 5.
                HomeBlockRow(
                    text,
                    flag,
                    modifier,
                    second,
                    composer,
                    Updater.updateChangedFlags(intValue or 0x1)
                )
            }
            else -> {
                // Any classId other than 0, 1 or 2 lands here; the cast constructor is the one
                // that sets 3.
                val composer = scope as GapComposer
                val cast = thirdValue as Cast
                val function = fourthValue as Function1<*, *>
                ExpandableCastTab(
                    cast,
                    flag,
                    second,
                    function,
                    composer,
                    Updater.updateChangedFlags(intValue or 0x1)
                )
            }
        }
        return kotlin.Unit
    }
}
