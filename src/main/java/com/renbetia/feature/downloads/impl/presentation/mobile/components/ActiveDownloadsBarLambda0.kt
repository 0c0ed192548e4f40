/*
 * Implements a Compose-callable function object whose behaviour is set by classId, and classId is
 * fixed by whichever constructor built it. With classId 0 it emits the active-downloads bar body:
 * a padded row that holds a bold message formatted from intArg and taking the spare width, then an
 * 8 dp gap, then a blue tonal button whose click action depends on flag. With classId 1 or 2 it
 * calls MovieRecommendations or BugReportDialog again with the stored arguments. invoke always
 * receives a GapComposer, and for classId 0 it also receives an Int of change flags.
 */
package com.renbetia.feature.downloads.impl.presentation.mobile.components

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.tokens.ListTokens
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt

import com.renbetia.android.R
import com.renbetia.android.ServerUnavailableScreenLambda2
import com.renbetia.core.presentation.mobile.designsystem.Dimens
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.movie_view.MovieRecommendations
import com.renbetia.feature.player.impl.presentation.mobile.components.dialog.BugReportDialog

import okhttp3.internal.tls.CertificateChainCleaner

/**
 * second and third are untyped slots whose meaning depends on classId. The casts in invoke rely on
 * each constructor having put the matching types into them.
 */
