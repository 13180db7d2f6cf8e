/*
 * Polls a remote licence service every 20 seconds on a background thread for as long as the
 * hosting activity is not destroyed. Each round reads the licence id from LicenseAccess and three
 * company fields from Session. It builds a request with these, the device Android ID and the fixed
 * usage type "App Comandas", then queues it through a Retrofit service with 5-second timeouts. The
 * registered CallbackResult gets the parsed list on a successful HTTP status, or the message on a
 * network failure or an exception while building the call. A non-successful HTTP status is only
 * logged.
 */
package com.zenbera.AkasiaComandas.ESThreads.ESThread_API;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.zenbera.AkasiaComandas.HTTP.AkasiaServices.api_licencia_get.JsonModel_Request;
import com.zenbera.AkasiaComandas.HTTP.AkasiaServices.api_licencia_get.jsonModel_Response;
import com.zenbera.AkasiaComandas.HTTP.AkasiaServices.iHTTPAkasiaServices;
import com.zenbera.AkasiaComandas.Helper.Common;
import com.zenbera.AkasiaComandas.Helper.Config;
import com.zenbera.AkasiaComandas.Helper.LicenseAccess;
import com.zenbera.AkasiaComandas.Helper.Session;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ESThread_api_licencia_get {
    /**
     * Must be an AppCompatActivity, because connect casts it to decide when its loop ends.
     */
    private final  Context ObjContext;


    /**
     * Both methods are called off the main thread, on the executor given to Retrofit as
     * callbackExecutor, so any UI work inside them has to be posted to the main thread.
     */
    public interface CallbackResult{
        void ESThread_Correct(List<jsonModel_Response> jsonModelResponse);
        void ESThread_Error(String msgError);
    }

    /**
     * Must be set through setOnCallbackResult before connect, since every reported outcome calls
     * it directly.
     */
    private CallbackResult callback;

    public void setOnCallbackResult(CallbackResult _callbackResult){
        callback  = _callbackResult;
    }

    public ESThread_api_licencia_get(Context _ObjContext) {
        this.ObjContext = _ObjContext;
    }

    /**
     * A new client is built every round; a server that stalls longer than 5 seconds ends in
     * onFailure rather than holding up the round.
     */
    private OkHttpClient timeOutRetrofit(){
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5,TimeUnit.SECONDS)
                .writeTimeout(5,TimeUnit.SECONDS)
                .build();
        return okHttpClient;
    }

    /**
     * Returns at once after starting the loop; each call starts its own thread, so calling it
     * twice runs two polling loops side by side.
     */
    public void connect(){

        final ExecutorService executorService = Executors.newSingleThreadExecutor();

        executorService.execute(() -> {
            // The destroyed check runs once per round, before the request is built, so a round
            // already under way still sends its request.
            while (!((AppCompatActivity)ObjContext).isDestroyed()){
                try {

                    Session sesion = new Session(ObjContext);
                    String ANDROID_ID = new Common(ObjContext).getAndroidID();

                    Log.d("ws_api_licencia_get","AndroidID:" + ANDROID_ID);

                    // Retrofit and the service proxy are rebuilt each round; callbackExecutor
                    // makes the reply callbacks run on a fresh single thread instead of the main
                    // thread.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(Config.URL_AkasiaAPI)
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(timeOutRetrofit())
                            .callbackExecutor(Executors.newSingleThreadExecutor())
                            .build();

                    iHTTPAkasiaServices httpService = retrofit.create(iHTTPAkasiaServices.class);

                    // The licence id comes from the LicenseAccess store, while the company id,
                    // name and giro come from the user session.
                    String vUUIDLicencia = new LicenseAccess(ObjContext).getSessionKeyValue(LicenseAccess.Keys.UUID_LICENCIA);
                    String  vUUIDEmpresa = sesion.getSessionKeyValue(Session.sessionKeys.UUID_EMPRESA);
                    String  vNombreEmpresa = sesion.getSessionKeyValue(Session.sessionKeys.NOMBRE_EMPRESA);
                    String  vGiroComercial = sesion.getSessionKeyValue(Session.sessionKeys.GIROCOMERCIAL);

                    JsonModel_Request jsonObj = new JsonModel_Request();
                    jsonObj.setvUUIDLicencia(vUUIDLicencia);
                    jsonObj.setvUUIDEmpresa(vUUIDEmpresa);
                    jsonObj.setvNombreEmpresa(vNombreEmpresa);
                    jsonObj.setvGiroComercial(vGiroComercial);
                    // The Android ID is what goes into the MAC address field of the request.
                    jsonObj.setvMacAddress(ANDROID_ID);
                    jsonObj.setvTipoLicenciaUso("App Comandas");

                    // enqueue does not wait, so the loop goes straight on to its sleep while the
                    // reply is still pending.
                    Call<List<jsonModel_Response>> call = httpService.api_licencia_get(jsonObj);

                    call.enqueue(new Callback<List<jsonModel_Response>>() {
                        @Override
                        public void onResponse(Call<List<jsonModel_Response>> call, Response<List<jsonModel_Response>> response) {
                            // isSuccessful means an HTTP status in the 200 range; the body is
                            // turned back into JSON only to be logged.
                            if(response.isSuccessful()){
                                Gson gson = new Gson();
                                String json = gson.toJson(response.body());
                                Log.d("ws_api_licencia_get","Response: " + json);
                                callback.ESThread_Correct(response.body());


                            }
                            else{
                                // A non-2xx status reaches neither callback method; the next round
                                // retries 20 seconds later.
                                Log.d("ws_api_licencia_get","Response: " + response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call<List<jsonModel_Response>> call, Throwable t) {
                            Log.d("ws_api_licencia_get","Error: " + t.getMessage());
                            callback.ESThread_Error(t.getMessage());

                        }
                    });

                }
                catch (Exception ex){
                    // Failures while reading storage or building the request go through the same
                    // error callback as network failures.
                    Log.d("ws_api_licencia_get","Error: " + ex.getMessage());
                    callback.ESThread_Error(ex.getMessage());
                }
                try {
                    // The 20-second pause starts once the request is queued, not when its reply
                    // arrives.
                    Thread.sleep(20000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
