/*
 * Gives typed access to the products_choose_departamento_view layout: a cancel button and a grid
 * of departments inside a LinearLayout root. Either inflate overload builds the tree and hands its
 * root to bind. bind looks up both views, requires each one, and only then calls the private
 * constructor. Otherwise it throws a NullPointerException naming the missing view.
 */
package com.zenbera.AkasiaComandas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbera.AkasiaComandas.R;

public final class ProductsChooseDepartamentoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final GridView gridDepartamentos;

  private ProductsChooseDepartamentoViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull GridView gridDepartamentos) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.gridDepartamentos = gridDepartamentos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsChooseDepartamentoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached and receives no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsChooseDepartamentoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root; attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.products_choose_departamento_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsChooseDepartamentoViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with id set to that view's ID.
    int id;
    // btnCancel is checked first, so if both views are missing the error names btnCancel.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.gridDepartamentos;
      GridView gridDepartamentos = ViewBindings.findChildViewById(rootView, id);
      if (gridDepartamentos == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ProductsChooseDepartamentoViewBinding((LinearLayout) rootView, btnCancel,
          gridDepartamentos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
