/*
 * Navigation action to the web-view destination that carries a single url argument. The
 * constructor checks the url for null and fixes the action id. getArguments packs the url under
 * the key "url".
 */
package com.cyrelio.ui.invitedDriver.ixsafen;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;

import app.util5.AppUtils;

public final class ToWebViewDirections
        implements NavDirections {
  public final int actionId;

  @NonNull
  public final String url;

  public ToWebViewDirections(@NonNull String url) {
    AppUtils.checkParameterIsNotNull(url, "url");
    this.url = url;
    this.actionId = R.id.toWebView;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    __outBundle.putString("url", this.url);
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return actionId;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (!(object instanceof ToWebViewDirections)) {
        return false;
    }
    ToWebViewDirections that = (ToWebViewDirections) object;
    if (!AppUtils.objectsEqual(this.url, that.url)) {
      return false;
    }
    return true;
    }

  /**
   * Hashes the url alone, which matches equals comparing only the url; actionId is the same for
   * every instance, so it is left out of both.
   */
  @Override
  public int hashCode() {
    return url.hashCode();
  }

  @Override
  public String toString() {
    return u_2.d(c_2.e("ToWebView(url="), url, ')');
  }
}
