/*
 * Waits for the given job to finish if it is still active, then loads communication info, keeping
 * isLoading true throughout and resetting it even on failure.
 */
package com.cyrelio.ui.account.communication

import kotlinx.coroutines.Job

suspend fun CommunicationSettingsViewModel.attachToAndMaybePostpone(mainActivityJob: Job? = null) {
    isLoading = true
    try {
        if (mainActivityJob != null && mainActivityJob.isActive) {
            mainActivityJob.join()
        }
        getUserCommunicationInfo()
    } finally {
        isLoading = false
    }
}
