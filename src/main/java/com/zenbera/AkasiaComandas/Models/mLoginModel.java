/*
 * Checks login credentials by building the login query from the entered user and password and
 * running it on a background thread. A matching row becomes a new Session, and the presenter then
 * moves to the comanda screen. A connection error or no matching row shows an alert with a
 * different title for each case. All three outcomes hide the presenter's login progress bar.
 */
package com.zenbera.AkasiaComandas.Models;

import android.content.Context;

import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_LoginData;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Login.ESThread_getLoginData;
import com.zenbera.AkasiaComandas.Helper.Session;
import com.zenbera.AkasiaComandas.Interfaces.iLogin;
import com.zenbera.AkasiaComandas.R;

public class mLoginModel implements iLogin.Model {
    /**
     * The presenter is assigned once in the constructor and supplies the context and UI helpers.
     */
    private final iLogin.Presenter iPresenter;

    public mLoginModel(iLogin.Presenter _Presenter){
        this.iPresenter = _Presenter;
    }

    @Override
    public Context getContext() {
        return iPresenter.getContext();
    }

    @Override
    public void login(String _user, String _pass) {

        ESThread_getLoginData loginData = new ESThread_getLoginData(DBTM_LoginData.getQueryLoginUserData(_user,_pass),getContext());
        loginData.startConnection();
        loginData.setOnCallbackResult(new ESThread_getLoginData.CallbackResult() {
            @Override
            public void ESThread_Correct(DBTM_LoginData _loginData) {
                // The session is stored before navigating, so the comanda screen can read the
                // logged-in user's data.
                Session session = new Session(getContext());
                session.createSession(_loginData);
                iPresenter.hideLoginProgressBar();
                iPresenter.GotoComandaView();
            }

            @Override
            public void ESThread_Error(String _errorMsg) {
                // Connection failures use the connection-error title, while a missing user row
                // uses the generic alert title.
                iPresenter.getCommon().showErrorSweetAlert(

                        getContext().getString(R.string.DBConfiguration_Connection_Error),
                        _errorMsg);
                iPresenter.hideLoginProgressBar();
            }

            @Override
            public void ESThread_noData(String _msg) {
                iPresenter.getCommon().showErrorSweetAlert(
                        getContext().getString(R.string.Alerts_Ooops_title),
                        _msg);
                iPresenter.hideLoginProgressBar();
            }
        });


    }
}
