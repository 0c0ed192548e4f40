/*
 * Retrofit interface for the collections endpoints, resolved against the client's base URL. Each
 * method returns an unexecuted Call that the caller must run with execute or enqueue.
 */
package com.renbetia.feature.collections.impl.data.api;

import com.renbetia.feature.collections.impl.data.model.AddToCollectionRequestDTO;
import com.renbetia.feature.collections.impl.data.model.CollectionDTO;
import com.renbetia.feature.collections.impl.data.model.CollectionsListDTO;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CollectionsApiService {

    /**
     * Requests one page of collections; collections_amount and items_amount limit how many
     * collections and items per collection are sent for the given user_id.
     */
    @GET("v2/collections")
    Call<CollectionsListDTO> getCollections(
            @Query("page") int page,
            @Query("collections_amount") int collectionsAmount,
            @Query("items_amount") int itemsAmount,
            @Query("user_id") String userId
    );

    @GET("v2/collection/{id}")
    Call<CollectionDTO> getCollection(
            @Path("id") int id,
            @Query("page") int page,
            @Query("items_amount") int itemsAmount
    );

    /**
     * The response body is returned raw as ResponseBody, so nothing is parsed from it here.
     */
    @PUT("v2/collection/{id}")
    Call<ResponseBody> addToCollection(
            @Path("id") int id,
            @Body AddToCollectionRequestDTO request
    );
}
