/*
 * Holds search results split into four lists: series, movies, people and collections. Equality,
 * hashing and the text form cover all four lists, each compared element by element in order.
 */
package com.renbetia.feature.main.impl.domain.model;

import com.renbetia.core.domain.model.MovieCard;
import com.renbetia.core.domain.model.SeriesCard;

import java.util.ArrayList;

public final class Search {
   public final ArrayList<SeriesCard> seriesList;
   public final ArrayList<MovieCard> movieList;
   public final ArrayList<SearchPerson> personList;
   public final ArrayList<SearchCollection> collectionList;

   /**
    * All four lists must be non-null, because equals and hashCode call their methods directly;
    * empty lists are accepted.
    */
   public Search(ArrayList<SeriesCard> seriesList, ArrayList<MovieCard> movieList, ArrayList<SearchPerson> personList, ArrayList<SearchCollection> collectionList) {
      super();
      this.seriesList = seriesList;
      this.movieList = movieList;
      this.personList = personList;
      this.collectionList = collectionList;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Search)) {
         return false;
      } else if (!this.seriesList.equals(((Search) other).seriesList)) {
         return false;
      } else if (!this.movieList.equals(((Search) other).movieList)) {
         return false;
      } else if (!this.personList.equals(((Search) other).personList)) {
         return false;
      } else {
         return this.collectionList.equals(((Search) other).collectionList);
      }
   }

   public final int hashCode() {
      // e.g. four empty lists, each hashing to 1, give ((1 * 31 + 1) * 31 + 1) * 31 + 1 = 30784.
      return ((this.seriesList.hashCode() * 31 + this.movieList.hashCode()) * 31 + this.personList.hashCode()) * 31 + this.collectionList.hashCode();
   }

   public final String toString() {
      return "Search(seriesList=" + this.seriesList + ", movieList=" + this.movieList + ", personList=" + this.personList + ", collectionList=" + this.collectionList + ")";
   }
}
