/*
 * Sends outgoing chat messages and keeps their stored state current. sendFile copies a file into
 * cache, saves a new LocalMessage and hands it to sendMessage. sendMessage spaces starts 500 ms
 * apart, uploads the file with fresh credentials unless it is already UPLOADED, posts the file
 * message and stores the server's reply. sendQueued posts stored text messages in one batch, and
 * through applySyncResult it repeats while stored text messages remain. Local state lives in the
 * default Realm, opened and closed per helper call, while activeIds and pendingSubscriptions track
 * which local ids have a live send so they can be skipped or cancelled.
 */
package unnamed;

import io.realm.Realm;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Pair;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.fennetec.tracker.App;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;

public final class MessageSender {

  /**
   * Used for sendFileMessage and sendTextMessages.
   */
  private final ChatApi authRepository;

  /**
   * Taken from app.getSession() rather than injected. When it is null, processResponses writes
   * replies to Realm itself.
   */
  public final ChatClient repository;

  private final AwsCredentialsRepository awsRepository;

  private ChatFileUploader chatFileUploader;
  /**
   * Set by sendQueued while a batch is in flight so a second batch is refused. It is cleared by
   * that batch's error consumer or by applySyncResult.
   */
  public boolean syncing;
  /**
   * Read once at construction from UserSession. processResponses compares it with the sender id to
   * mark a message as outgoing.
   */
  private final int selfId;
  /**
   * Optional, and every call site null-checks it. onMessageCreated and onMessageSending arrive on
   * the main thread; the other callbacks come from io threads, or from the caller's thread for
   * failMessage.
   */
  public MessageSenderListener listener;
  /**
   * Earliest time, in epoch milliseconds, at which the next send may start; sendMessage advances
   * it by 500 ms per call.
   */
  private long nextSendTime = 0L;

  /**
   * Live subscription per local message id. sendMessage adds each entry, and cancelPending removes
   * and disposes it.
   */
  private HashMap<String, Disposable> pendingSubscriptions = new HashMap<>();
  /**
   * Local ids currently being sent; sendMessage ignores any id already in this set.
   */
  private HashSet<String> activeIds = new HashSet<>();

  @Inject
  public MessageSender(
      AwsCredentialsRepository awsRepository,
      UserSession session,
      ChatApi authRepository,
      ChatFileUploader chatFileUploader,
      App app) {
    this.awsRepository = awsRepository;
    this.authRepository = authRepository;
    this.repository = app.getSession();
    this.chatFileUploader = chatFileUploader;
    this.selfId = session.getOwnId();
  }

  public final void sendAllPending(Context context) {
    final Realm realm = Realm.getDefaultInstance();
    final List<LocalMessage> objects = MessageStore.create(realm).getAllAlerts();
    // The Realm is closed before the loop, and each send opens its own instances through the
    // static helpers.
    realm.close();
    for (final LocalMessage object : objects) {
      sendMessage(object, context);
    }
  }

