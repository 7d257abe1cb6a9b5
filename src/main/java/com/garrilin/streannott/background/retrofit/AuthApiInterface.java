/*
 * Declares the two auth endpoints, which both return the user as a UserDTO. Registration posts the
 * user with an Authorization header and the fromApp and countryCode query parameters. Login posts
 * the request body.
 */
package com.garrilin.streannott.background.retrofit;

import com.garrilin.streannott.model.login.LoginRequest;
import com.garrilin.streannott.model.post.RegisterUser;
import com.garrilin.streannott.model.user.UserDTO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AuthApiInterface {

    @POST("users")
    Call<UserDTO> registerUser(@Header("Authorization") String token, @Body RegisterUser user,
                               @Query("fromApp") boolean fromApp, @Query("countryCode") String countryCode);

    @POST("login")
    Call<UserDTO> login(@Body LoginRequest request);
}
