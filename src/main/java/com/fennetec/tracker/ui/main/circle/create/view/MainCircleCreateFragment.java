/*
 * Lets the user type a circle name and submit it to the presenter. Every text change is sent to
 * presenter.validateCode. The keyboard's done action and the action button both go through
 * submitName, which shows progress and calls presenter.submitCode. The presenter drives the
 * result: showLoading sets whether the button is enabled, showError shows a failure message and
 * hides progress, and showInvalidCode calls only onHide.
 */
package com.fennetec.tracker.ui.main.circle.create.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennetec.tracker.R;
import com.fennetec.tracker.views.CustomEditText;

import unnamed.ExpandableHeaderHolder;
import unnamed.InviteCodePresenter;
import unnamed.InviteCodeView;
import unnamed.SimpleTextWatcher;
import unnamed.StatusFragment;

public class MainCircleCreateFragment extends StatusFragment<InviteCodePresenter> implements InviteCodeView {

    public interface CircleCreateHost extends StatusFragment.Callbacks {

    }

    public static MainCircleCreateFragment newInstance() {
        MainCircleCreateFragment fragment = new MainCircleCreateFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @BindView (R.id.tvAction) TextView tvAction;
    @BindView (R.id.cetCircleName) CustomEditText cetCircleName;

    private CircleCreateHost host;

    @Override
    public int getTitleResId() {
        return R.string.title_main_create_circle;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_circle_create;
    }

    @Override
    public String getTitle() {
        return "MainCircleCreateFragment";
    }

    @Override
    public void attachHost(Context context) {
        super.attachHost(context);

        if (context instanceof CircleCreateHost) {
            this.host = (CircleCreateHost) context;
        }
    }

    @Override
    public void onReady() {
        // The field's done action submits just as the button does.
        cetCircleName.setOnDoneClickListener(this::onDoneClicked);
        cetCircleName.requestFocus();

        // Each text change re-runs validation with the full current text.
        cetCircleName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(String s) {
                presenter.validateCode(s);
            }
        });

        // Focus is requested first, then the keyboard is shown for that field.
        showKeyboard(cetCircleName);
    }

    @Override
    public void setupToolbar() {
        ExpandableHeaderHolder headerHolder = (ExpandableHeaderHolder) getHolderView();

        headerHolder.setTitleRes(R.string.circle_create_title);
        headerHolder.setLeftActionVisible(true);
        headerHolder.setRightActionVisible(false, true);
        headerHolder.setLeftIcon(R.drawable.ic_back_24dp);
    }

    @Override
    public void showLoading(boolean enabled) {
        // The flag passed in directly sets whether the create button can be pressed.
        tvAction.setEnabled(enabled);
    }

    @Override
    public void showError() {
        showMessage(R.string.common_message_error_task_failed);

        onHide();
        hideProgress();
    }

    @OnClick
    void actionCreateCircleClick() {
        submitName();
    }

    /**
     * The keyboard done path and the click path both end in submitName.
     */
    private void onDoneClicked() {
        submitName();
    }

    private void submitName() {
        // Progress is shown before the request starts; showError is one of the callbacks that
        // hides it.
        showProgress();

        presenter.submitCode(cetCircleName.getTextString());
    }

    @Override
    public void showInvalidCode() {
        onHide();
    }
}
