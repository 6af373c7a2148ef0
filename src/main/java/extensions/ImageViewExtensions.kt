package extensions

import android.widget.ImageView
import helpers.CarViewHelpers
import java.net.URL

/** Loads the picture at url into the view; a null url clears it. */
fun ImageView.loadImage(url: URL?) = CarViewHelpers.loadImage(this, url?.toString())
