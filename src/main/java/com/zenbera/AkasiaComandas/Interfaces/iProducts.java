/*
 * Declares the model-view-presenter contract for a product picker that adds, updates and removes
 * consumption entries and filters the catalogue by department and category. Department and
 * category choices appear in AlertDialog grids, and the Presenter builds each grid adapter from
 * the dialog it lives in. getCategorias takes a department UUID together with both filter dialogs.
 * The Presenter keeps the lists behind the product, department and category adapters, with one
 * notify method for each adapter.
 */
package com.zenbera.AkasiaComandas.Interfaces;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenbera.AkasiaComandas.Adapters.Adapter_Gridview_Categorias;
import com.zenbera.AkasiaComandas.Adapters.Adapter_Gridview_Departamentos;
import com.zenbera.AkasiaComandas.Adapters.Adapter_Products;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_categorias;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_consumo;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_departamento;
import com.zenbera.AkasiaComandas.Helper.Common;
import com.zenbera.AkasiaComandas.Helper.Session;

import java.util.List;

public interface iProducts {

    interface Model {
        void getProductsInfo(SweetAlertDialog progressSweetAlertDialog);
        void updateAmountConsumo(SweetAlertDialog progressSweetAlert, DBTM_consumo item);
        void deleteConsumo(SweetAlertDialog progressSweetAlert, String uuid_consumo);
        void insertConsumo(SweetAlertDialog progressSweetAlert, DBTM_consumo _itemConsumo);
        /**
         * Categories are requested for one department UUID, so a department has to be chosen
         * before this call. Both filter dialogs travel with the request.
         */
        void getCategorias(SweetAlertDialog progressSweetAlertDialog, String uuid_departamento, AlertDialog alertDialog_Departamentos_Filter, AlertDialog alertDialog_Categorías_Filter);
        void getDepartments(SweetAlertDialog progressSweetAlertDialog);
        void Load_DaemonThread_getProductsInfo();
        Context getContext();
    }

    interface View {
        void initialGlobalObjects();
        void controlEvents();
        void loadData();
        void gotoMesasPedidos();
        void startRecyclerViewList(Adapter_Products _Adapter_Products);
        void show_Products_NoData_Label();
        void hide_Products_NoData_Label();
        /**
         * Like getCategorias, this takes the department dialog along with the department UUID,
         * tying the category step to one department.
         */
        void show_Dialog_Categoria_Filter(String uuidDepartamento, AlertDialog alertDialog_Departamentos_Filter);
        void show_Dialog_Departamentos_Filter();
        Context getContext();
        void returnToLogin();
        void finishActivity();
        void setFilterCategoriaText(String text_holder);
        void setFilterDepartamentoText(String Text_holder);
        /**
         * Search text is pulled from the View here, whereas iSelectMesas passes its search string
         * into the model call.
         */
        String getSearchString();
    }

    interface Presenter {
        Model getModel();
        View getView();
        /**
         * Products are passed as DBTM_consumo items, so catalogue products and consumption entries
         * share one model type.
         */
        void setProductsElements( List<DBTM_consumo> products);
        Adapter_Products setupProductsAdapter();
        Adapter_Gridview_Departamentos setupFilterDepartamentoAdapter(AlertDialog _alertDialog);
        void setFilterDepartamentosElements( List<DBTM_departamento> departmentos );
        void notifyDataChange_FilterCategoriaAdapter();
        void notifyDataChange_FilterDepartamentoAdapter();
        void notifyDataChange_ProductsAdapter();
        Context getContext();
        Session getSession();
        void validateSession();
        Common getCommon();
        /**
         * The category adapter is built from its own dialog, mirroring
         * setupFilterDepartamentoAdapter.
         */
        Adapter_Gridview_Categorias setupFilterCategoriaAdapter(AlertDialog alertDialog_Categorías_Filter);
        void setFilterCategoriasElements(List<DBTM_categorias> categorias);

    }

}