  public final synchronized void sendMessage(LocalMessage localMessageObject, Context context) {
    new StringBuilder()
        .append("with params: localMessageObject = [")
        .append(localMessageObject)
        .append(']');
    final String localMessageId = localMessageObject.getLocalId();
    // A repeat send of the same local id is dropped while an earlier one is still registered.
    if (activeIds.contains(localMessageId)) {
      return;
    }
    int delay;
    long currentTime = System.currentTimeMillis();
    // Example: calls at 1000, 1100 and 1200 with nextSendTime 0 get delays 0, 400 and 800, leaving
    // nextSendTime at 2500.
    if (currentTime > nextSendTime) {
      nextSendTime = currentTime + 500L;
      delay = 0;
    } else {
      delay = (int) (nextSendTime - currentTime);
      nextSendTime += 500L;
    }

    // Stages run in this order: mark UPLOADING, notify the listener on the main thread, upload the
    // file on io unless it is already UPLOADED, post the file message, then store the reply. A
    // failure in the post step also marks the message ERROR through failUpload.
    final Disposable subscribe =
        Observable.just(localMessageObject)
            .subscribeOn(Schedulers.io())
            .delay(delay, TimeUnit.MILLISECONDS)
            .map(object -> markUploading(localMessageId, object))
            .observeOn(AndroidSchedulers.mainThread())
            .map(this::notifySending)
            .observeOn(Schedulers.io())
            .flatMap(object -> prepareFileUpload(localMessageId, context, object))
            .flatMap(object -> buildUploadRequest(object).doOnError(e -> failUpload(object, e)))
            .observeOn(Schedulers.io())
            .doOnDispose(() -> cancelById(localMessageId))
            .subscribe(
                this::handleResponse,
                e -> {
                  // Clears both tracking entries so the same local id can be sent again later.
                  cancelPending(localMessageId);
                  logError(localMessageId, e);
                });
    // Registered only after subscribe returns. The method is synchronized, so no other sendMessage
    // can slip in between the duplicate check and this registration.
    activeIds.add(localMessageId);
    pendingSubscriptions.put(localMessageId, subscribe);
  }

  private static void logError(String localMessageId, Throwable e) throws Exception {}

  /**
   * Unless the message is already UPLOADED, saves UPLOADING while leaving stored progress as it is
   * (-1). It also sets the same state on the object passed to the listener.
   */
  private LocalMessage markUploading(String localMessageId, LocalMessage object) throws Exception {
    if (UploadStatus.parse(object.getFileState()) == UploadStatus.UPLOADED) {
      return object;
    }
    updateState(object.getLocalId(), UploadStatus.UPLOADING, null, -1);
    object.applyUploadState(UploadStatus.UPLOADING);
    return object;
  }

  /**
   * Runs on the main thread because of the observeOn placed before it.
   */
  private LocalMessage notifySending(LocalMessage object) throws Exception {
    if (listener != null) {
      listener.onMessageSending(object);
    }
    return object;
  }

  /**
   * fileMeta must be non-null. After a fresh upload, the object here is the copy that markUploaded
   * reloads from Realm, so getAmazonFileName returns the stored destFileName.
   */
  private Observable<MessageResponse> buildUploadRequest(LocalMessage localMessage) throws Exception {
    new StringBuilder()
        .append("with params: localMessage = [")
        .append(localMessage)
        .append(']');
    final FileUrl fileMeta = localMessage.getFileUrl();
    return authRepository.sendFileMessage(
        new SendFileMessageRequest(
            localMessage.getRoomId(),
            localMessage.getLocalId(),
            localMessage.getAmazonFileName(),
            localMessage.getParsedMessageType().getValue(),
            fileMeta.getFileSize(),
            fileMeta.getDuration()));
  }

  private void cancelById(String localMessageId) throws Exception {

    cancelPending(localMessageId);
  }

  /**
   * Wraps the single reply in a one-item list so it shares processResponses with the batch path.
   */
  private void handleResponse(MessageResponse messageResponse) throws Exception {
    final MessageLocalIdResponse response =
        new MessageLocalIdResponse(messageResponse.localId, messageResponse);
    Message msg = new Message(messageResponse);
    if (MessageType.parse(msg.getMessageType()) == MessageType.AUDIO
        || MessageType.parse(msg.getMessageType()) == MessageType.PHOTO) {
      // Loaded before processResponses, because without a repository that step deletes the stored
      // LocalMessage by its local id and the cached file path would be lost.
      final LocalMessage loadedMessage = loadMessage(msg.getLocalId());
      if (loadedMessage != null) {
        String origin = loadedMessage.getFileUrl().getOrigin();
        File file = new File(origin);
        // For AUDIO and PHOTO replies, the cached copy is deleted once the server has accepted the
        // message.
        if (file.exists()) {
          file.delete();
        }
      }
    }
    List<MessageLocalIdResponse> responses = new ArrayList<>();
    responses.add(response);
    processResponses(responses);
  }

