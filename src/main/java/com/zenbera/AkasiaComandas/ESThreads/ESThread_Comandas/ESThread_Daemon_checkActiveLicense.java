/*
 * Reports the locally stored licence state to a callback on the main thread every 30 seconds while
 * the activity is not destroyed. No network call is made here; values are only read from
 * LicenseAccess. isActive and isTrial are derived by exact text comparison, start and end are
 * passed through as stored.
 */
package com.zenbera.AkasiaComandas.ESThreads.ESThread_Comandas;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.zenbera.AkasiaComandas.Helper.LicenseAccess;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ESThread_Daemon_checkActiveLicense {

    public interface CallBack_Response{
        /**
         * isActive and isTrial are true only when the stored text equals "true" exactly; "TRUE" or
         * "1" give false.
         */
        void Response(Boolean isActive, Boolean isTrial, String start, String end);
    }
    private CallBack_Response callback;

    public void setOnCallBackResult(CallBack_Response _callback)
    {
        callback = _callback;
    }

    /**
     * Must be an AppCompatActivity, because execute casts it to decide when the loop ends.
     */
    private final Context objContext;

    public ESThread_Daemon_checkActiveLicense(Context _objContext)
    {
        this.objContext = _objContext;
    }

    public void execute()
    {
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        final ExecutorService executorService = Executors.newSingleThreadExecutor();

        executorService.execute(() -> {
            while (!((AppCompatActivity) objContext).isDestroyed())
            {
                // A new LicenseAccess is made each round, so values written by other code show up
                // on the next report.
                LicenseAccess licencia = new LicenseAccess(objContext);

                // The keys are read inside the posted runnable, so the reads happen on the main
                // thread when it runs.
                mainThreadHandler.post(() ->{
                    callback.Response
                            (
                                    licencia.getSessionKeyValue(LicenseAccess.Keys.IS_ACTIVE).compareTo("true") == 0,
                                    licencia.getSessionKeyValue(LicenseAccess.Keys.IS_TRIAL).compareTo("true") == 0,
                                    licencia.getSessionKeyValue(LicenseAccess.Keys.START),
                                    licencia.getSessionKeyValue(LicenseAccess.Keys.END)
                            );
                });

                try {
                    // 30-second interval between reports.
                    Thread.sleep(30000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        executorService.shutdown();
    }
}
