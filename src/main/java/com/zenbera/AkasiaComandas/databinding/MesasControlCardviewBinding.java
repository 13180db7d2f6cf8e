/*
 * Gives typed access to the views of the mesas_control_cardview layout so callers avoid looking
 * each view up by ID. Both inflate overloads end in bind, which finds each view under the root by
 * ID and checks the required ones. bind then passes them all to the private constructor, so an
 * instance exists only after every required view was found. txtServicio and txtStatus are the only
 * views bind accepts when absent, so callers must null-check those two. A missing required view
 * makes bind throw a NullPointerException naming that view's resource.
 */
package com.zenbera.AkasiaComandas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbera.AkasiaComandas.R;

public final class MesasControlCardviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMesasControl;

  @NonNull
  public final TextView txtMesaNombre;

  @NonNull
  public final TextView txtPersonas;

  /**
   * Holds null when the inflated layout has no view with this ID, because bind does not reject
   * that case; txtStatus below behaves the same.
   */
  @Nullable
  public final TextView txtServicio;

  @Nullable
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final View vLineStatus;

  @NonNull
  public final View vSideStatus;

  private MesasControlCardviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMesasControl, @NonNull TextView txtMesaNombre,
      @NonNull TextView txtPersonas, @Nullable TextView txtServicio, @Nullable TextView txtStatus,
      @NonNull TextView txtTotal, @NonNull View vLineStatus, @NonNull View vSideStatus) {
    this.rootView = rootView;
    this.llMesasControl = llMesasControl;
    this.txtMesaNombre = txtMesaNombre;
    this.txtPersonas = txtPersonas;
    this.txtServicio = txtServicio;
    this.txtStatus = txtStatus;
    this.txtTotal = txtTotal;
    this.vLineStatus = vLineStatus;
    this.vSideStatus = vSideStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MesasControlCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MesasControlCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for parent without
    // adding it, so the returned view is always the layout's own root; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mesas_control_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MesasControlCardviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with id set to that view's ID.
    int id;
    missingId: {
      id = R.id.llMesasControl;
      LinearLayout llMesasControl = ViewBindings.findChildViewById(rootView, id);
      if (llMesasControl == null) {
        break missingId;
      }

      id = R.id.txtMesaNombre;
      TextView txtMesaNombre = ViewBindings.findChildViewById(rootView, id);
      if (txtMesaNombre == null) {
        break missingId;
      }

      id = R.id.txtPersonas;
      TextView txtPersonas = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonas == null) {
        break missingId;
      }

      // No null check for txtServicio or txtStatus: either one may be missing, and it then reaches
      // the constructor as null instead of ending the block.
      id = R.id.txtServicio;
      TextView txtServicio = ViewBindings.findChildViewById(rootView, id);

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.v_line_status;
      View vLineStatus = ViewBindings.findChildViewById(rootView, id);
      if (vLineStatus == null) {
        break missingId;
      }

      id = R.id.v_side_status;
      View vSideStatus = ViewBindings.findChildViewById(rootView, id);
      if (vSideStatus == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new MesasControlCardviewBinding((LinearLayout) rootView, llMesasControl, txtMesaNombre,
          txtPersonas, txtServicio, txtStatus, txtTotal, vLineStatus, vSideStatus);
    }
    // Reached only through a break, so id still holds the last ID tried. For example, if
    // llMesasControl and txtMesaNombre are found but txtPersonas is not, the message names
    // txtPersonas.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
