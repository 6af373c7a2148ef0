/*
 * The constructor accepts the proxy only when r0() is non-null and a().getTag(tagKey) finds a
 * value, and throws IllegalArgumentException otherwise. Every instance therefore holds an object
 * that passed both checks.
 */
package camera;

public final class TaggedImageProxy {
    public final androidx.camera.core.x_2 image;

    public TaggedImageProxy(androidx.camera.core.x_2 imageProxy, String tagKey) {
        androidx.camera.core.w_2 imageInfo = imageProxy.r0();
        if (imageInfo != null) {
            if (imageInfo.a().getTag(tagKey) != null) {
                this.image = imageProxy;
                return;
            }
            throw new IllegalArgumentException("ImageProxy has no associated tag");
        }
        throw new IllegalArgumentException("ImageProxy has no associated ImageInfo");
    }
}
