/*
 * Supplies category cards (DBTM_categorias) to a grid through the BaseAdapter contract, showing
 * each category's name. Taps are passed, with position and category, to the CallbackClick set via
 * setOnCallbackItemClick. getView inflates a card only when no recycled view is given, then looks
 * up its views and rebinds the text and listener on every call.
 */
package com.zenbera.AkasiaComandas.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_categorias;
import com.zenbera.AkasiaComandas.R;

import java.util.List;

public class Adapter_Gridview_Categorias extends BaseAdapter {
    private CallbackClick callback;

    public void setOnCallbackItemClick(Adapter_Gridview_Categorias.CallbackClick _callBackClick) {
        this.callback = _callBackClick;
    }

    public interface CallbackClick {
        void onItemClick(int _position, DBTM_categorias _category);
    }


    private final List<DBTM_categorias> items;

    public Adapter_Gridview_Categorias(List<DBTM_categorias> _items){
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
        // Every item reports id 0, so callers tell taps apart by the position and object passed to
        // CallbackClick.
        return 0;
    }

    @Override
    public View getView(int _position, View _view, ViewGroup _parent) {

        View itemView = _view;
        CardView cvCategoria;
        TextView txtNombreCategoria;

        if (itemView == null) {
            itemView = LayoutInflater.from(_parent.getContext()).inflate(R.layout.categoria_cardview, _parent, false);
        }

        cvCategoria=itemView.findViewById(R.id.cvCategoria);
        txtNombreCategoria = itemView.findViewById(R.id.txtNombreCategoria);

        // Rebinding on each call matters for recycled views: a reused card would otherwise report
        // the position it was first drawn for. callback must be set before a tap.
        cvCategoria.setOnClickListener((view)->{
            callback.onItemClick(_position, items.get(_position));
        });

        txtNombreCategoria.setText(items.get(_position).getNombre_categoria());
        return itemView;
    }
}
