/*
 * Lets the user edit a circle's name. newInstance stores the circle id, parseArguments passes it
 * to the presenter through setMemberId, and onReady opens the keyboard and fills the field with
 * presenter.getNote(). Saving, from the keyboard's done action or from onLoad, hides the keyboard,
 * shows progress and passes the text to saveNote. The presenter answers with hideLoading on
 * success, which shows a message, closes the screen and sets the host's subtitle, or with
 * showLoadError, which only hides the progress.
 */
package com.fennetec.tracker.ui.main.circle.rename.view;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;

import com.fennetec.tracker.R;
import com.fennetec.tracker.views.CustomEditText;

import javax.inject.Inject;

import unnamed.ConfirmDialogPresenter;
import unnamed.ExpandableHeaderHolder;
import unnamed.NoteScreen;
import unnamed.NoteView;
import unnamed.StatusFragment;

public class MainCircleSettingsRenameFragment extends StatusFragment<NoteView> implements NoteScreen {

    @Inject public ConfirmDialogPresenter circleRepository;

    private Listener listener;

    @BindView(R.id.etCircleName)
    CustomEditText etCircleName;

    public static MainCircleSettingsRenameFragment newInstance(int circleId) {
        MainCircleSettingsRenameFragment fragment = new MainCircleSettingsRenameFragment();

        Bundle arguments = new Bundle();
        arguments.putInt("key_circle_id", circleId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final String getTitle() {
        return "MainCircleSettingsRenameFragment";
    }

    @Override
    public final int getTitleResId() {
        return R.string.screen_circle_rename;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_main_circle_settings_rename;
    }

    @Override
    public final void onReady() {
        // The done key goes through the same saveName path as onLoad.
        etCircleName.setOnDoneClickListener(this::onDoneClick);
        etCircleName.setHideKeyboard(true);
        showKeyboard(etCircleName);

        etCircleName.setText(presenter.getNote());
    }

    @Override
    public final void hideLoading() {
        showMessage(R.string.circle_renamed_message);
        hideProgress();
        onHide();
        // This needs a host that implements Listener, because onAttach is the only place listener
        // is assigned.
        listener.setSubtitle(getString(R.string.circle_rename_subtitle));
    }

    @Override
    public final void showLoadError() {
        hideProgress();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Listener)
            listener = (Listener) context;
    }

    @Override
    public final void setupToolbar() {
        ExpandableHeaderHolder header = (ExpandableHeaderHolder) getHolderView();
        header.setTitleRes(R.string.circle_rename_title);
        header.setLeftActionVisible(true);
        // The right action is shown with the done icon; unlike the members screen, this screen has
        // a save step.
        header.setRightActionVisible(true, true);
        header.setLeftIcon(R.drawable.ic_toolbar_back);
        header.setRightIcon(R.drawable.ic_toolbar_done);
    }

    @Override
    public final void onLoad() {
        saveName();
    }

    @Override
    public final void parseArguments(Bundle arguments) {
        // Bundle.getInt returns 0 when the key is absent, so a bundle not built by newInstance
        // passes 0 to the presenter.
        int circleId = arguments.getInt("key_circle_id");
        presenter.setMemberId(circleId);
    }

    private void onDoneClick() {
        saveName();
    }

    private void saveName() {
        hideKeyboard();
        // The text is passed on as it is, with no check here for an empty name.
        String circleName = etCircleName.getTextString();

        // The progress shown here is hidden again in hideLoading or showLoadError.
        showProgress();
        presenter.saveNote(circleName);
    }

    public interface Listener extends StatusFragment.Callbacks {
    }

}
