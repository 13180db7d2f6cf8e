/*
 * Declares the model-view-presenter contract for the screen showing the consumption entries of one
 * comanda. Each Model operation that loads or changes data receives a SweetAlertDialog progress
 * dialog tied to that call. The Presenter keeps the current comanda object, its UUID as a separate
 * string, and the consumption list behind Adapter_Consumo. The View switches the empty-list label,
 * redraws the comanda info and opens a comments editor for one entry.
 */
package com.zenbera.AkasiaComandas.Interfaces;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenbera.AkasiaComandas.Adapters.Adapter_Consumo;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_comanda;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_consumo;
import com.zenbera.AkasiaComandas.Helper.Common;
import com.zenbera.AkasiaComandas.Helper.LicenseAccess;
import com.zenbera.AkasiaComandas.Helper.Session;

import java.util.List;

public interface iConsumo {

    interface Model {
        Context getContext();
        void getConsumoInfo(SweetAlertDialog progressSweetAlert);
        void deleteConsumo(SweetAlertDialog progressSweetAlert, String consumoUUID);
        /**
         * The direction of the amount change is given by the int up_down. This contract defines no
         * values for it.
         */
        void updateConsumoProductAmount(DBTM_consumo _itemConsumo, int up_down, SweetAlertDialog progressSweetAlert );
        void loadComandaInfo(SweetAlertDialog progressSweetAlertDialog);
        /**
         * Comments are addressed by consumption UUID, the same identifier the View's
         * show_consumo_comments_View receives, so the editor can hand it straight back here.
         */
        void saveCommentsInConsumo(SweetAlertDialog progressSweetAlertDialog, String uuidConsumo,  String comments);
        void loadInfo(SweetAlertDialog progressSweetAlertDialog);
        void verifyConnStatus();
        void Load_Thread_ConsumoGetData();
        void Load_Thread_ComandagetInfo();
    }

    interface View {
        Context getContext();
        void loadData();
        void initialGlobalObjects();
        void controlEvents();
        void gotoComanda();
        void setConsumoAdapter(Adapter_Consumo _adapter);
        void show_Consumo_NoData_Label();
        void hide_consumo_NoData_Label();
        void returnToLogin();
        void gotoProductos();
        void updateComandaInfo();
        void finishActivity();
        void show_consumo_comments_View( String uuidConsumo, String comments);
    }

    interface Presenter {
        View getView();
        Model getModel();
        void setConsumoElements(List<DBTM_consumo> consumo);
        Adapter_Consumo setupConsumoAdapter();
        void notifyDataChange_ConsumoAdapter();
        DBTM_comanda getComandaOBJ();
        /**
         * setComandaOBJ and getComandaOBJ share one held comanda. updateComandaInfo on the View is
         * the declared hook for showing it again after it changes.
         */
        void setComandaOBJ(DBTM_comanda _item);
        Session getSession();
        String getvUUIDComanda();
        Context getContext();
        void validateSession();
        Common getCommon();
        LicenseAccess getLicence();
    }

}
