/*
 * Gives typed access to the products_choose_category_view layout: a back button and a grid of
 * categories under a LinearLayout root. The inflate overloads create the view tree and pass it to
 * bind. bind requires both views and throws a NullPointerException naming the first one it cannot
 * find.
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

public final class ProductsChooseCategoryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final GridView gridCategorias;

  private ProductsChooseCategoryViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull GridView gridCategorias) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.gridCategorias = gridCategorias;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsChooseCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsChooseCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; it is added by hand when requested, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.products_choose_category_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsChooseCategoryViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with id set to that view's ID.
    int id;
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.gridCategorias;
      GridView gridCategorias = ViewBindings.findChildViewById(rootView, id);
      if (gridCategorias == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ProductsChooseCategoryViewBinding((LinearLayout) rootView, btnBack, gridCategorias);
    }
    // id still holds the ID being searched when the break happened, btnBack or gridCategorias.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
