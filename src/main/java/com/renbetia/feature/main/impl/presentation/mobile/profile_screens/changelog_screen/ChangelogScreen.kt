/*
 * Shows the changelog behind a back-arrow top bar, as a loader, an empty-list message, or a
 * tabbed, swipeable list of releases chosen from the fields of ChangelogScreenState.
 * ChangelogContent drives a scrollable tab row and a horizontal pager from the same releases list.
 * It reports the version of the pager's current page back through onVersionSelected. Each page is
 * drawn by ReleasePage, which stacks the version, an optional current-version tag, the formatted
 * date and the added and fixed sections built by ReleaseSection. The scaffold's inner padding
 * supplies the top inset and the caller's PaddingValues supply the bottom one.
 */
package com.renbetia.feature.main.impl.presentation.mobile.profile_screens.changelog_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.components.CenterScreenMessage
import com.renbetia.core.presentation.mobile.designsystem.components.GrayHeader
import com.renbetia.core.presentation.mobile.designsystem.components.LoadingScreen
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors
import com.renbetia.feature.main.impl.domain.model.Release
import com.renbetia.feature.main.impl.presentation.common.profile_screens.changelog.contract.ChangelogScreenState
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.util.RussianDates
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.profile_screen.components.SettingsSurface

import kotlinx.coroutines.launch

/**
 * Only the bottom of the outer values and only the top of the scaffold's innerPadding are used, so
 * content starts below the top bar and pages end clear of whatever the caller reserves at the
 * bottom.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ChangelogScreen(
    values : PaddingValues,
    state: ChangelogScreenState,
    onBack: () -> Unit,
    onVersionSelected: (String) -> Unit
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        containerColor = MaterialTheme.colorScheme.primary,
    ) { innerPadding ->
        // A loading state shows the spinner even while releases is empty; the empty message
        // appears only once loading has finished.
        when {
            state.isLoading -> LoadingScreen()
            state.releases.isEmpty() -> CenterScreenMessage(stringResource(R.string.changelog_empty))
            else -> ChangelogContent(
                state = state,
                bottomPadding = values.calculateBottomPadding(),
                onVersionSelected = onVersionSelected,
                modifier = Modifier.padding(top = innerPadding.calculateTopPadding())
            )
        }
    }
}

/**
 * Callers must pass a non-empty releases list, which ChangelogScreen ensures; every page index is
 * used directly to read releases.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ChangelogContent(

    state: ChangelogScreenState,
    bottomPadding: Dp,
    onVersionSelected: (String) -> Unit,
    modifier: Modifier
) {
    val releases = state.releases
    // A selectedVersion missing from the list makes indexOfFirst return -1, which is lifted to 0.
    // For example, versions [a, b, c] with "b" selected start on page 1, and with "x" selected
    // they start on page 0.
    val initialPage = releases.indexOfFirst { it.version == state.selectedVersion }.coerceAtLeast(0)
    // initialPage is read only when the pager state is first remembered, while the page-count
    // lambda reads releases.size each time it is asked.
    val pagerState = rememberPagerState(initialPage = initialPage) { releases.size }
    val coroutineScope = rememberCoroutineScope()
    // The effect below is keyed only on pagerState, so these wrappers let it see the latest list
    // and callback without being restarted.
    val currentReleases by rememberUpdatedState(releases)
    val currentOnVersionSelected by rememberUpdatedState(onVersionSelected)

    // snapshotFlow emits the starting page at once and then each new page, so the callback also
    // fires on first display with the initial page's version.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            currentOnVersionSelected(currentReleases[page].version)
        }
    }

    Column(
        modifier = modifier.fillMaxSize()
    ) {
        PrimaryScrollableTabRow(
            selectedTabIndex = initialPage,
            modifier = Modifier.fillMaxWidth(),
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            edgePadding = 16.dp
        ) {
            // onClick is not a suspend context, so the animated scroll is launched in the
            // remembered composition scope.
            releases.forEachIndexed { index, release ->
                Tab(
                    selected = index == initialPage,
                    onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                    text = { Text(text = release.version) }
                )
            }
        }

        // Versions serve as page keys, so each version must appear only once in releases for the
        // pager to accept the list.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            key = { releases[it].version }
        ) { page ->

            ReleasePage(
                release = releases[page],
                isCurrent = releases[page].version == state.currentVersion,
                bottomPadding = bottomPadding
            )
        }
    }
}

/**
 * Content scrolls vertically inside each page. The bottom padding is the caller's inset plus 16dp,
 * so a 56dp inset gives 72dp.
 */
@Composable
fun ReleasePage(
    release: Release,
    isCurrent: Boolean,
    bottomPadding: Dp
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = bottomPadding + 16.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start)
        ) {
            Text(
                text = release.version,
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 24.sp,
                fontFamily = FontFamily(Font(R.font.mulish_bold))
            )
            if (isCurrent) CurrentVersionTag()
        }

        Spacer(Modifier.height(4.dp))

        val d = release.date
        // monthValue runs from 1 to 12 and the list is zero-based, so March (3) reads index 2. The
        // resulting text reads as day, month word, then year.
        val monthNom = RussianDates.monthsGenitive[d.monthValue - 1]
        Text(
            text = "${d.dayOfMonth} $monthNom ${d.year}",
            color = Colors.grayText,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
        )

        // Each section is left out when its list is empty, so a release with neither additions nor
        // fixes shows only its version and date.
        if (release.added.isNotEmpty()) {
            ReleaseSection(
                title = stringResource(R.string.changelog_added),
                items = release.added,
                color = Colors.blueColor
            )
        }
        if (release.fixed.isNotEmpty()) {
            ReleaseSection(
                title = stringResource(R.string.changelog_fixed),
                items = release.fixed,
                color = Colors.grayText
            )
        }
    }
}

/**
 * Emits the header and the surface as two siblings into the caller's column. Items are tinted with
 * the given colour: blue for added entries and grey for fixed ones.
 */
@Composable
fun ReleaseSection(title: String, items: List<String>, color: Color) {

    GrayHeader(
        text = title,
        modifier = Modifier.padding(
            top = 16.dp,
            bottom = 8.dp
        )
    )

    SettingsSurface() {
        // The surface stacks its children, so the items go in a column of their own.
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items.forEach { item ->
                Text(
                    text = item,
                    color = color
                )
            }
        }
    }
}

/**
 * Clipping comes before the background so the tint stays within the circular shape, and the
 * padding comes after it so the tinted area surrounds the text. A line height equal to the font
 * size keeps the pill short.
 */
@Composable
fun CurrentVersionTag() {
    Text(
        text = stringResource(R.string.changelog_current),
        modifier = Modifier
            .clip(CircleShape)
            .background(Colors.blueColor.copy(alpha = 0.15f))
            .padding(CurrentTagPadding),
        color = Colors.blueColor,
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.mulish_bold)),
        lineHeight = 12.sp
    )
}

/**
 * Gives the tag 8dp of room on each side and 3dp above and below its text.
 */
val CurrentTagPadding = PaddingValues(start = 8.dp, top = 3.dp, end = 8.dp, bottom = 3.dp)
