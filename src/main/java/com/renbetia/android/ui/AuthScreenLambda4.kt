/*
 * Supplies composable content for two navigation destinations, with classId choosing between them.
 * Branch 0 gets a CatalogScreenViewModel through a Hilt factory from the current
 * ViewModelStoreOwner. It observes the view model's LiveData state and passes it, with the padding
 * and both callbacks, to the catalog screen. Any other classId forwards the same padding and
 * callbacks to the search screen without a view model. Neither branch reads the scope, the back
 * stack entry or p4.
 */
package com.renbetia.android.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.google.android.gms.internal.mlkit_vision_common.zzjj
import com.google.android.gms.internal.mlkit_vision_common.zzjx
import com.renbetia.android.ui.main_screens.catalog_screen.CatalogScreenViewModel
import kotlin.jvm.internal.Lambda

class AuthScreenLambda4(
     val paddingValues: PaddingValues,
     val function1: Function1<Int, Unit>,
     val function: Function1<Int, Unit>,
     val dirty: Int,
     val classId: Int
) : Lambda<Any>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any> {
     override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int): Any {
        when (classId) {
            0 -> {
                val scope = p1
                val navBackStackEntry = p2
                val composer = p3
                composer.startReplaceableGroup(1890788296)
                // With no owner in composition, this throws before the outer replaceable group is
                // closed.
                val current = LocalViewModelStoreOwner.current
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val hiltViewModelFactory =
                    createHiltViewModelFactory(current, composer)
                composer.startReplaceableGroup(1729797275)
                val defaultExtras =
                    if (current is HasDefaultViewModelProviderFactory) current.defaultViewModelCreationExtras else CreationExtras.Empty
                // Any instance already stored for this owner and class is returned, so
                // recomposition reuses one view model.
                val viewModel = viewModel<ViewModel>(
                    CatalogScreenViewModel::class.java,
                    current,
                    hiltViewModelFactory,
                    defaultExtras,
                    composer
                )
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // observeAsState starts from a default CatalogScreenState before the LiveData
                // emits, so the value passed on below is not null.
                val lifecycleAsState: State<CatalogScreenViewModel.CatalogScreenState> =
                    (viewModel as CatalogScreenViewModel)
                        .catalogScreenState.observeAsState(
                            CatalogScreenViewModel.CatalogScreenState(),
                            composer,
                            72
                        )
                // The flag argument takes bits 4 to 6 of dirty into bits 1 to 3 and adds 4096; for
                // example, dirty 16 gives 2 or 4096 = 4098.
                zzjj.CatalogScreen(
                    paddingValues,
                    function1,
                    function,
                    lifecycleAsState.value as CatalogScreenViewModel.CatalogScreenState,
                    composer,
                    dirty shr 3 and 14 or 4096
                )
            }
            else -> {
                val scope = p1
                val navBackStackEntry = p2
                val composer = p3
                val padding = paddingValues
                val navigateToSeries = function1
                val navigateToMovies = function
                val dirty2 = dirty
                // This is the same shift as the catalog branch without the extra bit, and the
                // search screen gets null as its fourth argument.
                val list = dirty2 shr 3 and 14
                zzjx.SearchScreen(padding, navigateToSeries, navigateToMovies, null, composer, list)
            }
        }
        return Unit
    }
}
