/*
 * Runs one of two jobs, chosen by kind, on three untyped arguments that are cast inside run. Kind
 * 0 writes a view node's screenshot as a PNG in the cache directory, stores the file's Uri on the
 * node, drops the bitmap and then invokes the completion callback. Any other kind hands a module
 * config, a listener and a context to SFMCSdk.Companion.b. Callers must pass arguments in the
 * order the chosen kind casts them, or run throws ClassCastException.
 */
package com.instabug.bug.screenshot;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig;

import files.BitmapFileSaver;

import instabug.core.InstabugCore;

import ui.fragment2.ViewNode;

import cache.CacheDirectoryProvider;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewHierarchyImageTask implements Runnable{
    /**
     * Kind 0 saves the view hierarchy image on the disk if it exists, sets the uri of the image
     * and invokes onTaskCompletedCallback; if the task is cancelled nothing is done.
     */

    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    @Override
    public final void run(){

        switch (kind) {
            case 0:
                ScreenshotController this$0 = (ScreenshotController)this.firstArg;

                ViewNode viewHierarchy = (ViewNode)this.secondArg;

                Function0 onTaskCompletedCallback = (Function0)this.thirdArg;

                if (this$0.cancelled) {
                    return;
                }
                if (viewHierarchy.screenshot != null) {
                    InstabugCore.logVerbose("ActivityViewInspectorTask", "Started saving image on disk, viewHierarchyId: " + viewHierarchy.label);
                    View view = viewHierarchy.view;
                    // With no view there is no cache path, so nothing is written, yet the bitmap
                    // is still dropped and the callback still runs.
                    if (view != null) {
                        // The path is the cache directory, a separator, the label and .png, so a
                        // label of v1 gives <cache>/v1.png, and nodes with equal labels write the
                        // same file.
                        String urlString = new StringBuilder()
                                .append(CacheDirectoryProvider.getCacheDirectory(view.getContext()).getAbsolutePath())
                                .append(File.separator)
                                .append(viewHierarchy.label).append(".png").toString();
                        File file = new File(urlString);
                        try {
                            Bitmap bitmap = viewHierarchy.screenshot;
                            if (bitmap != null) {
                                BitmapFileSaver.save(bitmap, file);
                                viewHierarchy.uri = Uri.fromFile(file);
                            } else {
                                InstabugCore.logError("IBG-BR", "trying to save a null value bitmap");
                            }
                        } catch (IOException e) {
                            String messsage = "save viewHierarchy image got error: " + e.getMessage();
                            InstabugCore.logErrorWithThrowable("IBG-BR", messsage, e);
                        }
                    }
                    // The bitmap is dropped even when saving failed, in which case uri keeps its
                    // earlier value.
                    viewHierarchy.screenshot = null;
                    InstabugCore.logVerbose("ActivityViewInspectorTask", "view hierarchy image saved successfully, uri: " + viewHierarchy.uri);
                }
                // Reached whenever the task was not cancelled, with or without a screenshot.
                onTaskCompletedCallback.invoke();
                break;

            default:
                SFMCSdkModuleConfig config = (SFMCSdkModuleConfig) firstArg;
                Function1 listener = (Function1) secondArg;
                Context applicationContext = (Context) thirdArg;
                SFMCSdk.Companion.b(config, listener, applicationContext);
                break;
        }
    }

    /**
     * kind comes last here, although run switches on it first.
     */
    public ViewHierarchyImageTask(Object firstArg, Object secondArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }
}
