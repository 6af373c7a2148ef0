/*
 * Fetches a guidance video through the repository and publishes its progress on a BehaviorSubject,
 * which views read through a read-only Observable. fetchGuidanceVideo first emits Loading, then
 * runs the repository call on the io scheduler and delivers the result on the ui scheduler,
 * emitting Success or Error. Each subscription goes into a CompositeDisposable that onStop clears,
 * which drops any fetch still running.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel;

import com.ixsafen.android.sdk.capture.component.active.video.capture.domain.repository.AVCGuidanceVideoRepository;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.capture.utils.RxExtensionsKt;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.io.File;

public final class AVCGuidanceVideoViewModelImpl implements AVCGuidanceVideoViewModel {
   private final AVCGuidanceVideoRepository guidanceVideoRepository;
   /**
    * Created with no default value, so a subscriber sees nothing until the first fetch. After
    * that, each new subscriber at once gets the latest state.
    */
   private final BehaviorSubject<AVCGuidanceVideoViewModel.GuidanceVideoViewState> guidanceVideoSubject;
   private final Observable<AVCGuidanceVideoViewModel.GuidanceVideoViewState> guidanceVideoViewState;
   private final CompositeDisposable compositeDisposable;
   private final SchedulersProvider schedulersProvider;

   public AVCGuidanceVideoViewModelImpl(AVCGuidanceVideoRepository guidanceVideoRepository, SchedulersProvider schedulersProvider) {
      this.guidanceVideoRepository = guidanceVideoRepository;
      this.schedulersProvider = schedulersProvider;
      BehaviorSubject<AVCGuidanceVideoViewModel.GuidanceVideoViewState> subject = BehaviorSubject.create();
      this.guidanceVideoSubject = subject;
      this.compositeDisposable = new CompositeDisposable();
      // hide() gives callers a plain Observable that cannot be cast back to the subject to push
      // states.
      Observable<AVCGuidanceVideoViewModel.GuidanceVideoViewState> viewState = this.guidanceVideoSubject.hide();
      this.guidanceVideoViewState = viewState;
   }

   private static void onGuidanceVideoFetched(AVCGuidanceVideoViewModelImpl viewModel, File file) {
      BehaviorSubject<AVCGuidanceVideoViewModel.GuidanceVideoViewState> subject = viewModel.guidanceVideoSubject;
      String path = file.getPath();
      AVCGuidanceVideoViewModel.GuidanceVideoViewState.Success success = new AVCGuidanceVideoViewModel.GuidanceVideoViewState.Success(path);
      subject.onNext(success);
   }

   /**
    * The Throwable is dropped; every failure becomes the shared Error.INSTANCE.
    */
   private static void onGuidanceVideoFetchFailed(AVCGuidanceVideoViewModelImpl viewModel, Throwable error) {
      viewModel.guidanceVideoSubject.onNext(AVCGuidanceVideoViewModel.GuidanceVideoViewState.Error.INSTANCE);
   }

   @Override
   public void fetchGuidanceVideo(AVCGuidanceVideoLocation location) {
      // Loading goes out synchronously, before the repository is subscribed to, so it always comes
      // before Success or Error.
      this.guidanceVideoSubject.onNext(AVCGuidanceVideoViewModel.GuidanceVideoViewState.Loading.INSTANCE);
      CompositeDisposable disposables = this.compositeDisposable;
      // Earlier fetches are not cancelled here, so after several calls the last one to finish sets
      // the final state.
      Disposable disposable = this.guidanceVideoRepository.get(location)
            .subscribeOn(this.schedulersProvider.getIo())
            .observeOn(this.schedulersProvider.getUi())
            .subscribe(file -> onGuidanceVideoFetched(this, file), error -> onGuidanceVideoFetchFailed(this, error));
      // The subscription is handed to the composite through plusAssign; onStop clears whatever the
      // composite holds.
      RxExtensionsKt.plusAssign(disposables, disposable);
   }

   @Override
   public Observable<AVCGuidanceVideoViewModel.GuidanceVideoViewState> getGuidanceVideoViewState() {
      return this.guidanceVideoViewState;
   }

   @Override
   public void onStop() {
      // clear(), unlike dispose(), keeps the composite usable, so fetchGuidanceVideo works again
      // after onStop. The subject is never completed, so the state stream stays open.
      this.compositeDisposable.clear();
   }
}
