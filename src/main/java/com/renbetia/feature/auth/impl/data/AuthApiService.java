/*
 * Retrofit declarations for the auth HTTP calls, mixing v1 and v2 paths that resolve against the
 * client's base URL. Each method only builds a Call; the request goes out when the caller runs
 * execute or enqueue, and a Call runs at most once.
 */
package com.renbetia.feature.auth.impl.data;

import com.renbetia.feature.auth.impl.data.model.CurrentUserDTO;
import com.renbetia.feature.auth.impl.data.model.DeviceCodeDTO;
import com.renbetia.feature.auth.impl.data.model.FcmTokenRequestDTO;
import com.renbetia.feature.auth.impl.data.model.FcmTokenSendResponseDTO;
import com.renbetia.feature.auth.impl.data.model.LoginRequestDTO;
import com.renbetia.feature.auth.impl.data.model.LoginResponseDTO;
import com.renbetia.feature.auth.impl.data.model.RequestResultDTO;
import com.renbetia.feature.auth.impl.data.model.VoicesDTO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AuthApiService {

    // 1. Получение кода устройства
    @GET("v2/users/code")
    Call<DeviceCodeDTO> getDeviceCode();

    // 2. Проверка статуса входа
    @GET("v2/users/current")
    Call<CurrentUserDTO> checkLoginStatus();

    /**
     * GET with no parameters; the reply body is parsed into VoicesDTO.
     */
    @GET("v2/serials/voices")
    Call<VoicesDTO> getVoices();

    // 3. Логин
    @POST("v2/users/login")
    Call<LoginResponseDTO> userLogin(@Body LoginRequestDTO loginRequest);

    // 4. Логаут
    @POST("v1/users/logout")
    Call<RequestResultDTO> userLogout();

    /**
     * The body object is turned into the request body by the configured converter; the reply is
     * read as FcmTokenSendResponseDTO.
     */
    @POST("v1/users/add_device_token")
    Call<FcmTokenSendResponseDTO> sendFcmToken(@Body FcmTokenRequestDTO tokenRequestDTO);
}
