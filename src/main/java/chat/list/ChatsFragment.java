/*
 * Shows chats in a ListView through a ChatsAdapter, with a presenter feeding the data. onCreate
 * makes the presenter and an empty list, and initViews gives that same list to a new adapter. The
 * presenter calls setChats and then refreshChats, which hands the stored list to the adapter and
 * redraws it. onStart subscribes the presenter and onStop unsubscribes it, so updates arrive only
 * while the fragment is started. Tapping a row passes that chat's l() value to the host activity
 * when the host is a ChatActivity.
 */
package chat.list;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.cyrelio.R;
import com.instabug.chat.model.b_2;
import com.instabug.chat.ui.ChatActivity;
import com.instabug.library.Feature;
import com.instabug.library.InstabugCustomTextPlaceHolder;

import app.ui.screen.ToolbarFragment;
import settings.FeatureAvailability;
import util.AccessibilityHelper;
import util.PlaceholderResolver;

import java.util.ArrayList;

@SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
public class ChatsFragment extends ToolbarFragment<ChatsListPresenter> implements ChatsListView, AdapterView.OnItemClickListener {

    public ChatClickListener listener;

    public ArrayList<b_2> chats;
    public ChatsAdapter adapter;
    public static final int NO_POSITION = 0;

    @Override
    public boolean isChatsShown() {
        // Before the fragment is attached there is no fragment manager, so this reports false.
        if (getFragmentManager() != null) {
            Fragment newFragment = getFragmentManager().findFragmentById(R.id.instabug_fragment_container);
            // True for any ChatsFragment in the container, not only this instance.
            return newFragment instanceof ChatsFragment;
        }

        return false;
    }

    public ChatsFragment() {
    }

    @SuppressLint("ERADICATE_RETURN_NOT_NULLABLE")
    @Override
    public String getTitleText() {
        return PlaceholderResolver.resolve(InstabugCustomTextPlaceHolder.Key.CONVERSATIONS_LIST_TITLE,
                getLocalizedString(R.string.instabug_str_conversations));
    }

    @Override
    public void onBackClicked() {

    }


    @Override
    public void initViews(View rootView) {

        View addBtn = (ImageButton) rootView.findViewById(R.id.instabug_btn_toolbar_right);
        if (addBtn != null)
            addBtn.setVisibility(View.GONE);

        ListView chatsList = rootView.findViewById(R.id.instabug_lst_chats);
        if (chatsList != null) {
            chatsList.setOnItemClickListener(this);
            // The adapter shares the list made in onCreate, so onCreate must run before initViews.
            adapter = new ChatsAdapter(chats);
            chatsList.setAdapter(adapter);
        }
        View closeBtn = (ImageButton) rootView.findViewById(R.id.instabug_btn_toolbar_left);
        if (closeBtn != null) {
            closeBtn.setTag(R.id.TAG_BTN_CLOSE, "instabug_btn_close");
            closeBtn.setContentDescription(getLocalizedString(R.string.ibg_chats_conversations_close_content_description));
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.instabug_fragment_chats;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (FeatureAvailability.isFeatureAvailable(Feature.REPLIES)) {
            FeatureAvailability.isFeatureAvailable(Feature.CHATS);
        }

        // The instance survives configuration changes, so the presenter, list and listener set
        // here are kept.
        setRetainInstance(true);

        // The cast relies on ChatActivity implementing ChatClickListener. With any other host the
        // listener stays null and row taps do nothing.
        if (getActivity() != null && getActivity() instanceof ChatActivity) {
            listener = (ChatClickListener) getActivity();
        }
        presenter = new ChatsPresenter(this);
        chats = new ArrayList<>();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (listener != null) {
            // The item comes from the adapter, so it is the chat at that row in the list last
            // given to refreshChats.
            b_2 chat = (b_2) adapterView.getItemAtPosition(position);
            listener.onChatClick(chat.l());
        }
    }

    public void refreshChats() {
        // This needs initViews to have created the adapter; adapter is null until then.
        adapter.chats = chats;
        adapter.notifyDataSetChanged();
    }

    public void setChats(ArrayList<b_2> chats) {
        // Only stores the reference, and nothing redraws until refreshChats runs.
        this.chats = chats;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) ((ChatsListPresenter) presenter).subscribe();

        // The announcement runs 300 ms later, when the view may already be gone; the getView check
        // covers that.
        if (AccessibilityHelper.isScreenReaderOn())
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getView() != null)
                        getView().announceForAccessibility(getLocalizedString(R.string.ibg_chats_conversations_screen_content_description));
                }
            }, 300);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) ((ChatsListPresenter) presenter).unsubscribe();
    }

    /**
     * The argument is the clicked chat's l() value.
     */
    public interface ChatClickListener {
        void onChatClick(String chatNumber);
    }
}
