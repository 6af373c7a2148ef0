/*
 * Loads a preview image in the background: strips every "_e" from the stored string, reads the
 * result through FeatureAvailability, and decodes the bytes into a Bitmap.
 */
package app.bugreport.preview;

import android.graphics.BitmapFactory;

import java.util.Arrays;
import java.util.concurrent.Callable;

import disk.FeatureAvailability;
import files.ByteContent;

public final class BitmapLoader implements Callable {
    public final String encodedImage;

    public BitmapLoader(String encodedImage) {
        this.encodedImage = encodedImage;
    }

    @Override
    public final Object call() {
        String str = this.encodedImage;
        com.instabug.library.visualusersteps.c_2.m();
        ByteContent content = FeatureAvailability.read(str.replace("_e", ""));
        // When the read reports flag false, an empty array goes to the decoder instead of the
        // content bytes.
        byte[] bytes = content.flag ? Arrays.copyOf(content.bytes, content.bytes.length) : new byte[0];
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
