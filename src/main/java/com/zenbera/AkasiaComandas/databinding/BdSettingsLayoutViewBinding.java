/*
 * View binding for the settings layout, holding two buttons and five text inputs for connection
 * settings. inflate builds the layout and hands the root to bind. bind looks up each required
 * child by id in a fixed order and returns a binding only when all are found. Otherwise it throws
 * a NullPointerException naming the first missing id.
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

public final class BdSettingsLayoutViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoginConfigBack;

  @NonNull
  public final Button btnLoginConfigSaveInfo;

  @NonNull
  public final TextInputEditText txtConfigDatabase;

  @NonNull
  public final TextInputEditText txtConfigIpconnection;

  @NonNull
  public final TextInputEditText txtConfigPass;

  @NonNull
  public final TextInputEditText txtConfigPort;

  @NonNull
  public final TextInputEditText txtConfigUser;

  /**
   * Private, so bind is the only place an instance is created.
   */
  private BdSettingsLayoutViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLoginConfigBack, @NonNull Button btnLoginConfigSaveInfo,
      @NonNull TextInputEditText txtConfigDatabase, @NonNull TextInputEditText txtConfigIpconnection,
      @NonNull TextInputEditText txtConfigPass, @NonNull TextInputEditText txtConfigPort,
      @NonNull TextInputEditText txtConfigUser) {
    this.rootView = rootView;
    this.btnLoginConfigBack = btnLoginConfigBack;
    this.btnLoginConfigSaveInfo = btnLoginConfigSaveInfo;
    this.txtConfigDatabase = txtConfigDatabase;
    this.txtConfigIpconnection = txtConfigIpconnection;
    this.txtConfigPass = txtConfigPass;
    this.txtConfigPort = txtConfigPort;
    this.txtConfigUser = txtConfigUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BdSettingsLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached anywhere and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BdSettingsLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand, because inflating with attach true would
    // return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.bd_settings_layout_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BdSettingsLayoutViewBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    // Breaking out of the labelled block skips the return, leaving id set to the view that was not
    // found.
    missingId: {
      id = R.id.btn_LoginConfig_back;
      Button btnLoginConfigBack = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginConfigBack == null) {
        break missingId;
      }

      id = R.id.btn_LoginConfig_saveInfo;
      Button btnLoginConfigSaveInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginConfigSaveInfo == null) {
        break missingId;
      }

      id = R.id.txt_config_database;
      TextInputEditText txtConfigDatabase = ViewBindings.findChildViewById(rootView, id);
      if (txtConfigDatabase == null) {
        break missingId;
      }

      id = R.id.txt_config_ipconnection;
      TextInputEditText txtConfigIpconnection = ViewBindings.findChildViewById(rootView, id);
      if (txtConfigIpconnection == null) {
        break missingId;
      }

      id = R.id.txt_config_pass;
      TextInputEditText txtConfigPass = ViewBindings.findChildViewById(rootView, id);
      if (txtConfigPass == null) {
        break missingId;
      }

      id = R.id.txt_config_port;
      TextInputEditText txtConfigPort = ViewBindings.findChildViewById(rootView, id);
      if (txtConfigPort == null) {
        break missingId;
      }

      id = R.id.txt_config_user;
      TextInputEditText txtConfigUser = ViewBindings.findChildViewById(rootView, id);
      if (txtConfigUser == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new BdSettingsLayoutViewBinding((LinearLayout) rootView, btnLoginConfigBack,
          btnLoginConfigSaveInfo, txtConfigDatabase, txtConfigIpconnection, txtConfigPass,
          txtConfigPort, txtConfigUser);
    }
    // getResourceName gives the full package:type/name form. For example, if txt_config_pass is
    // missing, the message names it and the port and user lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
