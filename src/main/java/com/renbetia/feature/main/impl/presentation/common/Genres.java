/*
 * Holds fixed Russian-language genre and category labels as static constants: two lists of
 * top-level tabs (series and movies), a list of series genres, and two maps. The maps turn a
 * display label into a lowercase string for series or a numeric string for movies. Every member is
 * static final and built once at class load, so there is no mutable shared state and no call order
 * to follow.
 */
package com.renbetia.feature.main.impl.presentation.common;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Abstract and holding only static fields, so it cannot be instantiated directly and is used
 * purely through its constants.
 */
public abstract class Genres {

    /**
     * The last five entries equal the values of the first five seriesGenresMap entries up to the
     * first letter's case, including the en dash in the mini-series label.
     */
    public static final List<String> mainSeriesGenresList = CollectionsKt.listOf(new String[]{"Все жанры", "Все", "Новинки", "Топ КП", "Топ IMDb", "Сейчас смотрят", "По алфавиту", "Мини–сериал", "Документальный", "Подкаст", "Мультфильм", "Комедия"});
    public static final List<String> mainMovieGenresList = CollectionsKt.listOf(new String[]{"Все жанры", "Все", "Свежее", "Новинки", "Сейчас смотрят", "Топ КП", "Топ IMDb"});
    /**
     * Same names in the same order as the seriesGenresMap keys from the anime entry onward;
     * keeping both in step keeps each name resolvable through that map.
     */
    public static final List<String> seriesGenres = CollectionsKt.listOf(new String[]{"Аниме", "Биография", "Боевик", "Вестерн", "Военный", "Детектив", "Детский", "Дорама", "Драма", "Исторический", "Киберпанк", "Короткометражка", "Криминал", "Медицина", "Мелодрама", "Меха", "Мистика", "Музыка", "Научная фантастика", "Передача", "Политика", "Приключения", "Психологическое", "Реалити-шоу", "Романтика", "Российский сериал", "Сахалин", "Семейный", "Сёнэн", "Скетч-шоу", "Спортивный", "Трагедия", "Триллер", "Ужасы", "Фантастика", "Фэнтези", "Шоу", "Экшен"});
    /**
     * Kotlin's mapOf keeps insertion order, and a repeated key would replace the earlier one. Keys
     * match by exact characters, so the hyphen in the mini-series key differs from the en dash in
     * its value.
     */
    public static final Map<String, String> seriesGenresMap = MapsKt.mapOf(new Pair[]{new Pair("Мини-сериал", "мини–сериал"), new Pair("Документальные", "документальный"), new Pair("Подкасты", "подкаст"), new Pair("Аниме", "аниме"), new Pair("Мультсериалы", "мультфильм"), new Pair("Комедии", "комедия"), new Pair("Биография", "биография"), new Pair("Боевик", "боевик"), new Pair("Вестерн", "вестерн"), new Pair("Военный", "военный"), new Pair("Детектив", "детектив"), new Pair("Детский", "детский"), new Pair("Дорама", "дорама"), new Pair("Драма", "драма"), new Pair("Исторический", "исторический"), new Pair("Киберпанк", "киберпанк"), new Pair("Короткометражка", "короткометражка"), new Pair("Криминал", "криминал"), new Pair("Медицина", "медицина"), new Pair("Мелодрама", "мелодрама"), new Pair("Меха", "меха"), new Pair("Мистика", "мистика"), new Pair("Музыка", "музыка"), new Pair("Научная фантастика", "научная фантастика"), new Pair("Передача", "передача"), new Pair("Политика", "политика"), new Pair("Приключения", "приключения"), new Pair("Психологическое", "психологическое"), new Pair("Реалити-шоу", "реалити-шоу"), new Pair("Романтика", "романтика"), new Pair("Российский сериал", "российский сериал"), new Pair("Сахалин", "сахалин"), new Pair("Семейный", "семейный"), new Pair("Сёнэн", "сёнэн"), new Pair("Скетч-шоу", "скетч-шоу"), new Pair("Спортивный", "спортивный"), new Pair("Трагедия", "трагедия"), new Pair("Триллер", "триллер"), new Pair("Ужасы", "ужасы"), new Pair("Фантастика", "фантастика"), new Pair("Фэнтези", "фэнтези"), new Pair("Шоу", "шоу"), new Pair("Экшен", "экшен")});
    /**
     * The values are twenty distinct numeric strings, 1 through 20, one per key, and their order
     * is unrelated to the order of the keys.
     */
    public static final Map<String, String> movieGenresMap = MapsKt.mapOf(new Pair[]{new Pair("Боевик", "6"), new Pair("Детектив", "15"), new Pair("Документальный", "18"), new Pair("Драма", "2"), new Pair("История", "14"), new Pair("Комедия", "4"), new Pair("Криминал", "7"), new Pair("Мелодрама", "5"), new Pair("Мультфильм", "9"), new Pair("Музыка", "16"), new Pair("Приключения", "1"), new Pair("Семейный", "10"), new Pair("Стендап", "20"), new Pair("Телевизионный фильм", "19"), new Pair("Триллер", "8"), new Pair("Ужасы", "12"), new Pair("Фантастика", "3"), new Pair("Фэнтези", "11"), new Pair("Вестерн", "17"), new Pair("Военный", "13")});
}
