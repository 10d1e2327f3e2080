/*
 * Runs one chat room screen: it lists the room's messages, sends text, photos and voice notes, and
 * shows typing, online and connection state in the toolbar. onReady loads the room, builds the
 * list and input handlers, and loads stored messages. onStart attaches callbacks to the shared
 * ChatClient and onStop detaches them, so events only arrive while the screen is started. Incoming
 * messages, sent messages and status changes pass through addMessage and queueMessage, which batch
 * them on a 150 ms timer before they reach the adapter. Paging, hidden-message filtering, voice
 * recording with swipe-to-cancel, and a one-second decay of typing indicators share the fields
 * declared at the top.
 */
package com.fennetec.tracker.ui.chat.chat.view;

import com.fennetec.tracker.R;

import com.transitionseverywhere.Fade;
import com.transitionseverywhere.TransitionManager;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.fennetec.tracker.App;
import com.fennetec.tracker.adapters.holders.messenger.notification.MessengerNotificationViewHolder;
import com.fennetec.tracker.dialogs.chat.MessengerDialog;
import com.fennetec.tracker.managers.AudioController;
import com.fennetec.tracker.views.CustomEditText;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import unnamed.ConnectListener;
import unnamed.NewMessageListener;
import unnamed.PresenceListener;
import unnamed.ChatClient;
import unnamed.UserSession;
import unnamed.FileUrl;
import unnamed.ChatMessage;
import unnamed.DeletedMessage;
import unnamed.LocalMessage;
import unnamed.Message;
import unnamed.LocationInfo;
import unnamed.Link;
import unnamed.Room;
import unnamed.Member;
import unnamed.UploadProgress;
import unnamed.MessageSender;
import unnamed.MemberInfoFormatter;
import unnamed.MessageStore;
import unnamed.MessageRepository;
import unnamed.RoomStateRepository;
import unnamed.ChatFragmentModule;
import unnamed.ChatPermissionHelper;
import unnamed.ChatPresenterComponent;
import unnamed.ChatViewHolder;
import unnamed.MessageStatusStore;
import unnamed.StatusFragment;
import unnamed.MessageFilter;
import unnamed.DeviceUtils;
import unnamed.PagingScrollListener;
import unnamed.SimpleTextWatcher;
import unnamed.AudioRecorder;
import unnamed.PlaybackRequest;
import unnamed.AudioPlayer;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;
import unnamed.PermissionUtils;
import unnamed.MessengerAdapter;
import unnamed.MessageType;
import unnamed.UploadStatus;
import unnamed.ImageLoader;
import unnamed.ListenerRegistry;

/**
 * Besides showing the room, the fragment receives MessageSender callbacks for upload progress,
 * failure and local messages. It also takes item callbacks from the adapter: addListener downloads
 * a voice message's audio and removeListener starts or stops its playback.
 */
public class ChatFragment extends StatusFragment<ChatFragmentModule> implements ListenerRegistry, MessageSender.MessageSenderListener, ChatPresenterComponent {

    @BindView(R.id.clRoot)
    ConstraintLayout clRoot;
    @BindView(R.id.etInput)
    CustomEditText etInput;
    @BindView(R.id.flAction)
    FrameLayout flAction;
    @BindView(R.id.flAttachment)
    FrameLayout flAttachment;
    @BindView(R.id.flInput)
    FrameLayout flInput;
    @BindView(R.id.ivActionMap)
    ImageView ivActionMap;
    @BindView(R.id.ivRecord)
    ImageView ivRecord;
    @BindView(R.id.ivSend)
    ImageView ivSend;
    @BindView(R.id.rvMessages)
    RecyclerView rvMessages;
    @BindView(R.id.tvAudioHintBubble)
    TextView tvAudioHintBubble;
    @BindView(R.id.tvConnectState)
    TextView tvConnectState;
    @BindView(R.id.tvRecordingTime)
    TextView tvRecordingTime;
    @BindView(R.id.tvSwipeToCancel)
    TextView tvSwipeToCancel;
    @BindView(R.id.vRecordingIndicator)
    View vRecordingIndicator;

    /**
     * Toolbar subtitle without typing names. It is set by setupToolbar and showOnlineStatus, and
     * finishTyping puts it back once nobody is typing.
     */
    String subtitle;
    @Inject
    public AudioController audioController;
    /**
     * Taken from the App session in onReady, so it is null before onReady runs; onStart and
     * onDestroy use it without a null check.
     */
    ChatClient chatManager;
    @Inject
    public MessageRepository chatService;
    @Inject
    public MessageStatusStore chatNetwork;
    @Inject
    public MessageSender messageSender;
    @Inject
    public RoomStateRepository roomRepository;
    @Inject
    public UserSession userSession;
    /**
     * Room members keyed by member id, filled in onReady and passed to the adapter.
     * showOnlineStatus uses it to fall back to a member's last activity date.
     */
    SparseArray<Member> messagesById;
    /**
     * Typing members keyed by member id. Each value holds the member's name and the seconds left
     * before the indicator expires: it is set to 3 on every typing event and lowered by one each
     * tick of decayTimer.
     */
    SparseArray<Pair<String, AtomicInteger>> typingIndicators = new SparseArray<>();

    /**
     * In a non-public room this is the member that presence events are shown for; -1 means there
     * is none, as in a public room, and then onStart asks for no status.
     */
    int currentMemberId = -1;

    /**
     * When false, messages that MemberInfoFormatter.isHidden reports are filtered out of the list.
     * The value is stored on the room through setDisplayNotification and is flipped by onLoad.
     */
    private boolean showHiddenMessages;

    private LinearLayoutManager layoutManager;
    private Link room;
    private MessengerAdapter adapter;
    private String roomId;
    private ChatNavigator navigator;
    private String roomName;
    /**
     * Timer for the typing indicators, ticks every second.
     */
    private Disposable decayTimer;
    private Disposable newMessageSubscription;
    /**
     * Date in seconds passed to getMessages when loading an older page; onLoadMessages replaces it
     * with the date the server returns. It starts as the construction time.
     */
    private long lastMessageDate;
    /**
     * Id of the oldest message in the last loaded page, used as the paging cursor by onLoadMore
     * and refreshRoom.
     */
    private String oldestMessageId;
    private boolean isLoadingMore;
    private int myMemberId;
    private boolean isDirectChat;
    private PagingScrollListener scrollListener;
    private boolean isSubscribed;
    /**
     * True from loadInitialMessages until the next addMessages call. While it is set, messages
     * received live are also kept in pendingMessages so that the first full replace of the list
     * includes them.
     */
    private boolean isInitialLoad;
    private List<ChatMessage> pendingMessages;
    /**
     * Messages waiting for the next 150 ms flush. queueMessage adds to it and flushPendingMessages
     * empties it.
     */
    private Queue<ChatMessage> pendingQueue = new LinkedList<>();
    /**
     * Running audio downloads keyed by message id, so addListener starts at most one download per
     * id while its entry exists.
     */
    private HashMap<String, Disposable> downloadSubscriptions = new HashMap<>();
    /**
     * Decides whether the action button shows send (text present) or record (empty). In a type-3
     * room onReady sets it to false for good, so send stays visible.
     */
    private boolean isInputEmpty = true;
    private boolean isSwipeCancelled = false;
    private boolean isRecording = false;
    /**
     * Controller for the audio recording actions
     */
    private AudioRecorder audioRecorder;
    /**
     * Controller for audio playback
     */
    private AudioPlayer audioPlayer;
    private Disposable recordingTimer;
    private int recordingSeconds;
    /**
     * File the current voice message is recorded to
     */
    private File recordingFile;
    /**
     * startX is the action button's x when recording began. cancelThresholdX is half of it:
     * dragging left to that x cancels the recording. cancelOffset moves the swipe hint away from
     * the button.
     */
    private float startX;
    private float cancelThresholdX;
    private float cancelOffset;
    /**
     * True while a long press has started recording and its touch gesture has not yet ended. The
     * touch listener ignores moves until it is set.
     */
    private boolean isRecordStarted;
    private ChatMessage playingMessage;
    private boolean canAttach;
    /**
     * Cleared in a type-3 room so that text changes no longer swap the send and record buttons.
     */
    private boolean showSendButton;
    /**
     * Set in onStop so that onResume reloads messages that arrived while the screen was stopped.
     */
    private boolean needsResync;
    /**
     * Kept in a field so that onStart and onStop add and remove the same instance from the
     * client's connect listeners; a new lambda would not match on removal.
     */
    private ConnectListener refreshListener;
    private Observer<UploadProgress> progressObserver;
    private NewMessageListener messageCallback;

    /**
     * Only plain fields are set here. Views, injected services and the room become usable after
     * onReady, which needs the arguments read by parseArguments.
     */
    public ChatFragment() {
        this.pendingMessages = new ArrayList<>();
        this.lastMessageDate = System.currentTimeMillis() / 1000L;
        this.audioPlayer = AudioPlayer.Companion.getInstance();
        this.refreshListener = () -> this.refreshRoom();
        this.isRecordStarted = false;
        this.playingMessage = null;
        this.canAttach = true;
        this.showSendButton = true;
        this.needsResync = false;
        this.progressObserver = new Observer<UploadProgress>() {
            @Override
            public final void onNext(final UploadProgress progressEvent) {
            }

            @Override
            public final void onComplete() {
            }

            @Override
            public final void onError(final Throwable e) {
            }

            @Override
            public final void onSubscribe(final Disposable disposable) {
            }
        };
        // Held as one instance for the same reason as refreshListener: onStop removes exactly the
        // object that onStart added to newMessageListeners.
        this.messageCallback = message -> this.onNewMessage(message);
    }

