/*
 * Drives a capture flow as an ordered list of FlowStep screens, tracking the shown one in
 * currentStepIndex and pushing each step's camera requirements, theme, fragment and toolbar into
 * the shared CaptureFlow. Subclasses supply the steps, back-stop tags and hooks, while showFirst,
 * showNext and onBackPressed move the index and call showStep. Leaving the last step or backing
 * out of the first one reports a result through onFlowEndAction.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.flow

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.LifecycleObserver

import com.ixsafen.android.sdk.capture.DocumentFormat
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.document.DocumentConfigurationManager
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle
import com.ixsafen.android.sdk.capture.ui.camera.CameraFrame
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.CaptureFlow
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.FlowFragment
import com.ixsafen.android.sdk.capture.ui.model.DocumentUITextModelMapper
import com.ixsafen.android.sdk.capture.utils.CountryCode

internal abstract class BaseFlow(
        val captureFlow: CaptureFlow,
        val onFlowEndAction: (Int, Intent?) -> Unit) : LifecycleObserver {

    abstract fun start()

    private fun isLastStep() = currentStepIndex == flowSteps.lastIndex

    var currentStepIndex = 0

    abstract val flowSteps: List<FlowStep>

    /**
     * Throws IllegalArgumentException rather than returning null when currentStepIndex is outside
     * flowSteps, for example index 3 of a list whose lastIndex is 2.
     */
    private fun currentFlowStep(): FlowStep {
        return flowSteps.getOrNull(currentStepIndex)
            ?: throw IllegalArgumentException("Wrong screen index: ${currentStepIndex} of ${flowSteps.lastIndex}")
    }

    open fun showFirst() {
        currentStepIndex = 0
        showStep(currentFlowStep())
    }

    fun showNext() {
        // On the last step the index is not advanced, and the flow finishes with RESULT_OK and an
        // empty Intent.
        if (isLastStep()) {
            completeFlow()
        } else {
            ++currentStepIndex
            showStep(currentFlowStep())
        }
    }

    internal val currentFlowStep: FlowStep get() = currentFlowStep()

    /**
     * The camera requirements and theme are set first, then the screen is shown, then the toolbar
     * is set, and the subclass hook onStepDisplay runs last.
     */
    internal fun showStep(screen: FlowStep) {
        captureFlow.cameraRequirements = screen.cameraRequirements
        captureFlow.theme = screen.themeStyle
        captureFlow.showScreen(
            getStepInstance(screen),
            screen.stepTag,
            screen.animationIn,
            screen.animationOut)

        captureFlow.toolbarConfig = getToolbarConfig(screen)
        onStepDisplay(screen)
    }

    private fun getToolbarConfig(screen: FlowStep): ToolbarConfig {
        // A toolbarTitle of -1 means the step has no fixed title, so the title and subtitle are
        // derived from the step's document data instead.
        return if (screen.toolbarTitle != (-1)) {
            ToolbarConfig(screen.toolbarTitle, null)
        } else {
            getToolbarConfig(screen.screenConfig.documentData)
        }
    }

    private fun getToolbarConfig(bundle: CaptureStepDataBundle): ToolbarConfig {
        // Precondition: the bundle must carry a document type, otherwise the !! throws. A missing
        // label falls back to the empty-string resource.
        val documentType = bundle.documentType!!
        val toolbarTitle = getToolbarTitle(documentType, bundle.documentFormat, bundle.countryCode)
            ?: R.string.ixsafen_empty_string

        val subtitle = if (shouldShowSubtitle(bundle.documentType, bundle.documentFormat)) {
            bundle.countryCode?.nativeName
                ?: ""
        } else null

        return ToolbarConfig(toolbarTitle, subtitle)
    }

    private fun getToolbarTitle(documentType: DocumentType?, documentFormat: DocumentFormat?, countryCode: CountryCode?): Int? {
        val documentUiModel = DocumentUITextModelMapper.toDocumentUIModel(documentType, documentFormat, countryCode)
        return documentUiModel.uppercaseLabel
    }

    fun getCurrentFlowStep(): FlowFragment? {
        val fragment = captureFlow.findScreenByTag(flowSteps[currentStepIndex].stepTag)
        return if (fragment is FlowFragment) fragment else null
    }

    /**
     * Folded documents never get a subtitle. Otherwise a subtitle is shown only when the
     * configuration manager says the type needs a country, using the country's native name, or an
     * empty string if no country is set.
     */
    private fun shouldShowSubtitle(documentType: DocumentType?, documentFormat: DocumentFormat?): Boolean {
        return DocumentFormat.FOLDED != documentFormat && documentConfigurationManager.countrySelectionNeeded(documentType)
    }

    abstract fun onImageCaptured()

    abstract fun onVideoCaptured()

    abstract fun onStepDisplay(step: FlowStep)

    fun completeFlow(intent: Intent = Intent()) {
        onFlowEndAction(Activity.RESULT_OK, intent)
    }

    open fun onBackPressed() {
        if (currentStepIndex == 0) {
            onFlowEndAction(Activity.RESULT_CANCELED, Intent())
            return
        }

        // Return to the closest back-stop step before the current one, or to the first step
        val backStopIndex = (flowSteps.indices.lastOrNull { it < currentStepIndex && backStopStepTags.contains(flowSteps[it].stepTag) }) ?: 0

        if (backStopIndex == 0) {
            showFirst()
        } else {
            currentStepIndex = backStopIndex
            showStep(currentFlowStep)
        }
    }

    fun processCameraFrame(frame: CameraFrame) {
        val currentFragment = getCurrentFlowStep()
        if (currentFragment is CameraFrameListener) {
            (currentFragment as CameraFrameListener).onNewCameraFrame(frame)
        }
    }

    interface CameraFrameListener {
        fun onNewCameraFrame(frame: CameraFrame)
    }

    /**
     * Must be assigned before showing a step whose title comes from document data and whose format
     * is not FOLDED, because the subtitle check reads it.
     */
    lateinit var documentConfigurationManager: DocumentConfigurationManager

    abstract val requiredPermissions: List<String>

    abstract val backStopStepTags: List<String>

    abstract val captureFilename: String?
}