  public final synchronized void sendFile(
      final int senderId,
      final int circleId,
      final String roomId,
      final MessageType messageType,
      final File originFile,
      final boolean originDeleted,
      Context context) {

    final boolean isPhoto = messageType == MessageType.PHOTO;
    // copyToCache throws at once when originFile is missing, so that error reaches this method's
    // caller, not the error consumer. sendMessage starts only after onMessageCreated has returned
    // on the main thread.
    chatFileUploader
        .copyToCache(originFile, originDeleted, isPhoto, context)
        .subscribeOn(Schedulers.io())
        .map(
            file ->
                createFileMessage(senderId, circleId, roomId, messageType, context, file))
        .observeOn(AndroidSchedulers.mainThread())
        .map(this::notifyCreated)
        .subscribe(
            localMessage -> sendLocalMessage(context, localMessage), e -> logThrowable(e));
  }

  /**
   * Builds and saves the LocalMessage for a cached file. Only PHOTO and AUDIO set
   * UploadStatus.CREATED, TEXT and BOT set just their type codes, and a type without a case sets
   * neither.
   */
  private LocalMessage createFileMessage(
      int senderId,
      int circleId,
      String roomId,
      MessageType messageType,
      Context context,
      File file)
      throws Exception {
    LocalMessage localMessage = new LocalMessage(senderId, circleId, roomId);
    switch (messageType) {
      case TEXT:
        localMessage.setType(772);
        break;
      case BOT:
        localMessage.setType(7723);
        break;
      case PHOTO:
        localMessage.setType(778);
        localMessage.applyUploadState(UploadStatus.CREATED);
        break;
      case AUDIO:
        localMessage.setType(779);
        localMessage.applyUploadState(UploadStatus.CREATED);
        break;
    }
    // The size is taken from the cached copy, not from the original file.
    FileUrl fileUrl = new FileUrl(file.getAbsolutePath());
    fileUrl.setFileSize(file.length());
    if (messageType == MessageType.AUDIO) {
      localMessage.setCachedAudioPath(file.getAbsolutePath());
      Uri uri = Uri.fromFile(file);
      MediaMetadataRetriever retriever = new MediaMetadataRetriever();
      String durationStr;
      // release in finally frees the retriever even when setDataSource throws.
      try {
        retriever.setDataSource(context, uri);
        durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
      } finally {
        retriever.release();
      }
      // The duration is in milliseconds and integer division truncates, so "65432" becomes 65
      // seconds. A null result makes parseInt throw NumberFormatException, which fails the
      // sendFile chain.
      int duration = Integer.parseInt(durationStr) / 1000;
      fileUrl.setDuration(duration);
    }
    localMessage.setFileUrl(fileUrl);
    // Saved before the listener is told, so the stored copy already exists when sendMessage runs.
    saveMessage(localMessage);
    new StringBuilder().append("localMessage - ").append(localMessage);
    return localMessage;
  }

  private LocalMessage notifyCreated(LocalMessage localMessage) throws Exception {
    new StringBuilder().append("localMessage - ").append(localMessage);
    if (this.listener != null) {
      listener.onMessageCreated(localMessage);
    }
    return localMessage;
  }

  private void sendLocalMessage(Context context, LocalMessage localMessage) throws Exception {
    new StringBuilder().append("localMessage - ").append(localMessage);
    sendMessage(localMessage, context);
  }

