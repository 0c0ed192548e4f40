package com.renbetia.core.presentation.common.util

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import com.renbetia.core.presentation.common.util.CrashReporter.reporter

/**
 * Логирует навигационные хлебные крошки при каждом переходе между экранами. Каждый переход
 * ("enter X") отправляется как log-сообщение через reporter.log(). Параллельно обновляет
 * custom key current_screen. Оба вызова null-safe (reporter может быть null).
 */
fun onDestinationChanged(
    navController: NavHostController,
    destination: NavDestination,
    arguments: Bundle?
) {
    // For example, route "a.b.DetailsRoute/{id}" gives "DetailsRoute"; a null route gives
    // "unknown".
    val screenName = destination.route
        ?.substringAfterLast('.')
        ?.substringBefore('/')
        ?: "unknown"
    reporter?.setCustomKey("current_screen", screenName)

    // Берем только "пользовательские" аргументы, исключая внутренние Navigation Component ключи.
    val argsString = arguments?.keySet()
        ?.filterNot { it.startsWith("android-support-nav:") }
        ?.mapNotNull { key -> arguments[key]?.toString()?.let { "$key=$it" } }
        ?.joinToString(",")
        .orEmpty()
    // For example, "enter DetailsRoute(id=5)". Arguments whose value is null are left out.
    val message = if (argsString.isEmpty()) "enter $screenName" else "enter $screenName($argsString)"
    reporter?.log(message)
}

/** Logs each screen [navController] enters through [onDestinationChanged] while it is shown. */
@Composable
fun NavigationBreadcrumbs(navController: NavHostController) {
    DisposableEffect(navController) {
        val listener = NavController.OnDestinationChangedListener { _, destination, arguments ->
            onDestinationChanged(navController, destination, arguments)
        }
        navController.addOnDestinationChangedListener(listener)
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }
}
