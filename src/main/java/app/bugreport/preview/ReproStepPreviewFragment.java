/*
 * Previews an image loaded in the background from the "uri" argument. onCreate replaces the host
 * activity's title with the "title" argument and keeps the old one in reproId. onViewReady hides
 * the image, shows progress and starts the load, whose result is shown or whose error logs and
 * goes back. onDestroy disposes a pending load and restores the saved title, and both happen only
 * through callback.
 */
package app.bugreport.preview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.cyrelio.R;

import bugreporting.BugReportingActivityCallback;

import app.ui.screen.BaseFragment2;
import app.ui.screen.ScreenPresenter;

import delivery.DeliveryScheduler;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.h_2;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import stream.Stream;

import workers.WorkScheduler;

@SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
public class ReproStepPreviewFragment extends BaseFragment2<PreviewPresenter> implements PreviewView2, View.OnClickListener {

    public static final int INITIAL_VALUE = 0;

    /**
     * Set in onAttach only when the activity implements the callback interface; every title and
     * disposal step is skipped while it is null.
     */
    public BugReportingActivityCallback callback;
    public ImageView previewImage;
    public ProgressBar progressBar;
    public String title;
    public String reproId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof BugReportingActivityCallback) {
            try {
                callback = (BugReportingActivityCallback) getActivity();
            } catch (Exception e) {
                throw new RuntimeException("Must implement BugReportingActivityCallBack");
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Needed so onOptionsItemSelected receives the home (up) item.
        setHasOptionsMenu(true);
        presenter = new PreviewPresenter(this);
        if (getArguments() != null) {
            title = getArguments().getString("title");
        }
        if (callback != null) {
            // Saves the activity's current title before replacing it, so onDestroy can put it
            // back.
            reproId = callback.getTitle();
            String str = title;
            if (str != null) {
                callback.setTitle(str);
            }
            callback.onPreviewOpened();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ibg_bug_fragment_repro_step_preview;
    }

    @Override
    public void onViewReady(View view, Bundle bundle) {
        view.setOnClickListener(this);
        previewImage = (ImageView) findView(R.id.step_preview);
        progressBar = (ProgressBar) findView(R.id.step_preview_prgressbar);
        PreviewPresenter previewPresenter = (PreviewPresenter) presenter;
        ImageView image = previewImage;
        if (image != null) {
            // 4 is View.INVISIBLE: the image keeps its space but stays hidden until showBitmap
            // makes it visible.
            image.setVisibility(4);
        }
        if (getArguments() != null && previewPresenter != null) {
            String uri = getArguments().getString("uri");
            if (uri != null) {
                // The presenter reaches the view through a weak reference; if it is missing or
                // cleared, no load starts and the progress bar is never shown.
                Reference viewRef = (WeakReference) previewPresenter.viewRef;
                if (viewRef != null) {
                    PreviewView2 previewView = (PreviewView2) viewRef.get();
                    if (previewView != null) {
                        previewView.setProgressVisible(true);
                        BitmapLoader loader = new BitmapLoader(uri);
                        // BitmapLoader runs on the WorkScheduler and its result is delivered on
                        // the DeliveryScheduler, where the view callbacks then run.
                        Stream stream = RxJavaPlugins.onAssembly(new h_2(loader))
                                .runOn(WorkScheduler.get())
                                .deliverOn(DeliveryScheduler.get());
                        PreviewErrorConsumer errorConsumer = new PreviewErrorConsumer(previewView);
                        Functions.c_2 defaultConsumer = Functions.d;
                        // Kept on the presenter so onDestroy can dispose it if the screen goes
                        // before the image arrives; BitmapConsumer is the receiver of the bitmap.
                        previewPresenter.disposable = RxJavaPlugins.onAssembly(
                                new io.reactivex.internal.operators.observable.d_2(stream, defaultConsumer, errorConsumer))
                                .subscribe(new BitmapConsumer(previewView));
                    }
                }
            }
        }
        this.presenter = previewPresenter;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onDestroy() {
        if (callback != null) {
            ScreenPresenter currentPresenter = this.presenter;
            if (currentPresenter != null) {
                PreviewPresenter previewPresenter = (PreviewPresenter) currentPresenter;
                io.reactivex.disposables.a_2 disposable = previewPresenter.disposable;
                if (disposable != null && !disposable.isDisposed()) {
                    previewPresenter.disposable.dispose();
                }
            }
            String str = reproId;
            // The saved title is restored only when one was read in onCreate.
            if (str != null) {
                callback.setTitle(str);
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home (up) button acts like the system back button; the event still goes to the
        // superclass, whose result is returned.
        if (menuItem.getItemId() == android.R.id.home && getActivity() != null) {
            getActivity().onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // 0 is View.VISIBLE and 4 is View.INVISIBLE; progressBar is set in onViewReady, so this
        // must not be called before it.
        progressBar.setVisibility(visible ? 0 : 4);
    }

    @Override
    public void goBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        // Reveals the image hidden in onViewReady before giving it the bitmap.
        previewImage.setVisibility(0);
        previewImage.setImageBitmap(bitmap);
    }
}
