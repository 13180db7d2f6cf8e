/*
 * Drives the table-selection screen: it keeps the list of tables shown in a RecyclerView,
 * remembers which table was tapped, and builds a new order record for that table. The view calls
 * setupCatMesasRecyclerView and then loadDataCatMesasRecyclerView, which asks the model for the
 * current branch's tables. setCatMesasElements and notifyDataChange_CatMesasAdapter are the entry
 * points for refilling the list and redrawing it. Tapping a row stores it as the selection.
 * setupComandaObj checks that selection before asking the model whether the table is busy.
 * createComandaObj combines the selection, the first loaded client and session data into a
 * DBTM_comanda, which goes to the model for insertion.
 */
package com.zenbera.AkasiaComandas.Presenters;

import android.content.Context;
import android.util.Log;

import com.zenbera.AkasiaComandas.Adapters.Adapter_CatMesas;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_CatMesas;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_cliente;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_comanda;
import com.zenbera.AkasiaComandas.Helper.Common;
import com.zenbera.AkasiaComandas.Helper.LicenseAccess;
import com.zenbera.AkasiaComandas.Helper.Session;
import com.zenbera.AkasiaComandas.Interfaces.iSelectMesas;
import com.zenbera.AkasiaComandas.Models.mSelectMesasModel;
import com.zenbera.AkasiaComandas.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class pSelectMesasPresenter implements iSelectMesas.Presenter {

    private final iSelectMesas.View iView;
    private final iSelectMesas.Model iModel;
    private final Session sesion;
    private final Common comun;
    private final LicenseAccess licencia;
    /**
     * Created only in setupCatMesasRecyclerView, so setCatMesasElements and the row-click callback
     * need that setup to have run first.
     */
    private List<DBTM_CatMesas> Items_CatMesas;
    /**
     * Created in the constructor, so setClientesElements works at any time; createComandaObj reads
     * its first entry.
     */
    private List<DBTM_cliente> Items_cliente;
    private Adapter_CatMesas catMesasAdapter;
    /**
     * The last tapped table, or null after unSetItemSelected; setupComandaObj checks it for null,
     * while createComandaObj reads it directly.
     */
    private DBTM_CatMesas itemSelected;

    public pSelectMesasPresenter(iSelectMesas.View _iView) {
        this.iView = _iView;
        this.iModel = new mSelectMesasModel(this);
        // Session, Common and LicenseAccess are built from the view's context, so the view must
        // already return a valid context while this presenter is being constructed.
        this.sesion = new Session(getContext());
        this.comun = new Common(getContext());
        this.licencia = new LicenseAccess(getContext());
        this.Items_cliente = new ArrayList<>();
    }

    @Override
    public Context getContext() {
        return iView.getContext();
    }

    @Override
    public Common getCommon() {
        return comun;
    }

    @Override
    public Session getSession() {
        return sesion;
    }

    @Override
    public LicenseAccess getLicence() {
        return licencia;
    }

    @Override
    public iSelectMesas.Model getModel() {
        return iModel;
    }

    @Override
    public iSelectMesas.View getView() {
        return iView;
    }

    @Override
    public void setupCatMesasRecyclerView() {
        // The list is created before the adapter because setCatMesasAdapter passes this list to
        // Adapter_CatMesas; the view attaches the adapter last, once it exists.
        Items_CatMesas = new ArrayList<>();
        setCatMesasAdapter();
        iView.RVCatMesasSetAdapter();
    }

    @Override
    public void loadDataCatMesasRecyclerView(String _searchString) {
        // Tables are scoped to the branch stored in the current login session and filtered by the
        // search text.
        iModel.getDataCatMesas(
                sesion.getSession().getUuid_sucursal(),
                _searchString
        );
    }

    @Override
    public void setCatMesasAdapter() {
        catMesasAdapter = new Adapter_CatMesas(Items_CatMesas);
        // The position is resolved against Items_CatMesas when the tap happens, so it follows the
        // list as last refilled; that same row becomes the selection and fills the extra-data
        // section.
        catMesasAdapter.setOnCallbackItemClick((_holder, _Position) -> {
            setItemSelected(Items_CatMesas.get(_Position));
            iView.showTableExtraDataSection(Items_CatMesas.get(_Position));
        });
    }

    @Override
    public void setItemSelected(final DBTM_CatMesas _ObjItemCatMesa) {
        this.itemSelected = _ObjItemCatMesa;
    }

    @Override
    public void unSetItemSelected() {
        this.itemSelected = null;
    }

    @Override
    public DBTM_CatMesas getItemSelected() {
        return this.itemSelected;

    }

    @Override
    public void createComandaObj() {
        Calendar c = Calendar.getInstance();
        // The ticket number is the creation time down to the millisecond (SSS), 17 digits.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String nticket = sdf.format(c.getTime());
        Log.d("ticket", nticket);
        DBTM_comanda objComanda = new DBTM_comanda();
        String uuidComanda = UUID.randomUUID().toString();
        objComanda.setiTotalPersonas(iView.getPersonasByMesa() + "");
        // Name and id come from the first loaded client, so at least one client must have been
        // passed to setClientesElements beforehand.
        objComanda.setNombre_cliente(getClientesElements().get(0).getNombre_cliente());
        objComanda.setN_ticket(nticket);
        objComanda.setTipo_cliente("[ C1 ] - PROPIO");
        objComanda.setTipo_tarifa("TIEMPO LIBRE");
        objComanda.setPagado("0");
        objComanda.setUuid_cliente(getClientesElements().get(0).getUuid_cliente());
        objComanda.setUuidMesero(sesion.getSession().getUuid_usuario());
        objComanda.setUuid_sucursal(sesion.getSession().getUuid_sucursal());
        // Needs a selected table, otherwise this throws a NullPointerException.
        // setupComandaObj() is the path that checks for null.
        objComanda.setUuid_mesa(getItemSelected().getvUUIDMesa());
        objComanda.setUuid_comanda(uuidComanda);
        objComanda.setbIsActive("1");
        objComanda.setSync("0");
        // The SQL text is built here only for logging; the model receives the object itself.
        String insertQuery = objComanda.insertComanda();
        Log.d("Insert Comanda", insertQuery);
        iModel.insertComanda(objComanda);
    }

    @Override
    public void setClientesElements(List<DBTM_cliente> _items_cliente) {
        Items_cliente.clear();
        Items_cliente.addAll(_items_cliente);
    }

    @Override
    public List<DBTM_cliente> getClientesElements() {
        return Items_cliente;
    }

    @Override
    public void finishActivity() {
        iView.finishActivity();
    }

    @Override
    public Adapter_CatMesas getCatMesasAdapter() {
        return catMesasAdapter;
    }

    @Override
    public void setCatMesasElements(List<DBTM_CatMesas> _Items_CatMesas) {
        // Refilled in place, so the list object passed to the adapter stays the same; the adapter
        // is not notified here, so notifyDataChange_CatMesasAdapter has to follow.
        Items_CatMesas.clear();
        Items_CatMesas.addAll(_Items_CatMesas);
    }

    @Override
    public void notifyDataChange_CatMesasAdapter() {
        catMesasAdapter.notifyDataSetChanged();
        Log.d("catMesas","Cambio de datos");
    }

    @Override
    public void setupComandaObj() {
        // With no selection, an error alert is shown and the model is not called.
        if (this.itemSelected == null) {
            comun.showErrorSweetAlert(
                    getContext().getString(R.string.SelectMesas_setupMesasControlObj_noItemSelected_Title),
                    getContext().getString(R.string.SelectMesas_setupMesasControlObj_noItemSelected_Content)
            );
        } else {
            iModel.verifyMesaIsBusy(this.itemSelected.getvUUIDMesa());
        }
    }

    @Override
    public void validateSession() {
        // On an inactive session, the login screen is started before this one closes.
        if (!getSession().isActive()) {
            iView.returnToLogin();
            iView.finishActivity();
        }
    }

}
