/*
 * Binds order line items (DBTM_consumo) into cards showing product name, description, a stock
 * badge, the tax-inclusive unit price, the line subtotal, the quantity and a product image.
 * onBindViewHolder derives the prices from string fields, styles the stock badge with Paris, and
 * toggles the inactive, kit and service labels. It also routes the increase, decrease and comments
 * controls to the CallbackClick registered through setOnCallbackItemClick. The Context stored in
 * onCreateViewHolder supplies strings and the placeholder drawable during binding. Both stable ids
 * and view types equal the row position.
 */
package com.zenbera.AkasiaComandas.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.paris.Paris;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_consumo;
import com.zenbera.AkasiaComandas.R;

import java.util.List;

public class Adapter_Consumo extends RecyclerView.Adapter<Adapter_Consumo.Consumo_ViewHolder> {



    /**
     * Must be set before any control is pressed, since each listener calls it directly with the
     * holder and the bind-time position.
     */
    private CallbackClick callback;
    private Context context;

    public void setOnCallbackItemClick(CallbackClick _callBackClick) {
        this.callback = _callBackClick;
    }


    public interface CallbackClick {
        void showCommentsDialog(Consumo_ViewHolder _viewHolder, int _position);
        void getIncreaseClick(Consumo_ViewHolder _viewHolder, int _position);
        void getDecreaseClick(Consumo_ViewHolder _viewHolder, int _position);
    }

    private final List<DBTM_consumo> items;


    public static class Consumo_ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtProductName;
        public TextView txtProductDesc;
        public TextView txtSubtotal;
        public TextView txtUnitPrice;
        public TextView txtStatus;
        public TextView txtExistencia;
        public TextView txtActive;
        public TextView txtKit;
        public TextView txtServicio;
        public EditText txtAmount;
        LinearLayout btnComments;
        public Button btnIncreaseAmount;
        public Button btnDecreaseAmount;
        public ImageView ImgProduct;

