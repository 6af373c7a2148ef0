/*
 * Holds the arguments for a permission screen (an image resource id, a title, a subtitle and an
 * array of permission strings) and rebuilds them from a navigation Bundle with fromBundle. All
 * four are required: a missing key or a null string or array is rejected rather than defaulted.
 * equals, hashCode and toString cover all four fields.
 */
package com.cyrelio.ui.permission;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.Objects;

public final class PermissionFragmentArgs implements NavArgs {
    public final int imageResourceId;

    public final String[] permissions;

    public final String subtitle;

    public final String title;

    public PermissionFragmentArgs(int imageResourceId, String title, String subtitle, String[] permissions) {
        this.imageResourceId = imageResourceId;
        this.title = title;
        this.subtitle = subtitle;
        this.permissions = permissions;
    }

    public static final PermissionFragmentArgs fromBundle(Bundle bundle) {
        String[] strArr;
        // Set before any read, so values stored in the bundle are loaded with this class's class
        // loader.
        bundle.setClassLoader(PermissionFragmentArgs.class.getClassLoader());
        // Keys are checked in the fixed order imageResourceId, title, subtitle, permissions, and
        // the first problem found is the one reported. For example, a bundle with imageResourceId
        // and title but neither subtitle nor permissions fails on subtitle.
        if (bundle.containsKey("imageResourceId")) {
            // An int cannot be null, so this argument is only checked for presence, not for a null
            // value.
            int i = bundle.getInt("imageResourceId");
            if (bundle.containsKey("title")) {
                String string = bundle.getString("title");
                if (string != null) {
                    if (bundle.containsKey("subtitle")) {
                        String string2 = bundle.getString("subtitle");
                        if (string2 != null) {
                            if (bundle.containsKey("permissions")) {
                                strArr = bundle.getStringArray("permissions");
                                if (strArr == null) {
                                    throw new IllegalArgumentException("Argument \"permissions\" is marked as non-null but was passed a null value.");
                                }
                                return new PermissionFragmentArgs(i, string, string2, strArr);
                            }
                            throw new IllegalArgumentException("Required argument \"permissions\" is missing and does not have an android:defaultValue");
                        }
                        throw new IllegalArgumentException("Argument \"subtitle\" is marked as non-null but was passed a null value.");
                    }
                    throw new IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"imageResourceId\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PermissionFragmentArgs) {
                PermissionFragmentArgs permissionFragmentArgs = (PermissionFragmentArgs) obj;
                return this.imageResourceId == permissionFragmentArgs.imageResourceId && Objects.equals(this.title, permissionFragmentArgs.title) && Objects.equals(this.subtitle, permissionFragmentArgs.subtitle) && Objects.equals(this.permissions, permissionFragmentArgs.permissions);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = this.imageResourceId * 31;
        int hashCode = (i + this.title.hashCode()) * 31;
        // Folds each field in with the multiplier 31 and uses Arrays.hashCode, so the permissions
        // contribute by content: image id 1, title hash 2, subtitle hash 3 and array hash 4 give
        // ((1*31+2)*31+3)*31+4 = 31810.
        return Arrays.hashCode(this.permissions) + ((hashCode + this.subtitle.hashCode()) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = c_2.e("PermissionFragmentArgs(imageResourceId=");
        builder.append(this.imageResourceId);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", subtitle=");
        builder.append(this.subtitle);
        builder.append(", permissions=");
        // Arrays.toString lists the permission strings, for example [a, b], rather than the
        // array's identity.
        String arrays = Arrays.toString(this.permissions);
        return u_2.d(builder, arrays, ')');
    }
}
