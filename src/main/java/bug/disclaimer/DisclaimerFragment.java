/*
 * Lists the current report's captured state as labeled rows and lets the host open details for
 * some of them. When the view is ready, it reads the report from ReportHolder and turns each
 * present state value into an a_2 entry. It filters the entries through
 * DisclaimerUtils.addNonEmpty and binds the result to a ListView through DisclaimerAdapter. Row
 * clicks go to the attached Callbacks. While the screen is shown, it swaps the host's toolbar
 * title and puts the previous one back in onDestroy.
 */
package bug.disclaimer;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.internal.mlkit_vision_text_common.z9_2;
import com.cyrelio.R;
import com.instabug.bug.view.disclaimer.a_2;
import com.instabug.library.Feature;
import com.instabug.library.model.BaseReport;
import com.instabug.library.model.State;

import features.FeatureAvailability;

import java.util.ArrayList;

import app.ui.screen.BaseFragment2;

import report.ReportHolder;

import screen.TitleHost;

public class DisclaimerFragment extends BaseFragment2 {
    public DisclaimerAdapter adapter;

    public Callbacks callbacks;

    public ListView disclaimerList;

    public TitleHost reportListener;

    /**
     * Holds the toolbar title seen before this screen replaced it; onDestroy writes it back.
     */
    public String reportResult = "";

