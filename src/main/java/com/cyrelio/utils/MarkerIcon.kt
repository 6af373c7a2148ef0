package com.cyrelio.utils

import android.content.Context
import androidx.core.graphics.drawable.toBitmap
import com.cyrelio.R
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/** The car's marker on the location description maps: the green marker drawn at its own size. */
fun Context.loadMarkerIcon(): BitmapDescriptor? =
    getDrawable(R.drawable.ic_marker_green)?.let { BitmapDescriptorFactory.fromBitmap(it.toBitmap()) }