    /**
     * The room id is stored under key_room_id, which parseArguments reads back into roomId.
     */
    public static ChatFragment newInstance(String roomId) {
        ChatFragment fragment = new ChatFragment();
        Bundle arguments = new Bundle();
        arguments.putString("key_room_id", roomId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override public void onPause() {
        super.onPause();
        if (this.audioPlayer != null) {
            this.audioPlayer.stop();
        }
    }

    @Override public void onStart() {
        super.onStart();

        // Attaches every callback each time the screen starts. The contains checks keep repeated
        // starts from adding the same listener twice to the shared lists.
        this.messageSender.listener = this;
        this.chatManager.messageListener = this::onMessageReceived;
        this.chatManager.typingListener = this::onTypingEvent;
        this.chatManager.statusListener = this::onMessageStatusChanged;
        if (!this.chatManager.newMessageListeners.contains(this.messageCallback)) {
            this.chatManager.newMessageListeners.add(this.messageCallback);
        }
        if (!this.chatManager.connectListeners.contains(this.refreshListener)) {
            this.chatManager.connectListeners.add(this.refreshListener);
        }
        this.chatManager.messagesListener = this::onLoadMessages;
        this.chatManager.deleteListener = this::onMessageDeleted;
        this.chatManager.connectionListener = this::setConnectingState;
        this.chatManager.presenceListener = new PresenceListener() {
            @Override
            public final void onTimedResult(final boolean online, final long date, final int memberId) {
                // Presence events for other members are dropped. The result comes from the client,
                // so it is moved to the UI thread before touching the toolbar.
                if (memberId == ChatFragment.this.currentMemberId) {
                    ((Activity) ChatFragment.this.context).runOnUiThread(
                            () -> ChatFragment.this.showOnlineStatus(online, date, memberId));
                }
            }

            @Override
            public final void onResult(final boolean online, final int memberId) {
                // This result carries no date, so the current time in seconds is passed as the
                // last-seen date.
                if (memberId == ChatFragment.this.currentMemberId) {
                    ((Activity) ChatFragment.this.context).runOnUiThread(
                            () -> ChatFragment.this.showOnlineStatus(online, System.currentTimeMillis() / 1000L, memberId));
                }
            }
        };
        // onStop clears isSubscribed, so the room is opened again when the screen returns.
        // refreshRoom also sets the flag when it reopens the room after a reconnect.
        if (!this.isSubscribed) {
            this.chatManager.openRoom(this.room.getId());
            this.isSubscribed = true;
            this.loadRoomOnUi();
        }
        // Asks for the partner's presence again on every start. The answer comes back through
        // presenceListener.
        if (this.chatManager != null && this.currentMemberId != -1) {
            this.chatManager.requestMemberStatus(this.currentMemberId);
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Consumed here so that the reload runs at most once per stop and resume.
        if (this.needsResync) {
            this.needsResync = false;
            final MessengerAdapter adapter = this.adapter;
            final int itemCount = adapter.getItemCount();
            // The adapter lists newest first. The newest message that is neither deleted nor a
            // LocalMessage sets the date, in seconds, from which messages missed while
            // stopped are reloaded. If there is none, the current time is used.
            long n2 = System.currentTimeMillis() / 1000L;
            for (int i = 0; i < itemCount; ++i) {
                final ChatMessage chatMessage = adapter.getItem(i);
                if (!chatMessage.isDeleted() && !(chatMessage instanceof LocalMessage)) {
                    n2 = chatMessage.getMessageDate();
                    break;
                }
            }
            // Example: newest first the adapter holds a LocalMessage, a deleted message and a
            // message dated 500. The loop skips the first two and takes 500, so messages from date
            // 500 on are fetched. They are added after layout through post.
            final List messagesForDate = this.chatService.getMessagesForDate(this.roomId, n2, this.showHiddenMessages);
            if (!messagesForDate.isEmpty()) {
                this.rvMessages.post(() -> this.displayMessages(messagesForDate));
            }
        }
    }

    @Override public void onStop() {
        super.onStop();
        // Marks the list as stale for onResume. finishRecording then sends any voice note still
        // being recorded before the callbacks are cleared.
        this.needsResync = true;
        this.messageSender.listener = null;
        this.finishRecording();
        if (this.chatManager != null) {
            this.chatManager.messageListener = null;
            this.chatManager.typingListener = null;
            this.chatManager.statusListener = null;
            if (this.chatManager.newMessageListeners.contains(this.messageCallback)) {
                this.chatManager.newMessageListeners.remove(this.messageCallback);
            }
            this.chatManager.connectListeners.remove(this.refreshListener);
            this.chatManager.messagesListener = null;
            this.chatManager.deleteListener = null;
            this.chatManager.connectionListener = null;
            this.chatManager.presenceListener = null;
        }
        this.isSubscribed = false;
        // Saves the read time in seconds. The text left in the input is stored as the room's last
        // text, and onReady puts it back when the room is opened again.
        this.roomRepository.updateLastRead(this.roomId, System.currentTimeMillis() / 1000L);
        RoomStateRepository roomRepository = this.roomRepository;
        String roomId = this.roomId;
        final String textString = this.etInput.getTextString();
        Room room = roomRepository.findOrCreateRoom(roomId);
        room.setLastText(textString);
        roomRepository.roomRepository.save(room);
        this.roomRepository.save(this.room);
    }

    /**
     * Order matters: the client, recorder and room must exist before the list and handlers that
     * use them are built. If the room cannot be found the screen closes and nothing else is set
     * up.
     */
    @Override
    public final void onReady() {
        this.chatManager = ((App) this.context.getApplicationContext()).getSession();
        this.audioRecorder = AudioRecorder.Companion.getInstance();
        this.room = this.roomRepository.findAndCopy(this.roomId);
        if (this.room == null) {
            this.goBack();
            return;
        }
        this.roomName = this.presenter.getTitle();
        this.myMemberId = this.userSession.getOwnId();
        this.room.refresh();
        // A type-3 room gets no attachment button and no send/record switching. isInputEmpty is
        // forced false so the send icon stays visible, and the input takes a left margin in place
        // of the hidden attachment button.
        if (this.room.getType() == 3) {
            showMessage(R.string.event_chat_opened_with_manager);
            this.canAttach = false;
            this.showSendButton = false;
            this.isInputEmpty = false;
            this.flAttachment.setVisibility(8);
            final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.flInput.getLayoutParams();
            layoutParams.leftMargin = DeviceUtils.getDimensionPixelSize(R.dimen.chat_record_cancel_margin, this.context);
            this.flInput.setLayoutParams(layoutParams);
        }
        // Opening the room clears its unread counter and marks it read now.
        this.room.setNewMessageCounter(0);
        this.roomRepository.updateLastRead(this.roomId, System.currentTimeMillis() / 1000L);
        this.roomRepository.save(this.room);
        this.showHiddenMessages = this.roomRepository.findOrCreateRoom(this.roomId).isDisplayNotification();
        this.updateSendButton();
        this.messagesById = new SparseArray<>();
        // Fills the member map. In a non-public room currentMemberId ends as the last member in
        // the list who is not the current user.
        for (final Member member : this.room.getMemberList()) {
            final int f = member.getId();
            this.messagesById.put(f, member);
            if (!this.room.isPublic() && f != this.myMemberId) {
                this.currentMemberId = f;
            }
        }
        // Vertical and reversed, so position 0 is the newest message at the bottom and scrolling
        // up reaches older items.
        this.layoutManager = new LinearLayoutManager(this.context, 1, true);
        (this.scrollListener = new PagingScrollListener(this.layoutManager) {
            @Override public final void onLoadMore(final int page, final int totalItemsCount) {
                // Builds a string from the paging values without using it.
                new StringBuilder("loadMore: page - ").append(page).append(", totalItemsCount - ").append(totalItemsCount).append(", messageCount - ").append(ChatFragment.this.adapter.countMessages());
                // Asks for the page older than oldestMessageId. The answer arrives in
                // onLoadMessages, which moves the cursor.
                ChatFragment.this.isLoadingMore = true;
                ChatFragment.this.chatManager.getMessages(ChatFragment.this.room.getId(), ChatFragment.this.oldestMessageId, ChatFragment.this.lastMessageDate);
            }

            @Override
            public final void onUserScroll() {
                if (ChatFragment.this.etInput.hasFocus()) {
                    ChatFragment.this.hideKeyboard();
                    ChatFragment.this.etInput.clearFocus();
                }
            }
        }).hasMore = false;
        final DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Turning off change animations keeps the many notifyItemChanged calls for progress,
        // playing and delete state from cross-fading the rows.
        itemAnimator.setSupportsChangeAnimations(false);
        itemAnimator.setAddDuration(100L);
        this.rvMessages.setItemAnimator(itemAnimator);
        this.rvMessages.setItemViewCacheSize(50);
        this.rvMessages.setHasFixedSize(true);
        this.rvMessages.setDrawingCacheEnabled(true);
        this.rvMessages.setDrawingCacheQuality(1048576);
        this.rvMessages.setLayoutManager(this.layoutManager);
        this.rvMessages.addOnScrollListener(this.scrollListener);
        this.rvMessages.setAdapter(this.adapter = new MessengerAdapter(this.messagesById, this.room.isPublic(), DeviceUtils.getScreenSize((Activity) this.context).x, this, this.chatNetwork, this.context));
        // Each recycled row goes through clearMapOnRecycle to release map content.
        this.rvMessages.setRecyclerListener(ChatFragment::clearMapOnRecycle);
        // The adapter's streams drive the options dialog, location info, the media viewer and
        // resend. The error handlers do nothing, so an error ends that stream's subscription.
        this.adapter.longClicks().subscribe(message -> this.showMessageOptions(message), e -> ChatFragment.onMessageStreamError(e));
        this.adapter.locationClicks.subscribe(this::showLocationInfo, ChatFragment::onLocationStreamError);
        this.adapter.photoClicks.subscribe(this::openMediaViewer, ChatFragment::onClickStreamError);
        this.adapter.actionClicks.subscribe(message -> this.resendMessage(message), ChatFragment::onStatusStreamError);
        // Sends queued offline messages before the stored history is loaded and the room is
        // refreshed.
        this.messageSender.sendAllPending(this.context);
        this.messageSender.resendPendingText(this.context);
        this.loadInitialMessages();
        this.refreshRoom();
        // Restores the draft saved in onStop, trimmed. The button state follows it: a non-empty
        // draft shows send unless this is a type-3 room.
        final String c = this.roomRepository.findOrCreateRoom(this.roomId).getLastText();
        String trim = "";
        if (c != null) {
            trim = c.trim();
            this.etInput.setText(trim);
        }
        if (this.showSendButton) {
            this.isInputEmpty = TextUtils.isEmpty(trim);
        }
        // 4 is View.INVISIBLE and 0 is View.VISIBLE. The two icons swap while keeping their space
        // in flAction.
        this.ivSend.setVisibility(this.isInputEmpty ? 4 : 0);
        this.ivRecord.setVisibility(this.isInputEmpty ? 0 : 4);
        this.etInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override public final void onTextChanged(final String s) {
                final boolean empty = TextUtils.isEmpty(s);
                // Swaps the icons only when emptiness changes. The fade runs only after all three
                // views have been laid out with a non-zero size; otherwise the swap is instant.
                if (ChatFragment.this.showSendButton && ChatFragment.this.isInputEmpty != empty) {
                    ChatFragment.this.isInputEmpty = empty;
                    if (ChatFragment.this.flAction.getWidth() > 0 && ChatFragment.this.flAction.getHeight() > 0 && ChatFragment.this.ivSend.getWidth() > 0 && ChatFragment.this.ivSend.getHeight() > 0 && ChatFragment.this.ivRecord.getWidth() > 0 && ChatFragment.this.ivRecord.getHeight() > 0) {
                        TransitionManager.endTransitions(ChatFragment.this.flAction);
                        final Fade transition = new Fade();
                        transition.setDuration(100L);
                        TransitionManager.beginDelayedTransition(ChatFragment.this.flAction, transition);
                    }
                    ChatFragment.this.ivSend.setVisibility(ChatFragment.this.isInputEmpty ? 4 : 0);
                    ChatFragment.this.ivRecord.setVisibility(ChatFragment.this.isInputEmpty ? 0 : 4);
                }
                // Each non-empty change sends a key press to the room, which other members'
                // screens receive as a typing event, but only when online and connected.
                if (!TextUtils.isEmpty(s) && DeviceUtils.isOnline(ChatFragment.this.context) && ChatFragment.this.chatManager.isConnected()) {
                    ChatFragment.this.chatManager.sendKeyPress();
                }
            }
        });
        // Cancels the system notification posted under the room id's hashCode, since the room is
        // now open.
        final int hashCode = this.roomId.hashCode();
        final Context context2 = this.context;
        ((NotificationManager) context2.getSystemService("notification")).cancel(hashCode);
        // A long press starts recording; startRecording returns false so the press is not
        // consumed.
        this.flAction.setOnLongClickListener(this::startRecording);
        // Handles the gesture after the long press: release sends the voice note, and dragging
        // left moves the button and fades the hint until the cancel threshold.
        this.flAction.setOnTouchListener(new View.OnTouchListener() {
            float touchOffset;

            @Override
            public final boolean onTouch(final View view, final MotionEvent motionEvent) {
                // ACTION_DOWN records the offset between the button and the finger before
                // recording starts, so later moves keep the button under the finger.
                if (motionEvent.getAction() == 0) {
                    this.touchOffset = view.getX() - motionEvent.getRawX();
                }
                // Returning false before recording lets the view keep detecting the long press.
                if (!ChatFragment.this.isRecordStarted) {
                    return false;
                }
                if (ChatFragment.this.isInputEmpty && !ChatFragment.this.isSwipeCancelled) {
                    switch (motionEvent.getAction()) {
                        // ACTION_UP: the button returns to its start position and size and the
                        // recording is sent. A synthetic up from resetRecordingState also lands
                        // here, but then isRecording is already false and finishRecording does
                        // nothing.
                        case 1: {
                            ChatFragment.this.isRecordStarted = false;
                            ChatFragment.this.ivRecord.animate().scaleX(1.0F).scaleY(1.0F).setDuration(100L).start();
                            view.animate().x(ChatFragment.this.startX).setDuration(100L).start();
                            ChatFragment.this.finishRecording();
                            return true;
                        }
                        // ACTION_MOVE: the new x is clamped so the button never moves right of
                        // startX.
                        case 2: {
                            if (ChatFragment.this.isSwipeCancelled) {
                                return false;
                            }
                            float n = motionEvent.getRawX() + this.touchOffset;
                            if (n >= ChatFragment.this.startX) {
                                n = ChatFragment.this.startX;
                            } else if (n <= ChatFragment.this.cancelThresholdX) {
                                ChatFragment.this.isSwipeCancelled = true;
                                ChatFragment.this.ivRecord.animate().scaleX(1.0F).scaleY(1.0F).setDuration(100L).start();
                                view.animate().x(ChatFragment.this.startX).setDuration(100L).start();
                                File recording = null;
                                if (ChatFragment.this.recordingFile != null) {
                                    recording = new File(ChatFragment.this.recordingFile.getAbsolutePath());
                                }
                                ChatFragment.this.resetRecordingState();
                                if (recording != null && recording.exists()) {
                                    recording.delete();
                                }
                                return false;
                            }
                            view.animate().x(n).setDuration(0L).start();
                            // Hint alpha falls linearly to zero at the threshold. Example: startX
                            // 800 gives threshold 400; at x 600 the alpha is (600-400)/400 = 0.5.
                            // The hint also follows the button on its left.
                            ChatFragment.this.tvSwipeToCancel.animate().alpha((n - ChatFragment.this.cancelThresholdX) / ChatFragment.this.cancelThresholdX).x(n - ChatFragment.this.tvSwipeToCancel.getWidth() - ChatFragment.this.cancelOffset).setDuration(0L).start();
                            return true;
                        }
                        default: {
                            return false;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Only notification rows hold a GoogleMap. Clearing it and setting map type 0
     * (GoogleMap.MAP_TYPE_NONE) lets the recycled row start empty.
     */
    private static void clearMapOnRecycle(final RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof MessengerNotificationViewHolder) {
            final GoogleMap googleMap = ((MessengerNotificationViewHolder) viewHolder).googleMap;
            if (googleMap != null) {
                googleMap.clear();
                googleMap.setMapType(0);
            }
        }
    }

    /**
     * Without the record permission the permission is requested and nothing starts. Recording is
     * only possible while the input is empty, so typed text blocks it.
     */
    private boolean startRecording(final View w) {
        if (!PermissionUtils.hasSelfPermissions(this.context, new String[]{"android.permission.RECORD_AUDIO"})) {
            ChatPermissionHelper.requestAudio(this);
            return false;
        }
        if (!this.isInputEmpty) {
            return false;
        }
        this.isRecordStarted = true;
        // The fade runs only when every view it animates has a size; otherwise the recording UI
        // appears at once.
        if (this.clRoot.getWidth() > 0 && this.clRoot.getHeight() > 0 && this.tvSwipeToCancel.getWidth() > 0 && this.tvSwipeToCancel.getHeight() > 0 && this.tvRecordingTime.getWidth() > 0 && this.tvRecordingTime.getHeight() > 0 && this.vRecordingIndicator.getWidth() > 0 && this.vRecordingIndicator.getHeight() > 0 && this.etInput.getWidth() > 0 && this.etInput.getHeight() > 0 && this.flAttachment.getWidth() > 0 && this.flAttachment.getHeight() > 0) {
            TransitionManager.endTransitions(this.clRoot);
            final Fade transition = new Fade();
            transition.setDuration(100L);
            TransitionManager.beginDelayedTransition(this.clRoot, transition);
        }
        this.tvSwipeToCancel.setVisibility(0);
        this.tvRecordingTime.setVisibility(0);
        this.vRecordingIndicator.setVisibility(0);
        this.etInput.setVisibility(4);
        this.flAttachment.setVisibility(4);
        this.startX = w.getX();
        // Example: a button at x 800 cancels when dragged to x 400 or less.
        this.cancelThresholdX = this.startX / 2.0f;
        this.cancelOffset = -DeviceUtils.getDimensionPixelSize(R.dimen.chat_record_cancel_offset, this.context);
        this.ivRecord.animate().scaleX(2.0f).scaleY(2.0f).setDuration(100L).start();
        this.tvSwipeToCancel.animate().alpha(1.0f).x(w.getX() - this.tvSwipeToCancel.getWidth() - this.cancelOffset).setDuration(0L).start();
        // isRecording guards against a second long press starting another file while one is being
        // recorded.
        if (!this.isRecording) {
            this.isRecording = true;
            // Each voice note gets a random file name in the cache directory, with the extension
            // .m4a.
            this.recordingFile = new File(this.context.getCacheDir() + File.separator + UUID.randomUUID().toString() + ".m4a");
            this.audioRecorder.setOutputFile(this.recordingFile);
            this.audioRecorder.start();
            this.updateRecordingTime();
            // The timer first fires one second in. updateRecordingTime has already shown 00:00, so
            // each tick shows the next second.
            this.recordingTimer = Observable.interval(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onRecordTick, ChatFragment::onRecordingTimerError);
        }
        return false;
    }

    /**
     * Closes the room on the client and disposes the status store's subscriptions.
     * finishTyping(false) stops the typing timer without touching the toolbar; any exception there
     * is ignored.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        this.chatManager.closeRoom();
        this.chatNetwork.disposables.dispose();
        try {
            this.finishTyping(false);
        }
        catch (Exception ex) {}
    }

    @Override
    public void onRequestPermissionsResult(final int i, final String[] s, final int[] is) {
        super.onRequestPermissionsResult(i, s, is);
        // Permission results go to ChatPermissionHelper, which pairs them with the camera and
        // audio requests made from this fragment.
        ChatPermissionHelper.onRequestPermissionsResult(this, i, is);
    }

    @Override
    public void onActivityResult(final int i, final int resultCode, final Intent intent) {
        // Only results for request 3531 that end with Activity.RESULT_OK (-1) are handled here;
        // everything else goes to the superclass. The result_type extra chooses between one photo
        // and a list of selected photos.
        if (resultCode == -1 && i == 3531) {
            if (intent != null) {
                switch (intent.getIntExtra("result_type", -1)) {
                    case 3533: {
                        // A single photo arrives as a Uri; its encoded path is decoded again in
                        // sendMediaFile.
                        this.sendMediaFile(((Uri) intent.getParcelableExtra("photo_uri")).getEncodedPath(), MessageType.PHOTO, true);
                        break;
                    }
                    case 3532: {
                        final ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("SELECTED_PHOTOS");
                        this.room.getId();
                        this.userSession.getOwnId();
                        this.presenter.getRoomId();
                        final List<String> list = new ArrayList<String>();
                        // Paths that no longer exist are skipped. Each remaining file is sent as a
                        // separate photo message.
                        for (final String pathname : stringArrayListExtra) {
                            final File file = new File(pathname);
                            if (file.exists()) {
                                final String encodedPath = Uri.fromFile(file).getEncodedPath();
                                list.add(encodedPath);
                                this.sendMediaFile(encodedPath, MessageType.PHOTO, false);
                            }
                        }
                        break;
                    }
                }
            }
        }
        else {
            super.onActivityResult(i, resultCode, intent);
        }
    }

    @Override
    public final void addListener(final ChatMessage chatMessage) {
        new StringBuilder("with params: baseMessage = [").append(chatMessage).append(']');
        if (chatMessage instanceof LocalMessage) {
            return;
        }
        if (!(chatMessage instanceof Message)) {
            return;
        }
        final Message message = (Message) chatMessage;
        final String g = message.getCachedAudioPath();
        boolean b;
        // Downloads when there is no cached path, or when the cached file was deleted.
        if (TextUtils.isEmpty(g) || !new File(g).exists()) {
            b = true;
        }
        else {
            b = false;
        }
        if (!b) {
            return;
        }
        new StringBuilder("with params: message = [").append(message).append(']');
        final String t = message.getId();
        // A running download for the same message id is not started twice.
        if (this.downloadSubscriptions.containsKey(t)) {
            return;
        }
        final String a = message.getFileUrl().getOrigin();
        if (TextUtils.isEmpty(a)) {
            return;
        }
        // The local file name is the part of the origin URL from the last slash on, placed under
        // the app files directory.
        final String substring = a.substring(a.lastIndexOf("/"));
        // On success onDownloaded records the path and redraws the row. The entry in
        // downloadSubscriptions is removed on error or disposal.
        this.downloadSubscriptions.put(t, this.audioController.downloadFile(a, t, new File(this.context.getFilesDir(), substring).getAbsolutePath(), this.progressObserver).observeOn(AndroidSchedulers.mainThread()).doOnDispose(() -> this.removeDownload(t)).subscribe(file -> this.onDownloaded(message, file), e -> { this.removeDownload(t); ChatFragment.onDownloadError(e); }));
    }

    @Override
    public final void removeListener(final ChatMessage s) {
        new StringBuilder("with params: baseMessage = [").append(s).append(']');
        if (s.isPlaying()) {
            this.audioPlayer.stop();
            this.setPlaying(false, s);
            this.playingMessage = null;
            return;
        }
        final File file = new File(s.getAudioPath());
        PlaybackRequest.PlaybackRequestBuilder playbackRequestBuilder;
        // Source type 1 is used with a file and 3 with a URL.
        if (file.exists()) {
            playbackRequestBuilder = new PlaybackRequest.PlaybackRequestBuilder();
            playbackRequestBuilder.file = file;
            playbackRequestBuilder.sourceType = 1;
        }
        else {
            final String value = s.getFileUrlInfo().getOrigin();
            playbackRequestBuilder = new PlaybackRequest.PlaybackRequestBuilder();
            playbackRequestBuilder.url = value;
            playbackRequestBuilder.sourceType = 3;
        }
        playbackRequestBuilder.looping = false;
        final PlaybackRequest playbackRequest = new PlaybackRequest(playbackRequestBuilder, (byte) 0);
        // The message playing before is marked stopped first, so at most one row shows as playing.
        if (this.playingMessage != null) {
            this.setPlaying(false, this.playingMessage);
        }
        // The player works on an io thread and the row updates on the main thread. true marks the
        // message as playing; on completion the message in playingMessage is marked stopped.
        this.audioPlayer.play(playbackRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
            if (aBoolean) {
                this.setPlaying(true, s);
                this.playingMessage = s;
            }
        }, ChatFragment::onPlaybackError, () -> {
            if (this.playingMessage == null) {
                return;
            }
            this.setPlaying(false, this.playingMessage);
        });
    }

    @Override
    public final void parseArguments(final Bundle bundle) {
        this.roomId = bundle.getString("key_room_id");
    }

    @Override
    public final int getSoftInputMode() {
        // 16 is WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE, so the window shrinks for the
        // keyboard and keeps the input visible.
        return 16;
    }

    @Override
    public final String getTitle() {
        return "ChatFragment";
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // The host must implement ChatNavigator for goBack and openMediaViewer to work; otherwise
        // navigator stays null.
        if (context instanceof ChatNavigator) {
            this.navigator = (ChatNavigator) context;
        }
    }

    @Override
    public final void onUploadProgress(final String str, final TransferState transferState, final int n) {
        final LocalMessage notification = this.adapter.findNotification(str);
        if (notification == null) {
            return;
        }
        int progress;
        if (n >= 5) {
            progress = n;
        }
        else {
            progress = 5;
        }
        notification.setProgress(progress);
        this.adapter.notifyItemChanged(this.adapter.indexOf((ChatMessage) notification));
    }

    /**
     * This callback can arrive off the main thread, so the adapter is changed on the UI thread.
     */
    @Override
    public final void onMessageFailed(final String str, final Throwable t) {
        ((Activity) this.context).runOnUiThread(() -> this.markMessageFailed(str));
    }

    /**
     * Marks the matching local message as failed so its row can offer resend; any exception while
     * doing so is ignored.
     */
    private void markMessageFailed(final String anObject) {
        try {
            final LocalMessage notification = this.adapter.findNotification(anObject);
            if (notification == null) {
                return;
            }
            notification.applyUploadState(UploadStatus.ERROR);
            this.adapter.notifyItemChanged(this.adapter.indexOf((ChatMessage) notification));
        }
        catch (Exception ex) {}
    }

    @Override
    public final void onLoad() {
        this.showHiddenMessages = !this.showHiddenMessages;
        final RoomStateRepository roomRepository = this.roomRepository;
        final Room roomInfo = roomRepository.findOrCreateRoom(this.roomId);
        roomInfo.setDisplayNotification(this.showHiddenMessages);
        roomRepository.roomRepository.save(roomInfo);
        final boolean showHiddenMessages = this.showHiddenMessages;
        if (showHiddenMessages) {
            final int firstVisibleItemPosition2 = this.layoutManager.findFirstVisibleItemPosition();
            final MessengerAdapter adapter = this.adapter;
            long c = 0L;
            // With more than 20 messages loaded, the date of the oldest non-deleted message (the
            // last index, since the list is newest first) bounds the query. Messages from then
            // until now are fetched again with hidden ones included; otherwise the recent set is
            // used.
            if (adapter.countMessages() > 20) {
                for (int n = adapter.getItemCount() - 1; n >= 0; --n) {
                    final ChatMessage chatMessage = adapter.getItem(n);
                    if (!chatMessage.isDeleted()) {
                        c = chatMessage.getMessageDate();
                        break;
                    }
                }
            }
            final List<ChatMessage> list = (c == 0L) ? this.chatService.getRecentMessages(this.roomId, true) : this.chatService.getMessagesBetween(this.roomId, c, System.currentTimeMillis() / 1000L);
            this.adapter.addAll(list);
            // Follows the newest message only if the user was already at the bottom.
            if (firstVisibleItemPosition2 == 0) {
                this.rvMessages.smoothScrollToPosition(0);
            }
        }
        else {
            final MessengerAdapter adapter2 = this.adapter;
            // Removes hidden messages in place; i steps back after each removal so the item that
            // moves into the slot is still checked.
            for (int i = 0; i < adapter2.getItemCount(); ++i) {
                final ChatMessage chatMessage2 = adapter2.getItem(i);
                if (chatMessage2 instanceof Message) {
                    if (MemberInfoFormatter.isHidden((Message) chatMessage2)) {
                        adapter2.removeMessage(chatMessage2);
                        --i;
                    }
                }
            }
        }
        // Called here because it sets the toolbar's right icon to match the new show-hidden state.
        this.updateSendButton();
    }

    @Override
    public final void setupToolbar() {
        String title = "";
        String avatarUrl = "";
        int memberId = -1;
        String subtitle;
        String memberName;
        boolean showAvatar;
        boolean bindMember;
        boolean showMenu;
        if (this.room != null) {
            if (!this.room.isPublic()) {
                // A type-3 room gets a fixed title with the product name, a fixed online subtitle,
                // and no avatar or menu.
                if (this.room.getType() == 3) {
                    title = this.getString(R.string.chat_with_circle_title, this.getString(R.string.product_name));
                    subtitle = this.getString(R.string.chat_online);
                    memberName = "";
                    showAvatar = false;
                    bindMember = false;
                    showMenu = false;
                }
                else {
                    // the first member that is not the current user is the chat partner
                    Member partner = null;
                    final Iterator iterator = this.room.getMemberList().iterator();
                    while (iterator.hasNext()) {
                        final Member member = (Member) iterator.next();
                        if (member.getId() != this.myMemberId) {
                            partner = member;
                            break;
                        }
                    }
                    subtitle = "";
                    showAvatar = true;
                    if (partner == null) {
                        memberName = "";
                        bindMember = false;
                    }
                    else {
                        memberName = partner.getName();
                        memberId = partner.getId();
                        if (TextUtils.isEmpty(memberName)) {
                            title = memberName;
                        }
                        else {
                            // Capitalizes only the first letter, so a partner named "ann" gives
                            // the title "Ann"; an empty name is used as is.
                            title = memberName.substring(0, 1).toUpperCase() + memberName.substring(1, memberName.length());
                        }
                        avatarUrl = partner.getAvatar();
                        // isDirectChat stores whether the partner has an avatar.
                        this.isDirectChat = partner.hasAvatar();
                        bindMember = true;
                    }
                    showMenu = true;
                }
            }
            else {
                title = this.getString(R.string.chat_room_title, this.roomName);
                final RealmList members = this.room.getMemberList();
                final int size = members.size();
                subtitle = "";
                // Lists every member, with the current user shown by the chat_member_you string.
                // Example: members [me, X, Y] give "<you>, X, Y", with no comma after the last
                // name.
                for (int i = 0; i < size; i++) {
                    final Member member = (Member) members.get(i);
                    if (member.getId() == this.myMemberId) {
                        subtitle = subtitle + this.getString(R.string.chat_member_you);
                    }
                    else {
                        subtitle = subtitle + member.getName();
                    }
                    if (i != size - 1) {
                        subtitle = subtitle + ", ";
                    }
                }
                memberName = "";
                showAvatar = false;
                bindMember = false;
                showMenu = true;
            }
        }
        else {
            subtitle = "";
            memberName = "";
            showAvatar = true;
            bindMember = false;
            showMenu = false;
        }
        final ChatViewHolder chatViewHolder = (ChatViewHolder) this.getHolderView();
        chatViewHolder.setTitle(title);
        chatViewHolder.setLeftActionVisible(true);
        chatViewHolder.setLeftIcon(R.drawable.ic_toolbar_back);
        // With a menu, the right action shows the menu icon first; updateSendButton then replaces
        // it with the show or hide hidden messages icon.
        if (showMenu) {
            chatViewHolder.setRightActionVisible(true, true);
            chatViewHolder.setRightIcon(R.drawable.ic_toolbar_menu);
            this.updateSendButton();
        }
        if (showAvatar) {
            // An empty avatar URL falls back to the default avatar image.
            if (TextUtils.isEmpty(avatarUrl)) {
                chatViewHolder.imageView.setImageResource(R.drawable.ic_avatar_default);
            }
            else {
                ImageLoader.instance.loadImage(avatarUrl, chatViewHolder.imageView);
            }
        }
        // The holder's position, messageId and messageType fields receive the partner's id, name
        // and avatar URL.
        if (bindMember) {
            chatViewHolder.position = memberId;
            chatViewHolder.messageId = memberName;
            chatViewHolder.messageType = avatarUrl;
        }
        chatViewHolder.imageView.setVisibility(showAvatar ? 0 : 8);
        chatViewHolder.updateText(subtitle);
        // Kept so that finishTyping can restore it after typing names have replaced it.
        this.subtitle = subtitle;
    }

    @Override
    public final void onMessageCancelled(final String str) {
        final LocalMessage notification = this.adapter.findNotification(str);
        if (notification == null) {
            return;
        }
        notification.applyUploadState(UploadStatus.UPLOADED);
        this.adapter.notifyItemChanged(this.adapter.indexOf((ChatMessage) notification));
    }

    @Override
    public final void onMessageSending(final LocalMessage obj) {
        new StringBuilder("with params: localMessage = [").append(obj).append(']');
        // Local messages from other rooms also reach this listener and are ignored.
        if (!obj.getRoomId().equals(this.room.getId())) {
            return;
        }
        this.addMessage(obj);
    }

    @Override
    public final void onMessageCreated(final LocalMessage obj) {
        new StringBuilder("with params: localMessage = [").append(obj).append(']');
        if (!obj.getRoomId().equals(this.room.getId())) {
            return;
        }
        this.addMessage(obj);
    }

    @OnClick
    protected void actionAttachmentClick() {
        ChatPermissionHelper.requestCamera(this);
    }

    public final void goBack() {
        this.navigator.closeChat();
    }

    @OnClick
    protected void actionClick() {
        if (this.isInputEmpty) {
            ChatPermissionHelper.requestAudio(this);
            this.tvAudioHintBubble.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    try {
                        ChatFragment.this.tvAudioHintBubble.setVisibility(View.GONE);
                    }
                    catch (Exception ex) {}
                }
            }, 2000L);
        }
        // Only trimmed, non-empty text is sent, so a tap with only spaces sends nothing.
        final String trim = this.etInput.getText().toString().trim();
        if (trim.isEmpty()) {
            return;
        }
        // The text becomes a LocalMessage of type 772 addressed to both the presenter's room id
        // and the room's id.
        final LocalMessage notificationMessage = new LocalMessage(this.userSession.getOwnId(), this.presenter.getRoomId(), this.room.getId());
        notificationMessage.setText(trim);
        notificationMessage.setType(772);
        if (DeviceUtils.isOnline(this.context)) {
            final MessageSender sender = this.messageSender;
            final Context context = this.context;
            new StringBuilder("sendText: localMessage - ").append(notificationMessage.toString());
            final String localRoomId = notificationMessage.getRoomId();
            final Realm realm = Realm.getDefaultInstance();
            // Loads this room's queued local messages from Realm. The instance is closed right
            // after the query.
            final List<LocalMessage> pending = MessageStore.create(realm).getMessagesByRoom(localRoomId);
            realm.close();
            // When queued messages exist and no sync is running, the new text is saved and sent
            // with the queue as one batch. Otherwise it is sent directly; if that fails it is
            // saved and, unless a sync is running, the queue including it is sent.
            if (!sender.syncing && !pending.isEmpty()) {
                MessageSender.saveMessage(notificationMessage);
                pending.add(notificationMessage);
                sender.sendQueued(pending, context);
            }
            else {
                pending.add(notificationMessage);
                if (!sender.repository.sendTextMessage(notificationMessage)) {
                    MessageSender.saveMessage(notificationMessage);
                    if (!sender.syncing) {
                        sender.sendQueued(pending, context);
                    }
                }
            }
        }
        else {
            // Offline, the message is only stored through the message repository.
            this.chatService.saveMedia(notificationMessage);
        }
        // The input is cleared and the message is shown right away in every case, before any
        // server result.
        this.etInput.setText("");
        this.addMessage(notificationMessage);
    }

    @OnClick
    void actionMapClick() {
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_chat;
    }

    @Override
    public final int getTitleResId() {
        return R.string.screen_chat;
    }

    /**
     * Adds the messages and scrolls to position 0, the newest message at the bottom.
     */
    private void displayMessages(final List messagesList) {
        this.adapter.addAll(messagesList);
        this.scrollToPosition(0);
    }

    /**
     * Sets the toolbar's right icon from showHiddenMessages: hide when hidden messages are shown,
     * show when they are filtered.
     */
    private void updateSendButton() {
        ((ChatViewHolder) this.getHolderView()).setRightIcon(this.showHiddenMessages ? R.drawable.ic_chat_hide_hidden : R.drawable.ic_chat_show_hidden);
    }

    /**
     * Local messages have no remote file, so only a Message opens the viewer with its sender, date
     * and origin URL.
     */
    private void openMediaViewer(final Pair<ChatMessage, View> obj) {
        new StringBuilder("with params: baseMessageViewPair = [").append(obj).append(']');
        final ChatMessage first = obj.first;
        if (first instanceof LocalMessage) {
            return;
        }
        final Message message = (Message) first;
        final FileUrl n = message.getFileUrl();
        this.navigator.openMedia(message.getSenderName(), message.getDate(), n.getOrigin());
    }

    /**
     * Index -1 means the message is no longer in the list, so nothing is redrawn.
     */
    private void setPlaying(final boolean playing, final ChatMessage obj) {
        new StringBuilder("with params: playing = [").append(playing).append("], baseMessage = [").append(obj).append(']');
        final int index = this.adapter.indexOf(obj);
        if (index == -1) {
            return;
        }
        this.adapter.getItem(index).setPlaying(playing);
        this.adapter.notifyItemChanged(index);
    }

    private void removeDownload(final String s) throws Exception {
        this.downloadSubscriptions.remove(s);
    }

    /**
     * Stores the downloaded path on the message, saves it, and redraws its row so the audio can be
     * played from the file.
     */
    private void onDownloaded(final Message message, final File file) throws Exception {
        message.setCachedAudioPath(file.getAbsolutePath());
        this.chatService.save(message);
        this.adapter.notifyItemChanged(this.adapter.indexOf((ChatMessage) message));
    }

    private static void onDownloadError(final Throwable t) throws Exception {
    }

    /**
     * Tapping a row's action on a local message in ERROR marks it UPLOADING, adds it again and
     * sends it again. For any other upload state the message is dropped from the sender.
     */
    private void resendMessage(final ChatMessage obj) {
        new StringBuilder("with params: baseMessage = [").append(obj).append(']');
        if (!(obj instanceof LocalMessage)) {
            return;
        }
        final LocalMessage notificationMessage = (LocalMessage) obj;
        if (UploadStatus.parse(notificationMessage.getFileState()) == UploadStatus.ERROR) {
            notificationMessage.applyUploadState(UploadStatus.UPLOADING);
            this.addMessage(notificationMessage);
            this.messageSender.sendMessage(notificationMessage, this.context);
        }
        else {
            this.messageSender.dropMessage(notificationMessage);
        }
    }

    private void onRecordTick(final Long n) throws Exception {
        this.updateRecordingTime();
    }

    /**
     * Shows the elapsed time as mm:ss, then counts up. Example: recordingSeconds 75 shows 01:15
     * and becomes 76 for the next tick.
     */
    private void updateRecordingTime() {
        final int n = this.recordingSeconds / 60;
        final int n2 = this.recordingSeconds % 60;
        this.tvRecordingTime.setText(String.format("%02d", n) + ":" + String.format("%02d", n2));
        ++this.recordingSeconds;
    }

    private static void onRecordingTimerError(final Throwable t) throws Exception {
    }

    /**
     * Brings the input back from the recording state, stops the timer and the recorder, and clears
     * the file. Callers that need the file must read its path first, as finishRecording and the
     * swipe-cancel path do.
     */
    private void resetRecordingState() {
        this.isSwipeCancelled = false;
        this.isRecording = false;
        this.recordingSeconds = 0;
        // Same layout check as in startRecording before the fade.
        if (this.clRoot.getWidth() > 0 && this.clRoot.getHeight() > 0 && this.tvSwipeToCancel.getWidth() > 0 && this.tvSwipeToCancel.getHeight() > 0 && this.tvRecordingTime.getWidth() > 0 && this.tvRecordingTime.getHeight() > 0 && this.vRecordingIndicator.getWidth() > 0 && this.vRecordingIndicator.getHeight() > 0 && this.etInput.getWidth() > 0 && this.etInput.getHeight() > 0 && this.flAttachment.getWidth() > 0 && this.flAttachment.getHeight() > 0) {
            TransitionManager.endTransitions(this.clRoot);
            final Fade transition = new Fade();
            transition.setDuration(100L);
            TransitionManager.beginDelayedTransition(this.clRoot, transition);
        }
        this.tvSwipeToCancel.setVisibility(8);
        this.tvRecordingTime.setVisibility(8);
        this.vRecordingIndicator.setVisibility(8);
        this.etInput.setVisibility(0);
        this.flAttachment.setVisibility(0);
        // Sends a synthetic ACTION_UP (action 1) to flAction to end a gesture that is still
        // active. The touch listener sees it with isRecording already false, so nothing is sent.
        if (this.isRecordStarted) {
            // finish the pending touch gesture on the record button
            this.flAction.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 100L, 1, 0.0f, 0.0f, 0));
        }
        if (this.recordingTimer != null) {
            if (!this.recordingTimer.isDisposed()) {
                this.recordingTimer.dispose();
            }
            this.recordingTimer = null;
        }
        this.audioRecorder.stop();
        this.recordingFile = null;
    }

    /**
     * Does nothing unless a recording is running. The path is read before resetRecordingState
     * clears it, and the file is sent only after the recorder has stopped.
     */
    private void finishRecording() {
        if (!this.isRecording) {
            return;
        }
        final String absolutePath = this.recordingFile.getAbsolutePath();
        this.resetRecordingState();
        this.sendMediaFile(absolutePath, MessageType.AUDIO, true);
    }

    /**
     * Shows an event message for the type, decodes the URL-encoded path, and hands the file to the
     * sender. If decoding fails nothing is sent. The flag passed in is true for audio and a single
     * photo and false for each photo of a multi-selection.
     */
    private void sendMediaFile(final String s, final MessageType messageType, final boolean b) {
        int n;
        switch (messageType) {
            case TEXT: {
                n = R.string.event_chat_sent_text;
                break;
            }
            case PHOTO: {
                n = R.string.event_chat_sent_photo;
                break;
            }
            case AUDIO: {
                n = R.string.event_chat_sent_audio;
                break;
            }
            default: {
                n = -1;
                break;
            }
        }
        if (n != -1) {
            showMessage(n);
        }
        String decode;
        // Paths taken from Uri.getEncodedPath contain escapes such as %20, which must be decoded
        // for the real file name.
        try {
            decode = URLDecoder.decode(s, "UTF-8");
        }
        catch (UnsupportedEncodingException ex) {
            return;
        }
        this.messageSender.sendFile(this.userSession.getOwnId(), this.presenter.getRoomId(), this.room.getId(), messageType, new File(decode), b, this.context);
    }

    private void showLocationInfo(final Pair<Integer, LatLng> pair) {
        // Reacts to location clicks only for a hidden Message dated within the last month that
        // carries a LocationInfo.
        this.hideKeyboard();
        final ChatMessage chatMessage = this.adapter.getItem(pair.first);
        if (!(chatMessage instanceof Message)) {
            return;
        }
        final Message message = (Message) chatMessage;
        if (!MemberInfoFormatter.isHidden(message)) {
            return;
        }
        final long w = message.getDate();
        final Calendar instance = Calendar.getInstance();
        // Calendar field 2 is Calendar.MONTH, so the cutoff is one month before now; it is
        // compared in seconds with the message date.
        instance.add(2, -1);
        if (w < instance.getTimeInMillis() / 1000L) {
            return;
        }
        final LocationInfo q = message.getNotification();
        if (q == null) {
            return;
        }
        final int z = message.getSenderId();
        final double b = q.getLatitude();
        final double c = q.getLongitude();
        final long w2 = message.getDate();
        new StringBuilder("with params: memberId = [").append(z).append("], latitude = [").append(b).append("], longitude = [").append(c).append("], date = [").append(w2).append(']');
    }

    private void setConnectingState() {
        this.showConnectState(ConnectState.CONNECTING);
    }

    /**
     * Runs from onReady and again on every reconnect through refreshListener. It reopens the room,
     * asks for messages up to now, sends pending messages, marks the room seen and updates the
     * connection banner.
     */
    private void refreshRoom() {
        if (this.room == null) {
            return;
        }
        this.isSubscribed = true;
        this.chatManager.openRoom(this.room.getId());
        this.chatManager.getMessages(this.room.getId(), this.oldestMessageId, System.currentTimeMillis() / 1000L);
        this.messageSender.sendAllPending(this.context);
        this.loadRoomOnUi();
        this.showConnectState(this.chatManager.isConnected() ? ConnectState.CONNECTED : ConnectState.CONNECTING);
    }

    /**
     * Marks the room seen on the client; the rest runs on the UI thread only while an activity is
     * attached.
     */
    private void loadRoomOnUi() {
        this.chatManager.setRoomSeen(this.room);
        final Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> this.reloadRoomMessages());
    }

    /**
     * Clears the unread counter and passes the room's stored DeletedMessage records, the ones
     * deleteMessageInternal saves, to the client.
     */
    private void reloadRoomMessages() {
        this.room.setNewMessageCounter(0);
        if (this.roomRepository != null) {
            this.roomRepository.save(this.room);
        }
        final ChatClient chatManager = this.chatManager;
        final MessageRepository chatService = this.chatService;
        final String c = this.room.getId();
        chatManager.handleDeletedMessages(chatService.avatarRepository.getByRoomId(c));
    }

    /**
     * Server deletions for other rooms, or arriving while detached, are ignored. A matching one
     * shows the message as deleted for everyone.
     */
    private void onMessageDeleted(final String s, final String s2) {
        if (!this.isAdded()) {
            return;
        }
        if (!this.room.getId().equals(s)) {
            return;
        }
        ((Activity) this.context).runOnUiThread(() -> this.removeMessageById(s2));
    }

    private void removeMessageById(final String str) {
        this.markMessageDeleted(str, true);
    }

    /**
     * Deleted and edited messages get no options. The dialog title text depends on the message
     * type: the text itself for text and bot messages, a fixed label for the others.
     */
    private void showMessageOptions(final ChatMessage baseMessage) {
        if (baseMessage.isDeleted()) {
            return;
        }
        if (baseMessage instanceof Message && ((Message) baseMessage).isEdited()) {
            return;
        }
        String s = "";
        switch (baseMessage.getParsedMessageType()) {
            case TEXT: {
                s = baseMessage.getTextContent();
                break;
            }
            case PHOTO: {
                s = this.getString(R.string.chat_last_message_photo);
                break;
            }
            case AUDIO: {
                s = this.getString(R.string.chat_last_message_audio);
                break;
            }
            case NOTIFICATION: {
                s = this.getString(R.string.chat_last_message_notification);
                break;
            }
            case BOT: {
                s = baseMessage.getTextContent();
                break;
            }
            default: {
                break;
            }
        }
        final MessengerDialog messengerDialog = new MessengerDialog(s, (Activity) this.context, new MessengerDialog.ActionListener() {
            @Override
            public final void onCopy() {
                final ChatFragment fragment = ChatFragment.this;
                final String label = ChatFragment.this.getString(R.string.chat_copied);
                final String text = baseMessage.getTextContent();
                // Copies the message text to the clipboard and confirms with a short toast (length
                // 0 is Toast.LENGTH_SHORT); without a clipboard service nothing happens.
                final ClipboardManager clipboard = (ClipboardManager) fragment.context.getSystemService("clipboard");
                final ClipData data = ClipData.newPlainText(label, text);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(data);
                    Toast.makeText(fragment.context, label, 0).show();
                }
            }

            @Override
            public final void onShare() {
                // Shares the text as text/plain through the system chooser.
                final String chooserTitle = ChatFragment.this.getString(R.string.chat_share_chooser);
                final String subject = ChatFragment.this.getString(R.string.chat_share_subject);
                final String text = baseMessage.getTextContent();
                final Context context = ChatFragment.this.context;
                final Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", subject);
                intent.putExtra("android.intent.extra.TEXT", text);
                context.startActivity(Intent.createChooser(intent, chooserTitle));
            }

            @Override
            public final void onDeleteForEveryone() {
                ChatFragment.this.deleteMessageInternal(baseMessage, true);
            }

            @Override
            public final void onDeleteForMyself() {
                ChatFragment.this.deleteMessageInternal(baseMessage, false);
            }
        });
        final int f = baseMessage.getMessageTypeCode();
        // Copy and share stay visible only for type codes 772, 7722, 771 and 7711.
        if (f != 772 && f != 7722 && f != 771 && f != 7711) {
            messengerDialog.tvCopy.setVisibility(8);
            messengerDialog.tvShare.setVisibility(8);
        }
        // Delete for everyone is hidden when MessageFilter does not allow it for the current user,
        // and always for local messages.
        if (!MessageFilter.canDeleteForEveryone(baseMessage, this.userSession.getOwnId()) || baseMessage instanceof LocalMessage) {
            messengerDialog.tvDeleteForEveryone.setVisibility(8);
        }
        messengerDialog.dialog.show();
    }