    /**
     * Implemented by the host; only rows whose e() is true are forwarded.
     */
    public interface Callbacks {
        void onDisclaimerClicked(a_2 disclaimerText);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.instabug_lyt_disclaimer;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Both casts run only when the activity is a TitleHost. If it is, but the context lacks
        // Callbacks, the cast fails and is rethrown with a message naming the interface. Otherwise
        // both fields stay null, and clicks and title changes are skipped.
        if (getActivity() instanceof TitleHost) {
            try {
                this.callbacks = (Callbacks) context;
                this.reportListener = (TitleHost) getContext();
            } catch (ClassCastException unused) {
                throw new ClassCastException(context.toString() + " must implement DisclaimerFragment.Callbacks");
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing the menu removes any items the host put there, so this screen shows no options.
        // setHasOptionsMenu in onCreate is what makes this callback run.
        menu.clear();
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public final void onViewReady(View view, Bundle bundle) {
        String batteryText;
        if (getActivity() != null) {
            z9_2.m(getActivity());
        }
        if (getContext() != null) {
            Context context = getContext();
            ArrayList<a_2> arrayList = new ArrayList<>();
            // With no report or no state the list stays empty, but an adapter is still created, so
            // the ListView shows zero rows.
            BaseReport baseReport = ReportHolder.getInstance().report;
            if (baseReport != null) {
                State state = baseReport.state;
                if (state != null) {
                    if (state.m() != null) {
                        // Rows are added in this fixed order. addNonEmpty drops values that are
                        // null, empty, "{}" or "[]", then uppercases the label and turns
                        // underscores into spaces, so "bundle_id" shows as "BUNDLE ID".
                        DisclaimerUtils.addNonEmpty(new a_2("bundle_id", state.m()), arrayList);
                    }
                    if (state.o() != null) {
                        DisclaimerUtils.addNonEmpty(new a_2("app_version", state.o()), arrayList);
                    }
                    if (state.q() != null) {
                        // The battery row is guarded only by q(). It reads as p() followed by "%,
                        // " and then q(); for example, a p() of 80 and a q() text X give "80%, X".
                        batteryText = state.p() + "%, " + state.q();
                        DisclaimerUtils.addNonEmpty(new a_2("BATTERY", batteryText), arrayList);
                    }
                    if (state.r() != null) {
                        DisclaimerUtils.addNonEmpty(new a_2("carrier", state.r()), arrayList);
                    }
                    // The console, user-step and repro-step rows are included only when the
                    // matching feature is ENABLED; any other state leaves them out.
                    boolean consoleLogsEnabled = FeatureAvailability.getFeatureState(Feature.CONSOLE_LOGS) == Feature.State.ENABLED;
                    if (consoleLogsEnabled) {
                        a_2 consoleLog = new a_2("console_log", state.s().toString());
                        consoleLog.a();
                        DisclaimerUtils.addNonEmpty(consoleLog, arrayList);
                    }
                    if (state.t() != null) {
                        DisclaimerUtils.addNonEmpty(new a_2("current_view", state.t()), arrayList);
                    }
                    if (state.D() != null) {
                        DisclaimerUtils.addNonEmpty(new a_2("density", state.D()), arrayList);
                    }
                    if (state.v() != null) {
                        DisclaimerUtils.addNonEmpty(new a_2("device", state.v()), arrayList);
                    }
                    // These rows wrap their value in String.valueOf, so unlike the guarded rows
                    // they have no null check before addNonEmpty.
                    DisclaimerUtils.addNonEmpty(new a_2("device_rooted", String.valueOf(state.W())), arrayList);
                    DisclaimerUtils.addNonEmpty(new a_2("duration", String.valueOf(state.w())), arrayList);
                    if (state.S() != null) {
                        DisclaimerUtils.addNonEmpty(new a_2("email", state.S()), arrayList);
                    }
                    if (state.x() != null) {
                        a_2 instabugLog = new a_2("instabug_log", state.x());
                        instabugLog.a();
                        DisclaimerUtils.addNonEmpty(instabugLog, arrayList);
                    }
                    if (state.y() != null) {
                        DisclaimerUtils.addNonEmpty(new a_2("locale", state.y()), arrayList);
                    }
                    StringBuilder memoryText = new StringBuilder();
                    // N() and K() are divided by 1000 as floats, so values of 3500 and 8000 give
                    // "3.5/8.0 GB". The storage row below uses O() and L() the same way.
                    memoryText.append((state.N() / 1000.0f) + "/" + (state.K() / 1000.0f));
                    memoryText.append(" GB");
                    DisclaimerUtils.addNonEmpty(new a_2("MEMORY", memoryText.toString()), arrayList);
                    if (state.A() != null) {
                        a_2 networkLog = new a_2("network_log", state.A());
                        networkLog.a();
                        DisclaimerUtils.addNonEmpty(networkLog, arrayList);
                    }
                    if (state.E() != null) {
                        DisclaimerUtils.addNonEmpty(new a_2("orientation", state.E()), arrayList);
                    }
                    if (state.B() != null) {
                        DisclaimerUtils.addNonEmpty(new a_2("os", state.B()), arrayList);
                    }
                    DisclaimerUtils.addNonEmpty(new a_2("reported_at", String.valueOf(state.C())), arrayList);
                    if (state.F() != null) {
                        DisclaimerUtils.addNonEmpty(new a_2("screen_size", state.F()), arrayList);
                    }
                    if (state.G() != null) {
                        DisclaimerUtils.addNonEmpty(new a_2("sdk_version", state.G()), arrayList);
                    }
                    StringBuilder storageText = new StringBuilder();
                    storageText.append((state.O() / 1000.0f) + "/" + (state.L() / 1000.0f));
                    storageText.append(" GB");
                    DisclaimerUtils.addNonEmpty(new a_2("STORAGE", storageText.toString()), arrayList);
                    if (state.P() != null) {
                        a_2 userAttributes = new a_2("user_attributes", state.P());
                        userAttributes.a();
                        DisclaimerUtils.addNonEmpty(userAttributes, arrayList);
                    }
                    if (state.Q() != null) {
                        a_2 userData = new a_2("user_data", state.Q());
                        userData.a();
                        DisclaimerUtils.addNonEmpty(userData, arrayList);
                    }
                    if (FeatureAvailability.getFeatureState(Feature.TRACK_USER_STEPS) == Feature.State.ENABLED) {
                        a_2 userSteps = new a_2("user_steps", state.T().toString());
                        userSteps.a();
                        DisclaimerUtils.addNonEmpty(userSteps, arrayList);
                    }
                    if (FeatureAvailability.getFeatureState(Feature.REPRO_STEPS) == Feature.State.ENABLED) {
                        a_2 reproSteps = new a_2("user_repro_steps", state.U());
                        reproSteps.a();
                        DisclaimerUtils.addNonEmpty(reproSteps, arrayList);
                    }
                    if (state.V() != null) {
                        DisclaimerUtils.addNonEmpty(new a_2("wifi_ssid", state.V()), arrayList);
                    }
                    DisclaimerUtils.addNonEmpty(new a_2("wifi_state", String.valueOf(state.X())), arrayList);
                }
            }
            // The adapter is only built when a context exists. Without one it keeps its earlier
            // value, and if that is still null the list is not bound.
            this.adapter = new DisclaimerAdapter(context, arrayList);
        }
        ListView listView = (ListView) findView(R.id.instabug_disclaimer_list);
        this.disclaimerList = listView;
        if (listView != null && this.adapter != null) {
            listView.setAdapter(this.adapter);
            // The click reads the item back from the adapter by position. It forwards the item
            // only when e() is true, the same flag under which the adapter underlines the row and
            // blanks its value.
            this.disclaimerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override // android.widget.AdapterView.OnItemClickListener
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    DisclaimerAdapter disclaimerAdapter = DisclaimerFragment.this.adapter;
                    if (disclaimerAdapter != null) {
                        a_2 item = disclaimerAdapter.getItem(position);
                        if (item.e() && DisclaimerFragment.this.callbacks != null) {
                            DisclaimerFragment.this.callbacks.onDisclaimerClicked(item);
                        }
                    }
                }
            });
        }
        // The current title is saved before the report-data title replaces it, so it must be read
        // first.
        TitleHost listener = this.reportListener;
        if (listener != null) {
            this.reportResult = listener.getToolbarTitle();
            this.reportListener.setToolbarTitle(getLocalizedString(R.string.ib_str_report_data));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        // onDestroy runs before onDetach, so the listener is still set here and the saved title is
        // restored before onDetach clears it.
        if (this.reportListener != null) {
            this.reportListener.setToolbarTitle(String.valueOf(this.reportResult));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        super.onDetach();
        this.reportListener = null;
    }
}
