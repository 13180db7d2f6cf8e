/*
 * Binds the login_activity_view layout to typed fields: a progress bar, user and password inputs,
 * two image views, several labels, and a LinearLayout named btnLogin. inflate creates the layout
 * and passes its root to bind, and callers that already hold the view tree call bind directly.
 * bind requires all nine ids, checks them in field order, and throws naming the first one it
 * cannot find. The root must be a LinearLayout, because bind casts it.
 */
package com.zenbera.AkasiaComandas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbera.AkasiaComandas.R;
import com.google.android.material.textfield.TextInputEditText;

public final class LoginActivityViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar PBLogin;

  /**
   * Bound as a LinearLayout rather than a Button, so only View and ViewGroup members are available
   * through this field.
   */
  @NonNull
  public final LinearLayout btnLogin;

  @NonNull
  public final ImageView imgKeyLicencia;

  @NonNull
  public final ImageView imgLoginSettings;

  @NonNull
  public final TextView lblLogin;

  @NonNull
  public final TextView lblVersion;

  @NonNull
  public final TextInputEditText txtPassword;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextInputEditText txtUser;

  /**
   * Private, so instances come only from bind after all nine lookups have succeeded.
   */
  private LoginActivityViewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar PBLogin,
      @NonNull LinearLayout btnLogin, @NonNull ImageView imgKeyLicencia,
      @NonNull ImageView imgLoginSettings, @NonNull TextView lblLogin, @NonNull TextView lblVersion,
      @NonNull TextInputEditText txtPassword, @NonNull TextView txtTitle,
      @NonNull TextInputEditText txtUser) {
    this.rootView = rootView;
    this.PBLogin = PBLogin;
    this.btnLogin = btnLogin;
    this.imgKeyLicencia = imgKeyLicencia;
    this.imgLoginSettings = imgLoginSettings;
    this.lblLogin = lblLogin;
    this.lblVersion = lblVersion;
    this.txtPassword = txtPassword;
    this.txtTitle = txtTitle;
    this.txtUser = txtUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns this layout's root rather than the parent; bind needs that
    // root. A given parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.login_activity_view, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // id is assigned just before each lookup, so after a break it names the view that was null.
    // Order decides the report: with txtPassword and txtUser both absent, txtPassword is named,
    // since it is checked first.
    missingId: {
      id = R.id.PBLogin;
      ProgressBar PBLogin = ViewBindings.findChildViewById(rootView, id);
      if (PBLogin == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      LinearLayout btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.imgKeyLicencia;
      ImageView imgKeyLicencia = ViewBindings.findChildViewById(rootView, id);
      if (imgKeyLicencia == null) {
        break missingId;
      }

      id = R.id.imgLoginSettings;
      ImageView imgLoginSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginSettings == null) {
        break missingId;
      }

      id = R.id.lblLogin;
      TextView lblLogin = ViewBindings.findChildViewById(rootView, id);
      if (lblLogin == null) {
        break missingId;
      }

      id = R.id.lblVersion;
      TextView lblVersion = ViewBindings.findChildViewById(rootView, id);
      if (lblVersion == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      TextInputEditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUser;
      TextInputEditText txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new LoginActivityViewBinding((LinearLayout) rootView, PBLogin, btnLogin,
          imgKeyLicencia, imgLoginSettings, lblLogin, lblVersion, txtPassword, txtTitle, txtUser);
    }
    // Reports the failed id as its full resource name, for example
    // "com.zenbera.AkasiaComandas:id/txtUser".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here at bind time means no binding is ever built with a null in a NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
