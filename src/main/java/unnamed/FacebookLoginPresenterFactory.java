package unnamed;

import android.support.v4.app.Fragment;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class FacebookLoginPresenterFactory implements Factory<FacebookLoginPresenter> {

    private final Provider<Fragment> fragmentProvider;

    private FacebookLoginPresenterFactory(Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public final FacebookLoginPresenter get() {
        return new FacebookLoginPresenter(fragmentProvider.get());
    }

    public static FacebookLoginPresenterFactory create(Provider<Fragment> fragmentProvider) {
        return new FacebookLoginPresenterFactory(fragmentProvider);
    }
}
