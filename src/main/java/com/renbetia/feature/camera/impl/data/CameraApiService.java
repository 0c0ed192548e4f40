/*
 * Retrofit call that POSTs a string-to-string map to v1/users/link_token and reads the reply as
 * RequestResultDTO.
 */
package com.renbetia.feature.camera.impl.data;

import com.renbetia.feature.auth.impl.data.model.RequestResultDTO;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CameraApiService {

    @POST("v1/users/link_token")
    Call<RequestResultDTO> addDeviceWithToken(@Body Map<String, String> tokenRequestDTO);
}
