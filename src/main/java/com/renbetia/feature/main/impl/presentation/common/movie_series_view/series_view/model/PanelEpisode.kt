package com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model

/** Один эпизод для отображения в панели, с полным набором данных для скачивания */
data class PanelEpisode(
    val mediaId: Int,
    val episodeId: Int,
    val episodeIndex: String,
    val episodeName: String,
    val previewUrl: String?,   // URL превью
    val rgName: String,        // ключ релиз-группы
    val rgDisplayName: String, // человекочитаемое название релиз-группы
    val hlsUri: String,        // HLS URL для скачивания
    val height: Int?,          // высота видеопотока, px (null если неизвестна)
    val sizeBytes: Long        // приблизительный размер файла в байтах
)
