package com.ixsafen.api.client;

/**
 * Holds the IxsafenService used for the SDK configuration request.
 */
public final class SdkConfigServiceHolder {
    public final IxsafenService service;

    public SdkConfigServiceHolder(IxsafenService service) {
        this.service = service;
    }
}
