/*
 * Holds a task index and one argument, and run() picks one of eight tasks by that index, casting
 * the argument to the type that task needs. Tasks include showing a progress bar, deleting gRPC
 * rows from two network log tables and sliding a view into place, while the rest hand the argument
 * to a static method.
 */
package androidx.camera.camera2.internal;

import android.content.Context;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import cleanup.GrpcLogCleaner;

import com.instabug.fatalhangs.FatalHangsPlugin;
import com.instabug.survey.SurveyPlugin;
import com.ixsafen.android.sdk.capture.ui.IxsafenActivity;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.video_view.VideoPlayerView;

import of.SqlDatabase;
import of.TraceDatabase;

import popup.PopupAnimations;

/**
 * Runs one of several small tasks on the captured object, chosen by {@link #d}.
 */
public final class g_2 implements Runnable {


    public final int d;

    public final Object e;

    @Override
    public final void run() {
        switch (this.d) {
            case 0:
                ((r.c_2) e).a();
                return;
            case 1:
                ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) e;
                // When flag f is set the bar stays hidden; otherwise the current time is recorded
                // in d before setVisibility(0), which is View.VISIBLE.
                if (!contentLoadingProgressBar.f) {
                    contentLoadingProgressBar.d = System.currentTimeMillis();
                    contentLoadingProgressBar.setVisibility(0);
                    return;
                }
                return;
            case 2:
                // Each table is cleared only if its database exists and open() returns a
                // connection. The two deletes run independently, so a missing trace database does
                // not stop the dangling log cleanup.
                GrpcLogCleaner clearTraceDatabase = (GrpcLogCleaner) e;
                TraceDatabase traceDatabase = clearTraceDatabase.networkLogs.database;
                if (traceDatabase != null) {
                    SqlDatabase sqldatabase = traceDatabase.open();
                    if (sqldatabase != null) {
                        // Only rows with a non-null grpc_method_name are removed; rows where it is
                        // NULL stay.
                        sqldatabase.delete("apm_network_log", "grpc_method_name IS NOT NULL", null);
                        synchronized (sqldatabase) {
                        }
                    }
                }
                TraceDatabase traceDatabase2 = (TraceDatabase) clearTraceDatabase.danglingLogs.database;
                if (traceDatabase2 != null) {
                    SqlDatabase sqldatabase2 = traceDatabase2.open();
                    if (sqldatabase2 != null) {
                        sqldatabase2.delete("dangling_apm_network_log", "grpc_method_name IS NOT NULL", null);
                        synchronized (sqldatabase2) {
                        }
                    }
                }
                return;
            case 3:
                View view = (View) e;
                int i = PopupAnimations.flags;
                int height = view.getHeight();
                // The view starts one full height below its place, e.g. 200 px down for a 200 px
                // tall view, then moves up by that height over 100 ms, ending at translation 0.
                view.setTranslationY(height);
                view.setAlpha(1.0f);
                view.animate().setDuration(100L).translationYBy(-height);
                return;
            case 4:
                FatalHangsPlugin.b((FatalHangsPlugin) e);
                return;
            case 5:
                SurveyPlugin.b((Context) e);
                return;
            case 6:
                IxsafenActivity.v0((IxsafenActivity) e);
                return;
            // Any index outside 0–6 runs the video player task.
            default:
                VideoPlayerView.b((VideoPlayerView) e);
                return;
        }
    }

    public g_2(Object obj, int i) {
        this.d = i;
        this.e = obj;
    }
}
