/*
 * A single class serves as an Rx Function, an Rx Consumer and a version extractor, with its
 * behaviour picked by the integer kind fixed at construction. apply and accept switch on kind and
 * hand the argument, cast to the type that branch expects, to a static helper or constructor. A
 * kind paired with an argument of the wrong type fails with ClassCastException at the cast.
 */
package app.mapping;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;
import com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.model.AVCUploadResponse;
import com.ixsafen.android.sdk.capture.component.active.video.capture.data.repository.ActiveVideoCaptureRepositoryImpl;
import com.ixsafen.android.sdk.capture.component.document.internal.DocumentCaptureViewInternal;
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.OnCameraFrameViewEventProcessor;
import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.LivenessChallengesViewModel;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.loading.LivenessChallengesLoadingView;
import com.ixsafen.android.sdk.m0_2;
import com.ixsafen.android.sdk.t1_2;
import com.ixsafen.android.sdk.z1_2;

import app.library.LibraryVersionComponents;
import app.util5.AppUtils;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

public final class ResultMapper implements LibraryVersionComponents.VersionExtractor, Function, Consumer
{
    public static final ResultMapper FIRST = new ResultMapper( 0 );
    public static final ResultMapper SECOND = new ResultMapper( 1 );
    public static final ResultMapper THIRD = new ResultMapper( 2 );
    public static final ResultMapper FOURTH = new ResultMapper( 3 );
    public static final ResultMapper FIFTH = new ResultMapper( 4 );
    public static final ResultMapper SIXTH = new ResultMapper( 5 );
    public static final ResultMapper SEVENTH = new ResultMapper( 6 );
    public static final ResultMapper EIGHTH = new ResultMapper( 7 );
    /**
     * Selects the branch in apply and accept; any value outside the listed cases falls to each
     * switch's default.
     */
    public final int kind;

    @Override
    public final void accept( Object object )
    {
        // Only kinds 2 and 4 have their own handler; every other kind, e.g. FIRST with kind 0,
        // goes to CapturePresenter.x.
        switch( this.kind )
        {
            case 2:
                DocumentCaptureViewInternal.d( (Throwable) object );
                break;
            case 4:
                CapturePresenter.e( (Throwable) object );
                break;
            default:
                CapturePresenter.x( (Throwable) object );
        }
    }

    @Override
    public final Object apply( Object object )
    {
        // Kinds 1, 3 and 6 get dedicated mappings; all others, such as FIFTH with kind 4, take the
        // default branch.
        switch( this.kind )
        {
            case 1:
                return ActiveVideoCaptureRepositoryImpl.a( (AVCUploadResponse ) object );
            case 3:
                return OnCameraFrameViewEventProcessor.k( (Pair ) object );
            case 6:
                LivenessChallengesViewModel viewModel = (LivenessChallengesViewModel)object;
                return new LivenessChallengesLoadingView.ScreenState.Success( viewModel );
            default:
                final z1_2 result = (z1_2) object;
                t1_2 obj;
                // A b_2 result becomes a finished state carrying its boolean; any other z1_2 is
                // wrapped whole as an error state, and both are returned inside a t1_2.
                if( result instanceof z1_2.b_2 )
                {
                    boolean value = ( (z1_2.b_2) result ).a;
                    m0_2.b_2 finished2 = new m0_2.b_2( value );
                    obj = new t1_2( finished2 );
                }
                else
                {
                    // A null input reaches this branch because instanceof is false for null; this
                    // check runs before the value is wrapped.
                    AppUtils.requireNotNullWithSuffix( result, "task" );
                    m0_2.a_2 error = new m0_2.a_2( result );
                    obj = new t1_2( error );
                }
                return obj;
        }
    }

    public ResultMapper( int kind )
    {
        this.kind = kind;
    }

    /**
     * Independent of kind: the argument is cast to an Android Context and the registrar's string
     * for it is returned.
     */
    @Override
    public final String extract( Object object )
    {
        return FirebaseCommonRegistrar.a( (Context) object );
    }
}