  /**
   * Sends a list of text messages via the API and saves the results to storage.
   */
  public final synchronized void sendQueued(final List<LocalMessage> localMessages, Context context) {
    // Returns quietly when offline or when a batch is already in flight; nothing is queued for
    // later.
    if (!DeviceUtils.isOnline(context)) {
      return;
    }
    if (syncing) {
      return;
    }
    // Set inside the synchronized method before subscribing, so a concurrent call sees it.
    syncing = true;
    // All messages travel in one SendTextMessagesRequest. An empty list still produces a request
    // with no items.
    Observable.fromIterable(localMessages)
        .map(MessageSender::toSyncModel)
        .toList()
        .map(SendTextMessagesRequest::new)
        .toObservable()
        .flatMap(authRepository::sendTextMessages)
        .subscribe(
            response -> onSyncComplete(context, response),
            new Consumer<Throwable>() {
              @Override
              public final void accept(Throwable throwable) throws Exception {
                syncing = false;
                // After a failure, stored text waits for the next send or chat open; resending at
                // once would repeat a refused request without end.
              }
            });
  }

  /**
   * Only the room id, local id, local date and text are sent.
   */
  private static TextMessageRequest toSyncModel(LocalMessage msg) throws Exception {
    return new TextMessageRequest(
        msg.getRoomId(), msg.getLocalId(), msg.getLocalDate(), msg.getText());
  }

  private void onSyncComplete(Context context, MessageLocalIdListResponse response)
      throws Exception {
    applySyncResult(response, context);
  }

  /** Resends the stored messages of the text type. */
  public final synchronized void resendPendingText(Context context) {
    // A failure opening the default Realm is swallowed, and nothing is sent.
    Realm realm = null;
    try {
      realm = Realm.getDefaultInstance();
    } catch (Throwable th) {
    }
    if (realm == null) {
      return;
    }

    final List<LocalMessage> all = MessageStore.create(realm).findAllUnmanaged();
    List<LocalMessage> text = new ArrayList<>();
    for (LocalMessage msg : all) {
      // Keeps only type 772, the code createFileMessage assigns to TEXT.
      if (msg.getType() == 772) {
        text.add(msg);
      }
    }
    realm.close();
    if (text.isEmpty()) {
      return;
    }
    sendQueued(text, context);
  }

  public final synchronized void dropMessage(LocalMessage localMessage) {
    new StringBuilder()
        .append("with params: localMessage = [")
        .append(localMessage)
        .append(']');
    // Cancels the live send without touching stored state or the listener, unlike failMessage.
    cancelPending(localMessage.getLocalId());
  }

  public final synchronized void failMessage(LocalMessage localMessage) {
    new StringBuilder()
        .append("with params: localMessage = [")
        .append(localMessage)
        .append(']');
    // Order: stored state becomes ERROR, the listener is told, then the subscription is cancelled.
    updateState(localMessage.getLocalId(), UploadStatus.ERROR, null, -1);
    if (listener != null) {
      listener.onMessageFailed(
          localMessage.getLocalId(), new RuntimeException("Canceled by user"));
    }
    cancelPending(localMessage.getLocalId());
  }

  /**
   * Both entries are removed before dispose, so the doOnDispose hook that calls back into this
   * method finds nothing and returns. Unknown ids and already disposed subscriptions are ignored.
   */
  private void cancelPending(String localMessageId) {
    if (activeIds.contains(localMessageId)) {
      activeIds.remove(localMessageId);
    }
    final Disposable pendingDisp = pendingSubscriptions.get(localMessageId);
    if (pendingDisp == null) {
      return;
    }
    pendingSubscriptions.remove(localMessageId);
    if (pendingDisp.isDisposed()) {
      return;
    }
    pendingDisp.dispose();
  }

  private static Pair toPair(
      LocalMessage localMessage, RestResponse amazonAvatarResponseRestResponse)
      throws Exception {
    new StringBuilder().append("localMessage - ").append(localMessage);
    // A failed credentials response becomes an error here, which ends the combineLatest chain and
    // reaches failUpload in prepareFileUpload.
    if (!amazonAvatarResponseRestResponse.isSuccess()) {
      throw new RuntimeException(amazonAvatarResponseRestResponse.message);
    }
    return new Pair(localMessage, amazonAvatarResponseRestResponse);
  }

