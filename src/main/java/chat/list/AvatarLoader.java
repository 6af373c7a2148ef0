/*
 * Runs as a task that, when the chat's k() value is non-null, asks BitmapUtils.f to build an image
 * bitmap from it. On success it passes a Runnable to d_2.p, and that Runnable sets the bitmap on
 * the holder's avatar view. The chat, context and holder are fixed at construction, so the bitmap
 * always goes to the holder given then.
 */
package chat.list;

import android.content.Context;
import android.graphics.Bitmap;

import com.instabug.chat.model.b_2;
import com.instabug.library.model.AssetEntity;
import com.instabug.library.ui.custom.CircularImageView;
import com.instabug.library.util.BitmapUtils;

public final class AvatarLoader implements Runnable {

    public final b_2 chat;
    public final Context context;
    public final ChatsAdapter.ViewHolder holder;

    public AvatarLoader(b_2 chat, Context context, ChatsAdapter.ViewHolder holder) {
        this.chat = chat;
        this.context = context;
        this.holder = holder;
    }

    @Override
    public void run() {
        if (chat.k() != null) {
            BitmapUtils.f(context, chat.k(), AssetEntity.AssetType.IMAGE, new BitmapUtils.OnBitmapReady() {
                @Override
                public void onBitmapReady(final Bitmap bitmap) {
                    com.instabug.library.util.threading.d_2.p(new Runnable() {
                        @Override
                        public void run() {
                            CircularImageView avatar = holder.avatar;
                            // A holder with no avatar view gets no image, and the bitmap is
                            // dropped.
                            if (avatar != null) {
                                avatar.setImageBitmap(bitmap);
                            }
                        }
                    });
                }

                @Override
                public void onBitmapFailedToLoad() {

                }
            });
        }
    }
}
