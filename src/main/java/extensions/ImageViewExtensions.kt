package extensions

import android.widget.ImageView
import coil.load
import java.net.URL

/** Loads the picture at url into the view; a null url clears it. */
fun ImageView.loadImage(url: URL?) = load(url?.toString())
