/*
 * Binds the key_licencia_view layout, with its cancel and save buttons and the txtUUIDLicencia
 * input, to typed fields. inflate creates the layout and hands its root to bind. bind checks the
 * three required ids in order and throws naming the first missing one. The root must be a
 * LinearLayout.
 */
package com.zenbera.AkasiaComandas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbera.AkasiaComandas.R;
import com.google.android.material.textfield.TextInputEditText;

public final class KeyLicenciaViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextInputEditText txtUUIDLicencia;

  private KeyLicenciaViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull TextInputEditText txtUUIDLicencia) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.txtUUIDLicencia = txtUUIDLicencia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyLicenciaViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyLicenciaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns this layout's root, which bind searches; a given parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.key_licencia_view, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyLicenciaViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // id is updated before every lookup, so a break leaves it holding the missing view's id; with
    // btnSave and txtUUIDLicencia both absent, btnSave is reported.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.txtUUIDLicencia;
      TextInputEditText txtUUIDLicencia = ViewBindings.findChildViewById(rootView, id);
      if (txtUUIDLicencia == null) {
        break missingId;
      }

      // Reached only when all three views exist; throws ClassCastException if the root is not a
      // LinearLayout.
      return new KeyLicenciaViewBinding((LinearLayout) rootView, btnCancel, btnSave,
          txtUUIDLicencia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time, so the NonNull fields are never left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
