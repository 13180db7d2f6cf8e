/*
 * Declares the Retrofit call that posts a JsonModel_Request as a JSON body to the license path
 * from Config. The reply is parsed as a JSON array of jsonModel_Response. The returned Call does
 * nothing until it is executed or enqueued.
 */
package com.zenbera.AkasiaComandas.HTTP.AkasiaServices;

import com.zenbera.AkasiaComandas.HTTP.AkasiaServices.api_licencia_get.JsonModel_Request;
import com.zenbera.AkasiaComandas.HTTP.AkasiaServices.api_licencia_get.jsonModel_Response;
import com.zenbera.AkasiaComandas.Helper.Config;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface iHTTPAkasiaServices {
    //GET LICENSE
    @Headers({"Accept: */*","Content-Type: application/json; charset=utf-8"})
    @POST(Config.ws_api_licencia_get)
    Call<List<jsonModel_Response>> api_licencia_get(@Body JsonModel_Request jsonModel_Request);
}
