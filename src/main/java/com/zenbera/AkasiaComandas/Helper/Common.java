/*
 * Groups UI helpers for an activity. They cover a dialog to edit and test the database connection
 * settings, toast and SweetAlert shortcuts, a height animation, font scale clamping, a device id
 * lookup, a background loop that keeps a license badge current, and decimal rounding. The settings
 * dialog stores its input views in fields that the private save step reads, so saving works only
 * after showDBConnConfigData_AlertDialog has built them. Saving writes through
 * DB_ConfigDBConnection and then hands the stored config to ESThread_ConfigDataBaseTryConn, which
 * reports the test result through its callback. Several methods cast the context to
 * AppCompatActivity, so the context passed in must be one.
 */
package com.zenbera.AkasiaComandas.Helper;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.airbnb.paris.Paris;
import com.zenbera.AkasiaComandas.DataBase.DB_ConfigDBConnection;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Login.ESThread_ConfigDataBaseTryConn;
import com.zenbera.AkasiaComandas.Helper.Models.mDBConfigModel;
import com.zenbera.AkasiaComandas.R;
import com.google.android.material.textfield.TextInputEditText;

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Common {
    private final Context context;
    /**
     * Set by showDBConnConfigData_AlertDialog and read by saveSettings. They stay null until the
     * dialog has been built once.
     */
    private TextInputEditText txt_config_ipconnection,txt_config_database,txt_config_user,txt_config_pass,txt_config_port;

    public Common(Context _context) {
        this.context = _context;
    }

    /**
     * Muestra un cuadro de dialogo con los datos de configuracion de base de datos
     */
    public void showDBConnConfigData_AlertDialog(){
        // Needs the context to be an AppCompatActivity, because the layout is inflated through its
        // inflater. Each call builds a new dialog and replaces the five input fields.
        AlertDialog.Builder DBConnConfig = new AlertDialog.Builder(context);
        View DBConnConfigView = ((AppCompatActivity) context).getLayoutInflater().inflate(R.layout.bd_settings_layout_view, null);
        DBConnConfig.setView(DBConnConfigView);
        //CREATE THE DIALOG WITH THE ENTIRES CONFIG
        AlertDialog alertDialog = DBConnConfig.create();
        DB_ConfigDBConnection cdbc = new DB_ConfigDBConnection(context);
        // The stored settings prefill the form. Database name, user and port fall back to string
        // resources when null, while server and password are shown as stored.
        mDBConfigModel mConfig = cdbc.getDBConfig();
        //INIT OUR INPUTS
        txt_config_ipconnection = DBConnConfigView.findViewById(R.id.txt_config_ipconnection);
        txt_config_database = DBConnConfigView.findViewById(R.id.txt_config_database);
        txt_config_user = DBConnConfigView.findViewById(R.id.txt_config_user);
        txt_config_pass = DBConnConfigView.findViewById(R.id.txt_config_pass);
        txt_config_port = DBConnConfigView.findViewById(R.id.txt_config_port);
        //FILL OUR INPUTS WITH DATA
        txt_config_ipconnection.setText(mConfig.getDbServer());
        txt_config_database.setText(mConfig.getDbName() == null ? context.getResources().getString(R.string.BDValue) :mConfig.getDbName());
        txt_config_user.setText(mConfig.getDbUser() == null ? context.getResources().getString(R.string.userValue) : mConfig.getDbUser());
        txt_config_pass.setText(mConfig.getDbPass());//sin valores predeterminados
        txt_config_port.setText(mConfig.getDbPort() == null ? context.getResources().getString(R.string.puertoValue)  : mConfig.getDbPort());
        //INIT BUTTONS
        Button btn_LoginConfig_back = DBConnConfigView.findViewById(R.id.btn_LoginConfig_back);
        Button btn_LoginConfig_saveInfo = DBConnConfigView.findViewById(R.id.btn_LoginConfig_saveInfo);
        //BUTTONS EVENTS
        btn_LoginConfig_back.setOnClickListener(alertListener -> {
            alertDialog.dismiss();
        });
        // Saving leaves the dialog open; only the back button dismisses it.
        btn_LoginConfig_saveInfo.setOnClickListener(presenter -> {
            saveSettings();
        });
        alertDialog.show();
    }

    /**
     * Realiza el guardado de información
     * Mediante validaciones se comprueba que los datos introducidos sean correctos,
     * finalmente guarda la configuración y prueba la conexión
     */
    private void saveSettings() {
        // Every empty field gets an error and requests focus in turn, so focus ends on the last
        // empty one in the order server, database, user, password, port. With server and port both
        // empty, the port field keeps focus. One toast follows for the whole failed check.
        Boolean banderaValidaciones = true;
        //We get the values we need
        String dbServer, dbName, dbUser,dbPass,dbPort;

        dbServer = txt_config_ipconnection.getText().toString();
        dbName = txt_config_database.getText().toString();
        dbUser = txt_config_user.getText().toString();
        dbPass = txt_config_pass.getText().toString();
        dbPort = txt_config_port.getText().toString();
        String LoginDbConfig_Error_Empty = context.getString(R.string.DBConfiguration_Error_Empty);

        //COMENZAMOS A VALIDAR LOS CAMPOS...
        if (dbServer.compareTo("") == 0) {
            txt_config_ipconnection.setError(LoginDbConfig_Error_Empty);
            txt_config_ipconnection.requestFocus();
            banderaValidaciones = false;
        }
        if (dbName.compareTo("") == 0) {
            txt_config_database.setError(LoginDbConfig_Error_Empty);
            txt_config_database.requestFocus();
            banderaValidaciones = false;
        }
        if (dbUser.compareTo("") == 0) {
            txt_config_user.setError(LoginDbConfig_Error_Empty);
            txt_config_user.requestFocus();
            banderaValidaciones = false;
        }
        if (dbPass.compareTo("") == 0) {
            txt_config_pass.setError(LoginDbConfig_Error_Empty);
            txt_config_pass.requestFocus();
            banderaValidaciones = false;
        }
        if (dbPort.compareTo("") == 0) {
            txt_config_port.setError(LoginDbConfig_Error_Empty);
            txt_config_port.requestFocus();
            banderaValidaciones = false;
        }

        if (!banderaValidaciones) {
            String LoginDbConfig_Error_NoMatchrequirements = context.getString(R.string.DBConfiguration_Error_NoMatchrequirements);
            showErrorToasty(LoginDbConfig_Error_NoMatchrequirements);
        }
        if (banderaValidaciones) {
            //INSERTAMOS LA INFORMACIÓN EN LA CLASE DE TIPO mDBConfig
            mDBConfigModel mDBConfig = new mDBConfigModel();
            mDBConfig.setDbServer(dbServer);
            mDBConfig.setDbName(dbName);
            mDBConfig.setDbUser(dbUser);
            mDBConfig.setDbPass(dbPass);
            mDBConfig.setDbPort(dbPort);
            //LA GUARDAMOS MEDIANTE DB_ConfigDBConnection
            DB_ConfigDBConnection cdbc = new DB_ConfigDBConnection(context);
            boolean saveData_flag;

            // If createBDConfig throws, an error toast is shown and the connection test is
            // skipped.
            try{
                cdbc.createBDConfig(mDBConfig);
                saveData_flag = true;
                //Si todo ha salido bien
                showSuccesToasty(context.getString(R.string.DBConfiguration_guardadaInfo_Succes));
            }catch (Exception e){
                saveData_flag = false;
                showErrorToasty(context.getString(R.string.DBConfiguration_guardadaInfo_Error));
            }

            if (saveData_flag) {
                SweetAlertDialog pDialog = getSweetAlertDialogProgressDialog(context.getString(R.string.ProgressBar_waitPlease),
                        context.getString(R.string.ProgressDialog_VerifyingConn));
                pDialog.show();
                // The test reads the config back from storage rather than using mDBConfig. The
                // progress dialog cannot be cancelled, so both branches of the callback dismiss
                // it. A null connection shows the error message passed back by the thread; any
                // other value shows success.
                ESThread_ConfigDataBaseTryConn executer = new ESThread_ConfigDataBaseTryConn(cdbc.getDBConfig(), context);
                executer.execute();
                executer.setOnCallbackResult((_conn, _errorMsg) -> {
                    if (_conn == null) {
                        //SI ES NULL ES POR QUE OCURRIO UNA EXCEPCION
                        pDialog.dismiss();
                        showErrorSweetAlert(context.getString(R.string.DBConfiguration_Connection_Error),_errorMsg);
                    }
                    else { //SI LA OBJETO CON LA CONEXION REGRESA UN VALOR, SIGNIFICA QUE SI SE PUDO PROBAR SATISFACTORIAMENTE
                        pDialog.dismiss();
                        showSuccessSweetAlert(context.getString(R.string.DBConfiguration_Connection_Success_title),
                                context.getString(R.string.DBConfiguration_Connection_Succes_content));
                    }
                });
            }
        }
    }

    /**
     * Muestra un mensaje exitoso en el sistema
     */
    public void showSuccesToasty (String msg){
        // The toast helpers show short Toasty messages with an icon. Each SweetAlert helper below
        // builds and shows a new dialog per call.
        Toasty.success(context,msg,Toast.LENGTH_SHORT,true).show();
    }

    /**
     * Muestra un mensaje de Error en el sistema
     */
    public void showErrorToasty (String msg){
        Toasty.error(context,msg,Toast.LENGTH_SHORT,true).show();
    }

    public void showWarningToasty (String _msg){
        Toasty.warning(context,_msg, Toast.LENGTH_SHORT,true).show();
    }

    public void showErrorSweetAlert(String _title, String _content){
        SweetAlertDialog sweet = new SweetAlertDialog(context,SweetAlertDialog.ERROR_TYPE);
        sweet.setTitle(_title);
        sweet.setContentText(_content);
        sweet.show();
    }

    public void showSuccessSweetAlert(String _title, String _content){
        SweetAlertDialog sweet = new SweetAlertDialog(context,SweetAlertDialog.SUCCESS_TYPE);
        sweet.setTitle(_title);
        sweet.setContentText(_content);
        sweet.show();
    }

    public void showWarningSweetAlert(String _title,String _content){
        SweetAlertDialog sweet = new SweetAlertDialog(context,SweetAlertDialog.WARNING_TYPE);
        sweet.setTitle(_title);
        sweet.setContentText(_content);
        sweet.show();
    }

    /**
     * Title and text are fixed Spanish strings, and days is inserted as given.
     */
    public void showTrialSweetAlert(int days){
        SweetAlertDialog sweet = new SweetAlertDialog(context,SweetAlertDialog.WARNING_TYPE);
        sweet.setTitle("Periodo de prueba");
        sweet.setContentText("Esta usando un periodo de prueba. Le quedan " +  days + " días de diferencia");
        sweet.show();
    }

    /**
     * Returned without being shown and not cancelable, so the caller must show it and dismiss it
     * when the work ends.
     */
    public SweetAlertDialog getSweetAlertDialogProgressDialog(String _title,String _content){
        SweetAlertDialog pDialog = new SweetAlertDialog(context,SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.main_blue));
        pDialog.setTitle(_title);
        pDialog.setContentText(_content);
        pDialog.setCancelable(false);
        return pDialog;
    }

    /**
     * animacion de alto en una vista mediante un objetoAnimator
     */
    public void slideView(View view, int currentHeight, int newHeight) {
        // Animates the layout height from currentHeight to newHeight over 500 ms. Each frame
        // writes the value into the view's layout params and requests a layout, while the
        // AnimatorSet applies ease-in-out timing.
        ValueAnimator slideAnimator = ValueAnimator.ofInt(currentHeight, newHeight).setDuration(500);
/* We use an update listener which listens to each tick and manually updates the height of the view  */
        slideAnimator.addUpdateListener(animation1 -> {
            Integer value = (Integer) animation1.getAnimatedValue();
            view.getLayoutParams().height = value;
            view.requestLayout();
        });
        AnimatorSet animationSet = new AnimatorSet();
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSet.play(slideAnimator);
        animationSet.start();
    }

    public void adjustFontScale(Configuration configuration ) {
        // Only scales above 1.0 are clamped. For example, fontScale 1.3 with density 2.0 becomes
        // 1.0 with scaledDensity 2.0, so sp sizes render like dp sizes. Scales at or below 1.0 are
        // left untouched.
        if (configuration.fontScale > 1.0) {
            configuration.fontScale = 1.0f;
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            context.getResources().updateConfiguration(configuration, metrics);
        }
    }

    /**
     * Gets unique ANDROID_ID identifies of the device
     */
    public String getAndroidID(){
        // Reads the ANDROID_ID setting through the context's content resolver.
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    //<editor-fold desc="animacion de licencias">
    public void animationLicense(TextView txtLicencia){
        // Runs one background loop until the activity is destroyed, rechecking the stored license
        // on each pass. When the license is inactive or in trial, the badge first takes the
        // in-progress style for one second and then the state text and style, which makes it
        // blink. An active non-trial license gets the success text and style without that first
        // pause. View updates go through runOnUiThread because the loop runs off the main thread.
        LicenseAccess licencia = new LicenseAccess(context);
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            while (!((AppCompatActivity)context).isDestroyed()){
                if (!licencia.isActive() || licencia.isTrial()){
                    try {
                        ((AppCompatActivity)context).runOnUiThread(() -> Paris.style(txtLicencia).apply(R.style.badged_in_progress));
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        Log.e("Version_Licencia",e.getMessage());
                    }
                }

                if (!licencia.isActive()) {

                    ((AppCompatActivity)context).runOnUiThread(() -> txtLicencia.setText(context.getString(R.string.LicenseNoActive)));
                    ((AppCompatActivity)context).runOnUiThread(() -> Paris.style(txtLicencia).apply(R.style.badged_Danger));
                } else if (licencia.isTrial()) {
                    ((AppCompatActivity)context).runOnUiThread(() -> txtLicencia.setText(MessageFormat.format("{0}{1}{2}{3}{4}", context.getString(R.string.Licensetrial), ": ", licencia.missingDays(),
                            " ", context.getString(R.string.days))));
                    ((AppCompatActivity)context).runOnUiThread(() -> Paris.style(txtLicencia).apply(R.style.badged_Warning));
                }

                if (licencia.isActive() && !licencia.isTrial()) {
                    ((AppCompatActivity)context).runOnUiThread(() ->{
                        txtLicencia.setText(context.getString(R.string.LicenseActive));
                        Paris.style(txtLicencia).apply(R.style.badged_Success);
                    });
                }

                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                    Log.e("Version_Licencia",e.getMessage());
                }
            }

        });
        // shutdown refuses new tasks but lets the running loop go on. The thread ends once the
        // loop sees the activity destroyed.
        executorService.shutdown();
    }
    //</editor-fold>

    //<editor-fold desc="funciones para redondeo de decimales">
    public static double formatDouble(double quantity, String _pattern){
        // A point as decimal separator whatever the device locale, so parseDouble can read it
        DecimalFormat decimalFormat = new DecimalFormat(_pattern, DecimalFormatSymbols.getInstance(Locale.US));
        // Rounds by formatting with the pattern and parsing the text back. For example, 3.14159
        // with "0.00" gives "3.14" and then 3.14, using DecimalFormat's default HALF_EVEN
        // rounding.
        String formattedDouble = decimalFormat.format(quantity);
        return Double.parseDouble(formattedDouble);
    }

    public static double formatDouble_Four_decimals(double quantity){
        // Scales up, rounds to the nearest long and divides back. For example, 0.123456 becomes
        // 1234.56, then 1235, then 0.1235.
        quantity = (double)Math.round(quantity * 10000)/10000;
        return quantity;
    }

    public static double formatDouble_two_decimals(double quantity){
        // Same scheme with 100: 1.236 becomes 123.6, then 124, then 1.24.
        quantity = (double)Math.round(quantity * 100)/100;
        return quantity;
    }
    //</editor-fold>
}
