/*
 * Feeds department cards (DBTM_departamento) to a grid via BaseAdapter, showing each department's
 * name. Taps are forwarded with the position and department object to the CallbackClick registered
 * through setOnCallbackItemClick. getView inflates only when the grid passes no view to reuse,
 * then refreshes the name and click listener every time, so recycled cards always match their
 * current position.
 */
package com.zenbera.AkasiaComandas.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_departamento;
import com.zenbera.AkasiaComandas.R;

import java.util.List;

public class Adapter_Gridview_Departamentos extends BaseAdapter {
    private CallbackClick callback;

    public void setOnCallbackItemClick(Adapter_Gridview_Departamentos.CallbackClick _callBackClick) {
        this.callback = _callBackClick;
    }


    public interface CallbackClick {
        void onItemClick(int _position, DBTM_departamento _department);
    }


    private final List<DBTM_departamento> items;

    public Adapter_Gridview_Departamentos(List<DBTM_departamento> _items){
        items=_items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0, so a department is identified by the position and object handed
        // to CallbackClick.
        return 0;
    }

    @Override
    public View getView(int _position, View _view, ViewGroup _parent) {

        View listitemView = _view;
        CardView cvDepartamentos;
        TextView txtNombreDepartamento;

        if (listitemView == null) {
            listitemView = LayoutInflater.from(_parent.getContext()).inflate(R.layout.departamentos_cardview, _parent, false);
        }

        cvDepartamentos=listitemView.findViewById(R.id.cvDepartamentos);
        txtNombreDepartamento = listitemView.findViewById(R.id.txtNombreDepartamento);
        txtNombreDepartamento.setText(items.get(_position).getNombre_dep());
        // Replaced on every getView call and capturing _position, so a recycled card reports its
        // current slot. callback must be set before a tap.
        cvDepartamentos.setOnClickListener((view)->{
            callback.onItemClick(_position, items.get(_position));
        });

        return listitemView;
    }
}
