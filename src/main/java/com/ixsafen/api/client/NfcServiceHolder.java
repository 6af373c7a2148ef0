package com.ixsafen.api.client;

/**
 * Holds the IxsafenService used for the NFC properties request.
 */
public final class NfcServiceHolder {
    public final IxsafenService service;

    public NfcServiceHolder(IxsafenService service) {
        this.service = service;
    }
}
