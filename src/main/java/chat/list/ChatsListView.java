package chat.list;

import androidx.fragment.app.Fragment;

import app.ui.screen.ViewHost;

import com.instabug.chat.model.b_2;

import java.util.ArrayList;

public interface ChatsListView extends ViewHost<Fragment> {
    /**
     * set the list of chats
     *
     * @param chats list of chats
     */
    void setChats(ArrayList<b_2> chats);

    /**
     * refresh the chats list
     */
    void refreshChats();

    /**
     * True only while the fragment in the container is a ChatsFragment; false when detached.
     */
    boolean isChatsShown();
}
