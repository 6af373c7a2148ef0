/*
 * Runs a workflow screen as a set of RxJava streams built once in init. The current WorkflowState
 * lives in a BehaviorSubject: its task state drives workflowPoller, and each new state the poller
 * reports is written back into the same subject, so the loop keeps itself going. UI events fan out
 * from one subject to several consumers: backstack handling (producing toolbar state), the
 * document and face capture processors and the error-result watcher (producing one-off events),
 * and the start navigation. Every subscription joins one CompositeDisposable, which close()
 * releases.
 */
package com.ixsafen.android.sdk.workflow.internal.ui

import android.app.Activity

import com.ixsafen.android.sdk.DisplayFaceCaptureFlowProcessor
import com.ixsafen.android.sdk.CaptureResult
import com.ixsafen.android.sdk.CurrentTaskState
import com.ixsafen.android.sdk.WorkflowPoller
import com.ixsafen.android.sdk.BackstackEventsProcessor
import com.ixsafen.android.sdk.DisplayDocumentCaptureFlowProcessor
import com.ixsafen.android.sdk.InteractiveTask
import com.ixsafen.android.sdk.OneOffUIEvent
import com.ixsafen.android.sdk.ToolbarState
import com.ixsafen.android.sdk.WorkflowState
import com.ixsafen.android.sdk.UIEvent
import com.ixsafen.android.sdk.currentInteractiveTask
import com.ixsafen.android.sdk.capture.internal.navigation.Navigator
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.android.sdk.capture.utils.plusAssign

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import timber.log.Timber

