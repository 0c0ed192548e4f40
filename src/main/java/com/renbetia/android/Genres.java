/*
 * Holds fixed genre tables as static constants: a list of series genre names, a map from series
 * genre labels to lowercase keys, and a map from movie genre names to numeric string codes.
 * Nothing here is computed at runtime. Readers look values up directly and must cast the two maps,
 * which are typed as Object.
 */
package com.renbetia.android;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.collections.MapsKt__MapsKt;

/**
 * Declared abstract and holding only static fields, so it serves as a namespace reached through
 * the class name.
 */
public abstract class Genres {
   public static final List seriesGenres = CollectionsKt__CollectionsKt.listOf(new String[]{"Аниме", "Биография", "Боевик", "Вестерн", "Военный", "Детектив", "Детский", "Документальный", "Дорама", "Драма", "Исторический", "Киберпанк", "Коме", "Комедия", "Короткометражка", "Криминал", "Медицина", "Мелодрама", "Меха", "Мини\u2013сериал", "Мистика", "Музыка", "Мультфильм", "Научная фантастика", "Передача", "Подкаст", "Политика", "Приключения", "Психологическое", "Реалити-шоу", "Романтика", "Российский сериал", "Сахалин", "Семейный", "Сёнэн", "Скетч-шоу", "Спортивный", "Трагедия", "Триллер", "Ужасы", "Фантастика", "Фэнтези", "Шоу", "Экшен"});
   /**
    * Keys are display labels and each value is the lowercase form of a seriesGenres entry. Several
    * labels are renamed, e.g. "Мультсериалы" → "мультфильм" and "Комедии" → "комедия". The key
    * "Мини-сериал" has a plain hyphen while its value keeps the list's en dash. Kotlin's mapOf
    * keeps insertion order, so iteration follows this array.
    */
   public static final Object seriesGenresMap = MapsKt__MapsKt.mapOf(new Pair[]{new Pair("Мини-сериал", "мини\u2013сериал"), new Pair("Документальные", "документальный"), new Pair("Подкасты", "подкаст"), new Pair("Аниме", "аниме"), new Pair("Мультсериалы", "мультфильм"), new Pair("Комедии", "комедия"), new Pair("Биография", "биография"), new Pair("Боевик", "боевик"), new Pair("Вестерн", "вестерн"), new Pair("Военный", "военный"), new Pair("Детектив", "детектив"), new Pair("Детский", "детский"), new Pair("Дорама", "дорама"), new Pair("Драма", "драма"), new Pair("Исторический", "исторический"), new Pair("Киберпанк", "киберпанк"), new Pair("Коме", "коме"), new Pair("Короткометражка", "короткометражка"), new Pair("Криминал", "криминал"), new Pair("Медицина", "медицина"), new Pair("Мелодрама", "мелодрама"), new Pair("Меха", "меха"), new Pair("Мистика", "мистика"), new Pair("Музыка", "музыка"), new Pair("Научная фантастика", "научная фантастика"), new Pair("Передача", "передача"), new Pair("Политика", "политика"), new Pair("Приключения", "приключения"), new Pair("Психологическое", "психологическое"), new Pair("Реалити-шоу", "реалити-шоу"), new Pair("Романтика", "романтика"), new Pair("Российский сериал", "российский сериал"), new Pair("Сахалин", "сахалин"), new Pair("Семейный", "семейный"), new Pair("Сёнэн", "сёнэн"), new Pair("Скетч-шоу", "скетч-шоу"), new Pair("Спортивный", "спортивный"), new Pair("Трагедия", "трагедия"), new Pair("Триллер", "триллер"), new Pair("Ужасы", "ужасы"), new Pair("Фантастика", "фантастика"), new Pair("Фэнтези", "фэнтези"), new Pair("Шоу", "шоу"), new Pair("Экшен", "экшен")});
   /**
    * Codes are decimal strings, not ints. The 20 pairs use each code from 1 to 20 exactly once,
    * but the pairs are not ordered by code.
    */
   public static final Object movieGenresMap = MapsKt__MapsKt.mapOf(new Pair[]{new Pair("Боевик", "6"), new Pair("Детектив", "15"), new Pair("Документальный", "18"), new Pair("Драма", "2"), new Pair("История", "14"), new Pair("Комедия", "4"), new Pair("Криминал", "7"), new Pair("Мелодрама", "5"), new Pair("Мультфильм", "9"), new Pair("Музыка", "16"), new Pair("Приключения", "1"), new Pair("Семейный", "10"), new Pair("Стендап", "20"), new Pair("Телевизионный фильм", "19"), new Pair("Триллер", "8"), new Pair("Ужасы", "12"), new Pair("Фантастика", "3"), new Pair("Фэнтези", "11"), new Pair("Вестерн", "17"), new Pair("Военный", "13")});
}