  private Observable<UploadRecord> uploadAndCheck(Context context, Pair pair) throws Exception {
    LocalMessage localMessage = (LocalMessage) pair.first;
    RestResponse amazonAvatarResponseRestResponse =
        (RestResponse) pair.second;
    new StringBuilder().append("localMessage - ").append(localMessage);
    // saveMessage persists the object with UPLOADING before the upload starts.
    localMessage.applyUploadState(UploadStatus.UPLOADING);
    MessageSender.saveMessage(localMessage);
    AwsResponse productResponse =
        (AwsResponse) amazonAvatarResponseRestResponse
            .getData();
    // An upload error marks the message ERROR and notifies the listener before the error travels
    // on.
    return chatFileUploader
        .uploadWithCredentials(
            productResponse,
            localMessage.getLocalId(),
            new File(localMessage.getFileUrl().getOrigin()),
            context)
        .doOnError(e -> onUploadError(localMessage, e));
  }

  private void onUploadError(LocalMessage localMessage, Throwable e) throws Exception {
    updateState(localMessage.getLocalId(), UploadStatus.ERROR, null, -1);
    if (listener != null) {
      listener.onMessageFailed(localMessage.getLocalId(), e);
    }
  }

  /**
   * Runs for every transfer event, completed ones included. updateState raises stored progress
   * below 5 to 5.
   */
  private void onUploadState(UploadRecord amazonResponse) throws Exception {
    updateState(
        amazonResponse.localMessageId, UploadStatus.UPLOADING, null, amazonResponse.getPercent());
    if (listener != null) {
      listener.onUploadProgress(
          amazonResponse.localMessageId,
          amazonResponse.transferState,
          amazonResponse.getPercent());
    }
  }

  /**
   * Only COMPLETED events pass, so markUploaded runs when the transfer finishes.
   */
  private static boolean isUploadCompleted(UploadRecord response) throws Exception {
    return response.transferState == TransferState.COMPLETED;
  }

  /**
   * Stores UPLOADED with destFileName as the amazon file name, then emits a fresh copy from Realm
   * so buildUploadRequest sees that name.
   */
  private Observable<LocalMessage> markUploaded(UploadRecord response) throws Exception {
    if (listener != null) {
      listener.onMessageCancelled(response.localMessageId);
    }
    updateState(
        response.localMessageId, UploadStatus.UPLOADED, response.destFileName, -1);
    return Observable.just(loadMessage(response.localMessageId));
  }

  private void failUpload(LocalMessage localMessage, Throwable e) throws Exception {

    updateState(localMessage.getLocalId(), UploadStatus.ERROR, null, -1);
    if (listener != null) {
      listener.onMessageFailed(localMessage.getLocalId(), e);
    }
  }

  public interface MessageSenderListener {

    void onMessageSending(final LocalMessage localMessage);

    void onMessageCancelled(final String localMessageId);

    void onUploadProgress(String localMessageId, TransferState transferState, int percent);

    void onMessageFailed(final String localMessageId, final Throwable e);

    void onMessageCreated(LocalMessage localMessage);
  }

  /**
   * Opens and closes its own default Realm instance on the calling thread.
   */
  public static void saveMessage(final LocalMessage localMessage) {
    final Realm realm = Realm.getDefaultInstance();
    MessageStore.create(realm).save(localMessage);
    realm.close();
  }

  private static void updateState(
      final String messageId, final UploadStatus state, final String url, final int progress) {
    final Realm realm = Realm.getDefaultInstance();
    LocalMessage localMessage = MessageStore.create(realm).findByKey(messageId);
    // An unknown messageId writes nothing.
    if (localMessage != null) {
      // If this thread's Realm is already inside a transaction, the writes join it and the commit
      // is left to whoever opened it.
      boolean wasInTransaction = realm.isInTransaction();
      if (!wasInTransaction) {
        realm.beginTransaction();
      }
      localMessage.applyUploadState(state);
      // -1 leaves stored progress unchanged. Example: 3 is stored as 5, and 42 as 42.
      if (progress != -1) {
        // Stored progress is never below 5%
        localMessage.setProgress(progress >= 5 ? progress : 5);
      }
      // A null url leaves the stored amazon file name as it is.
      if (url != null) {
        localMessage.setAmazonFileName(url);
      }
      if (!wasInTransaction) {
        realm.commitTransaction();
      }
    }
    realm.close();
  }