class ActiveDownloadsBarLambda0 private constructor(
    @JvmField val classId: Byte,
    @JvmField val intArg: Int,
    @JvmField val flag: Boolean,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Function2<Any?, Any?, Any?> {
    /**
     * classId 0: first and second become the two click actions, and intArg is the number passed to
     * the format string.
     */
    constructor(
        intArg: Int,
        flag: Boolean,
        first: kotlin.jvm.functions.Function0<*>,
        second: kotlin.jvm.functions.Function0<*>
    ) : this(0, intArg, flag, first, second)

    /**
     * classId 1: the list goes into second and the Function1 into third, and intArg holds the
     * change flags that are replayed later.
     */
    constructor(
        list: kotlin.collections.List<*>,
        function: kotlin.jvm.functions.Function1<*, *>,
        flag: Boolean,
        intArg: Int
    ) : this(1, intArg, flag, list, function)

    /**
     * classId 2: the order is swapped here, so function1 (the Function0) is stored in second and
     * the Function2 in third, which is the order the else branch reads them back.
     */
    constructor(
        flag: Boolean,
        function: Function2<*, *, *>,
        function1: Function0<*>,
        intArg: Int
    ) : this(2, intArg, flag, function1, function)

    override fun invoke(scope: Any?, changed: Any?): Any? {
        when (classId) {
            0.toByte() -> {
                val firstAction = second as Function0<*>
                val secondAction = third as Function0<*>
                val composer = scope as androidx.compose.runtime.GapComposer
                val intValue = changed as Int
                // The body runs unless the low two bits of the change flags equal 2 and the
                // composer allows skipping. For example, flags 2 may skip, while flags 0 or 1
                // always run. The skip path calls skipToGroupEnd so that group bookkeeping stays
                // balanced.
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val dialogButtonHorizontalPadding = Dimens.dialogButtonHorizontalPadding
                    val companion = Modifier
                    val modifier = OffsetKt.padding_VpY3zN4(companion, 16.0f, 8.0f)
                    val vertical = Alignment.CenterVertically
                    // Row node: label text, spacer and the filled tonal button
                    val policy = RowKt.rowMeasurePolicy(OffsetKt.Start, vertical, composer, 48)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    // A new layout node is created only while the composer is inserting; otherwise
                    // the existing one is reused. The Updater calls then push the measure policy,
                    // the locals, the key hash and the modifier into it, and composer.end(true)
                    // below closes this node, so the start and end calls must stay paired.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier)
                    // Formats the active-download number intArg into the string resource, with
                    // intArg boxed into the format-arguments array.
                    val text = CertificateChainCleaner.stringResource(
                        R.string.downloads_active_downloads_format,
                        arrayOf<Any?>(intArg),
                        composer
                    )
                    val sp = TextUnitKt.getSp(15)
                    val weight = FontWeight.Bold
                    val fonts = arrayOf(FontKt.`Font_YpTlLL0$default`(R.font.mulish_bold))
                    val family = FontListFontFamily(fonts.asList())
                    // LayoutWeightElement(1f, true) makes the text fill all the width left after
                    // the spacer and the button, which pushes the button to the row's end.
                    TextKt.Text_Nvy7gAk(
                        text, LayoutWeightElement(1.0f, true), 0L, sp, weight, family, 0L, null,
                        0L, 2, false, 1, 0, null, null, composer, 1597440, 24960, 241452
                    )
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
                    // flag picks which stored action the button runs: true uses firstAction and
                    // false uses secondAction.
                    val onClick = if (flag) firstAction else secondAction
                    val contentPadding = ButtonDefaults.ContentPadding
                    val blueColor = Colors.blueColor
                    // The container tint is the blue theme color at 15% alpha; the button content
                    // uses the same blue fully opaque.
                    val containerColor = Color.`copy_wmQWz5c$default`(blueColor, 0.15f, 14)
                    val unspecified = Color.Unspecified
                    val colorScheme: ColorScheme =
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme
                    // Default filled tonal button colors are cached on the color scheme
                    var defaultFilledTonalButtonColorsCached = colorScheme.defaultFilledTonalButtonColorsCached
                    // The defaults are built only when the ColorScheme has none cached. They are
                    // stored back on the scheme, so later compositions with the same scheme reuse
                    // one ButtonColors instance instead of resolving the four tokens again. The
                    // disabled colors get 12% and 38% alpha.
                    if (defaultFilledTonalButtonColorsCached == null) {
                        defaultFilledTonalButtonColorsCached = ButtonColors(
                            ColorSchemeKt.fromToken(colorScheme, ListTokens.`ContainerColor$4`),
                            ColorSchemeKt.fromToken(colorScheme, ListTokens.`LabelTextColor$1`),
                            Color.`copy_wmQWz5c$default`(
                                ColorSchemeKt.fromToken(colorScheme, ListTokens.`DisabledContainerColor$2`),
                                0.12f,
                                14
                            ),
                            Color.`copy_wmQWz5c$default`(
                                ColorSchemeKt.fromToken(colorScheme, ListTokens.`DisabledLabelTextColor$1`),
                                0.38f,
                                14
                            )
                        )
                        colorScheme.defaultFilledTonalButtonColorsCached = defaultFilledTonalButtonColorsCached
                    }
                    // The cached defaults are copied with the blue-tinted container and blue
                    // content. Passing Unspecified for the two disabled colors keeps the cached
                    // disabled values. The button content lambda is remembered under a fixed key
                    // and also receives flag.
                    CardKt.FilledTonalButton(
                        onClick, null, false, null,
                        defaultFilledTonalButtonColorsCached.copy_jRlVdoo(containerColor, blueColor, unspecified, unspecified),
                        null, null,
                        Expect_jvmKt.rememberComposableLambda(
                            -1812640762,
                            ServerUnavailableScreenLambda2(1.toByte(), flag),
                            composer
                        ),
                        composer, 805306368
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1.toByte() -> {
                val list = this.second as kotlin.collections.List<*>
                val function = this.third as kotlin.jvm.functions.Function1<*, *>
                val composer = scope as GapComposer
                // Restart path: the stored arguments are replayed and bit 0 is set on intArg,
                // which marks the call as forced. For example, intArg 6 becomes 7.
                MovieRecommendations(
                    list,
                    function,
                    flag,
                    composer,
                    Updater.updateChangedFlags(this.intArg or 0x1)
                )
            }

            else -> {
                // classId 2, or any value other than 0 and 1, replays BugReportDialog the same
                // way, reading the Function0 from second and the Function2 from third.
                val function = this.third as Function2<*, *, *>
                val callback = this.second as Function0<*>
                val composer = scope as GapComposer
                BugReportDialog(
                    flag,
                    function,
                    callback,
                    composer,
                    Updater.updateChangedFlags(this.intArg or 0x1),
                )
            }
        }
        return kotlin.Unit
    }
}
