/*
 * Abstract accessors for the analysis, preview and record surface sizes.
 */
package camera;

import android.util.Size;

public abstract class SurfaceSizeDefinition {
    public abstract Size getAnalysisSize();

    public abstract Size getPreviewSize();

    public abstract Size getRecordSize();
}
