package com.renbetia.android.ui.log_in_screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.twotone.Lock
import androidx.compose.material.icons.twotone.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.renbetia.android.R

// Login field label
internal val lambda_1: @Composable () -> Unit =
	{
		Text(
			"Логин",
			color = MaterialTheme.colorScheme.onPrimary,
			fontFamily = FontFamily(Font(R.font.mulish_semi_bold))
		)
	}
// Login field leading icon
internal val lambda_2: @Composable () -> Unit =
	{
		Icon(Icons.TwoTone.Person, contentDescription = null)
	}
// Password field label
internal val lambda_3: @Composable () -> Unit =
	{
		Text(
			"Пароль",
			color = MaterialTheme.colorScheme.onPrimary,
			fontFamily = FontFamily(Font(R.font.mulish_semi_bold))
		)
	}
// Password field leading icon
internal val lambda_4: @Composable () -> Unit =
	{
		Icon(Icons.TwoTone.Lock, contentDescription = null)
	}
// Content of the sign-in button
internal val lambda_5: @Composable RowScope.() -> Unit =
	{
		Text(
			"Войти",
			fontFamily = FontFamily(Font(R.font.mulish_semi_bold))
		)
	}
