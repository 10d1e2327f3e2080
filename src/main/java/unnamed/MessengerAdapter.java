/*
 * Keeps a chat's ChatMessage entries sorted through the inherited SortedList and turns each into a
 * row. addMessage is the path used by add, the inherited addAll and replaceAll: it drops hidden
 * messages, inserts one extra entry per day start not yet seen, lets a TEXT message absorb an
 * entry found by its local id, fills notification sender names, and then raises the status of
 * later entries. getItemViewType derives a code from an entry and its successor, and createHolder
 * and getLayoutResId turn that code into a holder and a layout. Clicks wired in bindHolder leave
 * through the public subjects and the inherited long-click subject.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;

import com.fennetec.tracker.adapters.holders.messenger.MessengerDeletedMessageViewHolder;
import com.fennetec.tracker.adapters.holders.messenger.MessengerSystemViewHolder;
import com.fennetec.tracker.adapters.holders.messenger.MessengerUnsupportedViewHolder;
import com.fennetec.tracker.adapters.holders.messenger.base.BaseMessengerAudioViewHolder;
import com.fennetec.tracker.adapters.holders.messenger.base.BaseMessengerPhotoViewHolder;
import com.fennetec.tracker.adapters.holders.messenger.incoming.MessengerIncomingPhotoViewHolder;
import com.fennetec.tracker.adapters.holders.messenger.incoming.MessengerIncomingTextViewHolder;
import com.fennetec.tracker.adapters.holders.messenger.notification.MessengerNotificationSmallViewHolder;
import com.fennetec.tracker.adapters.holders.messenger.notification.MessengerNotificationViewHolder;
import com.fennetec.tracker.adapters.holders.messenger.outcoming.MessengerOutcomingPhotoViewHolder;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import io.reactivex.subjects.PublishSubject;

public final class MessengerAdapter extends ModelListAdapter<ChatMessage, BaseViewHolder> {

    /**
     * Each photo tap emits the tapped message with the clicked view; as with any PublishSubject,
     * taps made before a subscriber joins are not replayed.
     */
    public final PublishSubject<Pair<ChatMessage, View>> photoClicks = PublishSubject.create();
    public final PublishSubject<ChatMessage> actionClicks = PublishSubject.create();
    /**
     * Emits the message's adapter index from indexOf, which is -1 once the message has left the
     * list, paired with the LatLng passed by the notification holder.
     */
    public final PublishSubject<Pair<Integer, LatLng>> locationClicks = PublishSubject.create();

    /**
     * Day-start values for which a day entry has already been inserted; addMessage checks it
     * before inserting another, and removing a value lets the next message of that day insert a
     * fresh one.
     */
    private HashSet<Long> deletedMessageIds = new HashSet<>();
    private final ListenerRegistry audioHelper;
    /**
     * Sender number to Member; cloned in the constructor, so later put or remove calls on the
     * caller's array are not seen here.
     */
    public SparseArray<Member> participants;
    private Context context;
    private MessageStatusStore statusStore;
    /**
     * Copied into every BaseMessengerHolder's highlighted field at bind time.
     */
    private boolean showSenderName;
    private int currentUserId;

    public MessengerAdapter(SparseArray<Member> participants, boolean showSenderName, int currentUserId, ListenerRegistry audioHelper, MessageStatusStore statusStore, Context context) {
        this.audioHelper = audioHelper;
        this.participants = participants.clone();
        this.showSenderName = showSenderName;
        this.currentUserId = currentUserId;
        this.context = context;
        this.statusStore = statusStore;
    }

    private void onLocationClicked(ChatMessage message, LatLng latLng) {
        this.locationClicks.onNext(new Pair<>(indexOf(message), latLng));
    }

    private void onPhotoClicked(ChatMessage message, View view) {
        this.photoClicks.onNext(new Pair<>(message, view));
    }

    /**
     * Returning false leaves the long click unconsumed, as the base class's item long-click
     * handler does.
     */
    private boolean onPhotoLongClicked(ChatMessage message, View view) {
        this.longClickSubject.onNext(message);
        return false;
    }

    private void onActionClicked(ChatMessage message, View view) {
        this.actionClicks.onNext(message);
    }

    private boolean onMessageLongClicked(ChatMessage message, View view) {
        this.longClickSubject.onNext(message);
        return false;
    }

    /**
     * Edited entries and the last entry return their own type code; the last has no successor to
     * compare with, which is why the read of position + 1 below only happens for earlier
     * positions.
     */
    public final int getItemViewType(int position) {
        ChatMessage chatMessage = this.getItem(position);
        if (!chatMessage.isEdited() && position != this.getItemCount() - 1) {
            // Deleted Message entries get 770, the deleted-message holder and layout, before any
            // grouping is considered.
            if ((chatMessage instanceof Message) && ((Message) chatMessage).isDeleted()) {
                return 770;
            }
            boolean isDateMessage = chatMessage.getMessageTypeCode() == 7800;
            if (isDateMessage) {
                boolean specialMessageType = false;
                // Notification types 1, 2, 5, 6, 10 and 13 switch to the small layout: type 5
                // gives 7801, while type 3 keeps 7800.
                int code = ((Message) chatMessage).getNotification().getType();
                switch (code) {
                    case 1:
                    case 2:
                    case 5:
                    case 6:
                    case 10:
                    case 13:
                        specialMessageType = true;
                        break;
                }
                return specialMessageType ? 7801 : chatMessage.getMessageTypeCode();
            } else {
                int code = chatMessage.getMessageTypeCode();

                ChatMessage nextMessage = this.getItem(position + 1);
                // negative types mark messages followed by (-3, -5) or ending (-2, -4) a group
                if (isIncomingType(code)) {
                    // An incoming run needs the next entry to be incoming, from the same sender
                    // number and not a deleted Message; two 771 texts from sender 8 give the first
                    // one -3, while a 771 followed by a 772 gives -2.
                    if (isIncomingType(nextMessage.getMessageTypeCode()) && nextMessage.getSenderNumber() == chatMessage.getSenderNumber() && (!(nextMessage instanceof Message) || !((Message) nextMessage).isDeleted())) {
                        // Special parsed types keep layouts of their own: inside a run they are
                        // remapped by toSpecialViewType, so 776 becomes 7766, and at the end of a
                        // group they keep their raw code.
                        if (MemberInfoFormatter.isSpecialType(chatMessage.getParsedMessageType())) {
                            return toSpecialViewType(code);
                        }
                        return -3;
                    } else {
                        if (MemberInfoFormatter.isSpecialType(chatMessage.getParsedMessageType())) {
                            return code;
                        }
                        return -2;
                    }
                } else if (isOutgoingType(code)) {
                    // Outgoing runs compare no sender numbers, only that the next entry is
                    // outgoing and not a deleted Message.
                    if (isOutgoingType(nextMessage.getMessageTypeCode()) && (!(nextMessage instanceof Message) || !((Message) nextMessage).isDeleted())) {
                        if (MemberInfoFormatter.isSpecialType(chatMessage.getParsedMessageType())) {
                            return toSpecialViewType(code);
                        }
                        return -5;
                    } else {
                        if (MemberInfoFormatter.isSpecialType(chatMessage.getParsedMessageType())) {
                            return code;
                        }
                        return -4;
                    }
                } else {
                    // Codes outside both groups, such as 773 and 774, pass through unchanged.
                    return chatMessage.getMessageTypeCode();
                }
            }
        }
        return chatMessage.getMessageTypeCode();
    }

    public final int add(ChatMessage item) {
        // Routes the base-class API, including the inherited addAll loop, through addMessage so
        // day entries and merging are applied.
        return this.addMessage(item);
    }

    public final boolean remove(ChatMessage item) {
        // Routes removal through removeMessage, which may also drop the edited entry that follows
        // the removed one.
        return this.removeMessage(item);
    }

    /**
     * Hidden Messages are removed from the caller's list itself, so the argument is changed; after
     * a removal i and count step back so the element that slid into slot i is checked. With [a,
     * hidden, b] the loop removes index 1, rechecks index 1 (now b) and stops at count 2.
     */
    public final synchronized int addAll(List messages) {
        for (int i = 0, count = messages.size(); i < count; ++i) {
            ChatMessage message = (ChatMessage) messages.get(i);
            if (message instanceof Message && MemberInfoFormatter.isHidden((Message) message)) {
                messages.remove(i);
                --i;
                --count;
            }
        }
        return super.addAll(messages);
    }

    /**
     * Works in three passes: collect current entries to drop, remove them, then add new messages;
     * LocalMessage entries are never collected for removal.
     */
    public final synchronized void replaceAll(List newMessages) {
        List<ChatMessage> toRemove = new ArrayList<>();
        for (int i = 0, count = this.getItemCount(); i < count; i++) {
            ChatMessage message = this.getItem(i);
            if (!(message instanceof LocalMessage)) {
                String messageId = message.getMessageId();
                boolean remove = true;
                // An entry survives when some new message has its id; an edited entry also
                // survives when any new message with another id falls on a day start held in
                // deletedMessageIds.
                for (final ChatMessage newMessage : (List<ChatMessage>) newMessages) {
                    if (!newMessage.getMessageId().equals(messageId)) {
                        if (message.isEdited()) {
                            long date = DeviceUtils.getDayStart(newMessage.getMessageDate());
                            if (deletedMessageIds.contains(date)) {
                                remove = false;
                            }
                        }
                    } else {
                        remove = false;
                        break;
                    }
                }
                if (remove) {
                    toRemove.add(message);
                }
            }
        }
        // Removal waits for this loop because removing inside the index loop above would shift the
        // entries still to be visited.
        for (final ChatMessage message : toRemove) {
            this.removeMessage(message);
            if (message.isEdited()) {
                // Forgetting the day lets addMessage insert a fresh day entry when a message of
                // that day arrives.
                deletedMessageIds.remove(DeviceUtils.getDayStart(message.getMessageDate()));
            }
        }
        for (ChatMessage message : (List<ChatMessage>) newMessages) {
            String messageId = message.getMessageId();
            boolean contains = false;

            // A new message is skipped only when an entry with its id exists and isSelected
            // reports equal contents; an id already present with changed contents is passed to
            // addMessage again.
            for (int i = 0, count = this.getItemCount(); i < count; i++) {
                ChatMessage localMessage = this.getItem(i);
                if (messageId.equals(localMessage.getMessageId())) {
                    contains = localMessage.isSelected(message);
                    break;
                }
            }
            if (!contains) {
                this.addMessage(message);
            }
        }
    }

    private static boolean isOutgoingType(int i) {
        return i == 772 || i == 778 || i == 779;
    }

    private static boolean isIncomingType(int i) {
        return i == 771 || i == 776 || i == 777;
    }

    /**
     * Maps a base code to its special variant; 7712 and 7723 map to 7713 and 7724, and any other
     * code comes back unchanged.
     */
    private static int toSpecialViewType(int i) {
        switch (i) {
            case 771:
                return 7711;
            case 772:
                return 7722;
            case 776:
                return 7766;
            case 777:
                return 7777;
            case 778:
                return 7788;
            case 779:
                return 7799;
            case 7712:
                return 7713;
            case 7723:
                return 7724;
        }
        return i;
    }

    /**
     * Returns the sorted index from the underlying list, or -1 when a hidden Message is rejected
     * and nothing is inserted.
     */
    public final synchronized int addMessage(ChatMessage chatMessage) {
        if (chatMessage instanceof Message && MemberInfoFormatter.isHidden((Message) chatMessage)) {
            return -1;
        }
        // the first message of a day also adds an entry for that day
        if (!chatMessage.isEdited()) {
            long date = DeviceUtils.getDayStart(chatMessage.getMessageDate());
            // The day start is put in the set before the recursive call, so a nested addMessage
            // for the same day start finds it there and inserts no second entry.
            if (!deletedMessageIds.contains(date)) {
                deletedMessageIds.add(date);
                this.addMessage(new Message(date));
            }
        }
        if (!chatMessage.isEdited() && chatMessage instanceof Message) {
            // Only TEXT messages are merged; their local id is compared with the message ids of
            // the entries scanned.
            if (MessageType.parse(((Message) chatMessage).getMessageType()) == MessageType.TEXT) {
                final String messageId = ((Message) chatMessage).getLocalId();
                ChatMessage repliedMessage = null;
                // the search stops at the first Message entry
                for (int i = 0, count = this.getItemCount(); i < count; i++) {

                    ChatMessage message = this.getItem(i);
                    if (message instanceof Message) {
                        break;
                    }
                    if (message.getMessageId().equals(messageId)) {
                        repliedMessage = message;
                        break;
                    }
                }
                // The text message takes the date and the place of the entry found with its local id.
                if (repliedMessage != null) {
                    ((Message) chatMessage).setDate(repliedMessage.getMessageDate());
                    // super.remove skips removeMessage, so neighbouring entries and
                    // deletedMessageIds are left as they are.
                    super.remove(repliedMessage);
                }
            }
            // Sender name and the status-store marker are set only when the sender number is found
            // in participants; otherwise the message is added without a name.
            if (((Message) chatMessage).getNotification() != null) {
                Member member = this.participants.get(chatMessage.getSenderNumber());
                if (member != null) {
                    ((Message) chatMessage).setSenderName(member.getName());
                    statusStore.prepareMarker(chatMessage.getSenderNumber(), member.getName(), member.getAvatar());
                }
            }
        }
        int id = super.add(chatMessage);
        // The insertion index is passed on so the status walk starts just after the new entry; an
        // index of -1 makes it do nothing.
        if (!chatMessage.isEdited() && chatMessage instanceof Message) {
            this.updateFollowingStatuses(id, (Message) chatMessage);
        }
        return id;
    }

    /**
     * Several codes share a holder class and differ only in layout, such as 771 and 7712 with
     * MessengerIncomingTextViewHolder; codes not listed get MessengerUnsupportedViewHolder.
     */
    protected final BaseViewHolder<ChatMessage> createHolder(View view, int viewType) {
        switch (viewType) {
            case 7766:
                return new MessengerPhotoViewHolder(view, context);
            case 777:
            case 779:
            case 7777:
            case 7799:
                return new BaseMessengerAudioViewHolder(view, audioHelper);
            case 778:
            case 7788:
                return new MessengerOutcomingPhotoViewHolder(view, context);
            case 770:
                return new MessengerDeletedMessageViewHolder(view);
            case 771:
            case 7712:
                return new MessengerIncomingTextViewHolder(view, context, this.currentUserId);
            case 772:
            case 7723:
                return new MessengerTextViewHolder(view, context, this.currentUserId);
            case 773:
            case 774:
                return new MessengerSystemViewHolder(view);
            case 776:
                return new MessengerIncomingPhotoViewHolder(view, context);
            case 7711:
            case 7713:
                return new MessengerTextViewHolder(view, context, this.currentUserId);
            case 7722:
            case 7724:
                return new MessengerDateViewHolder(view, context, this.currentUserId);
            case 7800:
                return new MessengerNotificationViewHolder(view, statusStore);
            case 7801:
                return new MessengerNotificationSmallViewHolder(view);
            default:
                return new MessengerUnsupportedViewHolder(view);
        }
    }

    /**
     * Runs inside the base onBindViewHolder, which then sets its own listeners on itemView; the
     * listeners here sit on child views and capture this message, so a recycled holder reports the
     * entry it now shows.
     */
    protected final void bindHolder(BaseViewHolder holder, ChatMessage chatMessage) {
        if (holder instanceof BaseMessengerHolder) {
            // SparseArray.get returns null for an unknown sender number, so sender may be null.
            Member participant = this.participants.get(chatMessage.getSenderNumber());
            ((BaseMessengerHolder) holder).highlighted = this.showSenderName;
            ((BaseMessengerHolder) holder).sender = participant;
        }
        if (holder instanceof MessengerNotificationViewHolder) {
            ((MessengerNotificationViewHolder) holder).clickListener = location -> this.onLocationClicked(chatMessage, location);
        }
        if (holder instanceof BaseMessengerPhotoViewHolder) {
            ((BaseMessengerPhotoViewHolder) holder).ivPhoto.setOnClickListener(view -> this.onPhotoClicked(chatMessage, view));
            ((BaseMessengerPhotoViewHolder) holder).ivPhoto.setOnLongClickListener(view -> this.onPhotoLongClicked(chatMessage, view));
        }
        if (holder instanceof MessengerOutcomingPhotoViewHolder) {
            ((MessengerOutcomingPhotoViewHolder) holder).flAction.setOnClickListener(view -> this.onActionClicked(chatMessage, view));
            ((MessengerOutcomingPhotoViewHolder) holder).ivPhoto.setOnLongClickListener(view -> this.onMessageLongClicked(chatMessage, view));
        }
        // bind runs last so the holder already sees highlighted and sender.
        holder.bind(chatMessage);
    }

    public final long getItemId(int position) {
        // Ids equal positions, so an entry's id changes whenever an insertion or removal before it
        // shifts it.
        return position;
    }

    public final synchronized boolean removeMessage(ChatMessage chatMessage) {
        // indexOf gives -1 for an entry not in the list, and then nothing is removed.
        int n = this.indexOf(chatMessage);
        if (n == -1) {
            return false;
        }
        // When the entry is first or directly follows an edited entry, and the entry after it is
        // edited, that following entry is removed first; removing index 3 with edited entries at 2
        // and 4 also removes index 4.
        if (n == 0 || this.getItem(n - 1).isEdited()) {
            ChatMessage nextMessage = this.getItem(n + 1);
            if (nextMessage.isEdited()) {
                deletedMessageIds.remove(nextMessage.getMessageDate());
                super.remove(nextMessage);
            }
        }
        return super.remove(chatMessage);
    }

    public final int countMessages() {
        // Counts only entries that are not edited: two edited entries and five others give 5.
        int count = this.getItemCount();
        int n = 0;
        for (int i = 0; i < count; i++) {
            if (!this.getItem(i).isEdited()) {
                ++n;
            }
        }
        return n;
    }

    /**
     * Linear scan in sorted order that returns the first Message with the id, or null when none
     * matches.
     */
    public final synchronized Message findTextMessage(String messageId) {
        for (int i = 0, count = this.getItemCount(); i < count; i++) {
            ChatMessage chatMessage = this.getItem(i);
            if (chatMessage instanceof Message && chatMessage.getMessageId().equals(messageId)) {
                return (Message) chatMessage;
            }
        }
        return null;
    }

    /**
     * equals is called on the argument, so entries with a null id never match; null is returned
     * when nothing does.
     */
    public final synchronized LocalMessage findNotification(String messageId) {
        for (int i = 0, count = this.getItemCount(); i < count; i++) {
            ChatMessage chatMessage = this.getItem(i);
            if (chatMessage instanceof LocalMessage && messageId.equals(chatMessage.getMessageId())) {
                return (LocalMessage) chatMessage;
            }
        }
        return null;
    }

    /**
     * Walks the entries after startIndex, skipping edited ones: lower statuses are raised to the
     * message's status and redrawn, higher ones are left, and the walk stops at the first equal
     * status. With status 3 and following statuses 1, 4, 2, 3, 1, the 1 and 2 become 3, the 4
     * stays and the last 1 is not reached.
     */
    private synchronized void updateFollowingStatuses(int startIndex, Message message) {
        if (startIndex == -1) {
            return;
        }
        int count = this.getItemCount();
        for (int i = startIndex + 1; i < count; i++) {
            ChatMessage nextMessage = this.getItem(i);
            if (nextMessage.isEdited()) {
                continue;
            }
            if (nextMessage.getMessageStatus() == message.getStatus()) {
                return;
            }
            if (nextMessage.getMessageStatus() < message.getStatus()) {
                nextMessage.setMessageStatus(message.getStatus());
                this.notifyItemChanged(i);
            }
        }
    }

    /**
     * The default branch covers the negative group codes: -5 and -4 give the outgoing run and last
     * layouts, -2 the incoming last layout, and every other code, -3 included, the incoming run
     * layout.
     */
    protected final int getLayoutResId(int i) {
        switch (i) {
            case 7766:
                return R.layout.item_messenger_photo;
            case 7777:
                return R.layout.item_messenger_incoming_audio_run;
            case 7788:
                return R.layout.item_messenger_outgoing_photo_run;
            case 770:
                return R.layout.item_messenger_deleted;
            case 771:
            case 7712:
                return R.layout.item_messenger_incoming_text;
            case 772:
            case 7723:
                return R.layout.item_messenger_outgoing_text;
            case 773:
            case 774:
                return R.layout.item_messenger_system;
            case 776:
                return R.layout.item_messenger_incoming_photo;
            case 777:
                return R.layout.item_messenger_incoming_audio;
            case 778:
                return R.layout.item_messenger_outgoing_photo;
            case 779:
                return R.layout.item_messenger_outgoing_audio;
            case 7711:
            case 7713:
                return R.layout.item_messenger_incoming_text_special;
            case 7722:
            case 7724:
                return R.layout.item_messenger_outgoing_text_special;
            case 7799:
                return R.layout.item_messenger_outgoing_audio_run;
            case 7800:
                return R.layout.item_messenger_notification;
            case 7801:
                return R.layout.item_messenger_notification_small;
            default:
                return i == -5 ? R.layout.item_messenger_outgoing_run : i == -4 ? R.layout.item_messenger_outgoing_last : i == -2 ? R.layout.item_messenger_incoming_last : R.layout.item_messenger_incoming_run;
        }
    }
}
