/*
 * Binds the departamentos_cardview layout, a card holding a name text, to typed fields. inflate
 * creates the layout and passes its root to bind. bind requires both ids, checks the card before
 * the text, and throws naming the first one missing. The root must be a LinearLayout.
 */
package com.zenbera.AkasiaComandas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbera.AkasiaComandas.R;

public final class DepartamentosCardviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvDepartamentos;

  @NonNull
  public final TextView txtNombreDepartamento;

  private DepartamentosCardviewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvDepartamentos, @NonNull TextView txtNombreDepartamento) {
    this.rootView = rootView;
    this.cvDepartamentos = cvDepartamentos;
    this.txtNombreDepartamento = txtNombreDepartamento;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartamentosCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartamentosCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so bind receives the card's own root rather than the parent; a given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.departamentos_cardview, parent, false);
    // A true flag requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartamentosCardviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id; with both
    // views absent, cvDepartamentos is reported.
    missingId: {
      id = R.id.cvDepartamentos;
      CardView cvDepartamentos = ViewBindings.findChildViewById(rootView, id);
      if (cvDepartamentos == null) {
        break missingId;
      }

      id = R.id.txtNombreDepartamento;
      TextView txtNombreDepartamento = ViewBindings.findChildViewById(rootView, id);
      if (txtNombreDepartamento == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new DepartamentosCardviewBinding((LinearLayout) rootView, cvDepartamentos,
          txtNombreDepartamento);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, so neither NonNull field is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
