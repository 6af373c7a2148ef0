/*
 * Holds three already found views of the take-key screen, passed in through the public
 * constructor. Unlike the other bindings here, it performs no lookup and has no root and no bind
 * method.
 */
package com.cyrelio.databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.button.MaterialButton;
import databinding.ToolbarBinding;

/**
 * Where the key is (fragment_take_key), as TakeKeyFragmentBinding finds its views.
 */
public final class FragmentTakeKeyBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ToolbarBinding toolbar;

  public FragmentTakeKeyBinding(@NonNull TextView messageText, @NonNull MaterialButton actionButton,
      @NonNull ToolbarBinding toolbar) {
    this.messageText = messageText;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
  }
}
