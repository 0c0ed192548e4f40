/*
 * Chooses a title logo image from a cover's scaled variants and loads it with Coil, moving to the
 * next candidate URL when one fails. It judges whether the loaded logo is mostly dark and draws it
 * over a tinted, blurred copy of itself, or shows the fallback instead. HeroTitleLogo builds the
 * candidate list, keeps the active index across recompositions and packs painter, failure and
 * darkness into TitleLogoState. TitleLogoImage picks a halo or shadow from the darkness flag and
 * the theme, then stacks the glow layer under the sharp logo.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.components

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.Coil
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Precision
import coil.size.Scale
import com.renbetia.core.domain.model.Cover
import com.renbetia.core.presentation.mobile.designsystem.TitleLogoEffects
import com.renbetia.core.presentation.mobile.designsystem.components.isTablet
import kotlin.math.max

// Loaded logo painter, whether every candidate failed, and whether the logo is mostly dark
private class TitleLogoState(val painter: Painter?, val failed: Boolean, val isDark: Boolean)

@Composable
fun HeroTitleLogo(
    cover: Cover?,
    contentDescription: String,
    modifier: Modifier,
    fallback: @Composable () -> Unit
) {
    val isTablet = isTablet()
    val maxWidth = if (isTablet) 400.dp else 300.dp
    val maxHeight = if (isTablet) 160.dp else 120.dp
    val density = LocalDensity.current
    val maxWidthPx = with(density) { maxWidth.roundToPx() }
    val maxHeightPx = with(density) { maxHeight.roundToPx() }
    val coverQualityScore1x = 1.0f
    val coverQualityScore15x = 1.5f
    val coverQualityScore2x = 2.0f
    val coverQualityScore3x = 3.0f
    /**
     * Worked example, phone at density 3: the box is 900x360 px, so requiredScore is max(1.8, 1.8)
     * = 1.8. Scales at or above it keep ascending order (2x, 3x), then lower ones follow
     * descending (1.5x, 1x). Duplicate URLs are dropped, the first two are kept, and each yields
     * an avif then a webp URL, giving four candidates.
     */
    val coverCandidates = remember(cover, maxWidthPx, maxHeightPx) {
        if (cover == null) {
            emptyList<String>()
        } else {
            // Smallest scale factor whose image still covers the logo box
            val requiredScore = max(maxWidthPx / 500.0f, maxHeightPx / 200.0f)
            listOf(
                coverQualityScore1x to cover.size1x,
                coverQualityScore15x to cover.size15x,
                coverQualityScore2x to cover.size2x,
                coverQualityScore3x to cover.size3x
            ).mapNotNull { (score, url) ->
                url?.takeIf { it.isNotBlank() }?.let { score to it }
            }.partition { it.first >= requiredScore }.let { (highQuality, lowQuality) ->
                (highQuality + lowQuality.asReversed())
            }.map { it.second }.toSet().toList().take(2).flatMap { baseUrl ->
                listOf(
                    baseUrl + "avif",
                    baseUrl + "webp"
                )
            }
        }
    }
    /**
     * With no usable URL the state is failed at once, so the fallback shows without any load.
     */
    val logoState = if (coverCandidates.isEmpty()) {
        TitleLogoState(painter = null, failed = true, isDark = false)
    } else {
        val context = LocalContext.current
        // Keyed on the list, so a new cover restarts from the first candidate.
        val activeIndex = remember(coverCandidates) { mutableIntStateOf(0) }
        val selectedCover = coverCandidates[activeIndex.intValue.coerceAtMost(coverCandidates.lastIndex)]
        // Sized to the logo box in pixels, at least 1x1. Hardware bitmaps are disabled so the
        // pixels can be read back by the darkness check below.
        val imageRequest = remember(selectedCover, maxWidthPx, maxHeightPx) {
            ImageRequest.Builder(context).data(selectedCover)
                .size(maxWidthPx.coerceAtLeast(1), maxHeightPx.coerceAtLeast(1))
                .scale(Scale.FIT)
                .precision(Precision.INEXACT)
                .allowHardware(false)
                .build()
        }
        val logoPainterState = rememberAsyncImagePainter(
            model = imageRequest,
            imageLoader = Coil.imageLoader(context),
            contentScale = ContentScale.Fit
        ).state
        // The request's data is compared with the current URL so that an error still held from an
        // earlier candidate is not counted against the new one.
        val selectedFailed =
            (logoPainterState as? AsyncImagePainter.State.Error)?.result?.request?.data == selectedCover
        LaunchedEffect(selectedCover, selectedFailed) {
            // Move on to the next candidate when the current one fails to load
            if (selectedFailed && activeIndex.intValue < coverCandidates.lastIndex) {
                // Raising the index recomposes with the next URL, which builds a new request; the
                // last candidate is never passed.
                activeIndex.intValue += 1
            }
        }
        val success = logoPainterState as? AsyncImagePainter.State.Success
        val drawable = success?.result?.drawable
        // True when the opaque pixels of the logo are mostly dark
        val isDark = remember(drawable) {
            // Drawables that are not BitmapDrawable are treated as not dark.
            val bitmap = (drawable as? BitmapDrawable)?.bitmap
            if (bitmap != null) {
                runCatching {
                    // 48x20 gives exactly the 960 samples that the array holds.
                    val scaled = Bitmap.createScaledBitmap(bitmap, 48, 20, true)
                    val pixels = IntArray(960)
                    scaled.getPixels(pixels, 0, 48, 0, 0, 48, 20)
                    // createScaledBitmap can return the source itself, which belongs to the
                    // loader, so only a separate copy is recycled.
                    if (scaled !== bitmap) {
                        scaled.recycle()
                    }
                    var luminanceSum = 0.0
                    var opaqueCount = 0
                    for (pixel in pixels) {
                        // Pixels with alpha of 128 or more count as opaque; fainter ones are
                        // ignored.
                        if (pixel ushr 24 >= 128) {
                            val red = (pixel shr 16 and 0xff) / 255.0
                            val green = (pixel shr 8 and 0xff) / 255.0
                            val blue = (pixel and 0xff) / 255.0
                            // Rec. 709 weights on the raw channel values: pure black adds 0, and a
                            // mid grey (128,128,128) adds about 0.50.
                            luminanceSum += 0.2126 * red + 0.7152 * green + 0.0722 * blue
                            opaqueCount++
                        }
                    }
                    // A logo averaging under 0.3 is dark; a fully transparent one is not.
                    opaqueCount > 0 && luminanceSum / opaqueCount < 0.3
                }.getOrDefault(false)
            } else {
                false
            }
        }
        // Failure is reported only once the last candidate has errored; earlier errors just
        // advance the index.
        TitleLogoState(
            painter = success?.painter,
            failed = selectedFailed && activeIndex.intValue >= coverCandidates.lastIndex,
            isDark = isDark
        )
    }
    val painter = logoState.painter
    /**
     * True when the theme's primary colour is dark. On API 31 and above the logo always shows once
     * loaded.
     */
    val removeLightenEffect = MaterialTheme.colorScheme.primary.luminance() < 0.5f
    // Below API 31 a logo whose tone matches the theme is replaced by the fallback
    val showLogo = !(Build.VERSION.SDK_INT < Build.VERSION_CODES.S && logoState.isDark == removeLightenEffect)
    /**
     * Fades from 0 to 1 over 200 ms when the painter arrives, since nothing is drawn while
     * loading.
     */
    val alpha by animateFloatAsState(
        targetValue = if (painter != null) 1.0f else 0.0f,
        animationSpec = tween(durationMillis = 200),
        label = "heroTitleLogoAlpha"
    )
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        // Failure is checked first, so the fallback wins even if a painter from an earlier attempt
        // is present.
        if (logoState.failed) {
            fallback()
        } else if (painter == null) {
            // Still loading: nothing is shown
        } else if (showLogo) {
            TitleLogoImage(
                painter,
                logoState.isDark,
                removeLightenEffect,
                maxWidth,
                maxHeight,
                contentDescription,
                Modifier.graphicsLayer { this.alpha = alpha }
            )
        } else {
            fallback()
        }
    }
}

