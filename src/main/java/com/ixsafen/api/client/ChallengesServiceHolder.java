package com.ixsafen.api.client;

/**
 * Holds the IxsafenService used for live video challenge requests.
 */
public final class ChallengesServiceHolder {
    public final IxsafenService service;

    public ChallengesServiceHolder(IxsafenService service) {
        this.service = service;
    }
}
