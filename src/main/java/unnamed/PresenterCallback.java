package unnamed;

/**
 * View side of a presenter. Errors arrive through onError.
 */
public interface PresenterCallback {


    void showMessage(int id);

    void onError(Throwable throwable);

}
