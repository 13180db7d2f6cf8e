/*
 * Binds a list of DBTM_consumo rows to product cards in a RecyclerView. For each row, a bind
 * computes a tax-inclusive unit price and a line subtotal from the row's text fields. It then
 * fills the name, description, stock badge, status tags and Base64 image, and wires the plus and
 * minus buttons to a CallbackClick. The Context used for strings and drawables is captured in
 * onCreateViewHolder, which RecyclerView runs before a holder is first bound, so binding depends
 * on that order. The adapter only forwards the holder and position on a press and never changes
 * quantities itself.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.paris.Paris;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_consumo;
import com.zenbera.AkasiaComandas.R;

import java.util.List;

public class Adapter_Products extends RecyclerView.Adapter<Adapter_Products.Products_ViewHolder> {

    /**
     * Looks up the views of one products_cardview card once per holder, so each later bind only
     * sets values on them.
     */
    public static class Products_ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtProductName;
        public TextView txtProductDesc;
        public TextView txtSubtotal;
        public TextView txtUnitPrice;
        public TextView txtExistencia;
        public TextView txtActive;
        public TextView txtKit;
        public TextView txtServicio;
        /**
         * Binding writes the row's cantidad text here, but nothing in this adapter reads edits
         * typed into it back.
         */
        public EditText txtAmount;
        public Button btnIncreaseAmount;
        public Button btnDecreaseAmount;
        public ImageView ImgProduct;

        public Products_ViewHolder(View itemView) {
            super(itemView);
            txtProductName = itemView.findViewById(R.id.txtProductName);
            txtProductDesc = itemView.findViewById(R.id.txtProductDesc);
            txtSubtotal = itemView.findViewById(R.id.txtSubtotal);
            txtUnitPrice = itemView.findViewById(R.id.txtUnitPrice);
            txtExistencia = itemView.findViewById(R.id.txtExistencia);
            txtActive = itemView.findViewById(R.id.txtActive);
            txtKit = itemView.findViewById(R.id.txtKit);
            txtServicio = itemView.findViewById(R.id.txtServicio);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            btnIncreaseAmount = itemView.findViewById(R.id.btnIncreaseAmount);
            btnDecreaseAmount = itemView.findViewById(R.id.btnDecreaseAmount);
            ImgProduct = itemView.findViewById(R.id.ImgProduct);

        }
    }

    /**
     * Kept by reference and read on every bind and count, so the owner's changes to this list
     * appear only after the owner calls a notify method.
     */
    private final List<DBTM_consumo> items;
    /**
     * Assigned from the parent in each onCreateViewHolder and null until the first holder is
     * created.
     */
    private Context ObjContext;
    private CallbackClick callback;

    /**
     * setHasStableIds must be called before an observer registers, so it runs in the constructor;
     * the ids come from getItemId.
     */
    public Adapter_Products(List<DBTM_consumo> _items) {
        setHasStableIds(true);
        this.items = _items;
    }

    public void setOnCallbackItemClick(CallbackClick _callBackClick) {
        this.callback = _callBackClick;
    }

    @Override
    public Products_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ObjContext = parent.getContext();
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.products_cardview, parent, false);
        return new Products_ViewHolder(v);
    }

    /**
     * Using the position as the view type makes every position its own type, so a holder is
     * recycled only for the position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * With stable ids equal to the position, an id stays with the list slot after inserts or
     * removals, not with the row that used to be there.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(Products_ViewHolder holder, int position) {

        holder.txtProductName.setText(items.get(position).getNombre_producto());

        // Price and rates arrive as strings and are parsed here; a non-numeric value throws
        // NumberFormatException out of the bind. Rates are percentages, so "16" becomes 0.16.
        double price = Double.parseDouble(items.get(position).getPrecio_unitario());
        double iva = Double.parseDouble(items.get(position).getTasa_cuota_iva()) / 100;
        double ieps = Double.parseDouble(items.get(position).getTasa_cuota_ieps()) / 100;

        double ivaAux = price * iva;
        double iepsAux = price * ieps;

        double cantidad = Double.parseDouble(items.get(position).getCantidad());

        // Both taxes are taken on the base price and added, not compounded: price 100, iva 16 and
        // ieps 8 give 100 + 16 + 8 = 124.
        price = price + ivaAux + iepsAux;

        // The subtotal uses the taxed unit price: 124 with cantidad 2 gives 248.00, and both
        // values are shown with two decimals.
        double subtotal = price*cantidad;
        holder.txtSubtotal.setText(String.format("%.2f", subtotal));
        holder.txtUnitPrice.setText(String.format("%.2f", price));
        holder.txtAmount.setText(items.get(position).getCantidad());

        // The stock line is a localized prefix followed by the raw existencia string, which is not
        // parsed here.
        String _sExistencia = ObjContext.getString(R.string.Consumo_CardView_Existencia) + " " + items.get(position).getExistencia();
        holder.txtExistencia.setText(_sExistencia);

        String productDescription = "";
        if (items.get(position).getProducto_descripcion() != null){
            productDescription = items.get(position).getProducto_descripcion();
        }
        // A null or empty description falls back to the product name, so the second line is never
        // blank for a named product.
        holder.txtProductDesc.setText("".compareTo(productDescription) == 0 ? items.get(position).getNombre_producto() : productDescription);

        // A stock value that does not parse as an integer stays 0 and gets the danger badge.
        int _iExistencia = 0;
        try {
            _iExistencia = Integer.parseInt(items.get(position).getExistencia());
        } catch (Exception ignored) {

        }
        // Badge ranges: 0 or less is danger, 1 to 5 is warning, and 6 and up is success.
        if (_iExistencia < 6 && _iExistencia > 0) {
            Paris.style(holder.txtExistencia).apply(R.style.badged_Warning);
        } else if (_iExistencia >= 6) {
            Paris.style(holder.txtExistencia).apply(R.style.badged_Success);
        } else {
            Paris.style(holder.txtExistencia).apply(R.style.badged_Danger);
        }

        // Only the exact string "1" hides the inactive tag; any other value, such as "true" or "",
        // shows it.
        if (items.get(position).getProductActive().compareTo("1") == 0) {
            holder.txtActive.setVisibility(View.GONE);
        } else {
            holder.txtActive.setVisibility(View.VISIBLE);
        }

        // The kit tag appears only for an is_kit of exactly "1".
        if (items.get(position).getIs_kit().compareTo("1") == 0) {
            holder.txtKit.setVisibility(View.VISIBLE);
        } else {
            holder.txtKit.setVisibility(View.GONE);
        }

        // An is_inventory value of "0" marks a service: the service tag is shown and the stock
        // line is hidden. Any other value shows the stock line again on a reused holder.
        if (items.get(position).getIs_inventory().compareTo("0") == 0) {
            holder.txtServicio.setVisibility(View.VISIBLE);
            holder.txtExistencia.setVisibility(View.GONE);
        } else {
            holder.txtServicio.setVisibility(View.GONE);
            holder.txtExistencia.setVisibility(View.VISIBLE);
        }

        // Listeners are replaced on each bind with the position captured at that time, so a press
        // reports the position the holder was last bound to.
        holder.btnIncreaseAmount.setOnClickListener(view -> callback.getIncreaseClick(holder, position));

        holder.btnDecreaseAmount.setOnClickListener(view -> callback.getDecreaseClick(holder, position));

        /**
         * - materiales contenidos en base64
         */

        holder.ImgProduct.setImageDrawable(this.ObjContext.getResources().getDrawable(R.drawable.ic_baseline_image_not_supported_24));

        // The placeholder set just above stops a reused holder from keeping the previous row's
        // bitmap. A non-empty producto_img is decoded from Base64 and replaces it, while an empty
        // string keeps the placeholder.
        if (items.get(position).getProducto_img().compareTo("") != 0) {
            byte[] decodedString = Base64.decode(items.get(position).getProducto_img(), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

            holder.ImgProduct.setImageBitmap(decodedByte);

        } else {
            holder.ImgProduct.setImageDrawable(ObjContext.getResources().getDrawable(R.drawable.ic_baseline_image_not_supported_24));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Receives button presses from the cards; the holder comes with the position, so an
     * implementer can reach that card's views directly.
     */
    public interface CallbackClick {

        void getIncreaseClick(Products_ViewHolder _ViewHolder, int _position);

        void getDecreaseClick(Products_ViewHolder _ViewHolder, int _position);

    }
}
