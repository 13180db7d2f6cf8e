/*
 * Drives the screen that shows the consumption lines of the comanda whose UUID the session holds.
 * setupConsumoAdapter creates the list and the adapter that share it, and it must run before
 * setConsumoElements or any click. The increase and decrease buttons each test the database
 * connection first. They then take the new amount from the text shown in the row and check it.
 * Next they recompute the line's amount, taxes and total, and hand the line and the open progress
 * dialog to the model. Errors while parsing ask the model to reload the data and show the
 * exception message.
 */
package com.zenbera.AkasiaComandas.Presenters;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenbera.AkasiaComandas.Adapters.Adapter_Consumo;
import com.zenbera.AkasiaComandas.DataBase.DB_ConfigDBConnection;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_comanda;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_consumo;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Login.ESThread_ConfigDataBaseTryConn;
import com.zenbera.AkasiaComandas.Helper.Common;
import com.zenbera.AkasiaComandas.Helper.Config;
import com.zenbera.AkasiaComandas.Helper.LicenseAccess;
import com.zenbera.AkasiaComandas.Helper.Models.mDBConfigModel;
import com.zenbera.AkasiaComandas.Helper.Session;
import com.zenbera.AkasiaComandas.Interfaces.iConsumo;
import com.zenbera.AkasiaComandas.Models.mConsumoModel;
import com.zenbera.AkasiaComandas.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class pConsumoPresenter implements iConsumo.Presenter {
    private final iConsumo.View iView;
    private final iConsumo.Model iModel;
    private final Common comun;
    private final Session sesion;
    private final LicenseAccess licencia;
    private List<DBTM_consumo> Items_Consumo;
    private Adapter_Consumo consumoAdapter;

    /**
     * Holds the comanda header that the model supplies through setComandaOBJ.
     */
    private DBTM_comanda objComanda;

    public pConsumoPresenter(iConsumo.View _iView) {
        this.iView = _iView;
        this.iModel = new mConsumoModel(this);
        this.comun = new Common(this.getContext());
        this.sesion = new Session(this.getContext());
        this.licencia = new LicenseAccess(this.getContext());
    }

    @Override
    public Context getContext() {
        return this.iView.getContext();
    }

    @Override
    public Common getCommon() {
        return this.comun;
    }

    @Override
    public Session getSession() {
        return this.sesion;
    }

    @Override
    public LicenseAccess getLicence() {
        return this.licencia;
    }

    @Override
    public iConsumo.View getView() {
        return this.iView;
    }

    @Override
    public iConsumo.Model getModel() {
        return this.iModel;
    }

    @Override
    public void validateSession() {
        if (!this.getSession().isActive()) {
            this.iView.returnToLogin();
            this.iView.finishActivity();
        }
    }

    @Override
    public String getvUUIDComanda() {
        // pComandaPresenter stores this key when an item is tapped, so it is empty until a comanda
        // has been chosen there.
        return this.getSession().getSessionKeyValue(Session.sessionKeys.UUID_COMANDA);
    }

    @Override
    public void setComandaOBJ(DBTM_comanda _ObjComanda) {
        // The object is stored before the view is told to refresh, so the view can read it through
        // getComandaOBJ during its update.
        this.objComanda = _ObjComanda;
        this.iView.updateComandaInfo();
    }

    @Override
    public DBTM_comanda getComandaOBJ() {
        return this.objComanda;
    }

    @Override
    public Adapter_Consumo setupConsumoAdapter() {
        // A fresh list is created here each time, and the adapter keeps a reference to it, so
        // setConsumoElements has to change this same list.
        this.Items_Consumo = new ArrayList<>();
        this.consumoAdapter = new Adapter_Consumo(this.Items_Consumo);
        this.consumoAdapter.setOnCallbackItemClick(new Adapter_Consumo.CallbackClick() {
            @Override
            public void getIncreaseClick(Adapter_Consumo.Consumo_ViewHolder _holder, int _Position) {
                SweetAlertDialog pDialog = getCommon().getSweetAlertDialogProgressDialog(
                        getContext().getString(R.string.ProgressBar_waitPlease),
                        getContext().getString(R.string.ProgressDialog_VerifyingConn)
                );
                pDialog.show();

                mDBConfigModel mDBConfig = new DB_ConfigDBConnection(getContext()).getDBConfig();
                ESThread_ConfigDataBaseTryConn tryConn = new ESThread_ConfigDataBaseTryConn(mDBConfig, getContext());
                tryConn.execute();
                tryConn.setOnCallbackResult((_conn, _errorMsg) -> {
                    // On failure the dialog is closed here. On the other paths the dialog goes to
                    // the model, which then owns it.
                    if (_conn == null) {
                        pDialog.dismissWithAnimation();
                        getCommon().showErrorSweetAlert(getContext().getString(R.string.DBConfiguration_Connection_Error), _errorMsg);
                    } else {
                        try {
                            // The current amount comes from the text on screen, not from the
                            // stored line; text that is not a number throws and ends up in the
                            // catch block below.
                            int Amount = Integer.parseInt(_holder.txtAmount.getText().toString());

                            Amount += 1;
                            int iExistencia = Integer.parseInt(Items_Consumo.get(_Position).getExistencia());

                            // Stock limits apply only when is_inventory is "1". For example, with
                            // existencia 5 and 5 shown, 6 is rejected for an inventory product but
                            // allowed for any other product.
                            if (Amount > iExistencia && Items_Consumo.get(_Position).getIs_inventory().compareTo("1") == 0) {
                                pDialog.dismissWithAnimation();
                                getCommon().showErrorSweetAlert(
                                        getContext().getString(R.string.Alerts_Ooops_title),
                                        getContext().getString(R.string.Consumo_CardView_increaseAmount_NoExistencia)
                                );
                            } else {
                                // The visible amount changes before the model call, so the row
                                // shows the new value right away.
                                _holder.txtAmount.setText("" + Amount);

                                DBTM_consumo _objConsumo = Items_Consumo.get(_Position);
                                Calendar c = Calendar.getInstance();
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String fUpdate = sdf.format(c.getTime());

                                _objConsumo.setF_update(fUpdate);
                                // The local update timestamp is set, and sync is reset to "0" to
                                // mark the line as changed.
                                _objConsumo.setSync("0");
                                _objConsumo.setCantidad("" + Amount);

                                // Both tax rates apply to the pre-tax amount, not one on top of
                                // the other. For example, price 10, amount 3, IVA 0.16 and IEPS 0
                                // give importe 30, IVA 4.8, IEPS 0 and total 34.8.
                                double importe = Amount * Double.parseDouble(_objConsumo.getPrecio_unitario());
                                double ivaCobrado = importe * Double.parseDouble(_objConsumo.getTasa_cuota_iva());
                                double iepsCobrado = importe * Double.parseDouble(_objConsumo.getTasa_cuota_ieps());
                                double total = importe + ivaCobrado + iepsCobrado;

                                // Each value goes through Common.formatDouble_Four_decimals before
                                // being stored as text, and the total is computed from the
                                // unrounded parts.
                                importe = Common.formatDouble_Four_decimals(importe);
                                ivaCobrado = Common.formatDouble_Four_decimals(ivaCobrado);
                                iepsCobrado = Common.formatDouble_Four_decimals(iepsCobrado);
                                total = Common.formatDouble_Four_decimals(total);

                                _objConsumo.setImporte("" + importe);
                                _objConsumo.setIva_cobrado("" + ivaCobrado);
                                _objConsumo.setIeps_cobrado("" + iepsCobrado);
                                _objConsumo.setTotal("" + total);

                                iModel.updateConsumoProductAmount(_objConsumo, Config.INCREASE, pDialog);
                            }

                        } catch (Exception ex) {
                            // Any failure, such as non-numeric text or a bad position, makes the
                            // model reload the data with the same dialog, and the exception
                            // message is then shown.
                            getModel().loadInfo(pDialog);
                            getCommon().showErrorSweetAlert(getContext().getString(R.string.Alerts_Ooops_title), ex.getMessage());
                        }
                    }
                });
            }

            @Override
            public void getDecreaseClick(Adapter_Consumo.Consumo_ViewHolder _holder, int _Position) {
                SweetAlertDialog pDialog = getCommon().getSweetAlertDialogProgressDialog(
                        getContext().getString(R.string.ProgressBar_waitPlease),
                        getContext().getString(R.string.ProgressDialog_VerifyingConn)
                );
                pDialog.show();

                mDBConfigModel mDBConfig = new DB_ConfigDBConnection(getContext()).getDBConfig();
                ESThread_ConfigDataBaseTryConn tryConn = new ESThread_ConfigDataBaseTryConn(mDBConfig, getContext());
                tryConn.execute();
                tryConn.setOnCallbackResult((_conn, _errorMsg) -> {
                    if (_conn == null) {
                        pDialog.dismissWithAnimation();
                        getCommon().showErrorSweetAlert(getContext().getString(R.string.DBConfiguration_Connection_Error), _errorMsg);
                    } else {
                        try {
                            int Amount = Integer.parseInt(_holder.txtAmount.getText().toString());
                            Amount -= 1;

                            // This happens only when the row already shows 0; below zero is
                            // rejected and nothing changes.
                            if (Amount < 0) {
                                pDialog.dismissWithAnimation();
                                getCommon().showErrorSweetAlert(
                                        getContext().getString(R.string.Alerts_Ooops_title),
                                        getContext().getString(R.string.Consumo_CardView_decreaseAmount_AmountLessThanZero)
                                );
                            } else {

                                // At zero the line is deleted through the model instead of being
                                // updated, and the row text is left as it was.
                                if (Amount == 0) {
                                    getModel().deleteConsumo(pDialog, Items_Consumo.get(_Position).getUuid_consumo());
                                } else {

                                    _holder.txtAmount.setText("" + Amount);

                                    DBTM_consumo _objConsumo = Items_Consumo.get(_Position);
                                    Calendar c = Calendar.getInstance();
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    String fUpdate = sdf.format(c.getTime());

                                    _objConsumo.setF_update(fUpdate);
                                    _objConsumo.setSync("0");
                                    _objConsumo.setCantidad("" + Amount);

                                    // The totals are worked out the same way as for an increase,
                                    // using the lowered amount.
                                    double importe = Amount * Double.parseDouble(_objConsumo.getPrecio_unitario());
                                    double ivaCobrado = importe * Double.parseDouble(_objConsumo.getTasa_cuota_iva());
                                    double iepsCobrado = importe * Double.parseDouble(_objConsumo.getTasa_cuota_ieps());
                                    double total = importe + ivaCobrado + iepsCobrado;

                                    importe = Common.formatDouble_Four_decimals(importe);
                                    ivaCobrado = Common.formatDouble_Four_decimals(ivaCobrado);
                                    iepsCobrado = Common.formatDouble_Four_decimals(iepsCobrado);
                                    total = Common.formatDouble_Four_decimals(total);

                                    _objConsumo.setImporte("" + importe);
                                    _objConsumo.setIva_cobrado("" + ivaCobrado);
                                    _objConsumo.setIeps_cobrado("" + iepsCobrado);
                                    _objConsumo.setTotal("" + total);

                                    iModel.updateConsumoProductAmount(_objConsumo, Config.DECREASE, pDialog);
                                }
                            }

                        } catch (Exception ex) {
                            getModel().loadInfo(pDialog);
                            getCommon().showErrorSweetAlert(getContext().getString(R.string.Alerts_Ooops_title), ex.getMessage());
                        }
                    }
                });
            }

            @Override
            public void showCommentsDialog(Adapter_Consumo.Consumo_ViewHolder _holder, int _Position) {
                // The view gets the line's UUID and its current comment, so whatever it saves can
                // be matched to the right line.
                iView.show_consumo_comments_View(Items_Consumo.get(_Position).getUuid_consumo(), Items_Consumo.get(_Position).getvComentario());
            }
        });
        return this.consumoAdapter;
    }

    @Override
    public void notifyDataChange_ConsumoAdapter() {
        this.consumoAdapter.notifyDataSetChanged();
    }

    @Override
    public void setConsumoElements(List<DBTM_consumo> _items_consumo) {
        // The list is changed in place for the same reason as in setupConsumoAdapter; redrawing
        // needs a separate call to notifyDataChange_ConsumoAdapter.
        this.Items_Consumo.clear();
        this.Items_Consumo.addAll(_items_consumo);

        if (this.Items_Consumo.size() > 0) {
            this.iView.hide_consumo_NoData_Label();
        } else {
            this.iView.show_Consumo_NoData_Label();
        }
    }


}
