/*
 * View binding for a category card layout, holding the card and its name text. inflate builds the
 * layout and passes the root to bind, which finds both children by id. bind returns a binding only
 * when both exist, and otherwise throws a NullPointerException naming the missing id.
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

public final class CategoriaCardviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvCategoria;

  @NonNull
  public final TextView txtNombreCategoria;

  private CategoriaCardviewBinding(@NonNull LinearLayout rootView, @NonNull CardView cvCategoria,
      @NonNull TextView txtNombreCategoria) {
    this.rootView = rootView;
    this.cvCategoria = cvCategoria;
    this.txtNombreCategoria = txtNombreCategoria;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriaCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriaCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when asked, so the root passed to bind is the card
    // layout, not the parent.
    View root = inflater.inflate(R.layout.categoria_cardview, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriaCardviewBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    // A break leaves id holding the view that was not found, for the error below.
    missingId: {
      id = R.id.cvCategoria;
      CardView cvCategoria = ViewBindings.findChildViewById(rootView, id);
      if (cvCategoria == null) {
        break missingId;
      }

      // Only reached when the card was found, so at most one missing id is ever reported.
      id = R.id.txtNombreCategoria;
      TextView txtNombreCategoria = ViewBindings.findChildViewById(rootView, id);
      if (txtNombreCategoria == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new CategoriaCardviewBinding((LinearLayout) rootView, cvCategoria, txtNombreCategoria);
    }
    // Resolves the numeric id back to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
