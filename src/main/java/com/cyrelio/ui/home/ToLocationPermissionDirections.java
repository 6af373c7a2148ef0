/*
 * Navigation action for the location-permission screen that carries a fixed image, a
 * caller-supplied title and subtitle, and an array of permission strings. The navigation library
 * reads getActionId and getArguments when it navigates. The bundle keys must match the argument
 * names the destination expects. Equality and hashing cover the four arguments but not the action
 * id, which every instance sets to the same value.
 */
package com.cyrelio.ui.home;

import android.os.Bundle;

import androidx.activity.m_2;
import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;

import java.util.Arrays;

import app.util5.AppUtils;

public final class ToLocationPermissionDirections
        implements NavDirections {
  public final int actionId;

  public final int imageResourceId;

  @NonNull
  public final String title;

  @NonNull
  public final String subtitle;

  @NonNull
  public final String[] permissions;

  /**
   * The image and action id are fixed here, so two instances can differ only in the strings. The
   * array is stored as given rather than copied, so later changes to it show up in the arguments.
   */
  public ToLocationPermissionDirections(@NonNull String title,
      @NonNull String subtitle, @NonNull String[] permissions) {
    this.imageResourceId = R.drawable.img_location_permission;
    this.title = title;
    this.subtitle = subtitle;
    this.permissions = permissions;
    this.actionId = R.id.toLocationPermission;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    __outBundle.putInt("imageResourceId", this.imageResourceId);
    __outBundle.putString("title", this.title);
    __outBundle.putString("subtitle", this.subtitle);
    // The array goes in whole under one key, so an empty array still yields a present, empty
    // entry.
    __outBundle.putStringArray("permissions", this.permissions);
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
    if (!(object instanceof ToLocationPermissionDirections)) {
        return false;
    }
    ToLocationPermissionDirections that = (ToLocationPermissionDirections) object;
    if (imageResourceId != that.imageResourceId) {
      return false;
    }
    if (!AppUtils.objectsEqual(this.title, that.title)) {
      return false;
    }
    if (!AppUtils.objectsEqual(this.subtitle,
        that.subtitle)) {
      return false;
    }
    if (!AppUtils.objectsEqual(permissions, that.permissions)) {
      return false;
    }
    return true;
    }

  @Override
  public int hashCode() {
    int result = imageResourceId * 31;
    result = m_2.b(title, result, 31);
    // Arrays.hashCode depends on the elements, so two arrays with equal contents give the same
    // hash even when they are different objects.
    return m_2.b(subtitle, result, 31) + Arrays.hashCode(permissions);
  }

  @Override
  public String toString() {
    // Arrays.toString lists the elements, for example [a, b], instead of the array's identity.
    return u_2.d(android.support.v4.media.c_2.e("ToLocationPermission(imageResourceId=").append(imageResourceId)
        .append(", title=").append(title)
        .append(", subtitle=").append(subtitle)
        .append(", permissions="),
        Arrays.toString(permissions), ')');
  }
}
