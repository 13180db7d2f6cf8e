/*
 * Binds the views of the consumo_cardview layout to typed fields. inflate creates the layout and
 * passes its root to bind, or bind can be called directly on a view tree the caller already has.
 * bind checks fourteen required ids in a fixed order and throws on the first one it cannot find.
 * It also looks up two optional ids, btnComments and simpleImageView, and stores them even when
 * they are null. The root must be a LinearLayout, because bind casts it before building the
 * binding.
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

public final class ConsumoCardviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ImgProduct;

  /**
   * Null when the root holds no view with this id, because bind never breaks out for it; check it
   * before use.
   */
  @Nullable
  public final LinearLayout btnComments;

  @NonNull
  public final Button btnDecreaseAmount;

  @NonNull
  public final Button btnIncreaseAmount;

  @NonNull
  public final CardView cvMesasPedidos;

  /**
   * Null when no view with this id exists under the root; bind never breaks out for it, so check
   * it before use.
   */
  @Nullable
  public final ImageView simpleImageView;

  @NonNull
  public final TextView txtActive;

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
  public final TextView txtStatus;

  @NonNull
  public final TextView txtSubtotal;

  @NonNull
  public final TextView txtUnitPrice;

  /**
   * Private, so only bind creates instances; it passes the fourteen required views non-null and
   * the two optional ones possibly null.
   */
  private ConsumoCardviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ImgProduct,
      @Nullable LinearLayout btnComments, @NonNull Button btnDecreaseAmount,
      @NonNull Button btnIncreaseAmount, @NonNull CardView cvMesasPedidos,
      @Nullable ImageView simpleImageView, @NonNull TextView txtActive, @NonNull EditText txtAmount,
      @NonNull TextView txtExistencia, @NonNull TextView txtKit, @NonNull TextView txtProductDesc,
      @NonNull TextView txtProductName, @NonNull TextView txtServicio, @NonNull TextView txtStatus,
      @NonNull TextView txtSubtotal, @NonNull TextView txtUnitPrice) {
    this.rootView = rootView;
    this.ImgProduct = ImgProduct;
    this.btnComments = btnComments;
    this.btnDecreaseAmount = btnDecreaseAmount;
    this.btnIncreaseAmount = btnIncreaseAmount;
    this.cvMesasPedidos = cvMesasPedidos;
    this.simpleImageView = simpleImageView;
    this.txtActive = txtActive;
    this.txtAmount = txtAmount;
    this.txtExistencia = txtExistencia;
    this.txtKit = txtKit;
    this.txtProductDesc = txtProductDesc;
    this.txtProductName = txtProductName;
    this.txtServicio = txtServicio;
    this.txtStatus = txtStatus;
    this.txtSubtotal = txtSubtotal;
    this.txtUnitPrice = txtUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsumoCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsumoCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the call returns the card root itself rather than the
    // parent; bind relies on that root. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.consumo_cardview, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsumoCardviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    // btnComments and simpleImageView are optional and may be null.
    int id;
    // Checks run in field order and id is set before each lookup, so it names the first missing
    // required view; with ImgProduct and txtStatus both absent, the message reports ImgProduct.
    missingId: {
      id = R.id.ImgProduct;
      ImageView ImgProduct = ViewBindings.findChildViewById(rootView, id);
      if (ImgProduct == null) {
        break missingId;
      }

      // id is set here too, but no break follows, and the next required lookup overwrites id
      // before any break can read it; a missing btnComments never reaches the error message.
      id = R.id.btnComments;
      LinearLayout btnComments = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.simpleImageView;
      // Optional like btnComments: the next step reassigns id before any required check can break
      // out.
      ImageView simpleImageView = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.txtServicio;
      TextView txtServicio = ViewBindings.findChildViewById(rootView, id);
      if (txtServicio == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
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

      // Reached only when every required lookup succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ConsumoCardviewBinding((LinearLayout) rootView, ImgProduct, btnComments,
          btnDecreaseAmount, btnIncreaseAmount, cvMesasPedidos, simpleImageView, txtActive,
          txtAmount, txtExistencia, txtKit, txtProductDesc, txtProductName, txtServicio, txtStatus,
          txtSubtotal, txtUnitPrice);
    }
    // Converts the numeric id into its full resource name so the message says which required view
    // the card layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
