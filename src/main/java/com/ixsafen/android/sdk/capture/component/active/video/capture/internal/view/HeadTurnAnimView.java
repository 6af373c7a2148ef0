/*
 * Plays a guidance video inside an oval-aligned frame, driven by a view model. initialize must be
 * called first: it stores the view model, subscribes to its video state stream, sets a 9:16 aspect
 * ratio and requests the in-flow video. States from the stream then turn into loading, success or
 * error on the video view. The subscription lives in a CompositeDisposable that is cleared when
 * the view leaves the window, together with stopping the view model and releasing the player.
 * pauseAnimation and restartAnimation let the caller control playback afterwards.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.util5.AppUtils;

import com.ixsafen.android.sdk.capture.R;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.AVCGuidanceVideoLocation;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.AVCGuidanceVideoViewModel;
import com.ixsafen.android.sdk.capture.databinding.IxsafenAvcViewHeadTurnAnimBinding;
import com.ixsafen.android.sdk.capture.ui.camera.view.AutoPlayVideoView;
import com.ixsafen.android.sdk.capture.utils.RxExtensionsKt;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public final class HeadTurnAnimView extends OvalAlignedView {

    private final IxsafenAvcViewHeadTurnAnimBinding binding;
    /**
     * Collects the state subscription so onDetachedFromWindow can drop it with one clear call.
     * clear disposes what it holds but leaves the container usable for later subscriptions.
     */
    private final CompositeDisposable disposable;

    /**
     * Assigned only in initialize. If it is still null when the view is detached,
     * onDetachedFromWindow calls throwUninitializedProperty and then throw null, so detaching an
     * uninitialized view ends in an exception.
     */
    private AVCGuidanceVideoViewModel viewModel;

    public HeadTurnAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppUtils.checkParameterIsNotNull(context, "context");
        IxsafenAvcViewHeadTurnAnimBinding ixsafenAvcViewHeadTurnAnimBinding = IxsafenAvcViewHeadTurnAnimBinding.inflate(LayoutInflater.from(getContext()), this, true);
        AppUtils.requireNotNullWithSuffix(ixsafenAvcViewHeadTurnAnimBinding, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = ixsafenAvcViewHeadTurnAnimBinding;
        this.disposable = new CompositeDisposable();
    }

    public HeadTurnAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppUtils.checkParameterIsNotNull(context, "context");
        IxsafenAvcViewHeadTurnAnimBinding ixsafenAvcViewHeadTurnAnimBinding = IxsafenAvcViewHeadTurnAnimBinding.inflate(LayoutInflater.from(getContext()), this, true);
        AppUtils.requireNotNullWithSuffix(ixsafenAvcViewHeadTurnAnimBinding, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = ixsafenAvcViewHeadTurnAnimBinding;
        this.disposable = new CompositeDisposable();
    }

    public HeadTurnAnimView(Context context) {
        super(context);
        AppUtils.checkParameterIsNotNull(context, "context");
        IxsafenAvcViewHeadTurnAnimBinding ixsafenAvcViewHeadTurnAnimBinding = IxsafenAvcViewHeadTurnAnimBinding.inflate(LayoutInflater.from(getContext()), this, true);
        AppUtils.requireNotNullWithSuffix(ixsafenAvcViewHeadTurnAnimBinding, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = ixsafenAvcViewHeadTurnAnimBinding;
        this.disposable = new CompositeDisposable();
    }

    /**
     * The subscription is made before fetchGuidanceVideo(IN_FLOW) runs, so the observer is already
     * in place when the fetch starts producing states. Calling initialize twice adds a second
     * subscription to the same container.
     */
    public final void initialize(AVCGuidanceVideoViewModel viewModel) {
        AppUtils.checkParameterIsNotNull(viewModel, "viewModel");
        this.viewModel = viewModel;
        observeGuidanceVideoState(viewModel.getGuidanceVideoViewState());
        this.binding.videoView.setAspectRatio(AutoPlayVideoView.AspectRatio.RATIO_9_16);
        viewModel.fetchGuidanceVideo(AVCGuidanceVideoLocation.IN_FLOW);
    }

    private final void observeGuidanceVideoState(Observable<AVCGuidanceVideoViewModel.GuidanceVideoViewState> observable) {
        CompositeDisposable compositeDisposable = this.disposable;
        // Both callbacks go through static helpers that receive this explicitly. A stream error
        // ends the subscription and is shown the same way as an Error state.
        Disposable subscribe = observable.subscribe(state -> handleVideoState(this, state), error -> handleVideoError(this, error));
        AppUtils.requireNotNullWithSuffix(subscribe, "observable.subscribe(\n            { state ->\n                when (state) {\n                    is Error -> onErrorFetchingGuidanceVideo()\n                    is Loading -> binding.videoView.setLoading(true)\n                    is Success -> {\n                        binding.videoView.setLoading(false)\n                        binding.videoView.setVideoUrl(state.videoPath)\n                    }\n                }\n            },\n            {\n                onErrorFetchingGuidanceVideo()\n            }\n        )");
        RxExtensionsKt.plusAssign(compositeDisposable, subscribe);
    }

    /**
     * Maps each state onto the video view: Error shows the network error, Loading turns the
     * loading indicator on, and Success turns it off and hands the state's video path to the
     * player. Any other state type is ignored.
     */
    private static final void handleVideoState(HeadTurnAnimView this$0, AVCGuidanceVideoViewModel.GuidanceVideoViewState state) {
        AppUtils.checkParameterIsNotNull(this$0, "this$0");
        if (state instanceof AVCGuidanceVideoViewModel.GuidanceVideoViewState.Error) {
            this$0.onErrorFetchingGuidanceVideo();
        } else if (state instanceof AVCGuidanceVideoViewModel.GuidanceVideoViewState.Loading) {
            this$0.binding.videoView.setLoading(true);
        } else if (state instanceof AVCGuidanceVideoViewModel.GuidanceVideoViewState.Success) {
            this$0.binding.videoView.setLoading(false);
            this$0.binding.videoView.setVideoUrl(((AVCGuidanceVideoViewModel.GuidanceVideoViewState.Success) state).getVideoPath());
        }
    }

    private static final void handleVideoError(HeadTurnAnimView this$0, Throwable th) {
        AppUtils.checkParameterIsNotNull(this$0, "this$0");
        this$0.onErrorFetchingGuidanceVideo();
    }

    /**
     * Stops the loading indicator, sets the network error message on the video view, then makes
     * the whole inflated root fully transparent. This hides the guidance area while it keeps its
     * place in the layout.
     */
    private final void onErrorFetchingGuidanceVideo() {
        this.binding.videoView.setLoading(false);
        this.binding.videoView.setError(R.string.ixsafen_video_intro_error_network);
        this.binding.getRoot().setAlpha(0.0f);
    }

    /**
     * Stops the view model, drops the state subscription and releases the player, in that order,
     * each time the view leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AVCGuidanceVideoViewModel aVCGuidanceVideoViewModel = this.viewModel;
        if (aVCGuidanceVideoViewModel != null) {
            aVCGuidanceVideoViewModel.onStop();
            this.disposable.clear();
            this.binding.videoView.release();
            return;
        }
        AppUtils.throwUninitializedProperty("viewModel");
        throw null;
    }

    public final void pauseAnimation() {
        this.binding.videoView.pause();
    }

    /**
     * Rewinds the video and resumes playback, then returns the same video view so the caller can
     * make further calls on it.
     */
    public final AutoPlayVideoView restartAnimation() {
        AutoPlayVideoView autoPlayVideoView = this.binding.videoView;
        autoPlayVideoView.restartVideo();
        autoPlayVideoView.resume();
        return autoPlayVideoView;
    }
}
