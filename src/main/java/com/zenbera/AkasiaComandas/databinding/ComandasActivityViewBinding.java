/*
 * View binding for the order-list screen layout, holding the list, the app bar and toolbar pieces,
 * a swipe-refresh container, an add-order area and several status text views. inflate builds the
 * layout and passes its root to bind. bind looks up all fourteen required children by id in a
 * fixed order and wraps them only when every one is present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.zenbera.AkasiaComandas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbera.AkasiaComandas.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ComandasActivityViewBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView RVComanda;

  @NonNull
  public final AppBarLayout appBarMainActivity;

  @NonNull
  public final Toolbar chooseTableToolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Bound from the ly_AddComanda id, so the field name drops the underscore.
   */
  @NonNull
  public final LinearLayout lyAddComanda;

  /**
   * Swipe-to-refresh container bound from the srComanda id.
   */
  @NonNull
  public final SwipeRefreshLayout srComanda;

  /**
   * Text view bound from the tvComandaNoData id.
   */
  @NonNull
  public final TextView tvComandaNoData;

  @NonNull
  public final TextView tvConnStatus;

  @NonNull
  public final TextView tvEmpresa;

  @NonNull
  public final TextView tvSucursal;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView txtAndroidID;

  @NonNull
  public final TextView txtLicencia;

  /**
   * Private, so bind is the only way to get an instance, and all fields are set once here and
   * never reassigned.
   */
  private ComandasActivityViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RVComanda, @NonNull AppBarLayout appBarMainActivity,
      @NonNull Toolbar chooseTableToolbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout lyAddComanda, @NonNull SwipeRefreshLayout srComanda,
      @NonNull TextView tvComandaNoData, @NonNull TextView tvConnStatus, @NonNull TextView tvEmpresa,
      @NonNull TextView tvSucursal, @NonNull TextView tvUser, @NonNull TextView tvVersion,
      @NonNull TextView txtAndroidID, @NonNull TextView txtLicencia) {
    this.rootView = rootView;
    this.RVComanda = RVComanda;
    this.appBarMainActivity = appBarMainActivity;
    this.chooseTableToolbar = chooseTableToolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.lyAddComanda = lyAddComanda;
    this.srComanda = srComanda;
    this.tvComandaNoData = tvComandaNoData;
    this.tvConnStatus = tvConnStatus;
    this.tvEmpresa = tvEmpresa;
    this.tvSucursal = tvSucursal;
    this.tvUser = tvUser;
    this.tvVersion = tvVersion;
    this.txtAndroidID = txtAndroidID;
    this.txtLicencia = txtLicencia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComandasActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached root that the caller must place in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComandasActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then added by hand below when asked. This way bind always
    // receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.comandas_activity_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComandasActivityViewBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the view that
    // failed.
    missingId: {
      // Lookups run in this order. If both RVComanda and tvUser were missing, only RVComanda would
      // be reported.
      id = R.id.RVComanda;
      RecyclerView RVComanda = ViewBindings.findChildViewById(rootView, id);
      if (RVComanda == null) {
        break missingId;
      }

      id = R.id.appBarMainActivity;
      AppBarLayout appBarMainActivity = ViewBindings.findChildViewById(rootView, id);
      if (appBarMainActivity == null) {
        break missingId;
      }

      id = R.id.chooseTableToolbar;
      Toolbar chooseTableToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chooseTableToolbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The resource id keeps its underscore while the field above drops it.
      id = R.id.ly_AddComanda;
      LinearLayout lyAddComanda = ViewBindings.findChildViewById(rootView, id);
      if (lyAddComanda == null) {
        break missingId;
      }

      id = R.id.srComanda;
      SwipeRefreshLayout srComanda = ViewBindings.findChildViewById(rootView, id);
      if (srComanda == null) {
        break missingId;
      }

      id = R.id.tvComandaNoData;
      TextView tvComandaNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvComandaNoData == null) {
        break missingId;
      }

      id = R.id.tvConnStatus;
      TextView tvConnStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnStatus == null) {
        break missingId;
      }

      id = R.id.tvEmpresa;
      TextView tvEmpresa = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpresa == null) {
        break missingId;
      }

      id = R.id.tvSucursal;
      TextView tvSucursal = ViewBindings.findChildViewById(rootView, id);
      if (tvSucursal == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.txtAndroidID;
      TextView txtAndroidID = ViewBindings.findChildViewById(rootView, id);
      if (txtAndroidID == null) {
        break missingId;
      }

      id = R.id.txtLicencia;
      TextView txtLicencia = ViewBindings.findChildViewById(rootView, id);
      if (txtLicencia == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ComandasActivityViewBinding((LinearLayout) rootView, RVComanda, appBarMainActivity,
          chooseTableToolbar, collapsingToolbar, lyAddComanda, srComanda, tvComandaNoData,
          tvConnStatus, tvEmpresa, tvSucursal, tvUser, tvVersion, txtAndroidID, txtLicencia);
    }
    // Turns the failing numeric id into its full package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
