/*
 * Binds the consumo_comments_view layout, with its cancel and save buttons and a text input, to
 * typed fields. inflate creates the layout and hands its root to bind. bind finds the three
 * required ids in order and throws on the first one that is missing. The root must be a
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

public final class ConsumoCommentsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextInputEditText txtComments;

  private ConsumoCommentsViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull TextInputEditText txtComments) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.txtComments = txtComments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsumoCommentsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsumoCommentsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is this layout's root, which bind then searches; the
    // parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.consumo_comments_view, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsumoCommentsViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // id is assigned before each lookup, so after a break it holds the missing view's id; if both
    // btnCancel and txtComments are absent, btnCancel is reported.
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

      id = R.id.txtComments;
      TextInputEditText txtComments = ViewBindings.findChildViewById(rootView, id);
      if (txtComments == null) {
        break missingId;
      }

      // Reached only when all three views were found; throws ClassCastException if the root is not
      // a LinearLayout.
      return new ConsumoCommentsViewBinding((LinearLayout) rootView, btnCancel, btnSave,
          txtComments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here at bind time, so the NonNull fields are never left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
