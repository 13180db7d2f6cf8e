/*
 * Binds the views of the consumo_activity layout to typed fields so callers reach them without
 * repeated lookups. A caller either calls inflate, which inflates the layout and hands its root to
 * bind, or calls bind directly on a view tree it already holds. bind looks up each required id
 * under the root in a fixed order. It builds the binding only when all thirteen are found, and
 * otherwise throws, naming the first id that was missing. The root must be a LinearLayout, because
 * bind casts it before building the binding.
 */
package com.zenbera.AkasiaComandas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbera.AkasiaComandas.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ConsumoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarMainActivity;

  @NonNull
  public final Button btnAddProducts;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnPagar;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView rvMesasConsumo;

  @NonNull
  public final SwipeRefreshLayout srConsumo;

  @NonNull
  public final TextView txtConsumoNoData;

  @NonNull
  public final TextView txtLicencia;

  @NonNull
  public final TextView txtNombreMesa;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtUserName;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the fields are final, so a binding keeps these references for its whole lifetime.
   */
  private ConsumoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarMainActivity, @NonNull Button btnAddProducts,
      @NonNull Button btnBack, @NonNull Button btnPagar, @NonNull Button btnPrint,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull RecyclerView rvMesasConsumo,
      @NonNull SwipeRefreshLayout srConsumo, @NonNull TextView txtConsumoNoData,
      @NonNull TextView txtLicencia, @NonNull TextView txtNombreMesa, @NonNull TextView txtTotal,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.appBarMainActivity = appBarMainActivity;
    this.btnAddProducts = btnAddProducts;
    this.btnBack = btnBack;
    this.btnPagar = btnPagar;
    this.btnPrint = btnPrint;
    this.collapsingToolbar = collapsingToolbar;
    this.rvMesasConsumo = rvMesasConsumo;
    this.srConsumo = srConsumo;
    this.txtConsumoNoData = txtConsumoNoData;
    this.txtLicencia = txtLicencia;
    this.txtNombreMesa = txtNombreMesa;
    this.txtTotal = txtTotal;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsumoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsumoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot: with true, LayoutInflater returns the parent instead
    // of the layout root, and bind would then search and cast the wrong view. A non-null parent
    // still supplies the layout params for the new root.
    View root = inflater.inflate(R.layout.consumo_activity, parent, false);
    // Attaching is done by hand after inflation, so a true flag needs a non-null parent for the
    // addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsumoActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out, id
    // holds exactly that view's id. Checks run in field order: with both btnBack and txtTotal
    // absent, the message names btnBack.
    missingId: {
      id = R.id.appBarMainActivity;
      AppBarLayout appBarMainActivity = ViewBindings.findChildViewById(rootView, id);
      if (appBarMainActivity == null) {
        break missingId;
      }

      id = R.id.btnAddProducts;
      Button btnAddProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProducts == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPagar;
      Button btnPagar = ViewBindings.findChildViewById(rootView, id);
      if (btnPagar == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.rvMesasConsumo;
      RecyclerView rvMesasConsumo = ViewBindings.findChildViewById(rootView, id);
      if (rvMesasConsumo == null) {
        break missingId;
      }

      id = R.id.srConsumo;
      SwipeRefreshLayout srConsumo = ViewBindings.findChildViewById(rootView, id);
      if (srConsumo == null) {
        break missingId;
      }

      id = R.id.txtConsumoNoData;
      TextView txtConsumoNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtConsumoNoData == null) {
        break missingId;
      }

      id = R.id.txtLicencia;
      TextView txtLicencia = ViewBindings.findChildViewById(rootView, id);
      if (txtLicencia == null) {
        break missingId;
      }

      id = R.id.txtNombreMesa;
      TextView txtNombreMesa = ViewBindings.findChildViewById(rootView, id);
      if (txtNombreMesa == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ConsumoActivityBinding((LinearLayout) rootView, appBarMainActivity, btnAddProducts,
          btnBack, btnPagar, btnPrint, collapsingToolbar, rvMesasConsumo, srConsumo,
          txtConsumoNoData, txtLicencia, txtNombreMesa, txtTotal, txtUserName);
    }
    // Turns the numeric id into its full resource name for the message, for example
    // "com.zenbera.AkasiaComandas:id/btnPagar".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time as a NullPointerException rather than as a null
    // field, so no binding ever exposes a null in a field marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
