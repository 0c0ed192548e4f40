/*
 * Provides the pieces of the search screen: a header with a filter button, the query field, a
 * not-found message and the content of the filter sheet. None of them holds state. The query text
 * and the filter flags live with the caller and come back through onTextChange and
 * onFiltersChanged. The filter sheet reports only which type was tapped, so the caller must flip
 * the matching flag in SearchFilters and pass the new filters back for the switches to change.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renbetia.android.R
import com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract.SearchFilterType
import com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract.SearchFilters

/**
 * A screen's title with a button at its end ([handleAction]). A screen that is not nested under
 * the app's bars keeps clear of the status bar itself.
 */
@Composable
fun ScreenHeaderWithButton(
    modifier: Modifier,
    text: String,
    isNestedScreen: Boolean,
    handleAction: () -> Unit,
) {
    // statusBarsPadding comes before the fixed padding, so the status-bar inset is added outside
    // the 8 dp top padding rather than replacing it.
    Row(
        modifier = modifier
            .then(if (isNestedScreen) Modifier else Modifier.statusBarsPadding())
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 24.sp,
            fontFamily = FontFamily(Font(R.font.mulish_bold)),
        )
        // The button always shows the filter icon and its label. Whatever a tap does is left
        // entirely to handleAction.
        IconButton(onClick = handleAction) {
            Icon(painter = painterResource(R.drawable.ic_filter), contentDescription = stringResource(R.string.filters))
        }
    }
}

/** The query field; the keyboard's search key hides the keyboard. */
@Composable
fun SearchTextField(
    textValue: String,
    keyboardController: SoftwareKeyboardController?,
    onTextChange: (String) -> Unit,
) {
    // The field is fully controlled: it shows textValue, so a typed character appears only after
    // the caller stores it and passes the new value back.
    OutlinedTextField(
        value = textValue,
        onValueChange = onTextChange,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        placeholder = { Text(text = stringResource(R.string.search_titles)) },
        leadingIcon = { Icon(painter = painterResource(R.drawable.ic_search), contentDescription = null) },
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { keyboardController?.hide() }),
    )
}

/** The text shown when a search found nothing. */
@Composable
fun NotFoundPlaceholder(modifier: Modifier, textValue: String) {
    // The caller's modifier is applied first, then full width and 32 dp of padding on every side,
    // so the centred text never reaches the screen edges.
    Text(
        text = textValue,
        modifier = modifier.fillMaxWidth().padding(32.dp),
        color = MaterialTheme.colorScheme.onPrimary,
        textAlign = TextAlign.Center,
        fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
    )
}

/** The filter sheet's content: one switch for each kind of result. */
@Composable
fun FilterBottomSheetContent(
    filters: SearchFilters,
    onFiltersChanged: (SearchFilterType) -> Unit,
    navBarPadding: Dp,
) {
    // The bottom padding adds navBarPadding to 16 dp, so a 24 dp navigation bar gives 40 dp and
    // the last item stays clear of the bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(top = 16.dp, bottom = 16.dp + navBarPadding),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(R.string.filters),
            modifier = Modifier.padding(horizontal = 20.dp),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(R.font.mulish_bold)),
        )
        // Each item receives the current flag from filters, and its tap sends only the filter
        // type. The order of these four calls sets their order in the sheet.
        SearchFilterItem(painterResource(R.drawable.ic_tv_show), stringResource(R.string.series_plural), filters.series) {
            onFiltersChanged(SearchFilterType.SERIES)
        }
        SearchFilterItem(painterResource(R.drawable.ic_movie), stringResource(R.string.movies), filters.movies) {
            onFiltersChanged(SearchFilterType.MOVIES)
        }
        SearchFilterItem(painterResource(R.drawable.ic_person), stringResource(R.string.persons), filters.persons) {
            onFiltersChanged(SearchFilterType.PERSONS)
        }
        SearchFilterItem(painterResource(R.drawable.ic_collection), stringResource(R.string.collections), filters.collections) {
            onFiltersChanged(SearchFilterType.COLLECTIONS)
        }
    }
}
