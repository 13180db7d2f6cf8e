/*
 * Lists orders (DBTM_comanda) as cards that show the table name, the order total to two decimals
 * and a person count with a localized suffix. Taps on a card's layout go to the CallbackItemClick
 * set by setOnCallbackItemClick, along with the holder and position. onCreateViewHolder captures a
 * Context that onBindViewHolder uses to read the suffix string, so binding relies on creation
 * having run first.
 */
package com.zenbera.AkasiaComandas.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_comanda;
import com.zenbera.AkasiaComandas.R;

import java.util.List;

public class Adapter_Comanda extends RecyclerView.Adapter<Adapter_Comanda.Mesas_ViewHolder> {

    private CallbackItemClick callback;
    /**
     * Taken from the parent in onCreateViewHolder and used only to read the person-count label.
     */
    private Context context;

    public void setOnCallbackItemClick(CallbackItemClick _callBackItemClick) {
        this.callback = _callBackItemClick;
    }


    public interface CallbackItemClick {
        void getItemClick(Mesas_ViewHolder _viewHolder, int _position);
    }

    protected List<DBTM_comanda> items;


    public static class Mesas_ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtMesaNombre;
        public TextView txtTotal;
        public TextView txtPersonas;
        public LinearLayout llMesasControl;
        public Mesas_ViewHolder(View view) {
            super(view);
            txtMesaNombre = view.findViewById(R.id.txtMesaNombre);
            txtTotal = view.findViewById(R.id.txtTotal);
            txtPersonas = view.findViewById(R.id.txtPersonas);
            llMesasControl = view.findViewById(R.id.llMesasControl);
        }
    }

    public Adapter_Comanda(List<DBTM_comanda> _items) {
        items=_items;
    }

    @Override
    public Mesas_ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        this.context= viewGroup.getContext();
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mesas_control_cardview, viewGroup, false);
        return new Mesas_ViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }



    @Override
    public void onBindViewHolder(Adapter_Comanda.Mesas_ViewHolder viewHolder, int i) {
        viewHolder.txtMesaNombre.setText(items.get(i).getvMesaName());
        // getTotal is a string that must parse as a number. For example, "125.5" becomes 125.5 and
        // prints as "125.50", with the decimal separator taken from the default locale.
        viewHolder.txtTotal.setText(  String.format("%.2f",Double.parseDouble(items.get(i).getTotal())  ) );
        viewHolder.txtPersonas.setText(items.get(i).getiTotalPersonas()+" "+context.getString(R.string.Comanda_CardView_Personas));

        // The lambda captures the bind-time index i, and callback must already be set when the
        // layout is tapped.
        viewHolder.llMesasControl.setOnClickListener((view)->{
            callback.getItemClick(viewHolder,i);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
