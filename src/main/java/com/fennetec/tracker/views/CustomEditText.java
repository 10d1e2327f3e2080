/*
 * An EditText that marks itself selected whenever it holds text and handles the IME Done action.
 * On Done it clears focus, hides the keyboard if asked to, then notifies an optional
 * DoneClickListener. Every constructor installs the same listeners through setupListeners.
 */
package com.fennetec.tracker.views;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import unnamed.SimpleTextWatcher;

public class CustomEditText extends AppCompatEditText {

    public interface DoneClickListener {
        void onClick();
    }

    protected boolean hideKeyboardOnDone;
    protected DoneClickListener doneClickListener;

    public CustomEditText(Context context) {
        super(context);
        setupListeners();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupListeners();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupListeners();
    }

    public void setOnDoneClickListener(DoneClickListener listener) {
        doneClickListener = listener;
    }

    public String getTextString() {
        return getText().toString();
    }

    public void setHideKeyboard(boolean hideKeyboard) {
        hideKeyboardOnDone = hideKeyboard;
    }

    protected void setupListeners() {
        addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public final void onTextChanged(String text) {
                // Example: typing "a" sets selected to true, and deleting back to empty sets it to
                // false, so state-based drawables can react.
                setSelected(!TextUtils.isEmpty(text));
            }
        });
        // The handler is registered through super, and its return value is passed back to the
        // framework.
        super.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    /**
     * Every action returns false, so the default editor handling still runs. Actions other than
     * Done are ignored.
     */
    private boolean onEditorAction(TextView textView, final int keyCode, final KeyEvent event) {
        //handle only press Done button
        if (keyCode == EditorInfo.IME_ACTION_DONE) {
            clearFocus();
            if (hideKeyboardOnDone) {
                hideKeyboard();
            }
            if (doneClickListener != null) {
                doneClickListener.onClick();
            }
        }
        return false;
    }

    protected final void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // With HIDE_NOT_ALWAYS the keyboard is not hidden if it was shown forced.
            inputMethodManager.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
