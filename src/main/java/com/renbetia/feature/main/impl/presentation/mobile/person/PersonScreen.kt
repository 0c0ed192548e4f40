/*
 * Shows a person's page as an adaptive grid with columns of at least 110dp. The grid opens with a
 * full-width header (photo and two text lines), then has a full-width role title and that role's
 * movie or series cards for each participation group. PersonScreen collects the view model's
 * uiState and uses its isLoading flag to switch between a shimmer skeleton (LoadingPersonScreen
 * with PersonHeaderPlaceholder) and the real grid. Any emission on the view model's effect flow
 * calls saveUrlToClipboard. A back icon sits over the top-left corner, pushed down by the top
 * inset.
 */
package com.renbetia.feature.main.impl.presentation.mobile.person

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.SubcomposeAsyncImage
import com.renbetia.android.R
import com.renbetia.core.presentation.common.designsystem.SeriesViewScreen
import com.renbetia.core.presentation.common.ui.ObserveAsEffects
import com.renbetia.core.presentation.mobile.designsystem.components.GlobalShimmerHost
import com.renbetia.core.presentation.mobile.designsystem.components.RenbeTiaIcon
import com.renbetia.core.presentation.mobile.designsystem.components.shimmerEffect
import com.renbetia.core.presentation.mobile.designsystem.components.loading_screen.CustomLoadingAnimatedContent
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.ContentCardVO
import com.renbetia.feature.main.impl.presentation.common.person.PersonScreenViewModel
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.movies.MovieItemView
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.series.SeriesItemView

/**
 * Skeleton grid with the same adaptive 110dp columns and content padding as the loaded grid, so
 * the placeholders line up with the real layout.
 */
@Composable
fun LoadingPersonScreen(
                       paddingValues: PaddingValues
                   ) {
    GlobalShimmerHost {
        LazyVerticalGrid(
            columns = GridCells.Adaptive(minSize = 110.dp),
            contentPadding = paddingValues,
        ) {
            // Header placeholder spans the whole row
            item(span = { GridItemSpan(maxLineSpan) }) {
                PersonHeaderPlaceholder()
            }
            // Always shows twelve placeholder tiles, whatever the real item count turns out to be.
            // The 2:3 aspect ratio matches the poster-shaped cards.
            items(12) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(2f / 3f)
                        .clip(RoundedCornerShape(8.dp))
                        .shimmerEffect()
                )
            }
        }
    }
}

/**
 * The photo is cropped into a rounded 160dp square. Each text line is only composed when it is
 * non-blank, so a missing value leaves no empty padded gap under the photo.
 */
@Composable
fun PersonHeader(
                imageUrl: String,
                name: String,
                details: String,
            ) {
    // Gray-to-black fill that occupies the image area only while the image is loading.
    val gradient = Brush.verticalGradient(listOf(Color.Gray, Color.Black))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // An empty URL, which PersonScreen passes when the photo is null, still goes to the image
        // loader as the model. Only the loading slot is supplied, so no custom content is shown if
        // the load fails.
        SubcomposeAsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .size(160.dp),
            loading = {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(gradient)
                )
            },
            contentScale = ContentScale.Crop,
        )
        // A name of only whitespace, such as "  ", is skipped together with its 16dp top padding.
        if (name.isNotBlank()) {
            Text(
                text = name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )
        }
        // Gets the English name from PersonScreen and shows it gray and smaller under the main
        // name.
        if (details.isNotBlank()) {
            Text(
                text = details,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                color = Color.Gray,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Mirrors PersonHeader's geometry: a 160dp rounded square, then bars at 55% and 40% of the width
 * that stand in for the name and details lines.
 */
@Composable
fun PersonHeaderPlaceholder() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(160.dp)
                .clip(RoundedCornerShape(16.dp))
                .shimmerEffect()
        )
        Box(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(0.55f)
                .height(22.dp)
                .clip(RoundedCornerShape(6.dp))
                .shimmerEffect()
        )
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(0.4f)
                .height(16.dp)
                .clip(RoundedCornerShape(6.dp))
                .shimmerEffect()
        )
    }
}

/**
 * Loaded grid and skeleton share paddingValues. Movie clicks pass the movie data straight to
 * onItemClick. Series clicks are wrapped as SeriesViewScreen(alphaId) before reaching onItemClick.
 */
@Composable
internal fun PersonScreen(
                paddingValues: PaddingValues,
                goBack: () -> Unit,
                onItemClick: (Any) -> Unit,
                saveUrlToClipboard: () -> Unit,
                viewModel: PersonScreenViewModel = hiltViewModel(),
            ) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Remembered here rather than inside the animated content, so the grid's scroll state belongs
    // to the screen and not to the content lambda.
    val gridState = rememberLazyGridState()

    // The emitted value is ignored, so every effect, whatever its type, results in a clipboard
    // save.
    ObserveAsEffects(viewModel.effect) {
        saveUrlToClipboard()
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // targetState is the isLoading flag. firstContent supplies the skeleton and the trailing
        // lambda supplies the loaded grid.
        CustomLoadingAnimatedContent(
            modifier = Modifier,
            targetState = uiState.isLoading,
            label = "PersonScreen",
            firstContent = {
                LoadingPersonScreen(paddingValues = paddingValues)
            },
        ) {
            LazyVerticalGrid(
                columns = GridCells.Adaptive(minSize = 110.dp),
                state = gridState,
                contentPadding = paddingValues,
            ) {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    // ruName becomes the title and enName the gray details line. A null photo
                    // becomes an empty string.
                    PersonHeader(uiState.photo.orEmpty(), uiState.ruName, uiState.enName)
                }
                // Lazy grid keys must be unique, so this relies on each role appearing in at most
                // one group. The title key "role-<role>" and the card keys "<role>-<index>" come
                // from the same role value.
                for (group in uiState.participation) {
                    // Role title spans the whole row
                    item(
                        key = "role-" + group.role,
                        span = { GridItemSpan(maxLineSpan) },
                    ) {
                        // Looks up the label by the enum's ordinal, so the person_roles array must
                        // list labels in the enum's declaration order. For example, ordinal 2
                        // reads the third entry.
                        Text(
                            text = stringArrayResource(R.array.person_roles)[group.role.ordinal],
                            modifier = Modifier.padding(top = 16.dp),
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                    // Keys are based on position, so the fourth card of a group has the key
                    // "<role>-3". Reordering items within a group therefore reuses keys by index,
                    // not by content.
                    items(
                        count = group.items.size,
                        key = { index -> "${group.role}-$index" },
                    ) { index ->
                        when (val item = group.items[index]) {
                            is ContentCardVO.Movie -> MovieItemView(item.data, onItemClick)
                            is ContentCardVO.Serial -> SeriesItemView(item.data, onClick = { onItemClick(SeriesViewScreen(it.alphaId)) })
                        }
                    }
                }
            }
        }

        // Declared after the animated content in the Box, so it draws on top of both the skeleton
        // and the grid. Its top offset is 8dp plus the inset, so a 24dp inset places it 32dp from
        // the top.
        RenbeTiaIcon(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(
                    start = 8.dp,
                    top = 8.dp + paddingValues.calculateTopPadding(),
                ),
            icon = R.drawable.ic_arrow_left,
            onClick = { goBack() },
            size = 41.dp,
            tint = MaterialTheme.colorScheme.secondary.copy(alpha = 0.4f)
        )
    }
}