internal class WorkflowViewModel(
    workflowPoller: WorkflowPoller,
    schedulersProvider: SchedulersProvider,
    navigator: Navigator,
    backstackEventsProcessor: BackstackEventsProcessor,
    displayFaceCaptureFlowProcessor: DisplayFaceCaptureFlowProcessor,
    displayDocumentCaptureFlowProcessor: DisplayDocumentCaptureFlowProcessor
) : AutoCloseable {

    /**
     * Holds every subscription made in init, so close() stops all of them at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Starts at Starting so the poller chain has a first task state to switch on the moment init
     * subscribes; as a BehaviorSubject it also hands the latest state to each later subscriber.
     */
    private val stateSubject = BehaviorSubject.createDefault(WorkflowState(CurrentTaskState.Starting))
    /**
     * Single hub for incoming UI events; every consumer below filters the event types it needs
     * from here.
     */
    val uiEventsSubject = PublishSubject.create<UIEvent>()
    private val oneOffUiEventsSubject = PublishSubject.create<OneOffUIEvent>()

    private val toolbarStateSubject = BehaviorSubject.createDefault(ToolbarState())
    val toolbarState = toolbarStateSubject.hide()

    val oneOffUiEvents = oneOffUiEventsSubject.hide()

    init {
        // Feedback loop, for example: Starting reaches the poller, the poller emits X, X is
        // written back via onNext, and distinctUntilChanged then lets X through, so switchMap
        // drops the old poll and starts polling from X. The filter stops a state equal to the
        // current one from being written back again.
        disposables += stateSubject.map(WorkflowState::currentTaskState)
            .distinctUntilChanged()
            .switchMap(workflowPoller)
            .compose(ObservableTransformer<CurrentTaskState, CurrentTaskState> { taskStates ->
                // Skips task states the workflow is already in
                taskStates.filter { taskState -> taskState != stateSubject.value?.currentTaskState }
            })
            .share()
            .map { taskState -> WorkflowState(taskState) }
            .subscribeOn(schedulersProvider.computation)
            .observeOn(schedulersProvider.ui)
            .subscribe(stateSubject::onNext) { throwable ->
                Timber.e(throwable, "Failed to listen for orchestrationState")
            }

        val uiEvents: Observable<UIEvent> = uiEventsSubject.hide()
        // publish subscribes once to uiEvents and shares that source between the two branches,
        // which turn backstack changes and back presses into ToolbarState values.
        val savedUIEventsObservable = uiEvents
            .publish { sharedUIEvents ->
                Observable.merge(
                    sharedUIEvents.filter { it is UIEvent.OnBackstackChange }
                        .cast(UIEvent.OnBackstackChange::class.java)
                        .compose(backstackEventsProcessor.processBackStackChange()),
                    sharedUIEvents.filter { it is UIEvent.OnBackPressed }
                        .cast(UIEvent.OnBackPressed::class.java)
                        .compose(backstackEventsProcessor.processBackButton())
                )
            }

        disposables += savedUIEventsObservable
            .subscribeOn(schedulersProvider.computation)
            .observeOn(schedulersProvider.ui)
            .subscribe(toolbarStateSubject::onNext) { throwable ->
                Timber.e(throwable, "Failed to listen for toolbar state")
            }

        // Keeps only the document upload tasks from the current interactive task.
        val uploadDocumentObservable = stateSubject.currentInteractiveTask()
            .filter { it is InteractiveTask.UploadDocument }
            .cast(InteractiveTask.UploadDocument::class.java)

        // distinctUntilChanged keeps an equal task from restarting the processor. switchMap
        // cancels the previous run when a different upload task arrives. The processor sees only
        // OnActivityResult events.
        disposables += uploadDocumentObservable
            .distinctUntilChanged()
            .switchMap { uploadDocumentTask ->
                displayDocumentCaptureFlowProcessor.process(
                    uploadDocumentTask,
                    uiEventsSubject.hide()
                        .filter { it is UIEvent.OnActivityResult }
                        .cast(UIEvent.OnActivityResult::class.java)
                )
            }
            .subscribeOn(schedulersProvider.computation)
            .observeOn(schedulersProvider.ui)
            .subscribe({ outcome ->
                oneOffUiEventsSubject.onNext(outcome)
            }, { throwable ->
                Timber.e(throwable, "Error during handling document processor outcome")
            })

        // Both face task kinds share one processor, which gets the whole unfiltered event subject
        // rather than one event type.
        disposables += stateSubject.currentInteractiveTask()
            .filter { it is InteractiveTask.UploadFaceVideo || it is InteractiveTask.UploadFacePhoto }
            .distinctUntilChanged()
            .switchMap { faceInteractiveTask ->
                displayFaceCaptureFlowProcessor.process(faceInteractiveTask, uiEventsSubject)
            }
            .subscribeOn(schedulersProvider.computation)
            .observeOn(schedulersProvider.ui)
            .subscribe({ outcome ->
                oneOffUiEventsSubject.onNext(outcome)
            }, { throwable ->
                Timber.e(throwable, "Error happened during handling face capturing processor outcome")
            })

        // take(1) means only the first OnStart navigates to LoadingScreen; later OnStart events
        // are ignored.
        disposables += uiEventsSubject
            .filter { it is UIEvent.OnStart }
            .cast(UIEvent.OnStart::class.java)
            .take(1)
            .subscribe { navigator.navigateTo(LoadingScreen) }

        // take(1) emits the success finish once, even if Finished is seen again.
        disposables += stateSubject
            .map(WorkflowState::currentTaskState)
            .filter { it is CurrentTaskState.Finished }
            .cast(CurrentTaskState.Finished::class.java)
            .take(1)
            .subscribe({
                oneOffUiEventsSubject.onNext(OneOffUIEvent.FinishFlow.Success(Activity.RESULT_OK))
            }, { throwable ->
                Timber.e(throwable, "Error in finishing flow")
            })

        // Has no take(1), so each ErrorResult in an activity result sends its own FinishFlow.Error
        // with that result's exception.
        disposables += uiEventsSubject
            .filter { it is UIEvent.OnActivityResult }
            .cast(UIEvent.OnActivityResult::class.java)
            .map(UIEvent.OnActivityResult::captureResult)
            .filter { it is CaptureResult.ErrorResult }
            .cast(CaptureResult.ErrorResult::class.java)
            .subscribe({
                oneOffUiEventsSubject.onNext(OneOffUIEvent.FinishFlow.Error(it.exception))
            }, { throwable ->
                Timber.e(throwable, "Error in listening for ErrorResult")
            })
    }

    fun sendUiEvent(uiEvent: UIEvent) {
        uiEventsSubject.onNext(uiEvent)
    }

    /**
     * After this, events sent to the subjects reach no consumer.
     */
    override fun close() {
        disposables.dispose()
    }
}
