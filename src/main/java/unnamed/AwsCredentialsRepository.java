/*
 * Singleton repository that asks AwsNetworkService for chat-file upload credentials. It sends the
 * room id and file type from AwsChatFileRequest and routes the call through subscribeAndObserve
 * from ApiBase. MessageSender calls it in prepareFileUpload for each message that is not yet
 * UPLOADED.
 */
package unnamed;

import com.fennetec.tracker.network.aws.AwsNetworkService;

import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.Observable;

@Singleton
public final class AwsCredentialsRepository extends ApiBase {

  private final AwsNetworkService service;

  @Inject
  AwsCredentialsRepository(
      AwsNetworkService service) {
    this.service = service;
  }

  public final Observable<RestResponse<AwsResponse>> requestFileCredentials(
      final AwsChatFileRequest awsChatFileRequest) {
    return subscribeAndObserve(
        service.requestChatFileCredentials(
            awsChatFileRequest.roomId, awsChatFileRequest.fileType));
  }
}