  private static LocalMessage loadMessage(String localMessageId) {
    final Realm realm = Realm.getDefaultInstance();
    final LocalMessage loadedMessage =
        MessageStore.create(realm).findAndCopy(localMessageId);
    realm.close();
    return loadedMessage;
  }

  private static void logThrowable(Throwable e) throws Exception {}

  /**
   * Starts a text resend only when MessageStore has entries.
   */
  final void sendUnsentIfEmpty(Context context) {
    Realm realm = null;

    try {
      realm = Realm.getDefaultInstance();
    } catch (Throwable th) {
    }
    if (realm == null) {
      return;
    }
    // Counts all stored entries, not only text ones; resendPendingText filters by type afterwards.
    final boolean isHistoryEmpty = MessageStore.create(realm).count() == 0;
    realm.close();
    if (!isHistoryEmpty) {
      resendPendingText(context);
    }
  }

  private synchronized void applySyncResult(
      final MessageLocalIdListResponse response, Context context) {
    // A null messages list is treated as empty. syncing is cleared before sendUnsentIfEmpty so the
    // follow-up batch it may start is not refused.
    processResponses(response.messages == null ? new ArrayList<>() : response.messages);
    syncing = false;
    sendUnsentIfEmpty(context);
  }

  private void processResponses(final List<MessageLocalIdResponse> responses) {
    for (final MessageLocalIdResponse responseItem : responses) {
      final MessageResponse msg = responseItem.message;
      // A null message skips only that item; later items in the list are still stored.
      if (msg == null) {
        continue;
      }
      final Message receivedMessage = new Message(msg);
      // With a repository, the reply goes to receivedMessage. Without one, the local entry is
      // deleted and the reply is saved as a Message, marked outgoing when its sender is selfId.
      if (repository != null) {
        repository.receivedMessage(receivedMessage, responseItem.localId);
      } else {
        final Realm realm = Realm.getDefaultInstance();
        MessageStore.create(realm).deleteByKey(responseItem.localId);
        final MessageRepository messageRepository = MessageRepository.create(realm);
        receivedMessage.setOutgoingType(selfId == receivedMessage.getSenderId());
        messageRepository.save(receivedMessage);
        realm.close();
      }
    }
  }

  private Observable<LocalMessage> prepareFileUpload(
      String localMessageId, Context context, LocalMessage localMessageObject) throws Exception {
    new StringBuilder()
        .append("with params: localMessageObject = [")
        .append(localMessageObject)
        .append(']');
    final UploadStatus fileState = UploadStatus.parse(localMessageObject.getFileState());

    // An already UPLOADED message skips credentials and upload and goes straight to
    // buildUploadRequest.
    if (fileState == UploadStatus.UPLOADED) {
      return Observable.just(localMessageObject);
    } else {
      // combineLatest with a single-item just emits once, when the credentials reply arrives.
      // After that the file is uploaded, progress is stored on each event, the chain waits for
      // COMPLETED and then reloads the message.
      return Observable.combineLatest(
              Observable.just(localMessageObject),
              awsRepository.requestFileCredentials(
                  new AwsChatFileRequest(
                      localMessageObject.getRoomId(),
                      localMessageObject.getParsedMessageType().getValue())),
              MessageSender::toPair)
          .subscribeOn(Schedulers.io())
          .observeOn(Schedulers.io())
          .flatMap(pair -> uploadAndCheck(context, pair))
          .doOnNext(this::onUploadState)
          .filter(MessageSender::isUploadCompleted)
          .flatMap(this::markUploaded)
          .doOnError(e -> failUpload(localMessageObject, e));
    }
  }
}
