/*
 * Immutable value holding analysis, preview and record sizes, with equality against any
 * SurfaceSizeDefinition. The constructor requires preview and record to be non-null but accepts a
 * null analysis size.
 */
package camera;

import android.util.Size;

import java.util.Objects;

public final class SurfaceSizeDefinitionImpl extends SurfaceSizeDefinition {
    public final Size analysisSize;
    public final Size previewSize;
    public final Size recordSize;

    @Override // camera.SurfaceSizeDefinition
    public final Size getAnalysisSize() {
        return this.analysisSize;
    }

    @Override // camera.SurfaceSizeDefinition
    public final Size getPreviewSize() {
        return this.previewSize;
    }

    @Override // camera.SurfaceSizeDefinition
    public final Size getRecordSize() {
        return this.recordSize;
    }

    @Override // java.lang.Object
    public final String toString() {
        return android.support.v4.media.c_2.e("SurfaceSizeDefinition{analysisSize=").append(this.analysisSize)
                .append(", previewSize=").append(this.previewSize).append(", recordSize=").append(this.recordSize)
                .append("}").toString();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SurfaceSizeDefinition) {
            SurfaceSizeDefinition surfaceSizeDefinition = (SurfaceSizeDefinition) obj;
            // analysisSize may be null, so it is compared with Objects.equals; previewSize and
            // recordSize are non-null by construction and call equals directly. If the other
            // object returns null for preview or record, the result is simply false.
            if (Objects.equals(this.analysisSize, surfaceSizeDefinition.getAnalysisSize()) && this.previewSize.equals(surfaceSizeDefinition.getPreviewSize()) && this.recordSize.equals(surfaceSizeDefinition.getRecordSize())) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Objects.hashCode turns a null analysisSize into 0, so hashing never throws. The three
        // hashes are folded in the same order that equals checks them, so equal values get equal
        // hashes.
        return ((((Objects.hashCode(this.analysisSize) ^ 1000003) * 1000003) ^ this.previewSize.hashCode()) * 1000003) ^ this.recordSize.hashCode();
    }

    public SurfaceSizeDefinitionImpl(Size analysis, Size preview, Size record) {
        this.analysisSize = analysis;
        Objects.requireNonNull(preview, "Null previewSize");
        this.previewSize = preview;
        Objects.requireNonNull(record, "Null recordSize");
        this.recordSize = record;
    }
}
