/*
 * Title bar for one chat row, injected with the ChatActivity. bindViews finds the row body, photo
 * and text views, and passes body clicks to the context when it implements MessageChangeListener.
 * updateText hides, shows or changes the text with a 200 ms fade or slide transition.
 */
package unnamed;

import com.transitionseverywhere.Fade;
import com.transitionseverywhere.Slide;
import com.transitionseverywhere.TransitionManager;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennetec.tracker.ui.chat.ChatActivity;

import javax.inject.Inject;

public final class ChatViewHolder extends TitleBar {

    private final Fade fadeTransition = new Fade();
    private final Slide slideTransition = new Slide();

    public ImageView imageView;
    private TextView textView;

    /**
     * A position of -1 means no row is bound, and onClick then does nothing. The message id and
     * type start empty and are passed on as they are.
     */
    public int position = -1;
    public String messageId = "";
    public String messageType = "";

    @Inject
    ChatViewHolder(ChatActivity view) {
        super(view);

        fadeTransition.setDuration(200L);

        slideTransition.setDuration(200L);
        slideTransition.setSlideEdge(3);
    }

    @Override
    public final void bindViews(View view) {
        super.bindViews(view);

        ConstraintLayout body = view.findViewById(R.id.row_chat_body);
        imageView = body.findViewById(R.id.row_chat_photo);
        textView = body.findViewById(R.id.row_chat_text_view);

        body.setOnClickListener(view1 -> onClick(view1));
    }

    public final void updateText(String message) {
        ViewGroup viewGroup = (ViewGroup) textView.getParent();
        // Transitions start only when both the text view and its parent have a size, that is after
        // layout. Before layout the change is applied without animation.
        boolean hasSize = textView.getWidth() > 0 && textView.getHeight() > 0 &&
                viewGroup.getWidth() > 0 && viewGroup.getHeight() > 0;

        // Trace: an empty message fades the text out to GONE. A message while the text is hidden
        // fades it in. A message while the text is visible uses only the slide transition.
        if (TextUtils.isEmpty(message) || textView.getVisibility() != View.VISIBLE) {

            if (hasSize) TransitionManager.beginDelayedTransition(viewGroup, fadeTransition);

            textView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        } else if (hasSize) {

            TransitionManager.beginDelayedTransition(viewGroup, slideTransition);
        }

        // Runs in every case, including an empty message, and after the transition has begun so
        // that the change is captured.
        textView.setText(message);
    }

    private void onClick(View v) {

        if (position != -1 && context instanceof MessageChangeListener) {

            ((MessageChangeListener) context).onItemClick(position, messageId, messageType);
        }
    }

    @Override
    public final int getLeftActionId() {
        return R.id.row_chat_pin_left;
    }

    @Override
    public final int getRightActionId() {
        return R.id.row_chat_pin_right;
    }

    @Override
    public final int getTitleId() {
        return R.id.row_chat_title;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.row_chat;
    }
}
