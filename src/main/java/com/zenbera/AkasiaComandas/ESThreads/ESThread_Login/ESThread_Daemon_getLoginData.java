/*
 * Re-checks login data over and over while the hosting activity is alive. Each cycle runs a fresh
 * ESThread_getLoginData with the same query and forwards its three outcomes to this class's
 * CallbackResult. The loop runs on one worker thread and sleeps Config.VERIFY_LOGIN_DATA_TIMEOUT
 * between cycles, and each cycle's callbacks arrive through that class's main-looper post. The
 * Context passed in must be an AppCompatActivity, because the loop casts it to call isDestroyed.
 */
package com.zenbera.AkasiaComandas.ESThreads.ESThread_Login;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_LoginData;
import com.zenbera.AkasiaComandas.Helper.Config;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ESThread_Daemon_getLoginData {

    // VARIABLES
    private final Context ObjContext;
    private final String query;
    // CALLBACKS
    private CallbackResult callback;
    // CONSTRUCTOR
    public ESThread_Daemon_getLoginData(String _query, Context _ObjContext){
        this.ObjContext = _ObjContext;
        this.query  = _query;
    }
    public void setOnCallbackResult(CallbackResult _callbackResult){
        callback = _callbackResult;
    }
    public interface CallbackResult{
        void ESThread_Error(String errorMsg);
        void ESThread_noData(String msg);
        void ESThread_Correct(DBTM_LoginData data);
    }

    public void startDaemon(){

        ExecutorService executorService =  Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            // Checked once per cycle, so the loop ends at the first check after the activity is
            // destroyed, which can be up to one sleep later.
            while(!((AppCompatActivity) ObjContext).isDestroyed()){

                // INITS -----
                ESThread_getLoginData objLoginData = new ESThread_getLoginData(query,ObjContext);
                objLoginData.setOnCallbackResult(new ESThread_getLoginData.CallbackResult() {
                    @Override
                    public void ESThread_Error(String _errorMsg) {
                        callback.ESThread_Error(_errorMsg);
                    }

                    @Override
                    public void ESThread_noData(String _msg) {
                        callback.ESThread_noData(_msg);
                    }

                    @Override
                    public void ESThread_Correct(DBTM_LoginData _loginData) {
                        callback.ESThread_Correct(_loginData);
                    }
                });
                // startConnection returns without waiting for the query, so a slow query can still
                // be running when the next cycle starts another one.
                objLoginData.startConnection();

                // code to run in a loop every 7 seconds
                Log.d("LoginDATA", "Verify logindata");
                // An interrupt is only printed, and the loop carries on to the next check.
                try { Thread.sleep(Config.VERIFY_LOGIN_DATA_TIMEOUT); } catch (InterruptedException e) { e.printStackTrace(); }

            }
        });
        executorService.shutdown();
    }

}
