/*
 * Defines the model-view-presenter contract for the screen that lists comandas for a branch. The
 * View covers screen setup, connection and license feedback, navigation and dialogs. The Model
 * loads, inserts and deletes comanda records and starts the license and login-data checks. The
 * Presenter holds references to both, owns the comanda list behind Adapter_Comanda, and exposes
 * the shared Session, Common and LicenseAccess helpers. Each role also offers getContext for
 * Android resources.
 */
package com.zenbera.AkasiaComandas.Interfaces;

import android.content.Context;

import com.zenbera.AkasiaComandas.Adapters.Adapter_Comanda;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_comanda;
import com.zenbera.AkasiaComandas.Helper.Common;
import com.zenbera.AkasiaComandas.Helper.LicenseAccess;
import com.zenbera.AkasiaComandas.Helper.Session;

import java.util.List;

public interface iComanda {

    interface Model {

        void getDataComanda(String uuidSucursal);
        Context getContext();
        /**
         * Takes both the record UUID and its list position, so the position passed must still
         * refer to that same item in the presenter's list.
         */
        void deleteComandaItem (String uuid_comanda, int posicion);
        void insertComanda(DBTM_comanda _DBTM_comanda);
        /**
         * These two loaders take no arguments and return nothing, so any result they produce has
         * to reach the screen through other members of this contract.
         */
        void Load_Daemon_License_Access();
        void Load_Daemon_Thread_Validate_LoginData();

    }

    interface View {

        void initialGlobalObjects();
        void controlEvents();
        void configToolbar();
        void settingUpComandaList();
        Context getContext();
        void returnToLogin();
        void showConnStatus();
        void RVComandaSetAdapter();
        void lostConn(String reason);
        void sucessConn();
        void grantAppPermissions();
        void gotoMesasPedidos();
        void agregarComanda();
        void gotoSeleccionarMesa();
        void loadDataComandaRecyclerView();
        void hideNoDataComandaList();
        void showNoDataComandaList();
        void finishActivity();
        void showSnackBar_Comanda_DeleteItem();
        void showSweetAlertLogOut();
        void checkLicense();

    }

    interface Presenter {

        Model getModel();
        View getView();
        Context getContext();
        void agregarComanda();
        void loadDataComandaRecyclerView();
        Adapter_Comanda getComandaAdapter();
        void setComandaAdapter();
        void notifyDataChange_ComandaAdapter();
        List<DBTM_comanda> getComandaElements();
        /**
         * The presenter owns the list backing the adapter, and notifyDataChange_ComandaAdapter is
         * the declared way to refresh the rows after this list changes.
         */
        void setComandaElements( List<DBTM_comanda> _elements);
        /**
         * Deletion is driven by position alone here, while getItemComanda_To_Delete returns the
         * item chosen for deletion, so the list and the position must stay in step between the two
         * calls.
         */
        void deleteItemComanda(int position );
        DBTM_comanda getItemComanda_To_Delete();
        void settingUpComandaList();
        void checkComandaChanges();
        Common getCommon();
        void checkConnStatus();
        Session getSession();
        void validateSession();
        LicenseAccess getLicence();

    }

}
