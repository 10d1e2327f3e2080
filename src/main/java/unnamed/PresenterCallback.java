package unnamed;

/**
 * View side of a presenter. Errors arrive through onError2.
 */
public interface PresenterCallback {


    void showMessage(int id);

    void onError2(Throwable throwable);

}
