/*
 * Drives the login screen: credentials go to mLoginModel, which reports back through
 * hideLoginProgressBar and GotoComandaView. The session, helpers and license store are all built
 * from the view's context.
 */
package com.zenbera.AkasiaComandas.Presenters;

import android.content.Context;

import com.zenbera.AkasiaComandas.Helper.Common;
import com.zenbera.AkasiaComandas.Helper.LicenseAccess;
import com.zenbera.AkasiaComandas.Helper.Session;
import com.zenbera.AkasiaComandas.Interfaces.iLogin;
import com.zenbera.AkasiaComandas.Models.mLoginModel;

import java.util.Locale;

public class pLoginPresenter implements iLogin.Presenter {
    private final iLogin.View iView;
    private final iLogin.Model iModel;
    private final Session sesion;
    private final Common comun;
    private final LicenseAccess license;

    public pLoginPresenter(iLogin.View _View) {
        this.iView = _View;
        this.iModel = new mLoginModel(this);
        this.sesion = new Session(this.getContext());
        this.comun = new Common(this.getContext());
        this.license = new LicenseAccess(this.getContext());
    }

    @Override
    public Context getContext() {
        return this.iView.getContext();
    }

    @Override
    public Session getSession() {
        return this.sesion;
    }

    @Override
    public Common getCommon() {
        return this.comun;
    }

    @Override
    public LicenseAccess getLicense() {
        return this.license;
    }

    @Override
    public void login(String _user, String _pass) {
        this.iModel.login(_user, _pass);
    }

    @Override
    public void hideLoginProgressBar() {
        this.iView.hideLoginProgressBar();
    }

    @Override
    public void GotoComandaView() {
        this.iView.GotoComandaView();
        // After a login the login activity closes, so Back does not return to it.
        this.iView.finishActivity();
    }

    /**
     * An active session skips the login.
     */
    @Override
    public void validateSession() {
        if (this.getSession().isActive()) {
            // Unlike GotoComandaView, this does not finish the login activity.
            this.iView.GotoComandaView();
        }
    }

    @Override
    public void saveUUIDLicencia(String uuidLicencia) {
        // Upper-casing with Locale.ROOT keeps the stored UUID the same on any device locale,
        // including ones with special case rules.
        license.setSessionKey(LicenseAccess.Keys.UUID_LICENCIA, uuidLicencia.toUpperCase(Locale.ROOT));
    }
}