    /**
     * A local message is dropped from the sender, removed from storage by its local id and removed
     * from the list. A sent message gets delete status 2 for everyone or 1 for myself. That status
     * is stored as a DeletedMessage record and sent to the server, then the list is updated
     * through markMessageDeleted.
     */
    private void deleteMessageInternal(final ChatMessage anObject, final boolean b) {
        new StringBuilder("deleteMessage: baseMessage - ").append(anObject).append(", baseMessage - ").append(anObject);
        if (anObject instanceof LocalMessage) {
            final LocalMessage notificationMessage = (LocalMessage) anObject;
            this.messageSender.dropMessage(notificationMessage);
            this.chatService.mediaRepository.deleteByKey(notificationMessage.getLocalId());
            this.removeMessageItem(anObject);
            return;
        }
        final Message message = (Message) anObject;
        message.setDeleteStatus(b ? 2 : 1);
        this.chatService.avatarRepository.save(new DeletedMessage(message.getId(), message.getRoomId(), message.getDeleteStatus()));
        this.chatManager.setMessageDeleted(anObject.getMessageId(), b);
        this.markMessageDeleted(anObject.getMessageId(), b);
    }

    /**
     * A date of -1 means there are no older pages. The page is sorted by ascending date, so index
     * 0 is the oldest message and becomes the next paging cursor. The list is updated on the UI
     * thread.
     */
    private void onLoadMessages(final long lastMessageDate, final int n, final List<Message> sortTask) {
        if (lastMessageDate == -1L) {
            this.scrollListener.hasMore = false;
        }
        this.lastMessageDate = lastMessageDate;
        if (!sortTask.isEmpty()) {
            Collections.sort(sortTask, ChatFragment::compareByDate);
            this.oldestMessageId = sortTask.get(0).getId();
        }
        final Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> this.displayLoadedMessages(lastMessageDate, sortTask));
    }

    private void displayLoadedMessages(final long lastMessageDate, final List<Message> list) {
        int i = 0;
        // A page with a valid date after paging was stopped resets the scroll listener to its
        // first page with loading on, so older pages can load again.
        if (lastMessageDate != -1L && !this.scrollListener.hasMore) {
            final PagingScrollListener scrollListener = this.scrollListener;
            scrollListener.currentPage = scrollListener.startingPageIndex;
            scrollListener.previousTotalItemCount = 0;
            scrollListener.loading = true;
            scrollListener.hasMore = true;
        }
        if (!this.isAdded()) {
            return;
        }
        if (!this.showHiddenMessages) {
            // Removes hidden messages in place; i and j both step back after each removal so no
            // item is skipped and the loop ends at the shorter size.
            for (int j = list.size(); i < j; ++i) {
                final Message message = list.get(i);
                if (MemberInfoFormatter.isHidden(message)) {
                    list.remove(i);
                    --i;
                    --j;
                }
            }
        }
        this.addMessages(new ArrayList<ChatMessage>(list));
    }

    /**
     * Messages for other rooms are ignored. A Message received while subscribed is marked seen on
     * the server before it is shown.
     */
    private void onNewMessage(final ChatMessage chatMessage) {
        new StringBuilder("newMessage: baseMessage - ").append(chatMessage);
        if (!this.room.getId().equals(chatMessage.getRoomIdentifier())) {
            return;
        }
        if (chatMessage instanceof Message && this.isSubscribed) {
            this.chatManager.setMessageStatusSeen((Message) chatMessage);
        }
        ((Activity) this.context).runOnUiThread(() -> this.postNewMessage(chatMessage));
    }

    private void postNewMessage(final ChatMessage chatMessage) {
        this.addMessage(chatMessage);
    }

    /**
     * Typing events for other rooms are dropped; the member id moves to the UI thread.
     */
    private void onTypingEvent(final String str, final int n, final String str2) {
        if (!str.equals(this.room.getId())) {
            return;
        }
        ((Activity) this.context).runOnUiThread(() -> this.onMemberTyping(n));
    }

    private void onMemberTyping(final int n) {
        this.addTypingUser(n);
    }

    /**
     * Status changes are applied only to the current user's own messages, loaded fresh from Realm
     * by key. The Realm instance is closed before the UI-thread update.
     */
    private void onMessageStatusChanged(final String s, final String anObject, final int e) {
        if (!s.equals(this.room.getId())) {
            return;
        }
        final Realm realm = Realm.getDefaultInstance();
        final Message message = MessageRepository.create(realm).findByKey(anObject);
        realm.close();
        if (message == null || message.getSenderId() != this.myMemberId) {
            return;
        }
        message.setStatus(e);
        ((Activity) this.context).runOnUiThread(() -> this.queueMessageUpdate(message));
    }

    private void queueMessageUpdate(final Message obj) {
        this.queueMessage(obj);
    }

    /**
     * Ignored when detached or for other rooms. During the initial load the message is also kept
     * in pendingMessages so that the first full replace does not lose it.
     */
    private void onMessageReceived(final Message obj) {
        new StringBuilder("with params: message = [").append(obj).append(']');
        if (!this.isAdded()) {
            return;
        }
        if (this.getActivity() == null) {
            return;
        }
        if (!obj.getRoomId().equals(this.room.getId())) {
            return;
        }
        if (this.isInitialLoad) {
            this.pendingMessages.add(obj);
        }
        ((Activity) this.context).runOnUiThread(() -> this.addReceivedMessage(obj));
    }

    private void addReceivedMessage(final Message message) {
        this.addMessage(message);
    }

    /**
     * Sets isInitialLoad so that the next addMessages replaces the whole adapter content. Messages
     * with type code 7800 get the room name as their notification's primary text.
     */
    private void loadInitialMessages() {
        this.isInitialLoad = true;
        final List<ChatMessage> list = new ArrayList<ChatMessage>();
        list.addAll(this.chatService.getRecentMessages(this.room.getId(), this.showHiddenMessages));
        for (final ChatMessage chatMessage : list) {
            if (chatMessage instanceof Message && chatMessage.getMessageTypeCode() == 7800) {
                ((Message) chatMessage).getNotification().primary = this.roomName;
            }
        }
        this.addMessages(list);
    }

    /**
     * Entry point for single messages from every source.
     */
    private synchronized void addMessage(final ChatMessage baseMessage) {
        new StringBuilder("addMessage: baseMessage - ").append(baseMessage);
        if (!this.isAdded()) {
            return;
        }
        // a newer text message from a typing member ends that member's typing indicator
        if (baseMessage.getMessageTypeCode() == 771
                && (this.adapter.getItemCount() <= 0 || this.adapter.getItem(0).getMessageDate() < baseMessage.getMessageDate())
                && this.typingIndicators.get(baseMessage.getSenderNumber()) != null) {
            this.typingIndicators.remove(baseMessage.getSenderNumber());
            this.updateTypingSubtitle();
        }
        this.queueMessage(baseMessage);
    }

    /**
     * Filters hidden messages unless they are shown, then queues the message. Only one 150 ms
     * interval subscription exists at a time; later calls only add to the queue. A null message
     * skips the queueing and only starts the timer.
     */
    private synchronized void queueMessage(final ChatMessage baseMessage) {
        new StringBuilder("startAddingSubscription: message - ").append(baseMessage);
        if (baseMessage == null) {
            return;
        }
        if (!this.showHiddenMessages) {
            if (baseMessage instanceof Message) {
                if (MemberInfoFormatter.isHidden((Message) baseMessage)) {
                    return;
                }
            }
        }
        this.pendingQueue.add(baseMessage);
        if (this.newMessageSubscription != null) {
            return;
        }
        this.newMessageSubscription = Observable.interval(150L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this::flushPendingMessages, this::onMessageTimerError);
    }

    /**
     * Runs on the main thread every 150 ms. Several waiting messages are added as one batch and a
     * single one on its own. The timer is stopped once the queue is empty.
     */
    private void flushPendingMessages(final Long n) throws Exception {
        if (this.pendingQueue.size() > 1) {
            this.delayedAddMessages(new ArrayList<ChatMessage>(this.pendingQueue));
            this.pendingQueue.clear();
        }
        else {
            this.delayedAddMessage(this.pendingQueue.remove());
        }
        if (this.pendingQueue.isEmpty()) {
            this.newMessageSubscription.dispose();
            this.newMessageSubscription = null;
        }
    }

    /**
     * After a timer error the subscription is dropped, and queueMessage(null) starts a new timer
     * if messages are still waiting.
     */
    private void onMessageTimerError(final Throwable t) throws Exception {
        this.newMessageSubscription.dispose();
        this.newMessageSubscription = null;
        if (!this.pendingQueue.isEmpty()) {
            this.queueMessage(null);
        }
    }

    private static void onTimerError(final Throwable t) throws Exception {
    }

    /**
     * The adapter returns the index it inserted at; 0 is the newest position, and only then does
     * the list follow.
     */
    private synchronized void delayedAddMessage(final ChatMessage obj) {
        new StringBuilder("delayedAddMessage: baseMessage - ").append(obj);
        final int index = this.adapter.add(obj);
        if (index == 0) {
            this.scrollToPosition(index);
        }
    }

    private synchronized void delayedAddMessages(final List<ChatMessage> list) {
        new StringBuilder("delayedAddMessage: baseMessageList - ").append(list);
        final int index = this.adapter.addAll(list);
        if (index == 0) {
            this.scrollToPosition(index);
        }
    }

    private synchronized void removeMessageItem(final ChatMessage baseMessage) {
        this.adapter.removeMessage(baseMessage);
    }

    /**
     * Does nothing if the id is not a listed text message. Delete for myself (b false) removes the
     * row; delete for everyone keeps it with delete status 2 and redraws it.
     */
    private synchronized void markMessageDeleted(final String anObject, final boolean b) {
        final Message textMessage = this.adapter.findTextMessage(anObject);
        if (textMessage == null) {
            return;
        }
        if (!b) {
            this.removeMessageItem(textMessage);
            return;
        }
        textMessage.setDeleteStatus(2);
        this.adapter.notifyItemChanged(this.adapter.indexOf((ChatMessage) textMessage));
    }

    /**
     * During the initial load the pending live messages are appended, the adapter content is
     * replaced and the list jumps to the newest item. Otherwise the messages are added after
     * layout and the banner shows connected.
     */
    private synchronized void addMessages(final List<ChatMessage> list) {
        new StringBuilder("addMessages: messagesList - ").append(list);
        // n is the last index before the addition. An empty adapter gives -1, which is treated as
        // 0, so an empty list also scrolls to the newest message. isLoadingMore is cleared only on
        // the other path.
        int n = this.adapter.getItemCount() - 1;
        for (final ChatMessage chatMessage : list) {
            if (chatMessage instanceof Message && chatMessage.getMessageTypeCode() == 7800) {
                ((Message) chatMessage).getNotification().primary = this.roomName;
            }
        }
        if (this.isInitialLoad) {
            this.isInitialLoad = false;
            list.addAll(this.pendingMessages);
            this.pendingMessages.clear();
            this.adapter.replaceAll(list);
            n = 0;
        }
        else {
            this.rvMessages.post(() -> this.setMessages(list));
            this.showConnectState(ConnectState.CONNECTED);
        }
        if (n == -1) {
            n = 0;
        }
        if (n == 0) {
            this.rvMessages.scrollToPosition(0);
            return;
        }
        if (this.isLoadingMore) {
            this.isLoadingMore = false;
        }
    }

    private void setMessages(final List list) {
        this.adapter.addAll(list);
    }

    private synchronized void scrollToPosition(final int n) {
        this.rvMessages.scrollToPosition(n);
    }

    /**
     * Members missing from the adapter's participants, or without a name, get no indicator. A new
     * typist updates the subtitle; a repeated event only resets the counter to 3 seconds.
     */
    private synchronized void addTypingUser(final int n) {
        final Member member = this.adapter.participants.get(n);
        String g = null;
        if (member != null) {
            g = member.getName();
        }
        if (g == null) {
            return;
        }
        final Pair<String, AtomicInteger> pair = this.typingIndicators.get(n);
        if (pair == null) {
            this.typingIndicators.put(n, new Pair<>(g, new AtomicInteger(3)));
            this.updateTypingSubtitle();
        }
        else {
            pair.second.set(3);
        }
        if (this.decayTimer == null) {
            this.startDecayTimer();
        }
    }

    private synchronized void startDecayTimer() {
        if (this.decayTimer != null) {
            return;
        }
        this.decayTimer = Observable.interval(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onDecayTick, ChatFragment::onTimerError);
    }

    private void onDecayTick(final Long n) throws Exception {
        this.decayTypingCounts();
    }

    /**
     * Lowers every counter by one each second and removes the ones that reach 0, stepping i and
     * size back after each removal. Example: a member whose last event was 3 ticks ago goes from 1
     * to 0 and is removed.
     */
    private synchronized void decayTypingCounts() {
        int i = 0;
        int size = this.typingIndicators.size();
        while (i < size) {
            if (this.typingIndicators.valueAt(i).second.decrementAndGet() == 0) {
                this.typingIndicators.removeAt(i);
                --i;
                --size;
            }
            ++i;
        }
        this.updateTypingSubtitle();
    }

    /**
     * Only when the fragment is visible. Names are joined with ", " and the trailing separator is
     * cut: "X, Y, " becomes "X, Y". With no typists the typing state ends and the saved subtitle
     * returns.
     */
    private synchronized void updateTypingSubtitle() {
        if (!this.isVisible()) {
            return;
        }
        try {
            final int size = this.typingIndicators.size();
            if (size == 0) {
                this.finishTyping(true);
                return;
            }
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < size; ++i) {
                sb.append(this.typingIndicators.valueAt(i).first);
                sb.append(", ");
            }
            if (sb.length() == 0) {
                this.finishTyping(true);
                return;
            }
            final StringBuilder sb2 = new StringBuilder(sb.substring(0, sb.length() - 2));
            ((ChatViewHolder) this.getHolderView()).updateText(this.getString(R.string.chat_typing, sb2.toString()));
        }
        catch (Exception ex) {}
    }

    /**
     * Stops the decay timer. With b true and the fragment attached, the saved subtitle replaces
     * the typing text; onDestroy passes false to leave the toolbar alone.
     */
    private synchronized void finishTyping(final boolean b) {
        if (this.decayTimer != null) {
            this.decayTimer.dispose();
            this.decayTimer = null;
        }
        if (this.isAdded() && b) {
            ((ChatViewHolder) this.getHolderView()).updateText(this.subtitle);
        }
    }

    /**
     * Shows the banner on the UI thread: hidden when connected, and the connecting or disconnected
     * text otherwise. Unknown states change nothing.
     */
    private void showConnectState(final int state) {
        final Activity activity = this.getActivity();
        if (!this.isAdded()) {
            return;
        }
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                try {
                    switch (state) {
                        case ConnectState.CONNECTED: {
                            ChatFragment.this.tvConnectState.setVisibility(8);
                            break;
                        }
                        case ConnectState.CONNECTING: {
                            ChatFragment.this.tvConnectState.setVisibility(0);
                            ChatFragment.this.tvConnectState.setText(R.string.chat_connecting);
                            break;
                        }
                        case ConnectState.DISCONNECTED: {
                            ChatFragment.this.tvConnectState.setVisibility(0);
                            ChatFragment.this.tvConnectState.setText(R.string.chat_disconnected);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
                catch (Exception ex) {}
            }
        });
    }

    /**
     * Shows the chat partner's online state or the time since they were last seen.
     */
    private void showOnlineStatus(final boolean online, long lastDate, final int memberId) {
        // -1 means the date is unknown, and the member's last activity date is used in its place.
        // If both are unknown and the member is offline, the subtitle stays as it is.
        if (lastDate == -1L) {
            final Member member = this.messagesById.get(memberId);
            if (member != null) {
                lastDate = member.getLastActivityDate();
            }
        }
        if (online || lastDate != -1L) {
            String status;
            if (online) {
                status = this.getString(R.string.chat_online);
            }
            else {
                final Context context = this.context;
                // lastDate is in seconds and the current time in milliseconds. Example: 90 minutes
                // gives 1 hour, shown with the hours string; 1500 minutes gives 25 hours, shown as
                // 1 day; 0 or less is shown as just now.
                final long minutes = (System.currentTimeMillis() - lastDate * 1000L) / 1000L / 60L;
                String elapsed;
                if (minutes <= 0L) {
                    elapsed = context.getString(R.string.time_just_now);
                }
                else {
                    final String suffix = context.getString(R.string.time_ago_suffix);
                    if (minutes < 60L) {
                        elapsed = minutes + " " + context.getString(R.string.time_minutes) + " " + suffix;
                    }
                    else {
                        final int hours = (int) (minutes / 60L);
                        elapsed = hours < 24 ? hours + " " + context.getString(R.string.time_hours) + " " + suffix
                                : hours / 24 + " " + context.getString(R.string.time_days) + " " + suffix;
                    }
                }
                status = context.getString(R.string.chat_last_seen, elapsed);
            }
            this.subtitle = status;
            // The new subtitle is stored either way but shown only when nobody is typing;
            // finishTyping shows it later.
            if (this.typingIndicators.size() <= 0) {
                ((ChatViewHolder) this.getHolderView()).updateText(this.subtitle);
            }
        }
    }

    /**
     * Sorts by ascending date. Comparing instead of subtracting keeps the sign right for any two
     * long dates.
     */
    private static int compareByDate(final Message message, final Message message2) {
        final long w = message.getDate();
        final long w2 = message2.getDate();
        if (w < w2) {
            return -1;
        }
        if (w == w2) {
            return 0;
        }
        return 1;
    }

    private static void onStatusStreamError(final Throwable t) throws Exception {
    }

    private static void onClickStreamError(final Throwable t) throws Exception {
    }

    private static void onLocationStreamError(final Throwable t) throws Exception {
    }

    private static void onMessageStreamError(final Throwable t) throws Exception {
    }

    private static void onPlaybackError(final Throwable t) throws Exception {
    }

    /**
     * Implemented by the host activity, which onAttach stores when present. openMedia receives the
     * sender name, date and origin URL of a media message.
     */
    public interface ChatNavigator
    {
        void openMedia(final String p0, final long p1, final String p2);

        void closeChat();
    }

    /**
     * Int states for showConnectState.
     */
    static final class ConnectState
    {
        public static final int CONNECTING = 1;
        public static final int DISCONNECTED = 2;
        public static final int CONNECTED = 3;
        private static final int[] allStates;

        static {
            allStates = new int[] { CONNECTING, DISCONNECTED, CONNECTED };
        }

        /**
         * Returns a copy, so callers cannot change the shared array.
         */
        public static int[] all() {
            return ConnectState.allStates.clone();
        }

        protected ConnectState() {
            super();
        }
    }
}
