/*
 * Gives typed access to the thirteen child views of the products_cardview layout: image, amount
 * buttons and field, card and text labels. Callers get an instance only through inflate or bind,
 * and both paths funnel into bind. bind looks up each view under the root in a fixed order and
 * requires every one of them. So unlike a binding with optional views, every field here is
 * guaranteed non-null once construction succeeds. The first view found missing aborts binding with
 * a NullPointerException carrying its resource name. The root is expected to be a LinearLayout.
 */
package com.zenbera.AkasiaComandas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbera.AkasiaComandas.R;

public final class ProductsCardviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ImgProduct;

  @NonNull
  public final Button btnDecreaseAmount;

  @NonNull
  public final Button btnIncreaseAmount;

  @NonNull
  public final CardView cvMesasPedidos;

  @NonNull
  public final TextView txtActive;

  /**
   * An EditText rather than a TextView, so the amount shown here can be typed in as well as set by
   * code.
   */
  @NonNull
  public final EditText txtAmount;

  @NonNull
  public final TextView txtExistencia;

  @NonNull
  public final TextView txtKit;

  @NonNull
  public final TextView txtProductDesc;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtServicio;

  @NonNull
  public final TextView txtSubtotal;

  @NonNull
  public final TextView txtUnitPrice;

  /**
   * Private so that bind, which has already checked every view, is the only way to build an
   * instance.
   */
  private ProductsCardviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ImgProduct,
      @NonNull Button btnDecreaseAmount, @NonNull Button btnIncreaseAmount,
      @NonNull CardView cvMesasPedidos, @NonNull TextView txtActive, @NonNull EditText txtAmount,
      @NonNull TextView txtExistencia, @NonNull TextView txtKit, @NonNull TextView txtProductDesc,
      @NonNull TextView txtProductName, @NonNull TextView txtServicio, @NonNull TextView txtSubtotal,
      @NonNull TextView txtUnitPrice) {
    this.rootView = rootView;
    this.ImgProduct = ImgProduct;
    this.btnDecreaseAmount = btnDecreaseAmount;
    this.btnIncreaseAmount = btnIncreaseAmount;
    this.cvMesasPedidos = cvMesasPedidos;
    this.txtActive = txtActive;
    this.txtAmount = txtAmount;
    this.txtExistencia = txtExistencia;
    this.txtKit = txtKit;
    this.txtProductDesc = txtProductDesc;
    this.txtProductName = txtProductName;
    this.txtServicio = txtServicio;
    this.txtSubtotal = txtSubtotal;
    this.txtUnitPrice = txtUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is left detached with no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself; attaching
    // happens by hand below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.products_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsCardviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with id set to that view's ID.
    int id;
    // Each step sets id before searching so a break leaves id naming the view that failed. The
    // order of steps decides which one is reported when several are missing.
    missingId: {
      id = R.id.ImgProduct;
      ImageView ImgProduct = ViewBindings.findChildViewById(rootView, id);
      if (ImgProduct == null) {
        break missingId;
      }

      id = R.id.btnDecreaseAmount;
      Button btnDecreaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnDecreaseAmount == null) {
        break missingId;
      }

      id = R.id.btnIncreaseAmount;
      Button btnIncreaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseAmount == null) {
        break missingId;
      }

      id = R.id.cvMesasPedidos;
      CardView cvMesasPedidos = ViewBindings.findChildViewById(rootView, id);
      if (cvMesasPedidos == null) {
        break missingId;
      }

      id = R.id.txtActive;
      TextView txtActive = ViewBindings.findChildViewById(rootView, id);
      if (txtActive == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      EditText txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtExistencia;
      TextView txtExistencia = ViewBindings.findChildViewById(rootView, id);
      if (txtExistencia == null) {
        break missingId;
      }

      id = R.id.txtKit;
      TextView txtKit = ViewBindings.findChildViewById(rootView, id);
      if (txtKit == null) {
        break missingId;
      }

      id = R.id.txtProductDesc;
      TextView txtProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtProductDesc == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      // This ID is also bound as a nullable field in MesasControlCardviewBinding, but here a
      // missing txtServicio ends binding.
      id = R.id.txtServicio;
      TextView txtServicio = ViewBindings.findChildViewById(rootView, id);
      if (txtServicio == null) {
        break missingId;
      }

      id = R.id.txtSubtotal;
      TextView txtSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtotal == null) {
        break missingId;
      }

      id = R.id.txtUnitPrice;
      TextView txtUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitPrice == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type raises
      // ClassCastException instead of the missing-view error.
      return new ProductsCardviewBinding((LinearLayout) rootView, ImgProduct, btnDecreaseAmount,
          btnIncreaseAmount, cvMesasPedidos, txtActive, txtAmount, txtExistencia, txtKit,
          txtProductDesc, txtProductName, txtServicio, txtSubtotal, txtUnitPrice);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message reads
    // as a resource name. For example, if only txtUnitPrice is absent, the message names
    // txtUnitPrice, the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
