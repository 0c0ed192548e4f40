package com.renbetia.core.data.api;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ServerCheckApiService {

    // Probes an absolute URL; the response body is ignored (Unit).
    @GET
    Call<Unit> probe(@Url String url);

}
