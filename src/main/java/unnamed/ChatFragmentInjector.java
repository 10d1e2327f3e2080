/*
 * Dagger AndroidInjector subcomponent and builder used to inject members into a ChatFragment
 * instance.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.fennetec.tracker.ui.chat.chat.view.ChatFragment;

public abstract class ChatFragmentInjector {

    public interface Component extends AndroidInjector<ChatFragment> {

        abstract class Builder extends AndroidInjector.Builder<ChatFragment> {
        }
    }
}
