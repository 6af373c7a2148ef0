/*
 * Turns remote report categories stored in shared preferences as JSON into a tree of
 * PluginPromptOption objects for one prompt type, and also offers static helpers for deep links
 * and for stopping view inspection. getRemoteSubReportCategories reads the stored JSON and picks
 * the subtree for the prompt type's slug. It then hands the node list to createPromptOptions.
 * createPromptOptions and createPromptOption call each other to walk the tree: each node becomes
 * an option that links to its parent option and holds the options built from its own children.
 */
package app.bugreport.plugin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.instabug.bug.BugPlugin;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.util.threading.d_2;

import app.model.SectionNode;
import app.bugreport.core.ReportingManager;
import bugreport.settings.BugPreferences;
import bugreport.settings.BugReportingConfig;
import bugreport.settings.BugReportingState;
import app.plugin.ChatPluginBase;
import app.sdklog.SdkLogger;
import app.util5.AppUtils;

import memorycheck.MemoryUtils;

import ui.fragment2.FragmentUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class BugReportPromptHelper {

    /**
     * Throws NullPointerException if the first lookup returns null, in which case the second call
     * never runs.
     */
    @SuppressLint({"NULL_DEREFERENCE"})
    public static void refreshSettings() {
        Objects.requireNonNull(com.instabug.library.settings.b_2.n());
        com.instabug.library.settings.c_2.b();
    }

    /**
     * Always returns a list, never null: a missing preference, no stored JSON, an unknown prompt
     * type, no match or malformed JSON all end in an empty list. For example, "feedback" reads the
     * children under slug "suggest-an-improvement".
     */
    public final ArrayList<PluginPromptOption> getRemoteSubReportCategories(String str) {
        List<SectionNode> list;
        BugReportingConfig bugReportingConfig = BugReportingConfig.getInstance();
        Objects.requireNonNull(bugReportingConfig);
        BugPreferences bugPreferences = BugPreferences.getInstance();
        // A missing preferences instance is treated the same as having no stored categories.
        SharedPreferences sharedPreferences = bugPreferences != null ? bugPreferences.sharedPreferences : null;
        String string = sharedPreferences != null ? sharedPreferences.getString("ib_remote_report_categories", null) : null;
        if (string != null) {
            try {
                JSONArray jSONArray = new JSONArray(string);
                // Each prompt type reads its categories under its own remote slug
                String slug;
                // This runs only when JSON is stored, and switching on a null prompt type throws
                // NullPointerException here.
                switch (str) {
                    case "bug":
                        slug = "report-a-problem";
                        break;
                    case "feedback":
                        slug = "suggest-an-improvement";
                        break;
                    case "ask a question":
                        slug = "ask-a-question";
                        break;
                    default:
                        slug = null;
                        break;
                }
                list = slug != null ? SectionNode.findSubsBySlug(jSONArray, slug) : null;
                // A match with no children counts as no categories, so it gives an empty result.
                if (list == null || list.size() <= 0) {
                    list = null;
                }
            } catch (JSONException e) {
                SdkLogger.logErrorWithThrowable("IBG-BR", "error while getRemoteSubReportCategories", e);
                list = null;
            }
        } else {
            list = null;
        }
        if (list == null) {
            BugReportingConfig bugReportingConfig2 = BugReportingConfig.getInstance();
            Objects.requireNonNull(bugReportingConfig2);
            BugReportingState.getInstance();
            list = null;
        }
        // With a null list, createPromptOptions returns an empty list, and top-level options get
        // no parent.
        return createPromptOptions(list, null, str);
    }

    /**
     * Initialises ReportingManager with the plugin's application context when the plugin and its
     * context exist, even if the URI is null.
     */
    public static void handleDeepLink(Uri uri) {
        ChatPluginBase bugPlugin = (BugPlugin) com.instabug.library.core.plugin.a_2.a(BugPlugin.class);
        if (bugPlugin != null && bugPlugin.getAppContext() != null) {
            ReportingManager.getInstance().init(bugPlugin.getAppContext());
        }
        // Only the URI path is forwarded, and only when deep linking is enabled in settings and a
        // handler is registered.
        if (uri != null && BugReportingConfig.getInstance().getSettings().isDeepLinkingEnabled() && ReportingManager.getInstance().handler != null) {
            ReportingManager.getInstance().handler.handleDeepLink(uri.getPath());
        }
    }

    /**
     * Does nothing without a current Activity, and does nothing while inspection is disabled, no
     * handler exists or the device reports low memory.
     */
    public static void cancelViewInspection() {
        Activity activity = com.instabug.library.tracking.a_2.g.b();
        if (activity == null) {
            return;
        }
        if (ReportingManager.getInstance().handler != null && ReportingManager.getInstance().handler.isInspectionEnabled() && !MemoryUtils.isLowMemory(activity)) {
            // The lock on FragmentUtils.class serialises access to the shared static
            // screenshotManager. The existing controller is checked and possibly signalled, and
            // then replaced by a fresh controller that is given the activity.
            synchronized (FragmentUtils.class) {
                com.instabug.bug.screenshot.a_2 screenshotController = FragmentUtils.screenshotManager;
                if (screenshotController != null) {
                    Context applicationContext = activity.getApplicationContext();
                    AppUtils.checkParameterIsNotNull(applicationContext, "context");
                    if (screenshotController.b) {
                        SdkLogger.logDebug("IBG-BR", "CancelViewInspection called");
                        screenshotController.a = true;
                        d_2.n(new androidx.camera.camera2.internal.d_2(applicationContext, 3));
                    }
                }
                FragmentUtils.screenshotManager = new com.instabug.bug.screenshot.a_2();
                FragmentUtils.screenshotManager.c(activity);
            }
        }
    }

    /**
     * The option's order value is the node's index among its siblings, and the node's own children
     * are converted with this new option as their parent.
     */
    public PluginPromptOption createPromptOption(SectionNode sectionNode, PluginPromptOption pluginPromptOption, String str, int i) {
        PluginPromptOption pluginPromptOption2 = new PluginPromptOption();
        pluginPromptOption2.q(i);
        pluginPromptOption2.u(sectionNode.description);
        pluginPromptOption2.k(sectionNode.title);
        pluginPromptOption2.m(true);
        pluginPromptOption2.r(pluginPromptOption);
        // The recursion stops at nodes whose children list is null or empty, because
        // createPromptOptions then returns an empty list.
        pluginPromptOption2.t(createPromptOptions(sectionNode.children, pluginPromptOption2, str));
        return pluginPromptOption2;
    }

    @SuppressLint("ERADICATE_NULLABLE_DEREFERENCE")
    public final ArrayList<PluginPromptOption> createPromptOptions(List<SectionNode> list, PluginPromptOption pluginPromptOption, String str) {
        ArrayList<PluginPromptOption> arrayList = new ArrayList<>();
        int i = 0;
        int size = list != null ? list.size() : 0;
        while (i < size) {
            arrayList.add(createPromptOption(list.get(i), pluginPromptOption, str, i));
            i++;
        }
        return arrayList;
    }
}
