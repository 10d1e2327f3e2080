/*
 * Turns chat request objects into ChatNetworkService calls and wraps them with ApiBase helpers,
 * none of which adds the one-second delay. Delivery marking and bot-room removal hand back the raw
 * EmptyRestResponse, so callers inspect success; file and text sends unwrap the response data and
 * fail with RestResponseException when unsuccessful.
 */
package unnamed;

import com.fennetec.tracker.network.chat.ChatNetworkService;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.Observable;

@Singleton
public final class ChatApi extends ApiBase {
    private final ChatNetworkService service;

    @Inject
    ChatApi(ChatNetworkService service) {
        this.service = service;
    }

    public final Observable<EmptyRestResponse> markMessageDelivered(MessageMarkDeliveredRequest messageMarkDeliveredRequest) {
        return subscribeAndObserveEmpty(service.markDelivered(messageMarkDeliveredRequest.messageId));
    }

    public final Observable<MessageResponse> sendFileMessage(SendFileMessageRequest sendFileMessageRequest) {
        return subscribeBody(service.sendFileInChat(
                sendFileMessageRequest.roomId,
                sendFileMessageRequest.localId,
                sendFileMessageRequest.fileName,
                sendFileMessageRequest.type,
                sendFileMessageRequest.fileSize,
                sendFileMessageRequest.duration
        ));
    }

    public final Observable<MessageLocalIdListResponse> sendTextMessages(SendTextMessagesRequest sendTextMessagesRequest) {
        List<TextMessageRequest> messages = sendTextMessagesRequest.messages;
        // Keys begin at index 10: two messages give messages[10][room_id] through
        // messages[11][type]. While indices stay two-digit (up to 90 messages), the TreeMap's
        // string order matches list order. An empty list sends an empty map.
        Map<String, String> params = new TreeMap<>();
        for (int i = 0, count = messages.size(); i < count; i++) {
            TextMessageRequest request = messages.get(i);
            int index = i + 10;
            params.put("messages[" + index + "][room_id]", String.valueOf(request.roomId));
            params.put("messages[" + index + "][temp_id]", String.valueOf(request.localId));
            params.put("messages[" + index + "][text]", String.valueOf(request.text));
            params.put("messages[" + index + "][date]", String.valueOf(request.date));
            params.put("messages[" + index + "][type]", String.valueOf(request.type));
        }
        return subscribeBody(service.sendTextMessages(params));
    }

    public final Observable<EmptyRestResponse> deleteBotRoom(DeleteBotRoomRequest deleteBotRoomRequest) {
        return subscribeAndObserveEmpty(service.removeBot(deleteBotRoomRequest.roomId));
    }
}
