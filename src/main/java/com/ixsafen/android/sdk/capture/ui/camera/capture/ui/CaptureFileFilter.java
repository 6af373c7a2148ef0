package com.ixsafen.android.sdk.capture.ui.camera.capture.ui;

import com.salesforce.marketingcloud.sfmcsdk.util.FileUtilsKt;

import java.io.File;
import java.io.FilenameFilter;
import java.util.List;

public final class CaptureFileFilter implements FilenameFilter {
    // Selects which of the filters this instance applies.
    public final int variant;
    public final Object INSTANCE;

    public CaptureFileFilter(Object obj, int i) {
        this.variant = i;
        this.INSTANCE = obj;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        // Variant 0 keeps names that start with a cleanup prefix from the list in INSTANCE,
        // without regard to case, as CaptureFlowPresenter.cleanUpCaptureSession does. Other
        // variants delegate with INSTANCE as a String.
        switch (this.variant) {
            case 0:
                for (String prefix : (List<String>) this.INSTANCE) {
                    if (str.regionMatches(true, 0, prefix, 0, prefix.length())) {
                        return true;
                    }
                }
                return false;
            default:
                return FileUtilsKt.a((String) this.INSTANCE, file, str);
        }
    }
}
