/*
 * Hosts the chat screen for one room: it reads the room id from the launching intent and builds a
 * ChatFragment presenter for that room. The fragment calls back through ChatNavigator to close the
 * chat, open an image full-screen in ChatImageActivity, or open a profile in MainHostActivity. The
 * activity declares three bound services and maps each service class to the intent that starts it.
 */
package com.fennetec.tracker.ui.chat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.fennetec.tracker.services.SocketService;
import com.fennetec.tracker.services.location.LocationService;
import com.fennetec.tracker.services.location.RealTimeLocationService;
import com.fennetec.tracker.ui.chat.chat.view.ChatFragment;
import com.fennetec.tracker.ui.main.MainHostActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragmentWithView;
import unnamed.BoundService;
import unnamed.ChatViewHolder;
import unnamed.MessageChangeListener;

public class ChatActivity extends BaseFragmentWithView<ChatFragment, unnamed.ChatNavigator, ChatViewHolder>
        implements
        MessageChangeListener,
        ChatFragment.ChatNavigator {

    private String roomId;

    /**
     * The extra key must match the one read in onIntentReceived, or the room id arrives as null.
     */
    public static Intent createIntent(String roomId, Context context) {
        Intent intent = new Intent(context.getApplicationContext(), ChatActivity.class);
        intent.putExtra("key_room_id", roomId);
        return intent;
    }

    /**
     * Uses roomId from onIntentReceived, so the intent has to be handled before the presenter is
     * created.
     */
    @Override public ChatFragment createPresenter() {
        return ChatFragment.newInstance(roomId);
    }

    @Override public void initData() {

    }


    @Override public void onIntentReceived(Intent intent) {
        this.roomId = intent.getStringExtra("key_room_id");
    }

    @Override public void closeChat() {
        navigator.startCamera(true);


    }

    /**
     * The image name, date and URL are passed straight to ChatImageActivity, which reads them back
     * under the same keys.
     */
    @Override public void openMedia(String imageName, long imageDate, String originalUrl) {
        navigator.activity.startActivity(
                ChatImageActivity.createIntent(imageName, imageDate, originalUrl, navigator.activity));
    }

    /**
     * Each class listed here must have a branch in getServiceIntent, or that method throws.
     */
    @Override public List<Class<? extends BoundService>> getServiceClasses() {
        List<Class<? extends BoundService>> classes = new ArrayList<>();
        classes.add(SocketService.class);
        classes.add(LocationService.class);
        classes.add(RealTimeLocationService.class);
        return classes;
    }

    /**
     * Classes are compared by identity, so only these exact three classes are handled; any other
     * class, subclasses included, reaches the exception.
     */
    @Override public Intent getServiceIntent(Class aClass) {
        if (aClass == SocketService.class) {
            return SocketService.createIntent(this);
        }
        else if (aClass == LocationService.class) {
            return LocationService.getStartIntent(this);
        }
        else if (aClass == RealTimeLocationService.class) {
            return RealTimeLocationService.getStartIntent(this);
        }
        else {
            throw new RuntimeException("Implement all cases");
        }
    }

    @Override public void onServiceConnected(ComponentName name,
                                             BoundService.LocalBinder binder,
                                             BoundService service,
                                             Class aClass) {
    }

    @Override public void onServiceDisconnected(ComponentName name,
                                                Class aClass) {
    }

    /**
     * The tab index, type and id from the tapped item go unchanged into the profile intent.
     */
    @Override public void onItemClick(int tabIndex, String type, String id) {
        startActivity(MainHostActivity.createProfileIntent(tabIndex, type, id, this));
    }
}
