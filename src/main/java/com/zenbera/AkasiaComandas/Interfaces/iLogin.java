/*
 * Declares the model-view-presenter contract for the login screen. The View collects credentials
 * and shows progress, license and settings dialogs. The Presenter passes login(username, password)
 * on to the Model and exposes hideLoginProgressBar and GotoComandaView for reporting the outcome.
 * saveUUIDLicencia takes a license identifier entered through the View's license modal.
 */
package com.zenbera.AkasiaComandas.Interfaces;

import android.content.Context;

import com.zenbera.AkasiaComandas.Helper.Common;
import com.zenbera.AkasiaComandas.Helper.LicenseAccess;
import com.zenbera.AkasiaComandas.Helper.Session;

public interface iLogin {

    interface View {

        void initialGlobalObjects();
        void controlEvents();
        void Login();
        void showLoginProgressBar();
        Context getContext();
        void hideLoginProgressBar();
        void finishActivity();
        void GotoComandaView();
        void showUUIDLicenciaModal();
        void showLoginSettingModal();

    }

    interface Presenter {

        void login(String username, String password);
        Context getContext();
        void hideLoginProgressBar();
        void GotoComandaView();
        Common getCommon();
        Session getSession();
        void validateSession();
        LicenseAccess getLicense();
        void saveUUIDLicencia(String uuidLicencia);

    }

    interface Model {

        /**
         * This Model declares no route back to the Presenter, so a login result can only return
         * through members outside this contract.
         */
        void login(String userName, String Password);
        Context getContext();

    }
}
