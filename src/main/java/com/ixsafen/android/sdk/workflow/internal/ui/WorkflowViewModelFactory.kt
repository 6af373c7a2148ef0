/*
 * Gives ViewModelProvider the workflow component built from SdkController's shared SDK component;
 * modelClass is never read, so the unchecked cast relies on callers requesting that type.
 */
package com.ixsafen.android.sdk.workflow.internal.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsafen.android.sdk.capture.common.SdkController

internal class WorkflowViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val component = SdkController.instance.getSdkComponent()
        return component.workflowComponentFactory().create() as T
    }
}
