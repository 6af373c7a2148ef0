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
        // Variant 0 keeps names matching a cleanup prefix from the list in INSTANCE. Other
        // variants delegate with INSTANCE as a String.
        switch (this.variant) {
            case 0:
                return CaptureFlowPresenter.matchesCleanUpPrefix((List) this.INSTANCE, file, str);
            default:
                return FileUtilsKt.a((String) this.INSTANCE, file, str);
        }
    }
}