@Composable
fun TitleLogoImage(
    painter: Painter,
    useStrongDarkHalo: Boolean,
    removeLightenEffect: Boolean,
    maxWidth: Dp,
    maxHeight: Dp,
    contentDescription: String,
    modifier: Modifier
) {
    // A dark logo gets a halo with no offset. Otherwise a dark primary colour picks the plain
    // shadow, and a light one picks the strong shadow.
    val logoGlow = if (useStrongDarkHalo) {
        LogoGlow(TitleLogoEffects.haloColor, null, TitleLogoEffects.haloBlur.dp)
    } else if (removeLightenEffect) {
        LogoGlow(TitleLogoEffects.shadowColor, TitleLogoEffects.shadowOffset.dp, TitleLogoEffects.shadowBlur.dp)
    } else {
        LogoGlow(TitleLogoEffects.strongShadowColor, TitleLogoEffects.strongShadowOffset.dp, TitleLogoEffects.strongShadowBlur.dp)
    }
    val intrinsicSize = painter.intrinsicSize
    // An unknown intrinsic size has non-finite dimensions, so 2.5 is used then; a 600x200 logo
    // gives 3.0.
    val aspectRatio = if (
        intrinsicSize.width.isFinite() && intrinsicSize.height.isFinite() &&
        intrinsicSize.width > 0.0f && intrinsicSize.height > 0.0f
    ) {
        intrinsicSize.width / intrinsicSize.height
    } else {
        2.5f
    }
    // The box stays within the maximum size while keeping the logo's proportions.
    Box(
        modifier = modifier.sizeIn(maxWidth = maxWidth, maxHeight = maxHeight).aspectRatio(aspectRatio),
        contentAlignment = Alignment.TopStart
    ) {
        // SrcIn paints the glow colour only where the logo is opaque, turning the copy into a
        // silhouette.
        val colorFilter = BlendModeColorFilter(logoGlow.color, BlendMode.SrcIn)
        val glowOffset = logoGlow.offset
        // Drawn first so it sits behind the logo; it has no description, so only the sharp layer
        // is announced.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.matchParentSize()
                .then(if (glowOffset != null) Modifier.offset(y = glowOffset) else Modifier)
                .blur(logoGlow.blur, BlurredEdgeTreatment.Unbounded),
            contentScale = ContentScale.Fit,
            colorFilter = colorFilter
        )
        // The untinted logo drawn on top of the glow.
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Fit
        )
    }
}
