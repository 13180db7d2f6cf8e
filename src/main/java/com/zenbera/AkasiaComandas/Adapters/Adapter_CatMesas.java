/*
 * Shows a list of tables (DBTM_CatMesas) as cards in a RecyclerView, each showing the table name
 * and reporting taps to a caller-supplied callback. The caller builds the adapter with the list,
 * then registers a CallbackItemClick through setOnCallbackItemClick. onBindViewHolder wires each
 * card's click to that callback, passing the holder and its position.
 */
package com.zenbera.AkasiaComandas.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_CatMesas;
import com.zenbera.AkasiaComandas.R;

import java.util.List;

public class Adapter_CatMesas extends RecyclerView.Adapter<Adapter_CatMesas.Cat_Mesas_ViewHolder> {

    /**
     * Set only by setOnCallbackItemClick. It must be assigned before any card is tapped, because
     * the click listener calls it without a check.
     */
    private CallbackItemClick callback;

    public void setOnCallbackItemClick(CallbackItemClick _callBackItemClick) {
        this.callback = _callBackItemClick;
    }

    public interface CallbackItemClick {
        void getItemClick(Cat_Mesas_ViewHolder _viewHolder, int _position);
    }

    /**
     * Holds the caller's list reference, so the item count and bound names follow that list.
     */
    protected List<DBTM_CatMesas> items;


    public static class Cat_Mesas_ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtMesaNombre;
        public TextView txtMesaDescription;
        public CardView cvSelectMesasCardView;
        public Cat_Mesas_ViewHolder(View view) {
            super(view);
            txtMesaNombre = view.findViewById(R.id.txtMesaNombre);
            txtMesaDescription = view.findViewById(R.id.txtMesaDescription);
            cvSelectMesasCardView = view.findViewById(R.id.cvSelectMesasCardView);

        }
    }

    public Adapter_CatMesas(List<DBTM_CatMesas> _items) {
        items=_items;
    }



    @Override
    public Adapter_CatMesas.Cat_Mesas_ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.select_mesas_cardview, viewGroup, false);
        return new Cat_Mesas_ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(Adapter_CatMesas.Cat_Mesas_ViewHolder viewHolder, int i) {
        viewHolder.txtMesaNombre.setText(items.get(i).getvMesaName());


        // The listener is replaced on each bind and captures the bind-time index i, so a tap
        // reports the position this holder was last bound to.
        viewHolder.cvSelectMesasCardView.setOnClickListener((view)->{
            callback.getItemClick(viewHolder,i);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
