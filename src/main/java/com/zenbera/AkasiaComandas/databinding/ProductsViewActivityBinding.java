/*
 * Gives typed access to the products_view_activity layout, whose root is a ConstraintLayout. The
 * layout holds back and search buttons, a search field, filter labels, a refreshable product list
 * and a no-data label. Both inflate overloads produce the view tree and pass its root to bind, the
 * single path to the private constructor. bind requires all ten child views, so every public field
 * is non-null after binding. The first absent view, in lookup order, aborts binding with a
 * NullPointerException naming its resource.
 */
package com.zenbera.AkasiaComandas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbera.AkasiaComandas.R;

public final class ProductsViewActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final LinearLayout llCancelBtn;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView rvProducts;

  /**
   * The swipe-to-refresh container; rvProducts is bound separately, so code can reach the list
   * directly without going through this container.
   */
  @NonNull
  public final SwipeRefreshLayout srProducts;

  @NonNull
  public final TextView txtCategoriaFilter;

  @NonNull
  public final TextView txtDepartamentoFilter;

  @NonNull
  public final TextView txtProductsNoData;

  @NonNull
  public final EditText txtSearch;

  /**
   * Private so that only bind, after confirming all ten views exist, can create an instance.
   */
  private ProductsViewActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnSearch, @NonNull LinearLayout llCancelBtn, @NonNull LinearLayout llFilter,
      @NonNull RecyclerView rvProducts, @NonNull SwipeRefreshLayout srProducts,
      @NonNull TextView txtCategoriaFilter, @NonNull TextView txtDepartamentoFilter,
      @NonNull TextView txtProductsNoData, @NonNull EditText txtSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.llCancelBtn = llCancelBtn;
    this.llFilter = llFilter;
    this.rvProducts = rvProducts;
    this.srProducts = srProducts;
    this.txtCategoriaFilter = txtCategoriaFilter;
    this.txtDepartamentoFilter = txtDepartamentoFilter;
    this.txtProductsNoData = txtProductsNoData;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the return value is always the layout root; the manual
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.products_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsViewActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with id set to that view's ID.
    int id;
    // id is set before each search so that a break leaves it naming the view not found; a layout
    // missing both btnSearch and txtSearch reports btnSearch, since it is checked first.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.llCancelBtn;
      LinearLayout llCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (llCancelBtn == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.srProducts;
      SwipeRefreshLayout srProducts = ViewBindings.findChildViewById(rootView, id);
      if (srProducts == null) {
        break missingId;
      }

      id = R.id.txtCategoriaFilter;
      TextView txtCategoriaFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoriaFilter == null) {
        break missingId;
      }

      id = R.id.txtDepartamentoFilter;
      TextView txtDepartamentoFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartamentoFilter == null) {
        break missingId;
      }

      id = R.id.txtProductsNoData;
      TextView txtProductsNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtProductsNoData == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; a different root type
      // raises ClassCastException rather than the missing-view error.
      return new ProductsViewActivityBinding((ConstraintLayout) rootView, btnBack, btnSearch,
          llCancelBtn, llFilter, rvProducts, srProducts, txtCategoriaFilter,
          txtDepartamentoFilter, txtProductsNoData, txtSearch);
    }
    // Turns the numeric id of the missing view into its resource name for the exception message,
    // e.g. txtProductsNoData if that was the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