        public Consumo_ViewHolder(View view) {

            super(view);
            txtProductName = view.findViewById(R.id.txtProductName);
            txtProductDesc = view.findViewById(R.id.txtProductDesc);
            txtSubtotal = view.findViewById(R.id.txtSubtotal);
            txtUnitPrice = view.findViewById(R.id.txtUnitPrice);
            txtStatus = view.findViewById(R.id.txtStatus);
            txtExistencia = view.findViewById(R.id.txtExistencia);
            txtActive = view.findViewById(R.id.txtActive);
            txtKit = view.findViewById(R.id.txtKit);
            txtServicio = view.findViewById(R.id.txtServicio);
            txtAmount = view.findViewById(R.id.txtAmount);
            btnComments = view.findViewById(R.id.btnComments);
            btnIncreaseAmount = view.findViewById(R.id.btnIncreaseAmount);
            btnDecreaseAmount = view.findViewById(R.id.btnDecreaseAmount);
            ImgProduct = view.findViewById(R.id.ImgProduct);
        }
    }

    public Adapter_Consumo( List<DBTM_consumo> _items) {
        // Ids are stable only as positions (see getItemId), so an id follows the row slot, not the
        // product.
        setHasStableIds(true);
        items= _items;
    }

    @Override
    public Adapter_Consumo.Consumo_ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        context=viewGroup.getContext();
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.consumo_cardview, viewGroup, false);
        return new Consumo_ViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so holders are never shared between rows.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(Adapter_Consumo.Consumo_ViewHolder viewHolder, int i) {

        // Price, tax rates and quantity arrive as strings, and each must parse as a double or
        // binding throws NumberFormatException.
        double dUnitPrice=Double.parseDouble(items.get(i).getPrecio_unitario());
        double dTasaCuotaIva=Double.parseDouble(items.get(i).getTasa_cuota_iva());
        double dTasaCuotaIeps=Double.parseDouble(items.get(i).getTasa_cuota_ieps());

        // Both taxes are computed on the untaxed unit price, not stacked. With price 100, IVA rate
        // 0.16 and IEPS rate 0.08, dIva is 16 and dIeps is 8.
        double dIva=dUnitPrice * dTasaCuotaIva;
        double dIeps=dUnitPrice * dTasaCuotaIeps;

        double dUnitPriceWithTaxes= dUnitPrice+ dIva + dIeps;
        double dAmount= Double.parseDouble(items.get(i).getCantidad());

        // Continuing the example, a price with taxes of 124 and a quantity of "2" give a subtotal
        // of 248, shown as "248.00".
        double dSubtotal=dAmount * (dUnitPriceWithTaxes);

        viewHolder.txtProductName.setText(items.get(i).getNombre_producto());
        viewHolder.txtSubtotal.setText(String.format("%.2f",dSubtotal));
        viewHolder.txtUnitPrice.setText(String.format("%.2f",dUnitPriceWithTaxes));
        viewHolder.txtAmount.setText(items.get(i).getCantidad());

        String _sExistencia=context.getString(R.string.Consumo_CardView_Existencia)+" "+items.get(i).getExistencia();
        viewHolder.txtExistencia.setText(_sExistencia);

        // An empty description falls back to the product name.
        viewHolder.txtProductDesc.setText(
                (items.get(i).getProducto_descripcion().compareTo("")==0 ?
                        items.get(i).getNombre_producto() :
                        items.get(i).getProducto_descripcion()  )
        );

        int _iExistencia=0;
        // A stock value that is not an integer, such as "3.5" or an empty string, leaves the count
        // at 0, so the row gets the danger style.
        try { _iExistencia=Integer.parseInt(items.get(i).getExistencia()); } catch(Exception e){ }
        // Badge rules: 0 or less is danger, 1 to 5 is a warning, and 6 and up is success.
        if(_iExistencia< 6 && _iExistencia > 0 ){
            Paris.style(viewHolder.txtExistencia).apply(R.style.badged_Warning);
        }
        else{
            Paris.style(viewHolder.txtExistencia).apply(
                    (_iExistencia<=0 ? R.style.badged_Danger : R.style.badged_Success)
            );
        }

        // The inactive label is shown for any value other than "1", including an empty string.
        viewHolder.txtActive.setVisibility( (items.get(i).getProductActive().compareTo("1")==0 ? View.GONE : View.VISIBLE)   );

        viewHolder.txtKit.setVisibility( (items.get(i).getIs_kit().compareTo("1")==0 ? View.VISIBLE : View.GONE) );

        // Products whose is_inventory is "0" show the service label and hide the stock badge. Any
        // other value shows the stock badge instead.
        if(
                (items.get(i).getIs_inventory().compareTo("0")==0)
        ){
            viewHolder.txtServicio.setVisibility(View.VISIBLE);
            viewHolder.txtExistencia.setVisibility(View.GONE);
        }
        else{
            viewHolder.txtServicio.setVisibility(View.GONE);
            viewHolder.txtExistencia.setVisibility(View.VISIBLE);
        }

        viewHolder.btnIncreaseAmount.setOnClickListener((view)->{
            callback.getIncreaseClick(viewHolder,i);
        });

        viewHolder.btnDecreaseAmount.setOnClickListener((view)->{
            callback.getDecreaseClick(viewHolder,i);
        });

        viewHolder.btnComments.setOnClickListener((view)->{
            callback.showCommentsDialog(  viewHolder, i);
        });

        // The placeholder is set first so a reused view never keeps an earlier image. A non-empty
        // image string then replaces it.
        viewHolder.ImgProduct.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_baseline_image_not_supported_24) );
        if(items.get(i).getProducto_img().compareTo("")!=0) {


            // The string holds Base64 of encoded image bytes. If BitmapFactory cannot decode them
            // it returns null, and the view is left without an image.
            byte[] decodedString = Base64.decode(items.get(i).getProducto_img(), Base64.DEFAULT);

            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            viewHolder.ImgProduct.setImageBitmap(decodedByte);

        }
        else{
            viewHolder.ImgProduct.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_baseline_image_not_supported_24) );
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
