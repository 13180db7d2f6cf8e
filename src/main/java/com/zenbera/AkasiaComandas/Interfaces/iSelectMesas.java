/*
 * Declares the model-view-presenter contract for choosing a table and opening a comanda on it. The
 * Model loads the tables of a branch filtered by a search string, loads clients, checks whether a
 * table is busy and inserts the comanda. The Presenter holds the table and client lists and one
 * selected table, set and cleared through setItemSelected and unSetItemSelected. The View shows or
 * hides an extra-data section for the selected table and supplies the number of people.
 */
package com.zenbera.AkasiaComandas.Interfaces;

import android.content.Context;

import com.zenbera.AkasiaComandas.Adapters.Adapter_CatMesas;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_CatMesas;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_cliente;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_comanda;
import com.zenbera.AkasiaComandas.Helper.Common;
import com.zenbera.AkasiaComandas.Helper.LicenseAccess;
import com.zenbera.AkasiaComandas.Helper.Session;

import java.util.List;

public interface iSelectMesas {

    interface Model {
        void getDataCatMesas(String uuidSucursal, String searchString);
        void getDataCliente();
        /**
         * Returns nothing, so a busy or free result has to reach the screen through the presenter
         * side rather than as a return value.
         */
        void verifyMesaIsBusy(String uuidMesa);
        void insertComanda(DBTM_comanda _DBTM_comanda);
        Context getContext();
    }

    interface
    View {
        void initialGlobalObjects();
        void controlEvents();
        void setupCatMesasRecyclerView();
        /**
         * Receives the chosen table itself, so this section can show that table's own data.
         * hideTableExtraDataSection is the matching undo when the selection is cleared.
         */
        void showTableExtraDataSection(DBTM_CatMesas catMesa);
        void hideTableExtraDataSection();
        Context getContext();
        void loadDataCatMesasRecyclerView();
        void RVCatMesasSetAdapter();
        void returnToLogin();
        void finishActivity();
        void hideBtnCancel();
        void showBtnCancel();
        int getPersonasByMesa();
    }

    interface Presenter {
        Context getContext();
        void setupCatMesasRecyclerView();
        View getView();
        Model getModel();
        void loadDataCatMesasRecyclerView(String searchString);
        Adapter_CatMesas getCatMesasAdapter();
        void setCatMesasAdapter();
        void notifyDataChange_CatMesasAdapter();
        List<DBTM_cliente> getClientesElements();
        void setClientesElements(List<DBTM_cliente> clientesElements);
        void setCatMesasElements(List<DBTM_CatMesas> catMesasElements);
        DBTM_CatMesas getItemSelected();
        void unSetItemSelected();
        void setItemSelected(DBTM_CatMesas catMesaItem);
        /**
         * Building the comanda takes two declared steps, setupComandaObj and createComandaObj, and
         * the built object is what Model.insertComanda receives.
         */
        void setupComandaObj();
        void createComandaObj();
        void finishActivity();
        Session getSession();
        void validateSession();
        Common getCommon();
        LicenseAccess getLicence();
    }

}
