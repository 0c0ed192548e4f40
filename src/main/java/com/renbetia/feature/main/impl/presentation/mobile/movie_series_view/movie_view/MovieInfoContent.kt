package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.movie_view
